package app.feedback.callback;

import app.photosearch.sdk.questioncard.status.LoadResult;
import app.photosearch.sdk.questioncard.status.SearchStatus;

// Maps enum ordinals to the case numbers used by switches over these statuses.
public final class FeedbackStatusSwitchMap {
    /**
     * Sized from the enum; constants not listed stay 0, which matches no case and falls to the
     * default branch.
     */
    public static final int[] SEARCH_STATUS_MAP = new int[SearchStatus.values().length];
    public static final int[] LOAD_RESULT_MAP;

    static {
        // Filled by ordinal at class load, so enum order may change, but these numbers must match
        // the switch cases.
        SEARCH_STATUS_MAP[SearchStatus.START.ordinal()] = 1;
        SEARCH_STATUS_MAP[SearchStatus.SUCCESS.ordinal()] = 2;
        SEARCH_STATUS_MAP[SearchStatus.SUCCESS_RENDER_SUCCESS.ordinal()] = 3;
        SEARCH_STATUS_MAP[SearchStatus.SUCCESS_RENDER_FAIL.ordinal()] = 4;
        SEARCH_STATUS_MAP[SearchStatus.FAIL.ordinal()] = 5;
        LOAD_RESULT_MAP = new int[LoadResult.values().length];
        LOAD_RESULT_MAP[LoadResult.SUCCESS.ordinal()] = 1;
        LOAD_RESULT_MAP[LoadResult.FAIL.ordinal()] = 2;
    }
}
