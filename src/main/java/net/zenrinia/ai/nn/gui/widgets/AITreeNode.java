package net.zenrinia.ai.nn.gui.widgets;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Category;

/**
 *TreeNodes for tree browser with given icon and long ID value
 */
public class AITreeNode extends DefaultMutableTreeNode
{
  private static Category log = Category.getInstance(AITreeNode.class.getName());
  /**
   * Display name of tree node
   */
  private String strName = "UNDEF";
  
  /**
   * ID value of the tree node
   */
  private long lID = 0;
  
  /**
   * ImageIcon Image to display on tree
   */
  private ImageIcon pIcon = null;
  /**
   * Component rendered in place of the default label when set
   */
  private Component component = null;
  
  /**
   * Constructor for AITreeNode.
   */
  public AITreeNode()
  {
    super();
  }
  
  /**
   * Constructor for AITreeNode.
   */
  public AITreeNode(String strName)
  {
    this();
    this.strName = strName;
  }
  
  /**
   * Constructor for AITreeNode.
   */
  public AITreeNode(String strName, long lID)
  {
    this();
    this.lID = lID;
    this.strName = strName;
  }
  
  /**
   * setName sets the tree node to a different name
   */
  public void setName(String strName)
  {
    this.strName = strName;
  }
  
  /**
   * getName retrievs the name of the tree node from the object
   */
  public String getName()
  {
    return this.strName;
  }
  
  /**
   * setID sets the ID of the tree node
   */
  public void setID(long id)
  {
    this.lID = id;
  }
  
  /**
   * getID retrievs the ID of the tree node from the object
   */
  public long getID()
  {
    return this.lID;
  }
  
  /**
   * setIcon sets the icon used for the tree item
   */
  public void setIcon(ImageIcon icon)
  {
    this.pIcon = icon;
  }
  /**
   * setIcon sets the icon used for the tree item
   */
  public void setIcon(String icon)
  {
    // Icons never returns null for a missing image, so after this call the node always has a
    // non-null, possibly empty icon.
    setIcon(Icons.getIcon(icon));
  }
  
  /**
   * getIcon gets the icon used for the tree item
   */
  public ImageIcon getIcon()
  {
    return pIcon;
  }
  
  /**
   * toString.
   * @return java.lang.String
   */
  public String toString()
  {
    return getName();
  }
  
  /**
   * setComponent sets the widget
   */
  
  public void setComponent(Component c)
  {
    component = c;
  }
  
  public Component getComponent()
  {
    return component;
  }
  
  /**
   * Returns the first child node matching the give ID
   */
  public AITreeNode getChildFromID(long id)
  {
    AITreeNode node;
    for (int i = 0; i < getChildCount(); i++)
      {
        // Only direct children are checked, in child order, and the first match wins. A child that
        // is not an AITreeNode throws ClassCastException.
        if ((node = ((AITreeNode)getChildAt(i))).getID() == id)
          return node;
      }
    // There is no direct child with that ID; grandchildren are not searched.
    return null;
    
  }
}
