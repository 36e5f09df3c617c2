package net.zenrinia.ai.nn.gui.widgets;

import java.util.HashMap;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The desktop's menu bar, whose menus are kept by name.
 */
public class AIMenuBar extends JMenuBar
{
    HashMap Menus = new HashMap();

    /**
     * Adds the item to the menu of that name, making the menu the first time.
     */
    public void appendMenu(String menu, JMenuItem item)
    {
        JMenu m = (JMenu)Menus.get(menu);
        if (m == null)
        {
            m = new JMenu(menu);
            addMenu(menu, m);
        }
        m.add(item);
    }

    public void addMenu(String key, JMenu menu)
    {
        Menus.put(key, menu);
        add(menu);
        revalidate();
    }
}
