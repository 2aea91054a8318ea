package app.webview;

/**
 * Load state of an operation web page: the load started, the page finished loading, the page
 * reported over the bridge that it rendered its content, or the load failed.
 */
public enum LoadStatus {
    START,
    SUCCESS,
    SUCCESS_RENDER_SUCCESS,
    FAIL
}
