/*
 * Creates a WebView for a scheme and attaches one, possibly null, to a scene, on the UI thread.
 */
package app.webview2;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public interface WebViewProvider {
    @UiThread
    WebView createWebView(Context context, String scheme);

    @UiThread
    void attachWebView(String scene, @Nullable WebView view);
}
