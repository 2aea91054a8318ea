package lib.webx.plugin.adapter.webview.factory;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.webx.adapter.bytewebview.InnerWebView;

/**
 * Stand-in for the WebX adapter SDK's web view factory
 * (lib.webx.plugin.adapter.webview.factory.WebViewFactory, not served by any registry): creates the
 * inner web view of an adapter WebView (the repo's InnerWebView).
 */
public class WebViewFactory {

    private static final WebViewFactory INSTANCE = new WebViewFactory();

    public static WebViewFactory getInstance() {
        return INSTANCE;
    }

    public WebView createView(Context context) {
        return InnerWebView.newInstance(context);
    }
}
