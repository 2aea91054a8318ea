/*
 * Web view load states; QuestionCardBridge writes the two render outcomes.
 */
package search.questioncard.status;

public enum WebViewLoadStatus {

    START,

    SUCCESS,

    SUCCESS_RENDER_FAIL,

    SUCCESS_RENDER_SUCCESS,

    FAIL
}
