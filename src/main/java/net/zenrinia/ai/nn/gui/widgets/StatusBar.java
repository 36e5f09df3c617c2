package net.zenrinia.ai.nn.gui.widgets;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line at the bottom of the desktop: a message and a detail beside it.
 */
public class StatusBar extends JPanel
{
    private JLabel message = new JLabel(" ");
    private JLabel detail = new JLabel(" ");

    public StatusBar()
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createLoweredBevelBorder());
        add(message, BorderLayout.CENTER);
        add(detail, BorderLayout.EAST);
    }

    public void info(String text)
    {
        info(text, "");
    }

    public void info(String text, String detail)
    {
        // A blank keeps the bar its height while empty.
        message.setText(text + " ");
        this.detail.setText(detail + " ");
    }

    public void clear()
    {
        info("");
    }
}
