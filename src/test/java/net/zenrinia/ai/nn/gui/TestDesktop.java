package net.zenrinia.ai.nn.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the desktop once for all tests, and answers the modal dialogs that a job opens.
 */
public class TestDesktop
{
    private static boolean started = false;

    public static synchronized void start()
    {
        if (!started) AIDesktop.main(new String[0]);
        started = true;
    }

    /**
     * The components of that type in the container's tree, the container itself included.
     */
    public static Vector all(Component c, Class type)
    {
        Vector found = new Vector();
        if (type.isInstance(c)) found.add(c);
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents())
                found.addAll(all(child, type));
        return found;
    }

    public static Component find(Component c, Class type)
    {
        Vector found = all(c, type);
        return found.isEmpty() ? null : (Component)found.firstElement();
    }

    /**
     * Writes the text to the file of that name below the folder, making its folders.
     */
    public static File write(File folder, String name, String text) throws Exception
    {
        File f = new File(folder, name);
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    public interface Job
    {
        void run() throws Exception;
    }

    public static String answering(final Object answer, Job job) throws Exception
    {
        return answering(new Object[] { answer }, job);
    }

    /**
     * Runs the job and answers the dialogs it opens in turn with the answers given: a file
     * chooser with the file, an option pane with the value. Returns the option panes' messages
     * joined, "" for a file chooser, null when no dialog opened.
     */
    public static String answering(final Object[] answers, Job job) throws Exception
    {
        final String[] shown = { null };
        final int[] answered = { 0 };
        final boolean[] done = { false };
        Thread answerer = new Thread(() -> {
            while (!done[0] && answered[0] < answers.length)
            {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        try
                        {
                            SwingUtilities.invokeAndWait(() -> {
                                JOptionPane pane = (JOptionPane)find(w, JOptionPane.class);
                                JFileChooser chooser = (JFileChooser)find(w, JFileChooser.class);
                                if (!w.isShowing() || answered[0] == answers.length || (pane == null && chooser == null)) return;
                                Object answer = answers[answered[0]++];
                                shown[0] = (shown[0] == null ? "" : shown[0]) + (pane == null ? "" : pane.getMessage());
                                if (pane != null)
                                    pane.setValue(answer);
                                else
                                {
                                    chooser.setSelectedFile((File)answer);
                                    chooser.approveSelection();
                                }
                            });
                        }
                        catch (Exception e) {}
                try { Thread.sleep(20); } catch (InterruptedException e) {}
            }
        });
        answerer.start();
        try
        {
            job.run();
        }
        finally
        {
            done[0] = true;
            answerer.join();
        }
        return shown[0];
    }
}
