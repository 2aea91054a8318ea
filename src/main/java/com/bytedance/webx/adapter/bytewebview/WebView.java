/*
 * Hosts one android.webkit.WebView child made by WebViewFactory inside a FrameLayout and forwards
 * most WebView calls to it. When no child exists, most forwarders return a default such as null,
 * 0, 1 or false. Construction creates the child; if it is an InnerWebView, it turns interception
 * on and attaches monitoring, and it registers a layout listener that keeps the child sized to the
 * container. Detaching from the window pauses the child and turns JavaScript off after saving its
 * setting; the next attach resumes the child and restores that setting. The library's WebClient
 * and ChromeClient are only stored here, while platform clients are read back from the child.
 */
package com.bytedance.webx.adapter.bytewebview;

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
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;

import java.lang.reflect.Method;

import lib.webx.plugin.adapter.webview.BitmapDensityHelp;
import lib.webx.plugin.adapter.webview.ChromeClient;
import lib.webx.plugin.adapter.webview.TouchHooks;
import lib.webx.plugin.adapter.webview.WebClient;
import lib.webx.plugin.adapter.webview.WebViewHooks;
import lib.webx.plugin.adapter.webview.factory.WebViewFactory;
import lib.webx.plugin.adapter.webview.reflect.ReflectionHelper;
import lib.webx.plugin.adapter.webview.monitor.WebViewMonitor;

public class WebView extends FrameLayout implements WebViewHooks, TouchHooks,
        android.view.View.OnLayoutChangeListener {
    /**
     * The hosted child that every forwarder reads. scrollBy, scrollTo, setBackgroundColor,
     * setOnLongClickListener and the canScroll methods call it without a null check, so they need
     * a child to be set.
     */
    public android.webkit.WebView webView;
    /**
     * Settings wrapper, built from the child's settings in setWebView or lazily in getSettings.
     */
    public BitmapDensityHelp settings;
    /**
     * Set true only when onDetachedFromWindow has paused a non-null child. onAttachedToWindow
     * clears it after resuming, so each detach leads to at most one resume.
     */
    public boolean detachedFromWindow;
    /**
     * Null means nothing is saved. Otherwise it holds the JavaScript setting captured at the first
     * pause, and resumeWebView puts that value back.
     */
    private Boolean javaScriptEnabledBeforePause;
    /**
     * Only stored and returned; this class does not install it on the child.
     */
    public WebClient webViewClient;
    public ChromeClient webChromeClient;
    /**
     * Returned by getInnerWebChromeClient below API 26, where the platform getter does not exist;
     * filled through setInnerWebChromeClient.
     */
    public WebChromeClient innerWebChromeClient;
    public WebViewClient innerWebViewClient;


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

    public final void initWebView() {
        // The factory decides the concrete child type; only an InnerWebView child gets
        // interception and monitoring below.
        android.webkit.WebView webView = WebViewFactory.getInstance().createView(getContext());
        setWebView(webView);
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setEnableIntercept(true);
            WebViewMonitor.attach(((InnerWebView) webView));
        }
        // Listens to this container, not the child, so the child's params can follow the
        // container's size in onLayoutChange.
        addOnLayoutChangeListener(this);
    }

    public static class HitTestResultHolder {
        public HitTestResultHolder(android.webkit.WebView.HitTestResult hitTestResult) {
        }
    }

    @UiThread
    public void setWebView(@NonNull android.webkit.WebView webView) {
        if (this.webView != null) {
            // removeViewInLayout drops the previous child without requesting a new layout pass;
            // the addView below triggers one anyway.
            removeViewInLayout(this.webView);
        }
        this.webView = webView;
        if (webView.getSettings() != null) {
            this.settings = new BitmapDensityHelp(webView.getSettings());
        }
        // addView without params gives the child FrameLayout's default MATCH_PARENT width and
        // height.
        addView(webView);
    }

    /**
     * Only read below API 26; see getInnerWebViewClient.
     */
    public void setInnerWebViewClient(WebViewClient innerWebViewClient) {
        this.innerWebViewClient = innerWebViewClient;
    }

    public void setInnerWebChromeClient(WebChromeClient innerWebChromeClient) {
        this.innerWebChromeClient = innerWebChromeClient;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Forwarded so scroll-direction checks reflect the child's content, which is what scrolls.
        return webView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return webView.canScrollVertically(direction);
    }

    @Override
    public void autofill(SparseArray<AutofillValue> values) {
        super.autofill(values);
    }

    @Override
    public boolean onWebOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    @Override
    public void onWebOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onWebScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onWebDraw(Canvas canvas) {
    }

    @Override
    public boolean onWebDispatchTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onWebTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onWebInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        try {
            Method method = ReflectionHelper.getMethod(webView, "computeHorizontalScrollExtent");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        try {
            // Same reflective call as computeHorizontalScrollExtent; -1 on failure.
            Method method = ReflectionHelper.getMethod(webView, "computeHorizontalScrollOffset");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollRange() {
        try {
            // Same reflective call as computeHorizontalScrollExtent; -1 on failure.
            Method method = ReflectionHelper.getMethod(webView, "computeHorizontalScrollRange");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void computeScroll() {
        // Forwarded so the child's scroller is advanced when this container computes scroll;
        // nothing happens without a child.
        if (webView != null) {
            webView.computeScroll();
        }
    }

    @Override
    public int computeVerticalScrollExtent() {
        try {
            // Same reflective call as computeHorizontalScrollExtent; -1 on failure.
            Method method = ReflectionHelper.getMethod(webView, "computeVerticalScrollExtent");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollOffset() {
        try {
            // Same reflective call as computeHorizontalScrollExtent; -1 on failure.
            Method method = ReflectionHelper.getMethod(webView, "computeVerticalScrollOffset");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int computeVerticalScrollRange() {
        try {
            // Same reflective call as computeHorizontalScrollExtent; -1 on failure.
            Method method = ReflectionHelper.getMethod(webView, "computeVerticalScrollRange");
            method.setAccessible(true);
            return (int) method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public View findFocus() {
        return super.findFocus();
    }

    @Nullable
    public SslCertificate getCertificate() {
        if (webView != null) {
            return webView.getCertificate();
        }
        return null;
    }

    public int getContentHeight() {
        if (webView != null) {
            return webView.getContentHeight();
        }
        return 0;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return super.getAccessibilityNodeProvider();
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

    public HitTestResultHolder getHitTestResult() {
        // Wraps the child's hit-test result in the holder type; returns null without a child.
        if (webView != null) {
            return new HitTestResultHolder(webView.getHitTestResult());
        }
        return null;
    }

    public int getProgress() {
        if (webView != null) {
            return webView.getProgress();
        }
        return 0;
    }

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

    public float getScale() {
        if (webView != null) {
            return webView.getScale();
        }
        // 1 is the neutral scale reported when no child exists.
        return 1;
    }

    @Nullable
    public BitmapDensityHelp getSettings() {
        // The cached wrapper wins; otherwise one is built from the child's settings and cached.
        // Null is returned only when there is no child or the child has no settings.
        if (settings != null) {
            return settings;
        }

        if (webView != null && webView.getSettings() != null) {
            settings = new BitmapDensityHelp(webView.getSettings());
            return settings;
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    @NonNull
    public android.view.textclassifier.TextClassifier getTextClassifier() {
        if (webView != null) {
            return webView.getTextClassifier();
        }
        return null;
    }

    public int getWebScrollX() {
        // Reports the child's scroll position, not this container's, because scrollTo and scrollBy
        // move the child.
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

    public WebClient getWebViewClient() {
        return webViewClient;
    }

    @Nullable
    public String getOriginalUrl() {
        return webView != null ? webView.getOriginalUrl() : null;
    }

    @Nullable
    public String getTitle() {
        return webView != null ? webView.getTitle() : null;
    }

    @Nullable
    public WebChromeClient getInnerWebChromeClient() {
        if (webView == null) {
            return null;
        }
        // An InnerWebView child uses its compat getter, which installs a default client if none is
        // set, so this branch does not return null.
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebChromeClientCompat();
        }

        // The platform getter exists from API 26. On older versions the field from
        // setInnerWebChromeClient is returned; for example, on API 24 with a plain child it is
        // null unless that setter was called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebChromeClient();
        } else {
            return innerWebChromeClient;
        }
    }

    @Nullable
    public WebViewClient getInnerWebViewClient() {
        if (webView == null) {
            return null;
        }
        // Same three-way choice as getInnerWebChromeClient: InnerWebView compat getter, platform
        // getter from API 26, otherwise the stored field.
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebViewClientCompat();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebViewClient();
        } else {
            return innerWebViewClient;
        }
    }

    @Nullable
    public ChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    @Nullable
    public android.webkit.WebView getWebView() {
        return webView;
    }

    @Nullable
    public String getUrl() {
        return webView != null ? webView.getUrl() : null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag starts false, so the first attach does not resume. Only an attach that follows
        // a pausing detach resumes the child.
        if (detachedFromWindow) {
            resumeWebView(webView);
            detachedFromWindow = false;
        }
    }

    //webView的resume逻辑会激活webView
    public final void resumeWebView(@NonNull android.webkit.WebView webView) {
        // The child is resumed before JavaScript is re-enabled, the reverse of the order in
        // pauseWebView.
        webView.onResume();
        // Clearing the saved value to null lets the next pause capture a fresh setting.
        if (webView.getSettings() != null && javaScriptEnabledBeforePause != null) {
            // JavaScript is restored to the state it had before the pause.
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabledBeforePause);
            javaScriptEnabledBeforePause = null;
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

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is set only when a child was actually paused, so onAttachedToWindow never
        // resumes a child that was not paused.
        if (webView != null) {
            pauseWebView(webView);
            detachedFromWindow = true;
        }
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    //暂停webView及其JS渲染的逻辑
    public final void pauseWebView(@NonNull android.webkit.WebView webView) {
        webView.onPause();
        if (webView.getSettings() != null) {
            // Pausing also turns JavaScript off; resumeWebView restores the recorded state.
            if (javaScriptEnabledBeforePause == null) {
                javaScriptEnabledBeforePause = webView.getSettings().getJavaScriptEnabled();
            }
            webView.getSettings().setJavaScriptEnabled(false);
        }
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

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        // Sizes come from edge differences. For example, old bounds 0,0,1080,1920 and new bounds
        // 0,0,1080,960 give a height change from 1920 to 960, so the child is set to 1080 by 960.
        // A pure move with an unchanged size is ignored.
        int height = b - t;
        int width = r - l;
        int oldHeight = oldb - oldt;
        int oldWidth = oldr - oldl;
        if (oldHeight != height || oldWidth != width) {
            android.webkit.WebView webView = getWebView();
            if (webView != null) {
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                // The params are updated in place and reassigned so that the child lays out again
                // with the new size.
                if (params != null) {
                    params.width = width;
                    params.height = height;
                    webView.setLayoutParams(params);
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
    public boolean requestChildRectangleOnScreen(android.view.View child, Rect rectangle, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Scrolling moves the child, not this container.
        webView.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        webView.scrollTo(x, y);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the child's background changes; the container keeps its own.
        webView.setBackgroundColor(color);
    }

    public void setCertificate(SslCertificate certificate) {
        if (webView != null) {
            webView.setCertificate(certificate);
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        if (webView != null) {
            webView.setDownloadListener(listener);
        }
    }

    public void setEnableIntercept(boolean enabled) {
        // No effect unless the child is an InnerWebView; the flag reaches the plugins the next
        // time a client is set on the child.
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setEnableIntercept(enabled);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setFindListener(FindListener listener) {
        if (webView != null) {
            // Adapts this class's FindListener to the platform interface; nothing is registered
            // without a child.
            webView.setFindListener(new android.webkit.WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
                }
            });
        }
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        if (webView != null) {
            webView.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Deprecated
    public void setHorizontalScrollbarOverlay(boolean overlay) {
        if (webView != null) {
            webView.setHorizontalScrollbarOverlay(overlay);
        }
    }

    public void setInitialScale(int scaleInPercent) {
        if (webView != null) {
            webView.setInitialScale(scaleInPercent);
        }
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The caller's params apply to this container, and the child is then reset to MATCH_PARENT
        // so it fills the container. LayoutParams here resolves to FrameLayout.LayoutParams.
        super.setLayoutParams(params);
        if (webView != null) {
            webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMapTrackballToArrowKeys(boolean setMap) {
        if (webView != null) {
            webView.setMapTrackballToArrowKeys(setMap);
        }
    }

    public void setNetworkAvailable(boolean networkUp) {
        if (webView != null) {
            webView.setNetworkAvailable(networkUp);
        }
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener listener) {
        // The listener goes on the child, which receives the touches, and needs a non-null child.
        webView.setOnLongClickListener(listener);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        if (webView != null) {
            webView.setOverScrollMode(overScrollMode);
        }
    }

    public void setPictureListener(final PictureListener listener) {
        if (webView != null) {
            // Adapts this class's PictureListener to the platform one; nothing is registered
            // without a child.
            webView.setPictureListener(new android.webkit.WebView.PictureListener() {
                @Override
                public void onNewPicture(android.webkit.WebView view, @Nullable Picture picture) {
                    listener.onNewPicture(view, picture);
                }
            });
        }
    }

    @Override
    public void setScrollBarStyle(int style) {
        if (webView != null) {
            webView.setScrollBarStyle(style);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public void setTextClassifier(@Nullable android.view.textclassifier.TextClassifier textClassifier) {
        if (webView != null) {
            webView.setTextClassifier(textClassifier);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(enabled);
        }
    }

    @Deprecated
    public void setVerticalScrollbarOverlay(boolean overlay) {
        if (webView != null) {
            webView.setVerticalScrollbarOverlay(overlay);
        }
    }

    public void setWebChromeClient(@Nullable ChromeClient webChromeClient) {
        // Only stored and returned by getWebChromeClient; unlike platform clients, it is not
        // installed on the child here.
        this.webChromeClient = webChromeClient;
    }

    public void setWebViewClient(@Nullable WebClient webViewClient) {
        // Only stored and returned by getWebViewClient; it is not installed on the child here.
        this.webViewClient = webViewClient;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return super.shouldDelayChildPressedState();
    }

    @Deprecated
    public interface PictureListener {

        @Deprecated
        void onNewPicture(android.webkit.WebView webView, Picture picture);
    }

    /**
     * Local counterpart of the platform FindListener, adapted in setFindListener with the same
     * three arguments.
     */
    public interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }
}
