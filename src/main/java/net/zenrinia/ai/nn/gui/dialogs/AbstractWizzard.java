/*
 * Modal dialog base for the wizards, built from four areas: a gray info banner on top, a white
 * 200-pixel panel on the left, a scrolling vertical stack of labeled inputs in the center and a
 * right-aligned button row at the bottom. Subclasses call setInfo, addItem and addButton while
 * building, size themselves, then call show. Each button's action event goes through
 * actionPerformed to the subclass's buttonClicked, carrying the action command, which for a plain
 * JButton is its label.
 */
package net.zenrinia.ai.nn.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

import net.zenrinia.ai.nn.gui.AIDesktop;

public abstract class AbstractWizzard extends JDialog implements ActionListener
{
	// -------------------------------------------------------------   
	private Box itemBox     = Box.createVerticalBox();
	/**
	 * Starts with the horizontal glue added in the constructor, so every button added later lands
	 * to the right of it.
	 */
	private Box buttonBox   = Box.createHorizontalBox();
	/**
	 * Blank white panel reserved at the west side; nothing is drawn into it here.
	 */
	private JPanel image    = new JPanel();
	private JLabel info     = new JLabel();
	// -------------------------------------------------------------   
	public AbstractWizzard()
	{
		this( AIDesktop.getInstance() );
	}
	// ---------------------------------------------------------------
	public AbstractWizzard(Frame frame) 
	{
		// The true flag makes the dialog modal, so show blocks its caller until the dialog is
		// closed.
		super(frame,true);
		// Prepare layout

		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add( new JScrollPane(itemBox), BorderLayout.CENTER  );
		getContentPane().add( buttonBox, BorderLayout.SOUTH );
		getContentPane().add( info, BorderLayout.NORTH );

		// pushes the buttons to the right
		Component space = Box.createHorizontalGlue();
		buttonBox.add(space);

		Dimension d = new Dimension(200,200);
		image.setMinimumSize(d);
		image.setPreferredSize(d);
		image.setBackground( Color.white );
		getContentPane().add( image, BorderLayout.WEST );

		info.setFont( info.getFont().deriveFont( 14.0f ) );
		info.setBackground( Color.white );
		info.setForeground( Color.gray );
		info.setOpaque( true );
		info.setAlignmentY( Component.CENTER_ALIGNMENT );
		info.setAlignmentX( Component.CENTER_ALIGNMENT );
		info.setBorder( new EtchedBorder() );

		d = new Dimension(200,40);
		info.setMinimumSize( d );
		info.setPreferredSize( d );

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		addWindowListener( new WindowAdapter() 
			{
				public void windowClosing(WindowEvent e) 
				{
					closeDialog(e);
				}
			} );
	}

	public void setInfo( String a_info )
	{
		info.setText( a_info );
	}

	public void show()
	{
		// The strut goes after whatever items exist at this point, so items must be added before
		// show; each further call to show appends one more strut.
		itemBox.add( Box.createVerticalStrut(30) );
		// Centers using the current size, so the subclass must have called setSize before showing.
		center();
		setResizable( false );
		super.show();
	}
	// ---------------------------------------------------------------
	protected void center()
	{
		// Example: on a 1920x1080 screen a 530x470 dialog is placed at (695, 305).
		Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation( screen_size.width / 2 - ( getWidth() / 2 ),
			screen_size.height / 2 - ( getHeight() / 2 ) );
	}
	// ---------------------------------------------------------------
	final void closeDialog(WindowEvent e)
	{
		// Reached from the window listener when the user closes the window.
		setVisible(false);
		dispose();
	}
	public abstract void buttonClicked( String name );
	// ---------------------------------------------------------------
	public void addItem( String a_description, Component a_comp )
	{
		itemBox.add( new InputComponent( a_description, a_comp ) );
	}
	// ---------------------------------------------------------------
	public void addButton( JButton button ) 
	{
		// A fixed 100x30 size keeps the box layout from stretching buttons to fill the row.
		button.setMaximumSize( new Dimension( 100, 30 ) );
		button.setPreferredSize( new Dimension( 100, 30 ) );
		// The dialog itself listens to every button, and actionPerformed hands the command on to
		// buttonClicked.
		button.addActionListener(this);
		buttonBox.add(button);
	}
	// ---------------------------------------------------------------
	public void actionPerformed( ActionEvent event ) 
	{
		buttonClicked( event.getActionCommand() );
	}
}
