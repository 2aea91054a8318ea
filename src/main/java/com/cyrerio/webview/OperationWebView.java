/*
 * WebView subclass that configures its settings, tracks page loading and connects itself to a
 * JavaScript bridge. Each constructor runs initWebView, which turns on interception, applies
 * settings, installs a WebViewClient and registers bridgeMethod with WebBridgeManager. The
 * client's callbacks share two volatile flags, receiveError and loadUrlSuccess. From those flags
 * they publish START, SUCCESS or FAIL to webViewLoadStatusLiveData. destroy and
 * onDetachedFromWindow each release bridgeMethod, unregister it and unbind it from this view.
 */
package com.cyrerio.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.bytedance.webx.adapter.bytewebview.InnerWebView;
import com.fenrozo.common.utility.context.BaseApplication;

import core.base.hybrid.page.router.WebBridgeManager;
import core.web.bridge.JsBridgeMethod;
import app.webview.LoadStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OperationWebView extends InnerWebView {
    /**
     * Set when the first error-free page finish publishes SUCCESS. After that, later errors no
     * longer publish FAIL and later finishes publish nothing. Nothing in this class sets it back
     * to false once it is true.
     */
    public volatile boolean loadUrlSuccess = false;
    /**
     * Cleared on each page start. It is set by main-frame errors and by any HTTP error except a
     * favicon request, and a finish after such an error publishes nothing.
     */
    public volatile boolean receiveError = false;

    @NotNull
    public JsBridgeMethod bridgeMethod = new JsBridgeMethod();

    @NotNull
    public MutableLiveData<LoadStatus> webViewLoadStatusLiveData = new MutableLiveData<>();

    public OperationWebView(@NotNull Context context) {
        super(context);
        initWebView();
    }

    public OperationWebView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebView();
    }

    public OperationWebView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void applySettings() {
        WebSettings settings = this.getSettings();
        if (settings != null) {
            // 设置布局算法为NORMAL，即正常布局
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true); //打开本地缓存提供JS调用
            settings.setAllowFileAccess(false);
            settings.setDatabaseEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setSavePassword(false);
            settings.setAppCacheEnabled(true);

            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            BaseApplication application = BaseApplication.companion.getInstance();
            String userAgent = settings.getUserAgentString();
            // Appends a marker with the app's version and channel, joined by "|", to the default
            // user agent. The marker travels with each request the page makes.
            String suffix = " eh_in|" + application.getVersion() + "|" + application.getChannel();
            settings.setUserAgentString(userAgent + suffix);
        }
    }


    public final void initWebView() {
        // Each constructor calls this, so settings, the client and the bridge are all in place
        // before any URL can be loaded.
        this.setEnableIntercept(true);
        this.applySettings();
        this.initWebViewClient();
        this.registerBridge();
    }

    public final void registerBridge() {
        WebBridgeManager.attachDefault(WebBridgeManager.INSTANCE, this, null, 2, null);
        // Registers bridgeMethod for this view, then binds it back to the view. unbindBridge
        // undoes the binding by passing null.
        WebBridgeManager.INSTANCE.register(this.bridgeMethod, this);
        this.bridgeMethod.bindWebView(this);
    }

    public final boolean isLoadUrlSuccess() {
        return this.loadUrlSuccess;
    }

    @Override
    public void destroy() {
        // After super.destroy, cleanup runs in the same order as in onDetachedFromWindow: release,
        // unregister, then unbind.
        super.destroy();
        this.bridgeMethod.release();
        WebBridgeManager.INSTANCE.unregister(this.bridgeMethod, this);
        this.unbindBridge();
        Logger.i("OperationWebView", "OperationWebView destroy hashCode: " + this.hashCode());
    }

    public final boolean isReceiveError() {
        return this.receiveError;
    }

    public final void unbindBridge() {
        this.bridgeMethod.bindWebView((OperationWebView) null);
    }


    public final void initWebViewClient() {
        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {

                super.onPageFinished(view, url);
                // An error seen since the last page start suppresses SUCCESS for this finish.
                if (OperationWebView.this.isReceiveError()) {
                    return;
                }

                // Only the first successful finish publishes SUCCESS, so later finishes do not
                // repeat it.
                if (OperationWebView.this.isLoadUrlSuccess()) {
                    return;
                }

                OperationWebView.this.getWebViewLoadStatusLiveData().setValue(LoadStatus.SUCCESS);
                OperationWebView.this.setLoadUrlSuccess(true);
                Logger.i("OperationWebView", "OperationWebView onPageFinished, " + url + " isLoadUrlSuccess: " + OperationWebView.this.isLoadUrlSuccess() + " hashCode: " + hashCode());
            }

            @Override
            @SuppressLint({"SetJavaScriptEnabled"})
            public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                Logger.i("OperationWebView", "OperationWebView onPageStarted, " + url + " isLoadUrlSuccess: " + OperationWebView.this.isLoadUrlSuccess() + " hashCode: " + hashCode());
                // START is published on every page start, even after a success. JavaScript is
                // enabled again and receiveError is cleared, so the new load is judged only on its
                // own errors.
                OperationWebView.this.getWebViewLoadStatusLiveData().setValue(LoadStatus.START);
                WebSettings settings = OperationWebView.this.getSettings();
                if (settings != null) {
                    settings.setJavaScriptEnabled(true);
                }

                OperationWebView.this.setReceiveError(false);
            }

            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @Nullable WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.i("OperationWebView", "OperationWebView onReceivedError, is for main frame " + request.isForMainFrame() + " isLoadUrlSuccess: " + OperationWebView.this.isLoadUrlSuccess() + " hashCode: " + hashCode());
                // Subresource failures only log here. A main-frame failure marks the error and
                // publishes FAIL unless SUCCESS was already published.
                if (request.isForMainFrame()) {
                    OperationWebView.this.setReceiveError(true);
                    if (!OperationWebView.this.isLoadUrlSuccess()) {
                        OperationWebView.this.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                        OperationWebView.this.setLoadUrlSuccess(false);
                    }
                }

            }

            @Override
            public void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
                // 子资源中favicon.ico的请求错误只记录日志，不算加载失败
                boolean isFavicon = false;
                // Only subresource requests can count as favicon requests, so a main-frame HTTP
                // error always fails the load. The path match is case-sensitive:
                // "/static/favicon.ico" matches but "/FAVICON.ICO" does not.
                if (!request.isForMainFrame()) {
                    Uri url = request.getUrl();
                    String path = url.getPath();
                    if (path != null && StringsKt.endsWith(path, "/favicon.ico", false)) {
                        isFavicon = true;
                    }
                }

                if (isFavicon) {
                    Logger.i("OperationWebView", "OperationWebView onReceivedHttpError, favicon.ico request err: statusCode=" + errorResponse.getStatusCode() + ", reasonPhrase=" + errorResponse.getReasonPhrase() + "  hashCode: " + hashCode());
                } else {
                    Logger.i("OperationWebView", "OperationWebView onReceivedHttpError isLoadUrlSuccess: " + OperationWebView.this.isLoadUrlSuccess());
                    // Any other HTTP error, from the main frame or a subresource, marks the load
                    // as failed.
                    OperationWebView.this.setReceiveError(true);
                    if (!OperationWebView.this.isLoadUrlSuccess()) {
                        OperationWebView.this.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                        OperationWebView.this.setLoadUrlSuccess(false);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                Logger.i("OperationWebView", "OperationWebView shouldOverrideUrlLoading, url is " + url + " hashCode: " + hashCode());
                // Returning true stops the WebView from loading a URL that WebBridgeManager
                // handles. Returning false lets the WebView load it as usual.
                if (WebBridgeManager.INSTANCE.canHandle(url)) {
                    WebBridgeManager.handleUrlDefault(WebBridgeManager.INSTANCE, view, url, null, 4, null);
                    return true;
                }
                return false;
            }


            @Override
            public void onReceivedError(@NotNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.i("OperationWebView", "OperationWebView onReceivedError, sdk int is " + Build.VERSION.SDK_INT + " isLoadUrlSuccess: " + OperationWebView.this.isLoadUrlSuccess() + " hashCode: " + hashCode());
                // 6.0及以上由带WebResourceRequest参数的回调处理
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    OperationWebView.this.setReceiveError(true);
                    if (!OperationWebView.this.isLoadUrlSuccess()) {
                        OperationWebView.this.getWebViewLoadStatusLiveData().setValue(LoadStatus.FAIL);
                        OperationWebView.this.setLoadUrlSuccess(false);
                    }

                }
            }

        });
    }

    @NotNull
    public final JsBridgeMethod getBridgeMethod() {
        return this.bridgeMethod;
    }

    @NotNull
    public final MutableLiveData<LoadStatus> getWebViewLoadStatusLiveData() {
        return this.webViewLoadStatusLiveData;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Same cleanup as destroy.
        this.bridgeMethod.release();
        WebBridgeManager.INSTANCE.unregister(this.bridgeMethod, this);
        this.unbindBridge();
        Logger.i("OperationWebView", "OperationWebView onDetachedFromWindow  hashCode: " + this.hashCode());
    }

    public final void setBridgeMethod(@NotNull JsBridgeMethod bridgeMethod) {
        this.bridgeMethod = bridgeMethod;
    }

    public final void setLoadUrlSuccess(boolean loadUrlSuccess) {
        this.loadUrlSuccess = loadUrlSuccess;
    }

    public final void setReceiveError(boolean receiveError) {
        this.receiveError = receiveError;
    }

    public final void setWebViewLoadStatusLiveData(@NotNull MutableLiveData<LoadStatus> liveData) {
        this.webViewLoadStatusLiveData = liveData;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new OperationWebView.Companion(null);
    }
}
