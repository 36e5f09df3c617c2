/*
 * A label UI that lays out the icon and text as for a horizontal label with width and height
 * swapped, then paints them into a rotated copy of the graphics.
 */
package net.zenrinia.ai.nn.gui.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Paints a label's text turned a quarter turn, clockwise or the other way.
 */
public class VerticalLabelUI extends BasicLabelUI
{
    private boolean clockwise;

    public VerticalLabelUI(boolean clockwise)
    {
        this.clockwise = clockwise;
    }

    public Dimension getPreferredSize(JComponent c)
    {
        Dimension d = super.getPreferredSize(c);
        // A label whose text needs 60 by 16 pixels asks for 16 by 60.
        return new Dimension(d.height, d.width);
    }

    public void paint(Graphics g, JComponent c)
    {
        JLabel label = (JLabel)c;
        Insets insets = c.getInsets();
        // The label is laid out as if it lay on its side, then painted turned a quarter turn.
        Rectangle view = new Rectangle(insets.left, insets.top,
            c.getHeight() - insets.top - insets.bottom, c.getWidth() - insets.left - insets.right);
        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        FontMetrics fm = g.getFontMetrics(c.getFont());
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        String text = layoutCL(label, fm, label.getText(), icon, view, iconR, textR);

        // Drawing into a copy keeps the rotation off the caller's graphics, and disposing it
        // afterwards releases the copy.
        Graphics2D g2 = (Graphics2D)g.create();
        if (clockwise)
        {
            // This transform maps a point (x, y) of the lying-down layout to (width - y, x), so
            // the layout's top edge runs down the right side.
            g2.translate(c.getWidth(), 0);
            g2.rotate(Math.PI / 2);
        }
        else
        {
            // Here (x, y) maps to (y, height - x), so the text reads upward from the bottom left.
            g2.translate(0, c.getHeight());
            g2.rotate(-Math.PI / 2);
        }
        if (icon != null)
            icon.paintIcon(c, g2, iconR.x, iconR.y);
        if (text != null)
        {
            // textR gives the top of the text, while the text painters expect the baseline.
            int y = textR.y + fm.getAscent();
            if (label.isEnabled())
                paintEnabledText(label, g2, text, textR.x, y);
            else
                paintDisabledText(label, g2, text, textR.x, y);
        }
        g2.dispose();
    }
}
