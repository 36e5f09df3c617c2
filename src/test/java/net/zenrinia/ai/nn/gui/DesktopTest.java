/*
 * Checks, on one shared running desktop, that main opens the three editor frames inside the
 * desktop pane along with the Network, Window and Scripting menus. It also checks that the
 * switcher button, the Window menu entry and the frame's own close action keep each other in step.
 */
package net.zenrinia.ai.nn.gui;

import static org.junit.Assert.*;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JToggleButton;

import net.zenrinia.ai.nn.gui.dataeditors.TestSetEditor;
import net.zenrinia.ai.nn.gui.dataeditors.TrainingSetEditor;
import net.zenrinia.ai.nn.gui.scripting.SourceEditor;
import net.zenrinia.ai.nn.gui.widgets.FrameSwitcher;

import org.junit.BeforeClass;
import org.junit.Test;

public class DesktopTest
{
    @BeforeClass
    public static void start()
    {
        // Runs once for the class, so both tests share the same window.
        TestDesktop.start();
    }

    @Test
    public void mainOpensTheThreeFramesAndTheMenus()
    {
        assertTrue(AIDesktop.getInstance().isVisible());
        assertTrue(AIDesktop.getFrame("Trainingset") instanceof TrainingSetEditor);
        assertTrue(AIDesktop.getFrame("Testset") instanceof TestSetEditor);
        assertTrue(AIDesktop.getFrame("Scripteditor") instanceof SourceEditor);
        assertTrue(AIDesktop.getFrame("Testset").isVisible());
        assertSame(AIDesktop.desktop, AIDesktop.getFrame("Testset").getDesktopPane());
        String menus = "";
        for (int i = 0; i < 3; i++)
            menus += AIDesktop.getAIMenuBar().getMenu(i).getText() + " ";
        assertEquals("Network Window Scripting ", menus);
    }

    @Test
    public void theSwitcherHidesShowsAndRaisesFrames()
    {
        AIFrame frame = AIDesktop.getFrame("Testset");
        FrameSwitcher switcher = (FrameSwitcher)TestDesktop.find(AIDesktop.getInstance(), FrameSwitcher.class);
        JToggleButton button = null;
        for (int i = 0; i < switcher.getComponentCount(); i++)
            if ("Testset".equals(((JToggleButton)switcher.getComponent(i)).getActionCommand()))
                button = (JToggleButton)switcher.getComponent(i);
        JMenu window = AIDesktop.getAIMenuBar().getMenu(1);
        // The Testset entry is expected second in the Window menu, matching its place among the
        // frames main added.
        JCheckBoxMenuItem item = (JCheckBoxMenuItem)window.getItem(1);
        assertEquals("Testset", item.getText());

        button.doClick();
        assertFalse(frame.isVisible());
        assertFalse(item.isSelected());

        item.doClick();
        assertTrue(frame.isVisible());
        assertTrue(button.isSelected());
        // Showing the frame through the menu also brings it to the front of its layer, position 0.
        assertEquals(0, AIDesktop.desktop.getPosition(frame));

        frame.doDefaultCloseAction();
        assertFalse(frame.isVisible());
        assertFalse(button.isSelected());
        assertFalse(item.isSelected());

        // The test ends with the frame shown again, so the other test's visibility check holds
        // whichever order JUnit runs them in.
        button.doClick();
        assertTrue(frame.isVisible());
        assertTrue(item.isSelected());
    }
}
