package net.zenrinia.ai.nn.architecture;

import java.util.Random;
import java.util.Vector;

import net.zenrinia.ai.nn.network.Layer;

/**
 * Joins each layer to the one before it, every neuron of the one to every neuron of the other.
 */
public class FeedForwardArchitecture
{
    private Random random = new Random();

    /**
     * Joins the layers, input first, with small random weights. Nothing is joined when the
     * layers can't be.
     */
    public void connect(Vector layers) throws Exception
    {
        if (layers.size() < 2)
            throw new Exception("A feed-forward network needs at least two layers");
        for (int i = 0; i < layers.size(); i++)
            if (((Layer)layers.elementAt(i)).getSize() <= 0)
                throw new Exception("Layer " + i + " has no neurons");

        ((Layer)layers.elementAt(0)).connect(null, null);
        for (int i = 1; i < layers.size(); i++)
        {
            Layer layer = (Layer)layers.elementAt(i);
            Layer source = (Layer)layers.elementAt(i - 1);
            double[][] weights = new double[layer.getSize()][source.getSize()];
            for (int n = 0; n < weights.length; n++)
                for (int s = 0; s < weights[n].length; s++)
                    weights[n][s] = (random.nextDouble() - 0.5) / 5;
            layer.connect(source, weights);
        }
    }
}
