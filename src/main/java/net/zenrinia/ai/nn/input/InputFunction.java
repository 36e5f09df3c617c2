package net.zenrinia.ai.nn.input;

/**
 * The function that sums up the inputs of a neuron. The implementations are offered by the
 * ClassSelector "Inputfunctions".
 */
public interface InputFunction
{
}
