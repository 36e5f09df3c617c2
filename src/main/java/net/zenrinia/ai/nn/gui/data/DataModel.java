package net.zenrinia.ai.nn.gui.data;

import net.zenrinia.ai.nn.data.DataSet;
import net.zenrinia.ai.nn.network.Network;

/**
 * What the desktop works on: the network, its training set and its test set.
 */
public class DataModel
{
    private GUINetwork guiNetwork = null;
    private DataSet trainingSet = new DataSet();
    private DataSet testSet = new DataSet();

    public void setGUINetwork(GUINetwork guiNetwork)
    {
        this.guiNetwork = guiNetwork;
    }

    public GUINetwork getGUINetwork()
    {
        return guiNetwork;
    }

    /**
     * The network, null while there is none.
     */
    public Network getNetwork()
    {
        return guiNetwork == null ? null : guiNetwork.getNetwork();
    }

    public DataSet getTrainingSet()
    {
        return trainingSet;
    }

    public void setTrainingSet(DataSet trainingSet)
    {
        this.trainingSet = trainingSet;
    }

    public DataSet getTestSet()
    {
        return testSet;
    }

    public void setTestSet(DataSet testSet)
    {
        this.testSet = testSet;
    }
}
