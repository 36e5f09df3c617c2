package net.zenrinia.ai.nn.terminator;

/**
 * Ends the iteration once the error falls below the criterion.
 */
public class TerminateOnCriterion
{
    private double criterion;

    public TerminateOnCriterion(double criterion)
    {
        this.criterion = criterion;
    }
}
