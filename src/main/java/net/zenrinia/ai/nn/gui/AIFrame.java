package net.zenrinia.ai.nn.gui;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import net.zenrinia.ai.nn.gui.widgets.AIToolbar;

/**
 * The base of the desktop's frames: a toolbar along the top, the content pane below it. Closing
 * hides the frame, so that the FrameSwitcher can show it again.
 */
public class AIFrame extends JInternalFrame
{
    protected AIToolbar toolbar = new AIToolbar();

    /**
     * What getContentPane hands out. The toolbar sits beside it, so that subclasses can give it a
     * layout of their own.
     */
    private JPanel content = new JPanel(new BorderLayout());

    public AIFrame(String title)
    {
        super(title, true, true, false, true);
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(toolbar, BorderLayout.NORTH);
        pane.add(content, BorderLayout.CENTER);
        setContentPane(pane);
    }

    public Container getContentPane()
    {
        // JInternalFrame's constructor asks before content exists.
        return content == null ? super.getContentPane() : content;
    }
}
