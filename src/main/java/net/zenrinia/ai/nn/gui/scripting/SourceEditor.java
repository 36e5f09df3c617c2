/*
 * Joins a tree of the scripts folder, a Java-highlighted editor and a BeanShell console whose
 * interpreter runs the edited text. Tree clicks record selectedFile, Open loads it and sets
 * currentFile, and Save writes back to currentFile or falls through to SaveAs, which asks for a
 * name first. A Scripting menu, filled from the script files under the same folder, runs a chosen
 * file through the interpreter of the desktop frame named "Scripteditor". Caret moves report the
 * file name and line to the desktop status bar.
 */
package net.zenrinia.ai.nn.gui.scripting;

import bsh.EvalError;
import bsh.Interpreter;
import bsh.util.JConsole;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.tree.TreePath;

import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.AIFrame;
import net.zenrinia.ai.nn.gui.widgets.AIFileRequester;
import net.zenrinia.ai.nn.gui.widgets.AIMenuItem;
import net.zenrinia.ai.nn.gui.widgets.AIToolbarListener;
import net.zenrinia.ai.nn.gui.widgets.SimpleFileFilter;

import org.apache.log4j.Category;
import org.syntax.jedit.InputHandler;
import org.syntax.jedit.JEditTextArea;
import org.syntax.jedit.tokenmarker.JavaTokenMarker;

/**
* The IDE.
*/
public class SourceEditor extends AIFrame implements AIToolbarListener, CaretListener
{
    /**
     * Script folder used as the tree root, the SaveAs start directory and the source of the
     * Scripting menu; set by the constructor.
     */
    private String rootdir="";
    
    private static Category log = Category.getInstance(SourceEditor.class.getName());
    JEditTextArea editpane = new JEditTextArea();
    JConsole console = new JConsole();
    /**
     * One interpreter serves both run and runScript, and it prints to the console below the
     * editor.
     */
    Interpreter interpreter = new Interpreter(console);
    ScriptTree tree = new ScriptTree();
    /**
     * selectedFile follows tree clicks; currentFile is the file the editor text belongs to, null
     * for unsaved text, and Save, caretUpdate and getFileName branch on it.
     */
    File selectedFile, currentFile;
    private static final String MESSAGE_ERROR_LOADING_SCRIPT = "Error loading script";
    private static final String MESSAGE_ERROR_RUNNING_SCRIPT = "Error running script";
    /**
     * Kept as one final instance so Refresh can empty and refill it in place while the menu bar
     * keeps pointing at it.
     */
    private final JMenu scriptingMenu = new JMenu("Scripting");

    // file filter for script files.
    // file extensions supported.
    private static final String[]   supportedFilenameExtensions = new String[]
    {
        "bsh",
    };
    // accept files with that extensions only.
    private static final SimpleFileFilter   fileFilter = new SimpleFileFilter(supportedFilenameExtensions);

	// dividers.
    private JSplitPane vsplit, hsplit;

    /**
    * INIT
    */
    public SourceEditor(String t)
    {
        super(t);
        // With user.dir "/work" the scripts are looked up in "/work/scripts".
        rootdir = System.getProperty("user.dir")+"/scripts";
		log.info("Setting scriptdir to ["+rootdir+"]");
        init();
    }

    /** Init: build toolbar, treeview, editor and script menu.
    */
    public void init()
    {
        hsplit = new JSplitPane();
        
        // add toolbar buttons
        toolbar.addToolbarListener(this);
        // These command names must match the strings tested in Toolbar_Clicked, or the button does
        // nothing.
        toolbar.defineButton("new","Write a new script","New24");
        toolbar.defineButton("open","Open the selected script","Open24");
        toolbar.defineButton("save","Save actual script","Save24");
        toolbar.defineButton("saveas","Save actual script as new file","SaveAs24");
        toolbar.addSeparator();
        toolbar.defineButton("copy","Copy selected text","Copy24");
        toolbar.defineButton("cut","Cut selected text","Cut24");
        toolbar.defineButton("paste","Paste","Paste24");
        toolbar.addSeparator();
        toolbar.defineButton("run","Run this script","Play24");
        toolbar.defineButton("refresh","Refresh treeview","Refresh24");

        // build treeview
        tree.setPath(rootdir);
        // The handler writes this editor's selectedFile and may call Open on it.
        tree.addMouseListener(new MouseEventHandler(this));

        editpane.setTokenMarker(new JavaTokenMarker());

        // Draw on Screen
        hsplit.setLeftComponent(new JScrollPane(tree));
        hsplit.setRightComponent(editpane);
        hsplit.setDividerLocation(200);

		// add scriptmenu to menubar
		JMenu m = makeScriptingMenu();
		AIDesktop.getAIMenuBar().addMenu("scripting",m);
		
        // Puts the tree and editor above the console.
        vsplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, hsplit, console);
        vsplit.setDividerLocation(200);
        this.getContentPane().add(vsplit, BorderLayout.CENTER);
        this.pack();

        InputHandler ih = editpane.getInputHandler();
        // "C+" in these bindings is Ctrl, so Ctrl+C, Ctrl+V and Ctrl+X act on the editor text.
        ih.addKeyBinding("C+c", new ActionListener(){ public void actionPerformed(ActionEvent e){editpane.copy();}});
        ih.addKeyBinding("C+v", new ActionListener(){ public void actionPerformed(ActionEvent e){editpane.paste();}});
        ih.addKeyBinding("C+x", new ActionListener(){ public void actionPerformed(ActionEvent e){editpane.cut();}});
        editpane.addCaretListener(this);
    }

	
    /* Toolbar clicked
    */
    public void Toolbar_Clicked(ActionEvent e)
    {
        // Commands not listed below are ignored.
        String cmd = e.getActionCommand();

        if ( cmd.equals("run"))
            this.run();
        else if ( cmd.equals("open")) 
            this.Open();
        else if ( cmd.equals("new"))
            this.New();
        else if ( cmd.equals("saveas"))
            this.SaveAs();
        else if ( cmd.equals("save"))
            this.Save();
        else if ( cmd.equals("refresh"))
            tree.refresh();
        else if ( cmd.equals("copy"))
            editpane.copy();
        else if ( cmd.equals("cut"))
            editpane.cut();
        else if ( cmd.equals("paste"))
            editpane.paste();
    }

    public void New()
    {
        // With no currentFile the next Save becomes SaveAs and the status bar shows #NEW FILE#.
        currentFile = null;
        editpane.setText("");
    }

    // RUN
    // Run the ACTUAL edited script code with the bsh.
    public void run()
    {
        log.info("Running script");

        try
        {
            // Evaluates the whole editor text; any exception is printed and shown in a dialog, and
            // the text stays as it is.
            interpreter.eval(editpane.getText());
        }
        catch ( Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error in script.. " + e.getMessage() );
        }
    }

    // SAVE
    public void Save()
    {
        // SaveAs sets currentFile and calls back into Save; if the requester returns null, nothing
        // is written.
        if ( null != currentFile )
        {
            String path = currentFile.getAbsolutePath();
			log.info("Saving file ["+path+"]");
            // FileWriter replaces the file's content, and the writer is closed when the block
            // ends.
            try (FileWriter fw = new FileWriter(currentFile))
            {
                fw.write(editpane.getText());
            }
            catch ( Exception e )
            {
                log.error("Error writing file!", e);
                JOptionPane.showMessageDialog(this, "Error writing file! " + e.getMessage());
            }
        }
        else
            SaveAs();
    }

    // SAVEAS
    public void SaveAs()
    {
        File f = AIFileRequester.getFile("Save script",fileFilter,rootdir,true,this);
        if ( null == f ) return;
        
        String path = f.getPath();
        // Appends ".bsh" unless the path already ends in it, in any case: "a.BSH" stays,
        // "notes.txt" becomes "notes.txt.bsh", and "a.bs" (length 4) becomes "a.bs.bsh".
        if ( path.length() > 4 )
        {
            if (!path.substring(path.length()-4).equalsIgnoreCase(".bsh") )
                path += ".bsh";
        }
        else
            path += ".bsh";

        currentFile = new File(path);
        this.Save();
        // Rescans the tree so a newly created file shows up.
        this.tree.refresh();
    }

    // OPEN
    public void Open(File file)
    {
        // get path from file
        String path = file.getAbsolutePath();
        // The buffer is sized from the byte length of the file.
        char cbuf[] = new char[(int)file.length()];
        
		log.info("Reading file ["+path+"]");
        try (FileReader fr = new FileReader(path))
        {
            // the file length is in bytes, so fewer chars may be read
            int count = fr.read(cbuf);
            // read returns -1 for an empty file, so max(count, 0) yields an empty string instead
            // of an exception.
            editpane.setText(new String(cbuf, 0, Math.max(count, 0)));
            // currentFile changes only after a successful read, so a failed open keeps the earlier
            // file association.
            currentFile = file;
            editpane.setCaretPosition(0);
            editpane.scrollToCaret();
        }
        catch ( Exception e )
        {
            log.warn("File cant be readed");
            JOptionPane.showMessageDialog(this, MESSAGE_ERROR_LOADING_SCRIPT + " " + e.getMessage());
        }
    }

    // OPEN without param
    public void Open()
    {
        // selectedFile is null before any click or when the clicked node is a folder, as folder
        // nodes carry no File.
        if( null == selectedFile )
        {
            JOptionPane.showMessageDialog(this,"No file is selected!");
            return;
        }
        
        this.Open(selectedFile);
    }

    public File getScriptDirectory()
    {
        return new File(rootdir);
    }

    public File[] getScriptFiles(File dir)
    {
        // File.listFiles returns null when dir does not exist or is not a directory.
        return dir.listFiles(fileFilter);
    }
    public void runScript(Reader in) throws EvalError
    {
	   log.info("running script");
       // Shares the interpreter with run, so both evaluate against the same BeanShell namespace.
       interpreter.eval(in);
    }

    public void caretUpdate(CaretEvent e)
    {
        // getCaretLine is zero-based, hence the +1.
        if ( currentFile == null )
            AIDesktop.getStatusBar().info("#NEW FILE#","Line " + (1+editpane.getCaretLine()));
        else
            AIDesktop.getStatusBar().info(currentFile.getName(),"Line " + (1+editpane.getCaretLine()));
    }

    public String getFileName()
    {
        if ( currentFile == null )
            return "";
        else
            return currentFile.getName();
    }

	private JMenu makeScriptingMenu()
	{
		File dir;
		log.debug("making dynamic script menu");

        // Fills the menu from the script folder before the static items are appended.
        dir = getScriptDirectory();
        addScriptFile(scriptingMenu, dir);


		//add some static items
		scriptingMenu.addSeparator();
		AIMenuItem item = new AIMenuItem("Refresh","Refresh16");
		scriptingMenu.add(item);
        item.addActionListener(
            new ActionListener()
            {
				public void actionPerformed(ActionEvent e)
                {
					// Rebuilds into the same menu; the separator and Refresh item are added again
					// by makeScriptingMenu, so its return value is not needed here.
					scriptingMenu.removeAll();
					makeScriptingMenu();
				}
           	}
        );


		return scriptingMenu;
	}

	 /**
	  * Returns true only when dir or one of its subfolders gave at least one menu item.
	  */
	 private boolean addScriptFile(JMenu menu, File dir)
     {
		File [] files = getScriptFiles(dir);
		boolean ret = false;
		// A missing folder lists as null and holds no scripts.
		if( files == null ) return ret;
		int i;
		JMenuItem item = null;
		JMenu m = null;

		for( i = 0; i < files.length; i++)
		{
			File file = files[i];
			// A submenu is added first and removed again if its folder yields no scripts, so empty
			// folders do not appear.
			if( file.isDirectory())
			{
				m = new JMenu(file.getName());
                menu.add(m);
				if( true == addScriptFile(m, file))
					ret = true;
				else
					menu.remove(m);
			}
			else
			{
                item = new AIMenuItem(file.getName(),"Bean16");
                menu.add(item);
				ret = true;
				// Final copy so each anonymous listener keeps its own file.
				final File scriptFile = file;    
                item.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            try (FileReader in = new FileReader(scriptFile))
                            {
                                log.debug("running "+scriptFile);
                                // The script runs in the frame the desktop has under
                                // "Scripteditor", found at click time.
                                SourceEditor w = (SourceEditor)AIDesktop.getFrame("Scripteditor");
                                w.runScript(in);
                            }
                            catch (Exception ex)
                            {
                                // Failures go to the debug log and the status bar, with no dialog.
                                log.debug(MESSAGE_ERROR_RUNNING_SCRIPT, ex);
                                AIDesktop.getStatusBar().info(MESSAGE_ERROR_RUNNING_SCRIPT, ex.getMessage());
                            }
                        }
                       });
            }
		}
		return ret;
	}

    // Click-Handling
    // in the tree
    public static class MouseEventHandler extends MouseAdapter
    {
        private final SourceEditor editor;
        /** constructor
        */
        public MouseEventHandler(SourceEditor editor)
        {
            this.editor = editor;
        }
        /** Handle Mouse clicked event.
        */
        public void mouseClicked(MouseEvent event)
        {
            // Row is -1 when the click is outside any tree row.
            int row = editor.tree.getRowForLocation(event.getX(), event.getY());
            TreePath path = editor.tree.getPathForLocation(event.getX(), event.getY());

            // Clicks outside rows and triple or higher clicks are ignored.
            if ( row != -1 )
                if (event.getClickCount() == 1)
                    singleClick(row, path);
                else if (event.getClickCount() == 2)
                    doubleClick(row, path);
        }
        protected void singleClick(int row, TreePath rt)
        {
            // Reads the tree's current selection rather than the clicked path.
            editor.selectedFile = editor.tree.getSelectedFile();
        }
        protected void doubleClick(int row, TreePath rt)
        {
            editor.selectedFile = editor.tree.getSelectedFile();
            // A double click on a file both records and opens it; on a folder selectedFile is null
            // and nothing opens.
            if ( null != editor.selectedFile )
                editor.Open();
        }
    }
}
