package net.zenrinia.ai.nn.input;

/**
 * The weighted sum of the inputs.
 */
public class WeightedSumInputFunction implements InputFunction
{
}
