/*
 * Marker interface with no methods; FeedbackManager implements it.
 */
package feedback.api;

public interface FeedbackDependencies {
}
