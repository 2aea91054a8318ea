package app.core.webx.pool.recycle;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the WebX SDK's recycler (app.core.webx.pool.recycle.WebViewRecycler, not served by
 * any registry): a web view no pool takes back is destroyed.
 */
public final class WebViewRecycler {

    private WebViewRecycler() {
    }

    public static void recycle(WebView webView, Context context) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
