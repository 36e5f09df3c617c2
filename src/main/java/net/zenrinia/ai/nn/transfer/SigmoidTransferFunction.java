package net.zenrinia.ai.nn.transfer;

/**
 * The logistic sigmoid.
 */
public class SigmoidTransferFunction implements TransferFunction
{
}
