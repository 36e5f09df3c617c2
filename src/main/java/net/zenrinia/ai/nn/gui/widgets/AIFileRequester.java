package net.zenrinia.ai.nn.gui.widgets;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Asks the user for a file.
 */
public class AIFileRequester
{
    /**
     * Data sets: .ts files and the .in files of ASCII pairs.
     */
    public static final SimpleFileFilter DATASET_FILEFILTER = new SimpleFileFilter(new String[] { "ts", "in" });

    /**
     * Where the data set requester opens.
     */
    public static String dataSetDirectory = System.getProperty("user.dir");

    /**
     * Returns the chosen file, or null when the user cancels.
     */
    public static File getFile(String title, FileFilter filter, String directory, boolean save, Component parent)
    {
        JFileChooser chooser = new JFileChooser(directory);
        chooser.setDialogTitle(title);
        chooser.setFileFilter(filter);
        int answer = save ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
}
