/*
 * Wraps one platform android.webkit.WebView inside a FrameLayout and exposes much of its API by
 * forwarding calls to that child. Each constructor gets the child from WebConfigManager, adds it
 * as the only view and notifies the manager's observer. When the child is an InnerWebView, the
 * constructor also turns on interception and stamps its page state with the creation start time.
 * Most forwarders null-check the child and return a neutral default without one. Window detach
 * pauses the child and switches JavaScript off, and the next attach undoes both, while size
 * changes of the wrapper are copied into the child's layout params as exact pixel sizes.
 */
package com.bytedance.bytewebview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassifier;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;

import java.lang.reflect.Method;

import webview.client.ChromeClient;
import webview.client.WebCallback;
import webview.client.WebSettingsHolder;
import webview.client.WebViewClientBase;
import webview.client.WebViewInputListener;
import webview.client.core.config.WebConfigManager;
import webview.client.core.state.WebLoadParams;
import webview.client.core.state.WebPageState;
import app.util2.ReflectionUtils;

/**
 * Receives its own layout changes through OnLayoutChangeListener, registered in initWebView, and
 * implements the WebCallback and WebViewInputListener hooks with empty bodies or false results.
 */
public class WebView extends FrameLayout implements WebCallback, WebViewInputListener, View.OnLayoutChangeListener {
    /**
     * Fallback returned by getInnerWebChromeClient only when the child is not an InnerWebView and
     * the device is below API 26; setInnerWebChromeClient stores it and nothing here installs it
     * on the child.
     */
    public WebChromeClient     innerChromeClient;
    /**
     * Fallback for getInnerWebViewClient under the same conditions as innerChromeClient.
     */
    public WebViewClient       innerWebViewClient;
    /**
     * This field and compatWebViewClient are set by setWebChromeClient and setWebViewClient and
     * returned unchanged by the matching getters; this class never passes either to the child.
     */
    public ChromeClient        compatWebChromeClient;
    public WebViewClientBase   compatWebViewClient;
    /**
     * The wrapped child, replaced by attachWebView; it is public and can be reassigned from
     * outside, and most methods null-check it before forwarding.
     */
    public android.webkit.WebView webView;
    /**
     * Cached settings wrapper, built in attachWebView or lazily in getSettings; it is kept when a
     * later attached child returns null settings.
     */
    public WebSettingsHolder   settings;
    /**
     * Set on detach only when a child was paused, cleared on the next attach after resuming, so
     * the first attach of a new wrapper never calls resumeWebView.
     */
    public boolean             pendingAttach;
    /**
     * JavaScript flag saved by pauseWebView; it starts true, so resumeWebView without an earlier
     * pause turns JavaScript on.
     */
    private boolean            javaScriptEnabledBeforePause = true;

    public static class HitTestInfo {
        public HitTestInfo(android.webkit.WebView.HitTestResult result) {
        }
    }

    public WebView(@NonNull Context context) {
        super(context);
        initWebView();
    }

    public WebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public WebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Runs from every constructor. The start time is read before the child is created, so the
     * value stored in the page state includes creation time. The observer is called after
     * attachWebView and therefore sees a wrapper that already holds the child. The layout listener
     * added last is what drives onLayoutChange.
     */
    public final void initWebView() {
        long timeStart = SystemClock.uptimeMillis();
        android.webkit.WebView webView = WebConfigManager.getInstance().createWebView(getContext());
        attachWebView(webView);
        WebConfigManager.getInstance().getObserver().onWebViewCreated(this);
        if (webView instanceof InnerWebView) {
            InnerWebView innerWebView = (InnerWebView) webView;
            innerWebView.setEnableIntercept(true);
            WebPageState state = innerWebView.getStatInfo();
            if (state != null) {
                state.setStartTime(timeStart);
            }
        }
        this.addOnLayoutChangeListener(this);
    }

    /**
     * Pure pass-through to FrameLayout; this and the other overrides below that only call super
     * behave as if they were not overridden.
     */
    @Override
    public void autofill(SparseArray<AutofillValue> values) {
        super.autofill(values);
    }

    /**
     * Must run on the UI thread. The old child is removed with removeViewInLayout, which requests
     * no layout, and addView then adds the new child and does request one. If the child has no
     * layout params, addView gives it FrameLayout defaults (MATCH_PARENT both ways), and
     * onLayoutChange later depends on those params.
     */
    @UiThread
    public void attachWebView(@NonNull android.webkit.WebView webView) {
        if (this.webView != null) {
            removeViewInLayout(this.webView);
        }
        this.webView = webView;
        // When the new child has no settings, the holder for the previous child stays in place.
        if (this.webView.getSettings() != null) {
            this.settings = new WebSettingsHolder(this.webView.getSettings());
        }
        addView(webView);
    }

    /**
     * Calls onResume on the given view and then writes back the saved flag; the flag is a single
     * field, so resume the same view that was paused.
     */
    public final void resumeWebView(@NonNull android.webkit.WebView webView) {
        // JavaScript is restored to what it was set to before the matching pause.
        webView.onResume();
        if (webView.getSettings() != null) {
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabledBeforePause);
        }
    }

    /**
     * Saves the current JavaScript flag before forcing it off. Two pauses without a resume lose
     * the original value: JavaScript on, the first pause saves true and sets false, the second
     * saves false, and resume then leaves JavaScript off. With null settings only onPause runs and
     * the saved flag is left unchanged.
     */
    public final void pauseWebView(@NonNull android.webkit.WebView webView) {
        webView.onPause();
        if (webView.getSettings() != null) {
            javaScriptEnabledBeforePause = webView.getSettings().getJavaScriptEnabled();
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Scroll capability is read from the child, because scrolling is done by the child and not by
     * the wrapper.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return webView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return webView.canScrollVertically(direction);
    }

    /**
     * This and the five similar compute methods below call protected View methods that the wrapper
     * cannot call directly on another object. Each one looks the method up by name through
     * ReflectionUtils, makes it accessible and invokes it on the child. Any exception, including a
     * method that is not found, is printed and gives -1, so callers should read a negative value
     * as unknown, not as a size.
     */
    @Override
    public int computeHorizontalScrollExtent() {
        try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeHorizontalScrollExtent");
            method.setAccessible(true);
            // The cast unboxes the Integer result of invoke.
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeHorizontalScrollOffset");
            method.setAccessible(true);
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollRange() {
         try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeHorizontalScrollRange");
            method.setAccessible(true);
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Passes the per-frame scroll update to the child; does nothing when there is no child.
     */
    @Override
    public void computeScroll() {
        if (webView != null) {
            webView.computeScroll();
        }
    }

    @Override
    public int computeVerticalScrollExtent() {
        try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeVerticalScrollExtent");
            method.setAccessible(true);
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollOffset() {
        try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeVerticalScrollOffset");
            method.setAccessible(true);
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollRange() {
        try {
            Method method = ReflectionUtils.findDeclaredMethod(webView,"computeVerticalScrollRange");
            method.setAccessible(true);
            return (int)method.invoke(webView,null);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View findFocus() {
        return super.findFocus();
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return super.getAccessibilityNodeProvider();
    }

    /**
     * Null without a child, the same result as a page with no certificate.
     */
    @Nullable
    public SslCertificate getCertificate() {
        if (webView != null) {
            return webView.getCertificate();
        }
        return null;
    }

    /**
     * 0 without a child.
     */
    public int getContentHeight() {
        if (webView != null) {
            return webView.getContentHeight();
        }
        return 0;
    }

    public Bitmap getFavicon() {
        if (webView != null) {
            return webView.getFavicon();
        }
        return null;
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    /**
     * Wraps the child's hit test result in HitTestInfo; null when there is no child.
     */
    public HitTestInfo getHitTestResult() {
        if (webView != null) {
            return new HitTestInfo(webView.getHitTestResult());
        }
        return null;
    }

    /**
     * Resolves in this order: null without a child, then the InnerWebView's own compat client,
     * then the platform getter on API 26 and up, and otherwise the innerChromeClient field.
     * setInnerWebChromeClient therefore only changes the result for a plain platform child on
     * older devices.
     */
    @Nullable
    public WebChromeClient getInnerWebChromeClient() {
        if (webView == null) {
            return null;
        } else if (webView instanceof InnerWebView) {
            //noinspection ConstantConditions
            return ((InnerWebView) webView).getWebChromeClientCompat();
        } else if (Build.VERSION.SDK_INT >= 26) {
            return webView.getWebChromeClient();
        }

        return innerChromeClient;
    }

    /**
     * Same resolution order as getInnerWebChromeClient, ending with the innerWebViewClient field.
     */
    @Nullable
    public WebViewClient getInnerWebViewClient() {
        if (webView == null) {
            return null;
        } else if (webView instanceof InnerWebView) {
            //noinspection ConstantConditions
            return ((InnerWebView) webView).getWebViewClientCompat();
        } else if (Build.VERSION.SDK_INT >= 26) {
            return webView.getWebViewClient();
        } else {
            return innerWebViewClient;
        }
    }

    /**
     * Null unless the child is an InnerWebView; instanceof is false for null, so no separate null
     * check is needed. setMonitorConfig writes the value that is read here.
     */
    public WebLoadParams getMonitorConfig() {
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getMonitorConfig();
        }
        return null;
    }

    @Nullable
    public String getOriginalUrl() {
        return webView != null ? webView.getOriginalUrl() : null;
    }

    /**
     * 0 without a child.
     */
    public int getProgress() {
        if (webView != null) {
            return webView.getProgress();
        }
        return 0;
    }

    /**
     * False without a child.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean getRendererPriorityWaivedWhenNotVisible() {
        if (webView != null) {
            return webView.getRendererPriorityWaivedWhenNotVisible();
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getRendererRequestedPriority() {
        if (webView != null) {
            return webView.getRendererRequestedPriority();
        }
        return 0;
    }

    /**
     * Page zoom reported by the child, and 1f (unscaled) without a child. It is separate from the
     * view transform that getScaleX and getScaleY report.
     */
    public float getScale() {
        if (webView != null) {
            return webView.getScale();
        }
        return 1f;
    }

    @Override
    public float getScaleX() {
        // This reports the scale set on the wrapper.
        return super.getScaleX();
    }

    @Override
    public float getScaleY() {
        return super.getScaleY();
    }

    /**
     * The cached holder is returned first. Otherwise one is built from the child's settings and
     * cached, and null is returned when there is neither a child nor settings.
     */
    @Nullable
    public WebSettingsHolder getSettings() {
        if (settings != null) {
            return settings;
        } else if (webView != null && webView.getSettings() != null) {
            settings = new WebSettingsHolder(webView.getSettings());
            return settings;
        }
        return null;
    }

    /**
     * The same page state that initWebView stamped with the start time; null for a plain platform
     * child.
     */
    @Nullable
    public WebPageState getStatInfo() {
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getStatInfo();
        }
        return null;
    }

    /**
     * This hook and the WebViewInputListener and WebCallback hooks after it either return false or
     * do nothing; the code shown gives them no other behaviour.
     */
    @Override
    public boolean onFlingScroll(int velocityX, int velocityY, int curX, int curY, int oldX, int oldY, int maxScrollX, int maxY, boolean maxOverX) {
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {

    }

    @Override
    public boolean onDispatchTouch(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void onOverScrolled2(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

    }

    @Override
    public void onScrollStateChanged(int l, int t, int oldl, int oldt) {

    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public TextClassifier getTextClassifier() {
        if (webView != null) {
            return webView.getTextClassifier();
        }
        return null;
    }

    @Nullable
    public String getTitle() {
        return webView != null ? webView.getTitle() : null;
    }

    @Nullable
    public String getUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    /**
     * Returns the stored compat client, not whatever client is installed on the child.
     */
    @Nullable
    public ChromeClient getWebChromeClient() {
        return compatWebChromeClient;
    }

    /**
     * Scroll position of the child, 0 without one; the wrapper's own scroll is not moved by
     * scrollBy and scrollTo, which act on the child.
     */
    public int getWebScrollX() {
        if (webView != null) {
            return webView.getScrollX();
        }
        return 0;
    }

    public int getWebScrollY() {
        if (webView != null) {
            return webView.getScrollY();
        }
        return 0;
    }

    @Nullable
    public android.webkit.WebView getWebView() {
        return webView;
    }

    public WebViewClientBase getWebViewClient() {
        return compatWebViewClient;
    }

    /**
     * super runs first; the child is resumed only after a detach that paused it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (pendingAttach) {
            resumeWebView(webView);
            pendingAttach = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    /**
     * Pauses the child and turns its JavaScript off while it is out of the window. pendingAttach
     * is set only when there was a child to pause.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (webView != null) {
            pauseWebView(webView);
            pendingAttach = true;
        }
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 不响应 View 的layout 更新 WebView 的 size。重写类让 WebView 主动更新 size
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        //检测布局尺寸变化
        int newHeight = bottom - top;
        // Sizes come from the wrapper's bounds: after an all-zero old layout, left 0, right 1080,
        // top 0 and bottom 1920 give the child params of 1080 by 1920. Equal old and new sizes
        // skip the update, so a pure move from left 0 / right 1080 to left 100 / right 1180
        // changes nothing.
        int newWidth = right - left;
        int oldHeight = oldBottom - oldTop;
        int oldWidth = oldRight - oldLeft;
        if (oldHeight != newHeight || oldWidth != newWidth) {
            android.webkit.WebView webview = getWebView();
            if (webview != null) {
                ViewGroup.LayoutParams params = webview.getLayoutParams();
                // With no child or no params nothing is updated; addView normally supplies the
                // params.
                if (params != null) {
                    params.width = newWidth;
                    params.height = newHeight;
                    // Setting the params on the child requests a new layout at that exact pixel
                    // size.
                    webview.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure structure, int flags) {
        super.onProvideAutofillVirtualStructure(structure, flags);
    }

    @Override
    public void onProvideVirtualStructure(ViewStructure structure) {
        super.onProvideVirtualStructure(structure);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public boolean performLongClick() {
        return super.performLongClick();
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Moves the child and not the wrapper, with no null check; it relies on the child attached
     * during construction, as do scrollTo, setBackgroundColor and setOnLongClickListener below.
     */
    @Override
    public void scrollBy(int x, int y) {
        webView.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        webView.scrollTo(x, y);
    }

    /**
     * Colors the child; the wrapper's own background is left as it is.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        webView.setBackgroundColor(backgroundColor);
    }

    public void setCertificate(SslCertificate certificate) {
        if (webView != null) {
            webView.setCertificate(certificate);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        if (webView != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    /**
     * Does nothing unless the child is an InnerWebView; initWebView already turns interception on
     * at construction.
     */
    public void setEnableIntercept(boolean enableIntercept) {
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setEnableIntercept(enableIntercept);
        }
    }

    /**
     * Adapts the callback to the platform FindListener and calls it directly, so it must be
     * non-null when results arrive. Without a child nothing is registered and no results are
     * delivered.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setFindListener(FindResultCallback findResultCallback) {
        if (webView != null) {
            webView.setFindListener(new android.webkit.WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    findResultCallback.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
                }
            });
        }
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        if (webView != null) {
            webView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
        }
    }

    @Deprecated
    public void setHorizontalScrollbarOverlay(boolean horizontalScrollbarOverlay) {
        if (webView != null) {
            webView.setHorizontalScrollbarOverlay(horizontalScrollbarOverlay);
        }
    }

    public void setInitialScale(int scaleInPercent) {
        if (webView != null) {
            webView.setInitialScale(scaleInPercent);
        }
    }

    public interface FindResultCallback {
        void onFindResultReceived(int activeMatchIndex, int numberOfMatches, boolean isDoneCounting);
    }

    /**
     * Only stores the fallback used by getInnerWebChromeClient; the child is not changed.
     */
    public void setInnerWebChromeClient(WebChromeClient innerChromeClient) {
        this.innerChromeClient = innerChromeClient;
    }

    public void setInnerWebViewClient(WebViewClient innerWebViewClient) {
        this.innerWebViewClient = innerWebViewClient;
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    /**
     * The wrapper takes the given params, and the child is reset to MATCH_PARENT both ways. This
     * replaces any exact sizes written by onLayoutChange until the wrapper's size changes again.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (webView != null) {
            webView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMapTrackballToArrowKeys(boolean setMap) {
        if (webView != null) {
            webView.setMapTrackballToArrowKeys(setMap);
        }
    }

    /**
     * Does nothing for a plain platform child, in which case getMonitorConfig keeps returning
     * null.
     */
    public void setMonitorConfig(WebLoadParams loadConfig) {
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setMonitorConfig(loadConfig);
        }
    }

    public void setNetworkAvailable(boolean networkUp) {
        if (webView != null) {
            webView.setNetworkAvailable(networkUp);
        }
    }

    /**
     * The listener is set on the child, which receives the touches; the wrapper's own long-click
     * listener is left unset.
     */
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        webView.setOnLongClickListener(l);
    }

    @Override
    public void setOverScrollMode(int optionId) {
        if (webView != null) {
            webView.setOverScrollMode(optionId);
        }
    }

    @Deprecated
    public interface PictureCallback {
        @Deprecated
        void onNewPicture(android.webkit.WebView view, Picture picture);
    }

    /**
     * Adapts the callback to the platform PictureListener; the picture passed on may be null, and
     * without a child nothing is registered.
     */
    public void setPictureListener(PictureCallback pictureCallback) {
        if (webView != null) {
            android.webkit.WebView.PictureListener listener = new android.webkit.WebView.PictureListener() {
                @Override
                public void onNewPicture(android.webkit.WebView webView, @Nullable Picture picture) {
                    pictureCallback.onNewPicture(webView, picture);
                }
            };
            webView.setPictureListener(listener);
        }
    }

    @Override
    public void setScrollBarStyle(int style) {
        if (webView != null) {
            webView.setScrollBarStyle(style);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public void setTextClassifier(@Nullable TextClassifier textClassifier) {
        if (webView != null) {
            webView.setTextClassifier(textClassifier);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
        }
    }

    @Deprecated
    public void setVerticalScrollbarOverlay(boolean overlay) {
        if (webView != null) {
            webView.setVerticalScrollbarOverlay(overlay);
        }
    }

    /**
     * Only stores the client for getWebChromeClient; setWebViewClient below does the same for
     * getWebViewClient, and neither touches the child.
     */
    public void setWebChromeClient(@Nullable ChromeClient client) {
        compatWebChromeClient = client;
    }

    public void setWebViewClient(@Nullable WebViewClientBase client) {
        compatWebViewClient = client;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return super.shouldDelayChildPressedState();
    }

}
