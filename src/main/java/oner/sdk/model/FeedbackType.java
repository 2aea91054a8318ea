/*
 * Feedback categories, each declared with an integer constructor argument.
 */
package oner.sdk.model;

public enum FeedbackType {
    TYPE_SWITCH_CALSS(1),
    TYPE_HELP(2),
    TYPE_COMPLAINT(3),
    TYPE_FEEDBACK(4);
    
    FeedbackType(int value) {
    }
}
