/*
 * One wizard row: a blue label above an input component, placed by fixed coordinates in a 300x55
 * panel; the component keeps whatever size its caller gave it.
 */
package net.zenrinia.ai.nn.gui.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

class InputComponent extends JPanel 
{
	public InputComponent( String text, Component i ) 
	{
		setLayout(null);
		setPreferredSize( new Dimension( 300, 55 ) );
		setMinimumSize( new Dimension( 300, 55 ) );
		JLabel label = new JLabel( text );
		label.setForeground( Color.blue );                                                   
		label.setBounds( 3,10,290,20 );
		add(label);
	
		i.setLocation( 10, 29 );
		add( i );
	}
}
