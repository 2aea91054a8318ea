/*
 * Extends WebView so that every scroll change is passed on to a single optional listener, and adds
 * a shortcut that sets the cache mode on the view's settings when they exist.
 */
package com.velvalix.frame.jalvonia.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomWebView extends WebView {
    //view滚动接口回调
    public ScrollChangedCallback scrollChangedCallback;

    public interface ScrollChangedCallback {
        /**
         * Receives the four values in the order View.onScrollChanged passes them: new horizontal,
         * new vertical, old horizontal and old vertical scroll positions, whatever the parameter
         * names suggest.
         */
        public void onScrolled(int l, int x, int t, int y);
    }


    public CustomWebView(@NonNull Context context) {
        super(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCacheMode(int mode) {
        WebSettings localSettings = getSettings();
        if (localSettings != null) {
            localSettings.setCacheMode(mode);
        }
    }


    public ScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    /**
     * 滚动距离监听
     */
    @Override
    public void onScrollChanged(int l, int x, int t, int y) {
        super.onScrollChanged(l, x, t, y);
        // The super call runs first, so the WebView's own scroll handling is done before the
        // listener sees the change.
        if (scrollChangedCallback != null) scrollChangedCallback.onScrolled(l, x, t, y);
    }


    public void setOnScrollChangedCallback(final ScrollChangedCallback onScrollChangedCallback) {
        // Only one listener is held. A new call replaces the old one, and null turns forwarding
        // off.
        this.scrollChangedCallback = onScrollChangedCallback;
    }


}
