/*
 * Tests the toolbar, popup menu, tree model and icon lookup on their own, without starting the
 * desktop. Each test records clicks and listener calls into a Vector, so one toString comparison
 * checks both the calls and their order.
 */
package net.zenrinia.ai.nn.gui.widgets;

import static org.junit.Assert.*;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

import org.junit.Test;

public class WidgetsTest
{
    @Test
    public void theToolbarRelaysClicksWithTheButtonName()
    {
        final Vector clicks = new Vector();
        AIToolbar toolbar = new AIToolbar(e -> clicks.add(e.getActionCommand()));
        toolbar.defineButton("run", "Run", "Play24");
        JButton run = (JButton)toolbar.getComponent(0);
        // an icon button shows no text, yet reports its name
        assertEquals("", run.getText());
        // Each click reports the button's name, "run", as the action command.
        run.doClick();
        assertEquals("[run]", clicks.toString());
        ActionListener extra = toolbar.addToolbarListener(e -> clicks.add("extra"));
        // The toolbar's own listener runs before the added one, so this click adds "run" and then
        // "extra".
        run.doClick();
        toolbar.removeActionListener(extra);
        run.doClick();
        // After the extra listener is removed, the third click adds only "run".
        assertEquals("[run, run, extra, run]", clicks.toString());

        // Defining the same name again updates the existing button's tooltip instead of adding a
        // second button.
        toolbar.defineButton("run", "Run again", "Play24");
        assertEquals(1, toolbar.getComponentCount());
        assertSame(run, toolbar.getComponent(0));
        assertEquals("Run again", run.getToolTipText());
    }

    @Test
    public void thePopupMenuHandsTheUniqueIdToTheLastListenerFirst()
    {
        final Vector calls = new Vector();
        AIPopupMenu menu = new AIPopupMenu("menu", e -> calls.add("first " + e.getActionCommand()));
        menu.addPopupMenuListeners(e -> calls.add("second " + e.getActionCommand()));
        menu.add("id7", "Seven");
        MenuItem item = menu.getItem(0);
        // Calls the item's first listener directly with the item's command; the later-added
        // listener is expected to receive the id before the one given to the constructor.
        item.getActionListeners()[0].actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
        assertEquals("[second id7, first id7]", calls.toString());
    }

    /**
     * A subclass used to show that lookups ignore nodes whose class is not exactly AITreeNode.
     */
    static class Special extends AITreeNode
    {
        Special(String name, long id) { super(name, id); }
    }

    @Test
    public void theTreeModelFindsNodesOfTheExactClassByNameAndId()
    {
        // BuildTree does nothing, so the tree holds only the nodes added by hand below.
        AbstractTreeModel model = new AbstractTreeModel() { public void BuildTree() {} };
        AITreeNode root = (AITreeNode)model.getRoot();
        AITreeNode folder = new AITreeNode("folder", 1);
        AITreeNode deep = new AITreeNode("deep", 2);
        root.add(folder);
        folder.add(deep);
        root.add(new Special("special", 3));

        assertSame(deep, model.getNode("deep"));
        assertSame(deep, model.getNode(2));
        assertSame(folder, model.getNode(1));
        // Special's node is not found by name or by id, and the root is not found by its own name.
        assertNull(model.getNode("special"));
        assertNull(model.getNode(3));
        assertNull(model.getNode("root"));
    }

    @Test
    public void aMissingIconIsAnEmptyOne()
    {
        // A missing icon is expected to report a width of -1, while Play24 is 24 pixels wide.
        assertEquals(-1, Icons.getIcon("NoSuchIcon").getIconWidth());
        assertEquals(24, Icons.getIcon("Play24").getIconWidth());
    }
}
