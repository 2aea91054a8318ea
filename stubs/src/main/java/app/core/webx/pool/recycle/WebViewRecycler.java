package app.core.webx.pool.recycle;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * Stand-in for the WebX SDK's web view recycler (app.core.webx.pool.recycle.WebViewRecycler, not
 * served by any registry): recycle takes a web view no pool keeps out of its parent and destroys
 * it; switchContext moves a pooled web view to another context (the page's Activity while shown,
 * the application while pooled) when it was created on a MutableContextWrapper, else leaves it.
 */
public final class WebViewRecycler {

    private WebViewRecycler() {
    }

    public static void recycle(WebView webView, Context context) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
        }
    }

    /** Whether the pool made this web view ahead of its page; the stand-in pool makes none. */
    public static boolean isPreCreatePage(WebView webView) {
        return false;
    }

    public static void switchContext(WebView webView, Context context) {
        if (webView != null && context != null && webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
    }
}
