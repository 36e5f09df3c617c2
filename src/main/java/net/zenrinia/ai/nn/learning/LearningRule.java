package net.zenrinia.ai.nn.learning;

/**
 * The rule that changes the weights of a layer. The implementations are offered by the
 * ClassSelector "Learningrules".
 */
public interface LearningRule
{
}
