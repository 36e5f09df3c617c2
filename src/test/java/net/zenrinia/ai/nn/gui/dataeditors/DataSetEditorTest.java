/*
 * Drives the running desktop's training-set and test-set editors through their toolbar commands,
 * their tables and their load and save methods, and checks that the model's sets follow what the
 * editors hold. Before each test, start() installs a model whose network has 2 inputs and 1
 * output, so every editor set and table has a known shape. Commands go through click, which runs
 * them on the event thread and waits, so an assertion right after a click sees its effect. Dialogs
 * that a command opens are answered through TestDesktop.answering, which returns the message the
 * dialog showed.
 */
package net.zenrinia.ai.nn.gui.dataeditors;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.zenrinia.ai.nn.architecture.FeedForwardArchitecture;
import net.zenrinia.ai.nn.data.DataElement;
import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.TestDesktop;
import net.zenrinia.ai.nn.gui.data.DataModel;
import net.zenrinia.ai.nn.gui.data.GUINetwork;
import net.zenrinia.ai.nn.network.Layer;
import net.zenrinia.ai.nn.network.Network;
import net.zenrinia.ai.nn.persistence.Persistence;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataSetEditorTest
{
    /**
     * The value given to a message pane that only needs dismissing; TestDesktop.answering sets it
     * as the pane's value, which closes the dialog.
     */
    static final Integer OK = Integer.valueOf(JOptionPane.OK_OPTION);

    /**
     * JUnit gives each test a new folder for the set files it writes and reads, and deletes that
     * folder afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Taken from the desktop in start(), so these are the same shared editor windows in every
     * test; only their sets change.
     */
    TrainingSetEditor training;
    TestSetEditor test;

    /**
     * A new model with a network of 2 inputs and 1 output, and an empty set in each editor.
     */
    @Before
    public void start() throws Exception
    {
        // Only the first call, across all test classes, starts the desktop; later calls return at
        // once.
        TestDesktop.start();
        Network n = new Network();
        // Index 0 gets 2 neurons and index 1 gets 1 neuron, which the tests read back as table
        // columns 0 and 1 for input, 2 for desired and 3 for output.
        n.setSize(2);
        ((Layer)n.getLayers().elementAt(0)).setSize(2);
        ((Layer)n.getLayers().elementAt(1)).setSize(1);
        n.setArchitecture(new FeedForwardArchitecture());
        // If connect throws here, setup fails and so does every test in the class.
        n.connect();
        DataModel m = new DataModel();
        m.setGUINetwork(new GUINetwork(n));
        AIDesktop.setModel(m);
        // Frames are looked up by title once the new model is in place; the casts rely on these
        // titles naming these editor types.
        training = (TrainingSetEditor)AIDesktop.getFrame("Trainingset");
        test = (TestSetEditor)AIDesktop.getFrame("Testset");
    }

    static void click(DataSetEditor editor, String command) throws Exception
    {
        // invokeAndWait blocks until Toolbar_Clicked returns on the event thread, and an exception
        // thrown there fails the test through InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> editor.Toolbar_Clicked(new ActionEvent(editor, 1, command)));
    }

    static DataElement row(DataSetEditor editor, int i)
    {
        // Reads the set itself rather than the table, so index i is the i-th element of
        // getElements.
        return (DataElement)editor.getDataSet().getElements().elementAt(i);
    }

    @Test
    public void newDataSetFitsTheNetworkInBothEditors() throws Exception
    {
        click(training, "New DataSet");
        click(test, "New DataSet");
        assertSame(training.getDataSet(), AIDesktop.getModel().getTrainingSet());
        assertSame(test.getDataSet(), AIDesktop.getModel().getTestSet());
        // A new set is expected to start with exactly one row.
        assertEquals(1, test.getDataSet().size());
        // 2 input columns, 1 desired column and 1 output column make the 4.
        assertEquals(4, training.table.getColumnCount());
        assertEquals("[0.0, 0.0] [0.0] [0.0]", row(training, 0).getInput() + " " + row(training, 0).getDesired() + " " + row(training, 0).getOutput());
    }

    @Test
    public void insertGoesBelowTheSelectionOrAtTheEndAndDeleteTakesTheSelectedRows() throws Exception
    {
        click(training, "New DataSet");
        DataElement first = row(training, 0);
        training.table.setRowSelectionInterval(0, 0);
        // With row 0 selected, Insert puts the new row below it, so the old row stays at index 0
        // and the new one becomes index 1.
        click(training, "Insert");
        assertSame(first, row(training, 0));
        DataElement second = row(training, 1);
        training.table.clearSelection();
        // With nothing selected, Insert appends, so the set grows to 3 and the row at index 1
        // stays where it was.
        click(training, "Insert");
        assertEquals(3, training.getDataSet().size());
        assertSame(second, row(training, 1));

        training.table.setRowSelectionInterval(0, 0);
        training.table.addRowSelectionInterval(2, 2);
        // Rows 0 and 2 are selected together, so one Delete removes both and only the middle row
        // is left, now at index 0.
        click(training, "Delete");
        assertEquals(1, training.getDataSet().size());
        assertSame(second, row(training, 0));
    }

    @Test
    public void inputAndDesiredCellsAreEditedOutputCellsAreNot() throws Exception
    {
        click(test, "New DataSet");
        DataSetTableModel model = test.ttmodel;
        assertTrue(model.isInput(1) && model.isDesired(2) && model.isOutput(3));
        assertTrue(model.isCellEditable(0, 2));
        assertFalse(model.isCellEditable(0, 3));
        test.table.setValueAt("0.5", 0, 1);
        test.table.setValueAt("1", 0, 2);
        assertEquals("[0.0, 0.5] [1]", row(test, 0).getInput() + " " + row(test, 0).getDesired());
    }

    @Test
    public void adoptGrowsAndShrinksTheCategoriesToTheNetwork() throws Exception
    {
        DataSet data = new DataSet();
        data.addInputCategory("a");
        data.addInputCategory("b");
        data.addInputCategory("c");
        // One row with 3 inputs and no desired values, which does not match the network's 2 inputs
        // and 1 output.
        data.addElement();
        training.setDataSet(data);
        // Adopt cuts the input categories to the first two, adds one output category and resets
        // the row to zeros in the new shape.
        click(training, "Adopt");
        assertEquals("[a, b]", data.getInputCategories().toString());
        assertEquals(1, data.getOutputCategories().size());
        assertEquals("[0.0, 0.0] [0.0] [0.0]", row(training, 0).getInput() + " " + row(training, 0).getDesired() + " " + row(training, 0).getOutput());
        assertEquals(4, training.table.getColumnCount());
    }

    String write(String name, String text) throws Exception
    {
        return TestDesktop.write(folder.getRoot(), name, text).getPath();
    }

    @Test
    public void saveAndOpenRoundTripASetAndFailuresKeepIt() throws Exception
    {
        click(training, "New DataSet");
        training.table.setValueAt("7", 0, 0);
        // Joining the File with a String gives a plain path; saveDataSet adds ".ts" to it, as the
        // load below shows.
        String name = folder.getRoot() + "/set";
        assertTrue(training.saveDataSet(name));
        click(training, "New DataSet");

        assertTrue(training.loadDataSet(name + ".ts"));
        assertEquals("[7, 0.0]", row(training, 0).getInput().toString());
        assertSame(training.getDataSet(), AIDesktop.getModel().getTrainingSet());

        DataSet kept = training.getDataSet();
        assertFalse(training.loadDataSet(folder.getRoot() + "/missing.ts"));
        // This file holds a stored String rather than a data set, so loading it must fail.
        Persistence.store("no data set", folder.getRoot() + "/other.ts");
        assertFalse(training.loadDataSet(folder.getRoot() + "/other.ts"));
        assertFalse(training.saveDataSet(folder.getRoot() + "/no/such/folder"));
        // The file chooser is answered with the missing folder and the error pane with OK; a
        // chooser adds "" to the returned text, so only the pane's message is left.
        assertEquals("Error saving DataSet", TestDesktop.answering(new Object[] { new File(folder.getRoot(), "no/such/folder"), OK },
            () -> click(training, "Save DataSet")));
        // The matching .out file is written first, so the only thing left to fail the load is the
        // unparsable x in bad.in.
        write("bad.out", "1\n");
        assertFalse(training.loadDataSet(write("bad.in", "1 x\n")));
        // After every failed load or save above, the editor still holds the set it had before.
        assertSame(kept, training.getDataSet());
    }

    @Test
    public void openReadsAnAsciiPairThroughTheNetwork() throws Exception
    {
        // Three target values, one for each of the three input pairs written next; loadDataSet is
        // given the .in file and is expected to read the .out file beside it.
        write("pair.out", "1\n1\n0\n");
        assertTrue(test.loadDataSet(write("pair.in", "0 1\n1 0\n1 1\n")));
        assertEquals(3, test.getDataSet().size());
        assertSame(test.getDataSet(), AIDesktop.getModel().getTestSet());
        assertEquals(4, test.table.getColumnCount());

        // Even with an empty model in place, the training editor still reads the pair into three
        // rows.
        AIDesktop.setModel(new DataModel());
        assertTrue(training.loadDataSet(folder.getRoot() + "/pair.in"));
        assertEquals(3, training.getDataSet().size());
    }

    @Test
    public void copyAndMoveHandRowsToTheOtherSet() throws Exception
    {
        click(training, "New DataSet");
        click(training, "Insert");
        DataElement second = row(training, 1);
        training.table.setRowSelectionInterval(1, 1);
        // Copy hands the same element object, not a duplicate, to the test editor, and that set
        // becomes the model's test set.
        click(training, "Copy");
        assertSame(second, row(test, 0));
        assertSame(test.getDataSet(), AIDesktop.getModel().getTestSet());

        training.table.setRowSelectionInterval(0, 0);
        // Move takes row 0 out of the training set, leaving 1 there and 2 in the test set.
        click(training, "Move");
        assertEquals(1, training.getDataSet().size());
        assertEquals(2, test.getDataSet().size());

        test.table.setRowSelectionInterval(0, 1);
        // Moving both test rows back empties the test set and gives the training set 3 rows.
        click(test, "Move");
        assertEquals(3, training.getDataSet().size());
        assertEquals(0, test.getDataSet().size());
    }

    @Test
    public void copyRowsIntoAnotherStructureOnlyAfterTheUserSaysYes() throws Exception
    {
        DataSet src = new DataSet();
        src.addInputCategory("in");
        src.addElement();
        DataSet empty = new DataSet();
        // The empty target takes the source's structure without asking, so no dialog opens and the
        // copy succeeds.
        assertTrue(training.copyRows(new int[] { 0 }, src, empty));
        assertEquals("[in] 1", empty.getInputCategories() + " " + empty.size());

        final DataSet other = new DataSet();
        other.addOutputCategory("out");
        other.addElement();
        // A one-element array, because the lambdas below may only assign through an effectively
        // final reference.
        final boolean[] copied = new boolean[1];
        // The structures differ because the target has an output category and no inputs; answering
        // NO leaves it untouched and copyRows returns false.
        String asked = TestDesktop.answering(Integer.valueOf(JOptionPane.NO_OPTION), () -> copied[0] = training.copyRows(new int[] { 0 }, src, other));
        assertTrue(asked.startsWith("The target DataSet has a different Structure."));
        assertFalse(copied[0]);
        assertEquals("[] [out] 1", other.getInputCategories() + " " + other.getOutputCategories() + " " + other.size());

        // After YES, the target takes the source's categories; a count of 1 means it ends with
        // only the copied row, not its old row plus the copy.
        TestDesktop.answering(Integer.valueOf(JOptionPane.YES_OPTION), () -> copied[0] = training.copyRows(new int[] { 0 }, src, other));
        assertTrue(copied[0]);
        assertEquals("[in] [] 1", other.getInputCategories() + " " + other.getOutputCategories() + " " + other.size());
    }
}
