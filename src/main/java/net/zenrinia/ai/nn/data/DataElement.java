package net.zenrinia.ai.nn.data;

import java.io.Serializable;
import java.util.Vector;

/**
 * One row of a DataSet: its input values, the desired output values and the output values, one
 * for each output category.
 */
public class DataElement implements Serializable
{
    private Vector input;
    private Vector desired;
    private Vector output = new Vector();

    /**
     * The output values start at 0.0, one for each desired value.
     */
    public DataElement(Vector input, Vector desired)
    {
        this.input = input;
        this.desired = desired;
        for (int i = 0; i < desired.size(); i++)
            output.add(Double.valueOf(0.0));
    }

    public Vector getInput()
    {
        return input;
    }

    public Vector getDesired()
    {
        return desired;
    }

    public Vector getOutput()
    {
        return output;
    }
}
