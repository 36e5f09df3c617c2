package net.zenrinia.ai.nn.gui.data;

import net.zenrinia.ai.nn.network.Network;

/**
 * The network as the desktop holds it.
 */
public class GUINetwork
{
    private Network network;

    public GUINetwork(Network network)
    {
        this.network = network;
    }

    public Network getNetwork()
    {
        return network;
    }
}
