package net.zenrinia.ai.nn.gui.event;

/**
 * Listener for DataModel Events
 */
public interface DataModelListener
{
	/**
	 * Called when the data model changes. event.getType tells which kind of change happened.
	 */
	void handleDataModelEvent( DataModelEvent event );
}
