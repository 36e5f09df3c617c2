/*
 * JTree that draws its cells with AITreeCellRenderer and adds helpers to fetch the selected node
 * and to expand the path to a given node.
 */
package net.zenrinia.ai.nn.gui.widgets;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class DefaultTree extends JTree
{
  public DefaultTree()
  {
    super();
    setCellRenderer( new AITreeCellRenderer() );
  }

  /**
   * Method getSelectedNode looks for the currently selectedNode */
  public TreeNode getSelectedNode()
  {
  	TreePath p = getSelectionPath();
  	if (p != null)
  		return (TreeNode)p.getLastPathComponent();
  	else
  		return null;
  	
  }
  public void expandNode(TreeNode node)
  {
    // Expansion needs getPath from AbstractTreeModel, so with any other model this call does
    // nothing.
    if (getModel() instanceof AbstractTreeModel)
      expandPath(((AbstractTreeModel)getModel()).getPath(node));
  }
  
}
