/*
 * Checks the create-network and add-layer wizards against the shared desktop model by filling
 * their fields directly and pressing their buttons by name. layers() renders the installed network
 * as one "name size <- source" entry per layer, so each assertion compares the whole layer chain
 * at once. Failures are run inside TestDesktop.answering, which dismisses the error pane with OK
 * and returns its message. Every successful Create replaces the model that later tests find.
 */
package net.zenrinia.ai.nn.gui.dialogs;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import net.zenrinia.ai.nn.gui.AIDesktop;
import net.zenrinia.ai.nn.gui.TestDesktop;
import net.zenrinia.ai.nn.gui.data.DataModel;
import net.zenrinia.ai.nn.gui.dataeditors.DataSetEditor;
import net.zenrinia.ai.nn.network.Layer;

import org.junit.BeforeClass;
import org.junit.Test;

public class WizardsTest
{
    static final Integer OK = Integer.valueOf(JOptionPane.OK_OPTION);

    @BeforeClass
    public static void start()
    {
        TestDesktop.start();
    }

    static CreateNetwork wizard(String inputs, String hidden, String each, String outputs)
    {
        CreateNetwork wizard = new CreateNetwork();
        // The fields are filled in this order: input neurons, number of hidden layers, neurons in
        // each hidden layer, and output neurons.
        wizard.inputField.setText(inputs);
        wizard.hiddenField.setText(hidden);
        wizard.eachField.setText(each);
        wizard.outputField.setText(outputs);
        return wizard;
    }

    static String layers()
    {
        String text = "";
        Vector layers = AIDesktop.getModel().getNetwork().getLayers();
        for (int i = 0; i < layers.size(); i++)
        {
            Layer layer = (Layer)layers.elementAt(i);
            // Layers with no source show only their name and size; connected layers add "<-
            // source".
            text += layer.getName() + " " + layer.getSize() + (layer.getSource() == null ? "" : " <- " + layer.getSource().getName()) + ", ";
        }
        return text;
    }

    @Test
    public void createNetworkInstallsAConnectedNetwork()
    {
        // "3", "2", "5", "2" gives an input of 3, two hidden layers of 5 each and an output of 2,
        // with each layer fed by the one before it.
        wizard("3", "2", "5", "2").buttonClicked("Create");
        assertEquals("Input 3, Hidden 5 <- Input, Hidden 5 <- Hidden, Output 2 <- Hidden, ", layers());
        DataModel model = AIDesktop.getModel();
        assertSame(model.getTrainingSet(), ((DataSetEditor)AIDesktop.getFrame("Trainingset")).getDataSet());
        assertSame(model.getTestSet(), ((DataSetEditor)AIDesktop.getFrame("Testset")).getDataSet());
        // The new network's training set starts empty.
        assertEquals(0, model.getTrainingSet().size());
    }

    @Test
    public void createNetworkRefusesBadValuesAndLeavesTheModel() throws Exception
    {
        DataModel model = AIDesktop.getModel();
        // "x" is not a number, so the values are refused.
        assertEquals("Invalid values entered!", TestDesktop.answering(OK, () -> wizard("x", "1", "4", "1").buttonClicked("Create")));
        // Zero neurons in each hidden layer makes connect fail, as NetworkTest shows for an empty
        // layer, and the error pane reports it.
        assertEquals("The network could not be connected!", TestDesktop.answering(OK, () -> wizard("2", "1", "0", "1").buttonClicked("Create")));
        // Neither refusal replaced the model.
        assertSame(model, AIDesktop.getModel());
    }

    static AddLayer addLayer(String neurons, String name, boolean connect)
    {
        AddLayer wizard = new AddLayer();
        // all() walks the tree depth first, so the first text field is taken as the neuron count
        // and the second as the name.
        Vector fields = TestDesktop.all(wizard, JTextField.class);
        ((JTextField)fields.elementAt(0)).setText(neurons);
        ((JTextField)fields.elementAt(1)).setText(name);
        ((JCheckBox)TestDesktop.find(wizard, JCheckBox.class)).setSelected(connect);
        // The insert index is the layer count minus one, which puts the new layer just before the
        // output layer.
        wizard.setInsertAt(AIDesktop.getModel().getGUINetwork(), AIDesktop.getModel().getNetwork().getLayers().size() - 1);
        return wizard;
    }

    @Test
    public void addLayerInsertsBeforeTheOutputLayer() throws Exception
    {
        wizard("2", "1", "4", "1").buttonClicked("Create");
        // After Create there are 3 layers, so Extra goes in at index 2; with connect checked,
        // Extra is fed by Hidden and Output is fed by Extra.
        addLayer("4", "Extra", true).buttonClicked("Add");
        assertEquals("Input 2, Hidden 4 <- Input, Extra 4 <- Hidden, Output 1 <- Extra, ", layers());

        // With connect unchecked, Loose gets no source, and Output keeps Extra as its source.
        addLayer("3", "Loose", false).buttonClicked("Add");
        assertEquals("Input 2, Hidden 4 <- Input, Extra 4 <- Hidden, Loose 3, Output 1 <- Extra, ", layers());

        // A connected layer with 0 neurons cannot be joined, so the error pane is shown.
        assertEquals("The network could not be connected!", TestDesktop.answering(OK, () -> addLayer("0", "Empty", true).buttonClicked("Add")));
    }
}
