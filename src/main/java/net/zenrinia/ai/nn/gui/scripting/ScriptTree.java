package net.zenrinia.ai.nn.gui.scripting;

import java.io.File;

import javax.swing.tree.TreeNode;

import net.zenrinia.ai.nn.gui.widgets.AITreeNode;
import net.zenrinia.ai.nn.gui.widgets.DefaultTree;

/** The treeview of the script editor.
 */
public class ScriptTree extends DefaultTree
{
    /** create the tree with an empty rootdir and a 
     * default treemodel.
     */
    public ScriptTree()
    {
        // An empty root makes BuildTree return at once, so the tree stays empty until setPath is
        // called.
        setModel(new ScriptTreeModel(""));
    }

    /** set the treemodel to the path.
     */
    public void setPath(String path)
    {
        setModel(new ScriptTreeModel(path));
    }
    
    /** returns the selected file in the tree or null if 
     * the selected tree node is not a file leaf
     */
    public File getSelectedFile()
    {
        TreeNode p = this.getSelectedNode();
        // Any node that is not an AITreeNode gives null; for an AITreeNode, its user object is
        // returned as a File.
        if ( p instanceof AITreeNode )
            return ScriptTreeModel.getFile((AITreeNode)p);
        else
            return null;
    }

    /**
     * scan tree again.
     */
    public void refresh()
    {
        ((ScriptTreeModel)getModel()).BuildTree();
    }
}
