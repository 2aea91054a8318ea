/*
 * Two lookup tables are filled once in the static initializer, each turning a status enum's
 * ordinal into a small case number. Constants with no entry keep the array default of 0.
 */
package app.feedback.callback;

import search.questioncard.status.FeedbackStatus;
import search.questioncard.status.WebViewLoadStatus;

// Maps enum ordinals to the case numbers used by switches over these statuses.
public final class FeedbackStatusSwitchMap {
    /**
     * Indexed by WebViewLoadStatus ordinal; the five listed states get 1 to 5 in the order START,
     * SUCCESS, render success, render fail, FAIL.
     */
    public static final int[] SEARCH_STATUS_MAP = new int[WebViewLoadStatus.values().length];
    public static final int[] LOAD_RESULT_MAP;

    static {
        SEARCH_STATUS_MAP[WebViewLoadStatus.START.ordinal()] = 1;
        SEARCH_STATUS_MAP[WebViewLoadStatus.SUCCESS.ordinal()] = 2;
        SEARCH_STATUS_MAP[WebViewLoadStatus.SUCCESS_RENDER_SUCCESS.ordinal()] = 3;
        SEARCH_STATUS_MAP[WebViewLoadStatus.SUCCESS_RENDER_FAIL.ordinal()] = 4;
        SEARCH_STATUS_MAP[WebViewLoadStatus.FAIL.ordinal()] = 5;
        // Sized from FeedbackStatus, so there is one slot per constant; for example, FAIL reads 2.
        LOAD_RESULT_MAP = new int[FeedbackStatus.values().length];
        LOAD_RESULT_MAP[FeedbackStatus.SUCCESS.ordinal()] = 1;
        LOAD_RESULT_MAP[FeedbackStatus.FAIL.ordinal()] = 2;
    }
}
