/*
 * Event carrying a source and an integer code for what changed in the data model: codes 1 to 4
 * stand for a new data model, network, test set or training set. The code is fixed at construction
 * and read through getType.
 */
package net.zenrinia.ai.nn.gui.event;

import java.util.EventObject;

/**
 * Event fired when the data model changes
 *
 */
public class DataModelEvent extends EventObject
{
	// ----------------------------------------------------------
	public static final int NEW_DATAMODEL           = 1;
	public static final int NEW_NETWORK             = 2;
	public static final int NEW_TESTSET             = 3;
	public static final int NEW_TRAININGSET         = 4;
	// ----------------------------------------------------------
	private int _type = 0;
	
	// ----------------------------------------------------------
	public DataModelEvent( Object src, int inType ) 
	{
		super(src);	
		_type = inType;
	}
        // ----------------------------------------------------------
	public final int getType() 
	{
		return _type;
	}
}
