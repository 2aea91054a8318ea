package app.scan.event;

/**
 * Steps of the scan/take flow that its views react to: which page shows, the loading of the take
 * and crop steps, the result of a single or whole-page search, and the end of the flow.
 */
public enum ScanEvent {
    SHOW_SCAN,
    SHOW_TAKE,
    SHOW_CROP,
    TAKE_START_LOADING,
    TAKE_STOP_LOADING,
    CROP_START_LOADING,
    CROP_STOP_LOADING,
    SINGLE_HAS_RESULT,
    SINGLE_NO_RESULT,
    PAGE_HAS_RESULT,
    PAGE_NO_RESULT,
    FINISH
}
