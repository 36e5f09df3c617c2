package net.zenrinia.ai.nn.gui.widgets;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Events arrive with the AIPopupMenu as source and the item's uniqueID as action command.
 */
public interface AIPopupMenuListener extends EventListener {
	/**
	 * This method has to be defined in the application code to respond to the events
     * generated where a user has selected the desired pop up menu option or button.
	 */
	public void Popup_Clicked(ActionEvent fEvent);
}
