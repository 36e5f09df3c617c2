/*
 * Menu item that loads its icon by name through Icons and relays clicks to an AIToolbarListener;
 * the longer constructors chain down, setting the icon, then the listener, then the mnemonic.
 */
package net.zenrinia.ai.nn.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class AIMenuItem extends JMenuItem
{
  public AIMenuItem(String name, AIToolbarListener pl)
  {
    super(name);
    addToolbarListener(pl);
  }
  
  
  public AIMenuItem(String name, String icon)
  {
    super(name);
    setIcon(icon);
    
  }
  
  public AIMenuItem(String name, String icon, AIToolbarListener pl)
  {
    this(name, icon);
    addToolbarListener(pl);
  }
  
  public AIMenuItem(String name, String icon, int Mnemonics, AIToolbarListener pl)
  {
    this(name, icon, pl);
    setMnemonic(Mnemonics);
  }
  
  
  /**
   * Overloads the Icon setter with a lookup by name, and keeps the current icon when the lookup
   * gives null.
   */
  public void setIcon(String icon)
  {
    ImageIcon ico = Icons.getIcon(icon);
    if (ico != null)
      {
        setIcon(ico);
      }
  }
  public void addToolbarListener(final AIToolbarListener pl)
  {
    addActionListener(new ActionListener() {
      // The Swing event is passed on unchanged, so its source is this item; a null listener fails
      // only when the item is clicked.
      public void actionPerformed(ActionEvent e) { pl.Toolbar_Clicked(e); }
    });
  }
  
}
