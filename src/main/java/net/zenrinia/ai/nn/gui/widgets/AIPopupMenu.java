package net.zenrinia.ai.nn.gui.widgets;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

public class AIPopupMenu extends PopupMenu
{
  /**
   * Constructor for AIPopupMenu
   */
  public AIPopupMenu()
  {
    super();
  }


  /**
   * Constructor for AIPopupMenu
   */
  public AIPopupMenu(String label)
  {
    super(label);
  }


  /**
   * Constructor for AIPopupMenu.
   */
  public AIPopupMenu(String label, AIPopupMenuListener pl)
  {
    this(label);
    addPopupMenuListeners(pl);
  }

  //==============================================
  //  PopupListeners
  //==============================================
  private EventListenerList listeners = new EventListenerList();

  /**
   * Registers a listener that is notified when a menu item is clicked.
   */
  public void addPopupMenuListeners(AIPopupMenuListener pl)
  {
    // The listener type is the key in the EventListenerList, and the same key is needed for
    // removal and for firing.
    listeners.add(AIPopupMenuListener.class, pl);
  }

  /**
   * Removes a previously registered listener.
   */
  public void removePopupMenuListeners(AIPopupMenuListener pl)
  {
    listeners.remove(AIPopupMenuListener.class, pl);
  }
  
  /**
   * EventListenerList keeps a flat array of (type, listener) pairs. This walks it from the end, so
   * the listener registered last is told first.
   */
  public void firePopupEvent(ActionEvent pEvent)
  {
    Object[] listeners = this.listeners.getListenerList();
    // This is the index of the last type slot. With no listeners it is -2, so the loop does not
    // run.
    int len = listeners.length - 2;
    
    // The event is rebuilt with this menu as its source. The id and the action command (the item's
    // uniqueID) are kept, so listeners never see the MenuItem itself.
    ActionEvent pNotify = new ActionEvent(this, pEvent.getID(), pEvent.getActionCommand());
    
    for (int i = len; i >= 0; i-=2)
      {
        if (listeners[i] == AIPopupMenuListener.class)
          ((AIPopupMenuListener)listeners[i+1]).Popup_Clicked(pNotify);
      }
  }
  
  /**
   * uniqueID is what listeners receive as the action command to tell items apart. name is only the
   * visible label.
   */
  public void add(final String uniqueID, String name)
  {
    MenuItem item = new MenuItem(name);
    item.setActionCommand(uniqueID);
    item.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { firePopupEvent(e); }
    });
    this.add(item);
  }
  
  public void add(final String uniqueID, String name, int shortcut)
  {
    MenuItem item = new MenuItem(name);
    item.setActionCommand(uniqueID);
    item.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { firePopupEvent(e); }
    });
    // A MenuShortcut built from a key code alone fires with the platform's menu modifier and
    // without Shift.
    item.setShortcut(new MenuShortcut(shortcut));
    this.add(item);
    
  }
}
