package net.zenrinia.ai.nn.gui.widgets;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.log4j.Category;

/**
 * <b>Icons</b> loads the icons used throughout the project from the images directory.
 */
public class Icons
{
	static Category log = Category.getInstance(Icons.class.getName());
	/**
	 * This method is used to get an icon from the images directory.  The icon is looked up through
	 * the system ClassLoader as "images/" + name + ".gif", so the name should omit the directory
	 * and the filetype.
	 * 
	 * To maintain stability this method will always return an object of type ImageIcon but not
	 * neccesarily with the correct icon.  IE: if the icon isn't found an empty icon is returned
	 */
	public static ImageIcon getIcon(String name)
	{
		ImageIcon icon = null;
		URL resource;
		try
		{
			// The image is looked up on the system class path, not through this class's loader. A
			// missing file gives a null URL, which ImageIcon rejects, so the catch below runs.
			resource = ClassLoader.getSystemResource("images/" + name + ".gif");
			icon = new ImageIcon(resource);
		}
		catch (Exception e)
		{
			log.warn("Can't load icon [" + name + "]");
			// Callers always get a non-null icon; a missing image gives an empty one and a warning
			// in the log.
			icon = new ImageIcon();
		}
		
		return icon;
	}
}
