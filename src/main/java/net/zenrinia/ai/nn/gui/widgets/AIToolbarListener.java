package net.zenrinia.ai.nn.gui.widgets;

import java.awt.event.ActionEvent;

/**
 * The AIToolbarListener interface must be implemented to respond to the event that occur when Toolbar buttons
 * are clicked
 */
public interface AIToolbarListener
{
		/**
     * The following  method must be defined in the appliction to respond to the event where
     * a user has selected the desired toolbar button.
     */
    public void Toolbar_Clicked(ActionEvent e);
}
