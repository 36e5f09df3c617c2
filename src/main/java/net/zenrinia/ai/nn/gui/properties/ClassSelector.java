package net.zenrinia.ai.nn.gui.properties;

import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;

import org.apache.log4j.Category;

/**
 * Lists the classes offered for a category, as ClassSelector.properties names them, and makes
 * instances of the selected one.
 */
public class ClassSelector extends JComboBox
{
    private static Category log = Category.getInstance(ClassSelector.class.getName());

    /**
     * The full class names, in the order of the items, which show the short names.
     */
    private Vector classNames = new Vector();

    public ClassSelector(String category)
    {
        Properties offered = new Properties();
        try
        {
            InputStream in = ClassSelector.class.getResourceAsStream("ClassSelector.properties");
            offered.load(in);
            in.close();
        }
        catch (Exception e)
        {
            log.error("Can't read ClassSelector.properties", e);
        }

        StringTokenizer st = new StringTokenizer(offered.getProperty(category, ""), ", ");
        while (st.hasMoreTokens())
        {
            String name = st.nextToken();
            classNames.add(name);
            addItem(name.substring(name.lastIndexOf('.') + 1));
        }
    }

    /**
     * A new instance of the selected class, null when none is selected or it can't be made.
     */
    public Object getSeletedInstance()
    {
        if (getSelectedIndex() == -1) return null;
        try
        {
            return Class.forName((String)classNames.elementAt(getSelectedIndex())).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            log.error("Can't create an instance of [" + classNames.elementAt(getSelectedIndex()) + "]", e);
            return null;
        }
    }
}
