package net.zenrinia.ai.nn.network;

import net.zenrinia.ai.nn.input.InputFunction;
import net.zenrinia.ai.nn.learning.LearningRule;
import net.zenrinia.ai.nn.transfer.TransferFunction;

/**
 * A layer of neurons. Once connected it holds the layer that feeds it and the weights that join
 * the two.
 */
public class Layer
{
    private String name = "";
    private int size = 0;
    private InputFunction inputFunction = null;
    private LearningRule learningRule = null;
    private TransferFunction transferFunction = null;
    /**
     * The layer whose neurons feed this one, null for the input layer and before connect.
     */
    private Layer source = null;
    /**
     * weights[i][j] joins neuron j of the source layer to neuron i of this layer.
     */
    private double[][] weights = null;

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }

    public void setInputFunction(InputFunction inputFunction)
    {
        this.inputFunction = inputFunction;
    }

    public void setLearningRule(LearningRule learningRule)
    {
        this.learningRule = learningRule;
    }

    public void setTransferFunction(TransferFunction transferFunction)
    {
        this.transferFunction = transferFunction;
    }

    /**
     * Joins the source layer to this one with the given weights; a null source leaves the layer
     * without inputs.
     */
    public void connect(Layer source, double[][] weights)
    {
        this.source = source;
        this.weights = weights;
    }

    public Layer getSource()
    {
        return source;
    }
}
