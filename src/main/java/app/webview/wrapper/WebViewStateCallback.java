/*
 * Callbacks through which the shared WebView clients drive a screen's loading, error and content
 * views.
 */
package app.webview.wrapper;

public interface WebViewStateCallback {

    void showErrorView();

    void showContent();

    void hideLoading();
}
