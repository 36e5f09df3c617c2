/*
 * Tests Network's checks before connecting, its layer insertion and its loading of ASCII training
 * files, using TestDesktop only to write files. network() sets layer sizes and the architecture
 * but does not connect. refusal() connects and returns the exception's message, or null when the
 * connect succeeds.
 */
package net.zenrinia.ai.nn.network;

import static org.junit.Assert.*;


import net.zenrinia.ai.nn.architecture.FeedForwardArchitecture;
import net.zenrinia.ai.nn.data.DataElement;
import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.gui.TestDesktop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NetworkTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static Network network(int[] sizes)
    {
        Network n = new Network();
        n.setSize(sizes.length);
        for (int i = 0; i < sizes.length; i++)
            ((Layer)n.getLayers().elementAt(i)).setSize(sizes[i]);
        n.setArchitecture(new FeedForwardArchitecture());
        return n;
    }

    static String refusal(Network n)
    {
        try
        {
            n.connect();
            return null;
        }
        catch (Exception e)
        {
            return e.getMessage();
        }
    }

    @Test
    public void connectRefusesWhatCantBeJoined()
    {
        Network none = network(new int[] { 2, 1 });
        none.setArchitecture(null);
        assertEquals("The network has no architecture", refusal(none));
        assertEquals("A feed-forward network needs at least two layers", refusal(network(new int[] { 2 })));
        Network empty = network(new int[] { 2, 0, 1 });
        // Layer 1 has 0 neurons, so it is named in the refusal.
        assertEquals("Layer 1 has no neurons", refusal(empty));
        // The failed connect leaves the output layer without a source.
        assertNull(((Layer)empty.getLayers().elementAt(2)).getSource());
        assertNull(refusal(network(new int[] { 2, 1 })));
    }

    @Test
    public void insertLayerPutsTheLayerAtTheIndex()
    {
        Network n = network(new int[] { 2, 3, 1 });
        // Inserting at index 2 of sizes 2, 3, 1 gives 2, 3, 4, 1, and the output layer keeps its
        // size of 1.
        Layer added = n.insertLayer(2, 4, "Extra");
        assertSame(added, n.getLayers().elementAt(2));
        assertEquals(4, n.getLayers().size());
        assertEquals(1, n.getOutputLayer().getSize());
    }

    String write(String name, String text) throws Exception
    {
        return TestDesktop.write(folder.getRoot(), name, text).getPath();
    }

    @Test
    public void loadTrainingDataReadsAnAsciiPair() throws Exception
    {
        Network n = new Network();
        // Each .in line is one row of inputs and each .out line is its target; the categories are
        // named by column index, so they read "0", "1" and "0".
        n.loadTrainingData(write("xor.in", "0 1\n1 0\n1 1\n"), write("xor.out", "1\n1\n0\n"));
        DataSet data = n.getDataSet();
        assertEquals("[0, 1]", data.getInputCategories().toString());
        assertEquals("[0]", data.getOutputCategories().toString());
        assertEquals(3, data.size());
        DataElement last = (DataElement)data.getElements().elementAt(2);
        // The last pair, 1 1 giving 0, is read as doubles, and its output starts at zero.
        assertEquals("[1.0, 1.0] [0.0] [0.0]", last.getInput() + " " + last.getDesired() + " " + last.getOutput());
    }

    @Test
    public void loadTrainingDataGivesNoSetOnAFailure() throws Exception
    {
        Network n = new Network();
        String out = write("a.out", "1\n0\n");
        n.loadTrainingData(write("a.in", "0 1\n1 0\n"), out);
        assertNotNull(n.getDataSet());
        // A failed load clears the set loaded just before rather than keeping it.
        n.loadTrainingData(folder.getRoot() + "/missing.in", out);
        assertNull(n.getDataSet());
        // The x in the second row cannot be read, so no set is made.
        n.loadTrainingData(write("b.in", "0 1\n1 x\n"), out);
        assertNull(n.getDataSet());
        // The second row is missing one input, so no set is made.
        n.loadTrainingData(write("c.in", "0 1\n1\n"), out);
        assertNull(n.getDataSet());
    }
}
