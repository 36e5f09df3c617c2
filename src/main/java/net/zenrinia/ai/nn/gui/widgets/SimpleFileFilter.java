package net.zenrinia.ai.nn.gui.widgets;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and the files with one of the given extensions, in any case. It serves
 * both File.listFiles and JFileChooser.
 */
public class SimpleFileFilter extends FileFilter implements java.io.FileFilter
{
    private String[] extensions;

    public SimpleFileFilter(String[] extensions)
    {
        this.extensions = extensions;
    }

    public boolean accept(File file)
    {
        if (file.isDirectory()) return true;
        String name = file.getName();
        for (int i = 0; i < extensions.length; i++)
            if (name.toLowerCase().endsWith("." + extensions[i].toLowerCase())) return true;
        return false;
    }

    public String getDescription()
    {
        String description = "";
        for (int i = 0; i < extensions.length; i++)
            description += (i == 0 ? "*." : ", *.") + extensions[i];
        return description;
    }
}
