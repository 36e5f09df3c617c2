package net.zenrinia.ai.nn.gui.scripting;

import java.io.File;

import net.zenrinia.ai.nn.gui.widgets.AITreeNode;
import net.zenrinia.ai.nn.gui.widgets.AbstractTreeModel;

/** The treemodel for the script tree
 */
public class ScriptTreeModel extends AbstractTreeModel
{
    /**
     * An empty root means no directory, and BuildTree then leaves the tree untouched.
     */
    String root="";
    
    /** create a new treemodel and scan the path.
     */
    public ScriptTreeModel(String rootDir)
    {
        this.root = rootDir;
        // The scan runs in the constructor, so the whole directory tree is read on the calling
        // thread.
        BuildTree();
    }

    /** returns the file obj from a treenode.
     */
    public static File getFile(AITreeNode node)
    {
        return (File)node.getUserObject();
    }
	
    /** scan the treepath and build treenodes.
     */
    public void BuildTree()
    {
        // Each guard returns without calling setRoot, so any previous root is kept.
        if (root.equals(""))
            return;

        File dirObj = new File(root);
        if (dirObj == null )
            return;
							
        if (!dirObj.isDirectory())
            return;

        setRoot(scanDir(dirObj));
    }

    /** scan directory and return treenode.
     */
    private AITreeNode scanDir(File obj)
    {
        AITreeNode pSubTree = new AITreeNode(obj.getName());

        // get a listing of the directory content
        File pContentObj[] = obj.listFiles();

        // build a tree representing the content of the directory
    	int index =0;
	    // Children are added in listFiles order, which is unsorted; index counts inserted nodes,
	    // so each one goes last.
	    for( int x = 0; x < pContentObj.length; x++ )
	    {
    	    // check to see whether the object is an expandable directory
	        // otherwise, just use the name of the object
            if( pContentObj[x].isDirectory() )
            {
                // Recurses into subdirectories, so everything below root is read in one pass.
                AITreeNode p = scanDir(pContentObj[x]);
                insertNodeInto(p, pSubTree, index++);
            }
            else
            {
                AITreeNode file = new AITreeNode(pContentObj[x].getName());
                // Only file leaves get the File as user object, and getFile relies on this.
                file.setUserObject(pContentObj[x]);
                insertNodeInto(file,pSubTree,index++);
            }
        }
        return pSubTree;
    }
}
