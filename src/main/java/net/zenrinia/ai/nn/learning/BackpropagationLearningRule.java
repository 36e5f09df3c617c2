package net.zenrinia.ai.nn.learning;

/**
 * Backpropagation of the error.
 */
public class BackpropagationLearningRule implements LearningRule
{
}
