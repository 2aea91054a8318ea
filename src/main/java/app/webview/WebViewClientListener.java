/*
 * Callbacks that mirror WebView client hooks. They cover HTTP error responses, errors given as a
 * code, description and failing URL, request errors with a possibly null WebResourceError, and the
 * end of a page load.
 */
package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewClientListener {
    void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceResponse errorResponse);

    void onReceivedError(@NotNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl);

    void onReceivedRequestError(@NotNull WebView view, @NotNull WebResourceRequest request, @Nullable WebResourceError error);

    void onPageFinished(@NotNull WebView view, @NotNull String url);
}
