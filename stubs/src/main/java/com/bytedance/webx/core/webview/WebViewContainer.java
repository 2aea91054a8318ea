package com.bytedance.webx.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the WebX web view SDK's container (com.bytedance.webx.core.webview.WebViewContainer,
 * not served by any registry): a plain android.webkit.WebView that the app's pages load their
 * URLs into. Only the constructors callers use; loadUrl and the rest come from WebView.
 */
public class WebViewContainer extends WebView {

    public WebViewContainer(Context context) {
        super(context);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
