package net.zenrinia.ai.nn.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.event.EventListenerList;

/**
 * Toolbar whose buttons are kept by name and whose clicks are relayed to the registered listeners.
 */
public class AIToolbar extends JToolBar
{
	/**
	 * registered listeners
	 */
	protected EventListenerList listener = new EventListenerList();
	/**
	 * HashMap of all the buttons added into the toolbar
	 */
	HashMap Buttons = new HashMap();
	/**
	 * Constructor for AIToolbar.
	 */
	public AIToolbar() {
		super();
	}
	/**
	 * AIToolbar constructor.
	 */
	public AIToolbar(AIToolbarListener parent)
	{
		this();
		addToolbarListener(parent);
	}
	/**
	 * removeAll removes all buttons and components from the JToolBar */
	public void removeAll()  {
		super.removeAll();
		// The map is replaced so that later defineButton calls build new buttons instead of
		// reusing ones that were taken off the bar.
		Buttons = new HashMap();
	}
		/**
	 * setButtonEnabled shows the current status and property of the toolbar button <BR><BR>
	 * @param strButton  - Button Command
	 * @param status  - enabled / disabled
	 */
	public void setButtonEnabled(String strButton, boolean status) {
		// Names never defined are ignored silently.
		if (!Buttons.containsKey(strButton)) return;
		
		((AIToolbarButton)Buttons.get(strButton)).setEnabled(status);
	}
	
	/**
	 * setToolText changes the tooltip of the toolbar button <BR><BR>
	 * @param strButton  - Button Command
	 * @param strText  - tooltip text
	 */
	public void setToolText(String strButton, String strText)
	{
		if (Buttons.containsKey(strButton))
			((AIToolbarButton)Buttons.get(strButton)).setToolTipText(strText);
	}
	
	/**
	 * addToolbarListener adds a button listener object to the toolbar for processing
	 * when a button is clicked. It returns the listener registered for parent, which
	 * removeActionListener takes to unregister it.
	 */
	public ActionListener addToolbarListener(final AIToolbarListener parent )
	{
		// Each call wraps parent in a new anonymous ActionListener, so adding the same parent
		// twice delivers each click twice.
		ActionListener wrapper = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				parent.Toolbar_Clicked(e);
			}
		};
		listener.add(ActionListener.class, wrapper);
		return wrapper;
	}
	
	/**
	 * removeActionListener removes the button listener from the toolbar, given the listener
	 * that addToolbarListener returned
	 */
	public void removeActionListener(ActionListener remove) {
		listener.remove(ActionListener.class, remove);
	}
	
	/**
	 * FireClickedEvent.
	 * This method finds all of the listeners associated with the given toolbar and then alerts
	 * them with an instance of the ActionEvent.
	 */
	final void FireClickedEvent(String strAction) {
		Object[] o = listener.getListenerList();
		int iLen = o.length;
		
		// The event id is always 1, the source is the toolbar, and the command is the button name
		// given to defineButton.
		ActionEvent e = new ActionEvent(this, 1, strAction);
		// Listeners are called in registration order, the reverse of AIPopupMenu.
		for (int i = 0; i <= iLen - 2; i += 2)
		{
			if (o[i] == ActionListener.class)
				((ActionListener)o[i+1]).actionPerformed(e);
		}
	}
	
	/**
	 * defineButton defines a button and adds it to the toolbar
	 */
	public void defineButton(String strButton, String strText)
	{
		AIToolbarButton button;
		// Redefining a name keeps the existing button and its place on the bar; only the tooltip
		// changes.
		if (Buttons.containsKey(strButton)) { 
			button = (AIToolbarButton)Buttons.get(strButton);
		} else {
			// The name becomes the button text and strText only the tooltip.
			button = new AIToolbarButton(this, strButton, strText);
			add(button);
		}
		
		button.setToolTipText(strText);
		Buttons.put(strButton, button);
	}
	
	/**
	 * definebutton with Icon defines a AIDesktop button and adds it to the Toolbar
	 * @param strToolID is the name of the button
	 * @param strToolTip is the tip text for the button
	 * @param strIcon is the name of the icon to look up
	 */
	public void defineButton(String strToolID, String strToolTip, String strIcon)
	{
		defineButton( strToolID, strToolTip, strIcon, false);
	}

	public void defineButton(String strToolID, String strToolTip, String strIcon, boolean showTxt)
	{
		// For an existing name only the tooltip and icon change; showTxt has no effect and the
		// button's text stays as it was.
		if (Buttons.containsKey(strToolID)) { 
			AIToolbarButton button = (AIToolbarButton)Buttons.get(strToolID);
			button.setToolTipText(strToolTip);
			button.setIcon(Icons.getIcon(strIcon));
		} else {
			// The icon name is resolved through Icons, which yields an empty icon instead of null
			// when the image is missing.
			AIToolbarButton button = new AIToolbarButton(this, strToolID, strToolTip, Icons.getIcon(strIcon), showTxt);
			add(button);
			Buttons.put(strToolID, button);
		}
	}
	/**
	 * An <code>AIToolbarButton</code> stores its parent <code>AIToolbar</code>.
	 * <p>
	 * Clicks are relayed to the parent's AIToolbar.FireClickedEvent() method, so the listeners
	 * are kept as one list stored in the toolbar. The action command of the event is the name of the button.
	 */
	protected static class AIToolbarButton extends JButton
	{
		AIToolbarButton(final AIToolbar toolbar, final String text, String toolTip)
		{
			super();
			this.toolbar = toolbar;
			setText(text);
			setToolTipText(toolTip);
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					// The name captured here is the command even after the visible text is cleared
					// below.
					toolbar.FireClickedEvent(text);
				}
			});
		}
		
		AIToolbarButton(final AIToolbar parent, String text, String toolTip, ImageIcon icon, boolean showTxt)
		{
			this(parent, text, toolTip);
			if (icon != null)
			{
				setIcon(icon);
			}
			if (! showTxt)
			{
				// Clearing the text after the listener is set means icon-only buttons still report
				// their name.
				setText("");
			}
		}
        
        final AIToolbar toolbar;
	}
}
