package net.zenrinia.ai.nn.transfer;

/**
 * The function that turns the input of a neuron into its output. The implementations are offered
 * by the ClassSelector "Transferfunctions".
 */
public interface TransferFunction
{
}
