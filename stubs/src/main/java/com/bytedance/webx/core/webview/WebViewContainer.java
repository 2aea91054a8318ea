package com.bytedance.webx.core.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.webx.core.webview.inner.WebViewContainerInner;

import app.plugin.Plugin;
import core.base.ExtendableBase;

/**
 * Stand-in for the WebX web view SDK's container (com.bytedance.webx.core.webview.WebViewContainer,
 * not served by any registry): a plain android.webkit.WebView (through WebViewContainerInner) that
 * the app's pages load their URLs into. Its listener stub {@link a} is what plugins subscribe to
 * the view's events (scroll, over-scroll, draw, touch); the stand-in view fires none of them, and
 * each hook's default answers as the platform view would (nothing handled). Only the members
 * callers use; loadUrl and the rest come from WebView.
 */
public class WebViewContainer extends WebViewContainerInner {

    public WebViewContainer(Context context) {
        super(context);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The container's view-event listener (shrunk name kept as callers use it): a(9 ints/flag)
     * overScrollBy, a(4) onOverScrolled, a(l, t, oldl, oldt) onScrollChanged, b draw,
     * e onTouchEvent, d dispatchTouchEvent, a(MotionEvent) onInterceptTouchEvent, c the owning
     * plugin, a() the container.
     */
    public static abstract class a extends ExtendableBase<WebViewContainer> {

        public boolean a(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            return false;
        }

        public void a(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        }

        public void a(int l, int t, int oldl, int oldt) {
        }

        public void b(Canvas canvas) {
        }

        public boolean e(MotionEvent event) {
            return false;
        }

        public boolean d(MotionEvent event) {
            return false;
        }

        public boolean a(MotionEvent event) {
            return false;
        }

        public Plugin c() {
            return null;
        }

        @Override
        public Plugin getPlugin() {
            return c();
        }

        public WebViewContainer a() {
            return getContext();
        }
    }
}
