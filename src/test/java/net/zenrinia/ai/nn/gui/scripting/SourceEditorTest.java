/*
 * Exercises the script editor: its file commands, its scripts tree, running a script into the
 * console, its clipboard commands and the Scripting menu built from the scripts folder. Each test
 * gets its own editor over a scripts folder inside a temporary directory; editor() sets user.dir
 * to that directory only while the editor is being built, then puts it back. Commands run through
 * click on the event thread. Dialogs are answered through TestDesktop.answering, which returns ""
 * for a file chooser answered with a File and the message text for a pane.
 */
package net.zenrinia.ai.nn.gui.scripting;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.TestDesktop;
import net.zenrinia.ai.nn.gui.dataeditors.DataSetEditor;
import net.zenrinia.ai.nn.gui.widgets.AITreeNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceEditorTest
{
    static final Integer OK = Integer.valueOf(JOptionPane.OK_OPTION);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File scripts;
    SourceEditor editor;

    /**
     * An editor of its own, on scripts/ in a temporary folder.
     */
    @Before
    public void start() throws Exception
    {
        TestDesktop.start();
        scripts = folder.newFolder("scripts");
        editor = editor();
    }

    SourceEditor editor()
    {
        String dir = System.getProperty("user.dir");
        // The editor is expected to read user.dir while it is being built; restoring the property
        // afterwards keeps the change from reaching other tests.
        System.setProperty("user.dir", folder.getRoot().getPath());
        SourceEditor e = new SourceEditor("Scripttest");
        System.setProperty("user.dir", dir);
        return e;
    }

    void click(String command) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> editor.Toolbar_Clicked(new ActionEvent(editor, 1, command)));
    }

    File write(String name, String text) throws Exception
    {
        return TestDesktop.write(scripts, name, text);
    }

    String tree()
    {
        String names = "";
        // ScanNodes lists the nodes below the root, starting with the root itself, and each one
        // prints as its name.
        for (Object node : ((ScriptTreeModel)editor.tree.getModel()).ScanNodes((AITreeNode)editor.tree.getModel().getRoot()))
            names += node + " ";
        return names;
    }

    @Test
    public void newSaveAsSaveRefreshAndOpen() throws Exception
    {
        click("new");
        editor.editpane.setText("print(1);");
        // Saving as "hello" writes hello.bsh, and the tree then shows the root folder followed by
        // the new file.
        assertEquals("", TestDesktop.answering(new File(scripts, "hello"), () -> click("saveas")));
        File hello = new File(scripts, "hello.bsh");
        assertEquals("print(1);", Files.readString(hello.toPath()));
        assertEquals("scripts hello.bsh ", tree());

        editor.editpane.setText("print(2);");
        click("save");
        assertEquals("print(2);", Files.readString(hello.toPath()));
        // Pointing the current file at a folder makes the write fail; the file is restored
        // afterwards so that later steps can use it.
        editor.currentFile = scripts;
        assertTrue(TestDesktop.answering(OK, () -> click("save")).startsWith("Error writing file!"));
        editor.currentFile = hello;

        write("other.bsh", "print(3);");
        click("refresh");
        assertTrue(tree().contains(" other.bsh "));

        click("new");
        assertEquals("", editor.editpane.getText());
        // Open with no file selected shows a message pane instead of loading.
        assertEquals("No file is selected!", TestDesktop.answering(OK, () -> editor.Open()));
        editor.selectedFile = hello;
        click("open");
        assertEquals("print(2);", editor.editpane.getText());
        String status = "";
        // The status bar's labels are joined in tree order: the file name followed by the line
        // text.
        for (Object label : TestDesktop.all(AIDesktop.getStatusBar(), JLabel.class))
            status += ((JLabel)label).getText();
        assertEquals("hello.bsh Line 1 ", status);
    }

    @Test
    public void saveAsAddsBshOnlyWhenItIsMissing() throws Exception
    {
        // The name already ends in BSH, in upper case, so no ".bsh" is added and it is the only
        // file in the folder.
        TestDesktop.answering(new File(scripts, "upper.BSH"), () -> click("saveas"));
        assertEquals("upper.BSH", editor.getFileName());
        assertArrayEquals(new String[] { "upper.BSH" }, scripts.list());
    }

    @Test
    public void runPrintsToTheConsoleAndShowsErrors() throws Exception
    {
        editor.editpane.setText("print(\"sum \" + (1 + 2));");
        click("run");
        // the console takes the output through a stream of its own, a little later
        JTextPane console = (JTextPane)TestDesktop.find(editor.console, JTextPane.class);
        // Polls every 20 ms, up to 100 times, so the console has about two seconds to show the
        // output.
        for (int i = 0; i < 100 && !console.getText().contains("sum 3"); i++) Thread.sleep(20);
        assertTrue(console.getText().contains("sum 3"));

        editor.editpane.setText("print(;");
        // A syntax error is reported in a pane rather than thrown out of run.
        assertTrue(TestDesktop.answering(OK, () -> editor.run()).startsWith("Error in script.. "));
    }

    @Test
    public void cutCopyAndPaste() throws Exception
    {
        editor.editpane.setText("abc");
        editor.editpane.select(0, 2);
        // Cutting "ab" leaves "c"; pasting at offset 1 gives "cab".
        click("cut");
        editor.editpane.setCaretPosition(1);
        click("paste");
        assertEquals("cab", editor.editpane.getText());
        editor.editpane.select(0, 1);
        click("copy");
        editor.editpane.setCaretPosition(3);
        // "c" was copied, and pasting it at the end gives "cabc".
        click("paste");
        assertEquals("cabc", editor.editpane.getText());
    }

    static String items(JMenu menu)
    {
        Vector names = new Vector();
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null)
                names.add(menu.getItem(i).getText() + (menu.getItem(i) instanceof JMenu ? items((JMenu)menu.getItem(i)) : ""));
        // Sorting makes the comparison independent of the order the menu lists its items in.
        java.util.Collections.sort(names);
        return names.toString();
    }

    @Test
    public void theScriptingMenuRunsScriptsInTheScripteditor() throws Exception
    {
        // The scripts folder is still empty here, so delete removes it, and the new editor finds
        // no scripts at all.
        scripts.delete();
        editor = editor();
        // The Scripting menu is taken to be the last one in the menu bar.
        JMenu empty = AIDesktop.getAIMenuBar().getMenu(AIDesktop.getAIMenuBar().getMenuCount() - 1);
        assertEquals("[Refresh]", items(empty));

        write("net.bsh", "import net.zenrinia.ai.nn.network.*;\nimport net.zenrinia.ai.nn.architecture.*;\n"
            + "import net.zenrinia.ai.nn.gui.*;\nimport net.zenrinia.ai.nn.gui.data.*;\n"
            + "n = new Network();\nn.insertLayer(0, 3, \"In\");\nn.insertLayer(1, 2, \"Out\");\n"
            + "n.setArchitecture(new FeedForwardArchitecture());\nn.connect();\n"
            + "m = new DataModel();\nm.setGUINetwork(new GUINetwork(n));\nAIDesktop.setModel(m);\n");
        write("sub/inner.bsh", "");
        // A folder holding only a non-.bsh file does not show up in the menu, while sub, which
        // holds a .bsh file, becomes a submenu.
        write("empty/notes.txt", "");
        editor = editor();
        JMenu menu = AIDesktop.getAIMenuBar().getMenu(AIDesktop.getAIMenuBar().getMenuCount() - 1);
        assertEquals("[Refresh, net.bsh, sub[inner.bsh]]", items(menu));

        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals("net.bsh"))
                menu.getItem(i).doClick();
        // Running net.bsh installs a model whose input layer has 3 neurons, and the training
        // editor follows the new model.
        assertEquals(3, AIDesktop.getModel().getNetwork().getInputLayer().getSize());
        assertSame(AIDesktop.getModel().getTrainingSet(), ((DataSetEditor)AIDesktop.getFrame("Trainingset")).getDataSet());

        write("later.bsh", "");
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals("Refresh"))
                menu.getItem(i).doClick();
        assertEquals("[Refresh, later.bsh, net.bsh, sub[inner.bsh]]", items(menu));
    }

    @Test
    public void theTreeHoldsTheFilesOfTheFolderAndAnEmptyRootKeepsIt() throws Exception
    {
        File inner = write("sub/inner.bsh", "");
        ScriptTreeModel model = new ScriptTreeModel(scripts.getPath());
        AITreeNode root = (AITreeNode)model.getRoot();
        assertEquals("scripts", root.getName());
        // A file node maps to its File, while a folder node maps to null.
        assertEquals(inner, ScriptTreeModel.getFile(model.getNode("inner.bsh")));
        assertNull(ScriptTreeModel.getFile(model.getNode("sub")));

        // With an empty root path, BuildTree keeps the existing root node instead of replacing it.
        model.root = "";
        model.BuildTree();
        assertSame(root, model.getRoot());
    }
}
