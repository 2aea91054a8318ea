package lib.webx.plugin.adapter.webview;

import android.graphics.Canvas;

/**
 * Stand-in for the WebX adapter SDK's scroll/draw hooks (lib.webx.plugin.adapter.webview.WebViewHooks,
 * not served by any registry): what the adapter WebView is told about its inner web view.
 */
public interface WebViewHooks {
    boolean onWebOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                              int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void onWebOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

    void onWebScrollChanged(int l, int t, int oldl, int oldt);

    void onWebDraw(Canvas canvas);
}
