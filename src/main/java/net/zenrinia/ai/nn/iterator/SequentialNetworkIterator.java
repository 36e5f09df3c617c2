package net.zenrinia.ai.nn.iterator;

import net.zenrinia.ai.nn.terminator.TerminateOnCriterion;

/**
 * Presents the rows of a data set to the network one after the other, until its terminator ends
 * the iteration.
 */
public class SequentialNetworkIterator
{
    private TerminateOnCriterion terminator;

    public void setIterationTerminator(TerminateOnCriterion terminator)
    {
        this.terminator = terminator;
    }
}
