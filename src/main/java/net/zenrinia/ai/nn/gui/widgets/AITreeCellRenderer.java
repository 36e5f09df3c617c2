/*
 * Renders AITreeNode values: a node's own component is returned in place of the label, and
 * otherwise the default label gets the node's icon and then passes through the setProperties hook.
 */
package net.zenrinia.ai.nn.gui.widgets;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class AITreeCellRenderer extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    JLabel comp = (JLabel)super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
    if (value instanceof AITreeNode)
      {
        AITreeNode node = (AITreeNode)value;
        
        // A node's own component bypasses the label, so the selection and focus styling from the
        // default renderer do not apply to it.
        if (node.getComponent() != null)
          return node.getComponent();
        else 
          {
            if (node.getIcon() != null)
              comp.setIcon(node.getIcon());
            
            return setProperties(comp, node);
          }
      }
    else
      return comp;
  }
  
  /**
   * Hook for subclasses that returns the label unchanged.
   */
  public JLabel setProperties(JLabel label, AITreeNode node)
  {
    return label;
  }
}
