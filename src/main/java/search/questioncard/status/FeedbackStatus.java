/*
 * Three feedback outcomes: none yet, success, or failure.
 */
package search.questioncard.status;

public enum FeedbackStatus {
    NONE,

    SUCCESS,

    FAIL
}
