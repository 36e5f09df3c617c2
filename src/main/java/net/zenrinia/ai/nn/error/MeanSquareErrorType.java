package net.zenrinia.ai.nn.error;

/**
 * The mean square error of the outputs against the desired values.
 */
public class MeanSquareErrorType
{
}
