package com.edu.classroom.base.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the web view SDK's SSWebView (outside code no registry serves), the base of the
 * classroom's web views: a plain android.webkit.WebView.
 */
public class SSWebView extends WebView {
    public SSWebView(Context context) {
        super(context);
    }

    public SSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
