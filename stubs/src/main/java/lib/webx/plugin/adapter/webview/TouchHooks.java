package lib.webx.plugin.adapter.webview;

import android.view.MotionEvent;

/**
 * Stand-in for the WebX adapter SDK's touch hooks (lib.webx.plugin.adapter.webview.TouchHooks, not
 * served by any registry): the inner web view's touch events offered to the adapter WebView.
 */
public interface TouchHooks {
    boolean onWebDispatchTouchEvent(android.view.MotionEvent event);

    boolean onWebTouchEvent(MotionEvent event);

    boolean onWebInterceptTouchEvent(MotionEvent event);
}
