/*
 * Vertical, fixed toolbar with one toggle button per registered AIFrame, plus a matching check box
 * item in the Window menu. The controls are keyed by frame title in static maps, so every
 * FrameSwitcher instance shares them. User clicks go through FrameActionListener, which shows or
 * hides the frame and mirrors the state onto the other control. FrameHandler updates both controls
 * when a frame opens or starts closing.
 */
package net.zenrinia.ai.nn.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.AIFrame;

import org.apache.log4j.Category;

public class FrameSwitcher extends JToolBar
{
    //==============================================
    //  Private Data
    //==============================================
    private static Category log = Category.getInstance(FrameSwitcher.class.getName());

    /**
     * A FrameActionListener, generates and reacts to changes initiated by the user
     */
    private FrameActionListener frameActionListener = new FrameActionListener();
    
    /**
     * A FrameHandler reacts to system changes.  When a frame is opened or is closing, the
     * frame switcher's button (the one normally visible on the toolbar) and its corresponding menu item are adjusted to match
     */ 
    private FrameHandler frameEventHandler = new FrameHandler();
    
    /**
     * A TreeMap keeps frames sorted by title, so iterator() returns them in title order.
     */
    private static TreeMap _frames = new TreeMap();
    
    private static HashMap _buttons = new HashMap();
    
    private static HashMap _menus = new HashMap();
    /**
     * Constructor for FrameSwitcher.
     */
    public FrameSwitcher()
    {
        super();
        setOrientation(JToolBar.VERTICAL);
        setFloatable(false);
    }

    /**
     * The title at registration is the key; a second frame with the same title replaces the map
     * entries, but the earlier button and menu item stay on screen.
     */
    public void put(AIFrame frame)
    {
        String name = frame.getTitle();
        _frames.put(name, frame);
        frame.addInternalFrameListener(frameEventHandler);

        JCheckBoxMenuItem item = new JCheckBoxMenuItem(name);
        item.addActionListener(frameActionListener);

        _menus.put(name, item);
        
        // Both controls start selected only if the frame is already visible.
        if (frame.isVisible())
            item.setSelected(true);
            
        AIDesktop.getAIMenuBar().appendMenu("Window", item);

        JToggleButton button = makeButton(name);
        if (frame.isVisible())
            button.setSelected(true);
        
        button.addActionListener(frameActionListener);
        this.add(button);
        _buttons.put(name, button);
        
    }

    /**
     * The title is set as the action command because the button's own text is empty (the name sits
     * in an inner label), and FrameActionListener finds the frame by the command.
     */
    private JToggleButton makeButton(String name)
    {
        JToggleButton toggle = new JToggleButton();
        JLabel lb = new JLabel(name + " ");
        toggle.add(lb);
        toggle.setToolTipText(name);
        toggle.setActionCommand(name);
    
        lb.setUI(new VerticalLabelUI(false));
        return toggle;
    }

    public AIFrame get(String name)
    {
        return (AIFrame)_frames.get(name);
    }
    
    public Iterator iterator()
    {
        return _frames.values().iterator();
    }
    
    class FrameActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Both sources yield the title: the button through makeButton, and the menu item
            // because an unset action command falls back to its text.
            String frameName = e.getActionCommand();
            Object obj = e.getSource();
            
            AIFrame _frame = AIDesktop.getFrame(frameName);
            
            if (_frame != null)
            {
            		try {
	                // Restores the frame from its icon first, so that a frame shown from the
	                // toolbar is not left minimised.
	                _frame.setIcon(false);
            		}
            		catch (Exception iex) {} //Restoring an iconified frame may fail; the frame is shown regardless
                
	                if (obj instanceof JToggleButton)
	                {
	                    JToggleButton toggle = (JToggleButton)obj;
	
	                    // setSelected on the partner control fires no action event, so this sync
	                    // does not call back into this listener.
	                    JCheckBoxMenuItem itm = (JCheckBoxMenuItem)_menus.get(frameName);
	                    itm.setSelected(toggle.isSelected());
	
	                    _frame.setVisible(toggle.isSelected());
	                    // Position 0 is passed to the desktop only when the click made the frame
	                    // visible.
	                    if (_frame.isVisible())
	                    		AIDesktop.desktop.setPosition(_frame, 0);
	                }
	                else if (obj instanceof JCheckBoxMenuItem)
	                {
	                    JCheckBoxMenuItem itm = (JCheckBoxMenuItem)obj;
	                    
	                    JToggleButton itb = (JToggleButton)_buttons.get(frameName);
	                    itb.setSelected(itm.isSelected());
	                    
	                    _frame.setVisible(itm.isSelected());
	                    if (_frame.isVisible())
                    			AIDesktop.desktop.setPosition(_frame, 0);
	                }
            }   
        }
    }
    
    /**
     * Only opening and closing change the controls; the other events, including iconify, leave
     * them as they are.
     */
    private class FrameHandler implements InternalFrameListener
    {
        public FrameHandler()
        {
        }

        public void internalFrameActivated(InternalFrameEvent e)
        {

        }
    
        public void internalFrameClosed(InternalFrameEvent e)
        {
        }
    
        public void internalFrameClosing(InternalFrameEvent e)
        {
            changeState(e, false);
        }
    
        public void internalFrameDeactivated(InternalFrameEvent e)
        {
    
        }
    
        public void internalFrameDeiconified(InternalFrameEvent e)
        {
    
        }
    
        public void internalFrameIconified(InternalFrameEvent e)
        {
    
        }
    
        public void internalFrameOpened(InternalFrameEvent e)
        {
            changeState(e, true);
        }
        
        /**
         * For example, when the frame titled Log opens, the Log button and the Log menu item are
         * both selected. The null checks skip frames that were never registered through put, and
         * because setSelected fires no action events, the frame's visibility is not touched here.
         */
        private void changeState(InternalFrameEvent e, boolean open)
        {
            String frameName = e.getInternalFrame().getTitle();
            
            Object btn = _buttons.get(frameName);
            if (btn != null)
                ((JToggleButton)btn).setSelected(open);
            
            Object mnu = _menus.get(frameName);
            if (mnu != null)
                ((JCheckBoxMenuItem)mnu).setSelected(open);
        }
    }
}
