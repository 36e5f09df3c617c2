/*
 * Holds an ordered list of layers, input first and output last, plus the architecture, error type,
 * iterator and learning flag handed in by setters. connect passes the layer list to the
 * architecture, which joins each layer to the one before it, so the layers must be set up before
 * connect runs. loadTrainingData builds a DataSet from a pair of whitespace-separated text files
 * and keeps it for getDataSet.
 */
package net.zenrinia.ai.nn.network;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import net.zenrinia.ai.nn.architecture.FeedForwardArchitecture;
import net.zenrinia.ai.nn.data.DataElement;
import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.error.MeanSquareErrorType;
import net.zenrinia.ai.nn.iterator.SequentialNetworkIterator;

import org.apache.log4j.Category;

/**
 * A network of layers, input first, joined by its architecture.
 */
public class Network
{
    private static Category log = Category.getInstance(Network.class.getName());

    private Vector layers = new Vector();
    private FeedForwardArchitecture architecture = null;
    private MeanSquareErrorType errorType = null;
    private SequentialNetworkIterator networkIterator = null;
    private boolean learning = false;
    /**
     * The data set read by the last loadTrainingData, null when it failed.
     */
    private DataSet dataSet = null;

    /**
     * Replaces the layers with n new, empty ones.
     */
    public void setSize(int n)
    {
        // The old layers are dropped. The new ones have size 0 until it is set, and
        // FeedForwardArchitecture rejects any layer of size 0.
        layers = new Vector();
        for (int i = 0; i < n; i++)
            layers.add(new Layer());
    }

    public Vector getLayers()
    {
        return layers;
    }

    public Layer insertLayer(int index, int neurons, String name)
    {
        Layer layer = new Layer();
        layer.setSize(neurons);
        layer.setName(name);
        // The layers at index and after move up one, so inserting at size - 1 places the layer
        // just before the output layer.
        layers.insertElementAt(layer, index);
        return layer;
    }

    public Layer getInputLayer()
    {
        return layers.isEmpty() ? null : (Layer)layers.firstElement();
    }

    public Layer getOutputLayer()
    {
        return layers.isEmpty() ? null : (Layer)layers.lastElement();
    }

    public void setArchitecture(FeedForwardArchitecture architecture)
    {
        this.architecture = architecture;
    }

    public void setErrorType(MeanSquareErrorType errorType)
    {
        this.errorType = errorType;
    }

    public void setNetworkIterator(SequentialNetworkIterator networkIterator)
    {
        this.networkIterator = networkIterator;
    }

    public void setLearning(boolean learning)
    {
        this.learning = learning;
    }

    /**
     * Has the architecture join the layers.
     */
    public void connect() throws Exception
    {
        if (architecture == null)
            throw new Exception("The network has no architecture");
        architecture.connect(layers);
    }

    /**
     * Reads an ASCII pair: each line of inFile holds one row's input values, the same line of
     * outFile its desired values, separated by blanks. The categories are named by their index.
     */
    public void loadTrainingData(String inFile, String outFile)
    {
        // Cleared first so that a failed load leaves null rather than the previous set. dataSet is
        // assigned only after every row has been read.
        dataSet = null;
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(inFile));
            BufferedReader out = new BufferedReader(new FileReader(outFile));
            DataSet data = new DataSet();
            try
            {
                String inLine, outLine;
                while ((inLine = in.readLine()) != null)
                {
                    // The output line is read before the blank check, so a blank input line also
                    // skips its partner and the two files stay in step. Extra lines at the end of
                    // outFile are ignored.
                    outLine = out.readLine();
                    if (inLine.trim().length() == 0) continue;
                    if (outLine == null) throw new IOException(outFile + " has fewer lines than " + inFile);

                    Vector input = readValues(inLine);
                    Vector desired = readValues(outLine);
                    // The first non-blank row fixes the categories. Input "0 1" with output "1"
                    // gives the input categories "0" and "1" and one output category "0".
                    if (data.size() == 0)
                    {
                        for (int i = 0; i < input.size(); i++) data.addInputCategory(String.valueOf(i));
                        for (int i = 0; i < desired.size(); i++) data.addOutputCategory(String.valueOf(i));
                    }
                    // Row numbers count accepted rows only, so blank lines don't advance them.
                    if (input.size() != data.getInputCategories().size() || desired.size() != data.getOutputCategories().size())
                        throw new IOException("Row " + (data.size() + 1) + " has another number of values than the first");
                    data.addElement(new DataElement(input, desired));
                }
            }
            finally
            {
                in.close();
                out.close();
            }
            dataSet = data;
        }
        catch (Exception e)
        {
            // Unreadable files, a short outFile, ragged rows and numbers that Double.valueOf can't
            // parse all end here, logged, with dataSet left null.
            log.error("Error loading training data [" + inFile + "]: " + e);
        }
    }

    private Vector readValues(String line)
    {
        Vector values = new Vector();
        // The tokenizer's default delimiters split on blanks, tabs and line ends, and any token
        // that isn't a number makes Double.valueOf throw.
        StringTokenizer st = new StringTokenizer(line);
        while (st.hasMoreTokens())
            values.add(Double.valueOf(st.nextToken()));
        return values;
    }

    public DataSet getDataSet()
    {
        return dataSet;
    }
}
