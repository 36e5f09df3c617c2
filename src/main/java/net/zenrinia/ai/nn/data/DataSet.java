package net.zenrinia.ai.nn.data;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Rows of input and desired values, with the names of the input and output categories. Every row
 * holds one input value for each input category, and one desired and one output value for each
 * output category.
 */
public class DataSet implements Serializable
{
    private Vector inputCategories = new Vector();
    private Vector outputCategories = new Vector();
    private Vector elements = new Vector();

    public int size()
    {
        return elements.size();
    }

    public Vector getElements()
    {
        return elements;
    }

    public Vector getInputCategories()
    {
        return inputCategories;
    }

    public Vector getOutputCategories()
    {
        return outputCategories;
    }

    /**
     * Appends an empty row.
     */
    public void addElement()
    {
        addElementAt(elements.size());
    }

    public void addElement(DataElement element)
    {
        elements.add(element);
    }

    /**
     * Puts an empty row, all values 0.0, at the index.
     */
    public void addElementAt(int index)
    {
        elements.insertElementAt(new DataElement(zeros(inputCategories.size()), zeros(outputCategories.size())), index);
    }

    public void remove(int index)
    {
        elements.remove(index);
    }

    public void addInputCategory(String name)
    {
        inputCategories.add(name);
        for (Iterator it = elements.iterator(); it.hasNext();)
            ((DataElement)it.next()).getInput().add(Double.valueOf(0.0));
    }

    public void removeInputCategory()
    {
        inputCategories.remove(inputCategories.size() - 1);
        for (Iterator it = elements.iterator(); it.hasNext();)
        {
            Vector input = ((DataElement)it.next()).getInput();
            input.remove(input.size() - 1);
        }
    }

    public void addOutputCategory(String name)
    {
        outputCategories.add(name);
        for (Iterator it = elements.iterator(); it.hasNext();)
        {
            DataElement element = (DataElement)it.next();
            element.getDesired().add(Double.valueOf(0.0));
            element.getOutput().add(Double.valueOf(0.0));
        }
    }

    public void removeOutputCategory()
    {
        outputCategories.remove(outputCategories.size() - 1);
        for (Iterator it = elements.iterator(); it.hasNext();)
        {
            DataElement element = (DataElement)it.next();
            element.getDesired().remove(element.getDesired().size() - 1);
            element.getOutput().remove(element.getOutput().size() - 1);
        }
    }

    /**
     * Drops every row and takes the categories of the other set.
     */
    public void cloneStructure(DataSet other)
    {
        elements = new Vector();
        inputCategories = new Vector(other.getInputCategories());
        outputCategories = new Vector(other.getOutputCategories());
    }

    private static Vector zeros(int count)
    {
        Vector values = new Vector();
        for (int i = 0; i < count; i++)
            values.add(Double.valueOf(0.0));
        return values;
    }
}
