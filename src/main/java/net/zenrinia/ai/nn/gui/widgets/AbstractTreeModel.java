package net.zenrinia.ai.nn.gui.widgets;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeModel extends DefaultTreeModel
{
  public AbstractTreeModel()
  {
    super(new AITreeNode("root"));
  }
  
  /**
   * Constructor for AbstractTreeModel.
   * @param root
   */
  public AbstractTreeModel(AITreeNode root)
  {
    super(root);
  }

  /**
   * Method BuildTree.
   * Tree Nodes have to be loaded into the tree before it can be displayed.
   */
  public abstract void BuildTree();

  /**
   * Collects the given node and all AITreeNode descendants below it.
   */
  
  public Vector ScanNodes(AITreeNode node)
  {
    Vector ret = new Vector();
    Enumeration en = node.children();
    AITreeNode child;
    // The starting node comes first, then its descendants depth-first in child order. Children
    // that are not AITreeNodes are skipped along with everything below them.
    ret.add(node);
    while (en.hasMoreElements())
      {
        Object o = en.nextElement();
        if (o instanceof AITreeNode)
          {
            child = (AITreeNode)o;
            // The recursive call adds the child itself first, so leaf and inner nodes each appear
            // exactly once.
            if (child.isLeaf())
            {
              ret.add(child);
            }
            else
            {
              ret.addAll(ScanNodes(child));
            }
          }
      }
    
    return ret;
  }
  
  /**
   * Find path to root from the given node
   */
  public TreePath getPath(TreeNode node)
  {
    // If the node is not under this model's root, the path runs to the node's own root instead.
    return new TreePath(super.getPathToRoot(node));
  }
  
  //==============================================
  //  getNode - find an AITreeNode in the tree
  //==============================================
  /**
   * Finds an AITreeNode below the root by name.
   */
  public AITreeNode getNode(String strName)
  {
    // The search starts with the root's children, so the root itself is never compared. Only nodes
    // whose class is exactly AITreeNode match, not subclasses.
    return getNode(AITreeNode.class, (AITreeNode)getRoot(), strName);
  }
  
  /**
   * Finds an AITreeNode below the root by ID.
   */
  public AITreeNode getNode(long id)
  {
    return getNode(AITreeNode.class, (AITreeNode)getRoot(), id);
  }
  
  /**
   * getNode - Returns a recursively obtained node of the exact class, given a matching name<br>
   */
  public AITreeNode getNode(Class s_class, AITreeNode PParent, String strName)
  {
    AITreeNode node;
    Object o;
    Enumeration en = PParent.children();
    
    while (en.hasMoreElements())
      {
        o = en.nextElement();
        if (o instanceof AITreeNode)
          {
            node = (AITreeNode)o;
            
            // The class must match exactly, and the first match in depth-first child order is
            // returned. A node whose name is null throws here.
            if (node.getClass().equals(s_class) && node.getName().equals(strName))
              return node;
            else if (! node.isLeaf())
              if ((node = getNode(s_class, node, strName))!= null)
              return node;
          }
      }
    return null;
  }
  
  /**
   * getNode - Returns a recursively obtained node of the exact class, given a matching ID<br>
   */
  public AITreeNode getNode(Class s_class, AITreeNode PParent, long id)
  {
    AITreeNode node;
    Object o;
    Enumeration en = PParent.children();
    
    while (en.hasMoreElements())
      {
        o = en.nextElement();
        if (o instanceof AITreeNode)
          {
            node = (AITreeNode)o;
            // The same depth-first, exact-class rule as the name search, with IDs compared as
            // primitive longs.
            if (node.getClass().equals(s_class) && node.getID() == id)
              return node;
            else if (! node.isLeaf())
              if ((node = getNode(s_class, node, id))!= null)
              return node;
          }
      }
    return null;
  }
}
