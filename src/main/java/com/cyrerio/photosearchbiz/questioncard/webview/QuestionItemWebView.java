/*
 * A base WebView for question cards. It configures its settings and user agent, and sends link
 * taps to a scheme handler or a JS bridge registry. It publishes page load state as START, SUCCESS
 * or FAIL through a LiveData. The WebViewClient callbacks share two flags. onPageStarted clears
 * both. Error callbacks set receiveError and emit FAIL unless loadUrlSuccess is already set.
 * onPageFinished emits SUCCESS only when no error was recorded since the start. Detaching swaps in
 * a new LiveData and unhooks the bridge. Reattaching registers the bridge again and replays a
 * finished load, so observers must fetch the LiveData again after each attach.
 */
package com.cyrerio.photosearchbiz.questioncard.webview;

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

import com.bytedance.webx.adapter.bytewebview.InnerWebView;

import core.base.hybrid.page.router.WebBridgeManager;
import k.q0.c.b.config.PhotoSearch;
import app.util4.AppLogger;
import app.util4.SchemeUtil;
import search.questioncard.bridge.QuestionCardBridge;
import search.questioncard.status.WebViewLoadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * @Description: question card的webview基类
 */
public class QuestionItemWebView extends InnerWebView {
    /**
     * In this class it only appears in the reattach log line; callers set it through setIndex.
     */
    public int index;
    @NotNull
    public QuestionCardBridge bridgeMethod;

    @NotNull
    public MutableLiveData<WebViewLoadStatus> webViewLoadStatusLiveData;
    /**
     * Set only by onPageFinished when no error came first, and cleared by any counted error or a new page start. It
     * survives detach, so a reattached view can report its page as already loaded.
     */
    public boolean loadUrlSuccess;


    @NotNull
    public final QuestionCardBridge getBridgeMethod() {
        return this.bridgeMethod;
    }

    public QuestionItemWebView(@NotNull Context context) {
        super(context);
        // Both fields are assigned before initialize(), because registerBridge hands bridgeMethod
        // to the registry and the WebViewClient writes to the LiveData.
        bridgeMethod = new QuestionCardBridge();
        webViewLoadStatusLiveData = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(context, "context");
        this.initialize();
    }

    public QuestionItemWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bridgeMethod = new QuestionCardBridge();
        webViewLoadStatusLiveData = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(context, "context");
        this.initialize();
    }

    public QuestionItemWebView(@NotNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bridgeMethod = new QuestionCardBridge();
        this.webViewLoadStatusLiveData = new MutableLiveData<WebViewLoadStatus>();
        Intrinsics.checkNotNullParameter(context, "context");
        this.initialize();
    }

    public final int getIndex() {
        return this.index;
    }


    @NotNull
    public final MutableLiveData<WebViewLoadStatus> getWebViewLoadStatusLiveData() {
        return this.webViewLoadStatusLiveData;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, a page that already loaded is reported again as START then SUCCESS, in the
        // same order as a real load, on the fresh LiveData created in onDetachedFromWindow. No
        // reload happens.
        // 在真正销毁了之后会执行ondetach，再次添加要重新注册bridge
        registerBridge();
        if (this.loadUrlSuccess) {
            this.webViewLoadStatusLiveData.setValue(WebViewLoadStatus.START);
            this.webViewLoadStatusLiveData.setValue(WebViewLoadStatus.SUCCESS);
            AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                    "QuestionItemWebView onAttachedToWindow START SUCCESS position:"
                            + index);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A fresh LiveData keeps states from a later reuse of this view away from observers of its
        // previous attachment.
        this.webViewLoadStatusLiveData = new MutableLiveData<WebViewLoadStatus>();
        // The bridge is notified first and then unregistered; its reference to this view is
        // cleared last by unbindBridge.
        this.bridgeMethod.onWebViewRecycle();
        WebBridgeManager.LegoEventRegistry.unregisterBridgeMethod(bridgeMethod, this);
        unbindBridge();
        AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                "QuestionItemWebView onDetachedFromWindow "
                        + " hashCode: " + hashCode());
    }


    public final void setBridgeMethod(@NotNull QuestionCardBridge bridgeMethod) {
        Intrinsics.checkNotNullParameter(bridgeMethod, "<set-?>");
        this.bridgeMethod = bridgeMethod;
    }

    public final void setIndex(int index) {
        this.index = index;
    }


    public final void setWebViewLoadStatusLiveData(@NotNull MutableLiveData<WebViewLoadStatus> webViewLoadStatusLiveData) {
        Intrinsics.checkNotNullParameter(webViewLoadStatusLiveData, "<set-?>");
        this.webViewLoadStatusLiveData = webViewLoadStatusLiveData;
    }

    /**
     * Read by onPageFinished to decide whether the load counts as a success.
     */
    public final boolean getReceiveError() {
        return this.receiveError;
    }

    public final void setReceiveError(boolean receiveError) {
        this.receiveError = receiveError;
    }


    public final void initialize() {
        PhotoSearch app = PhotoSearch.INSTANCE;
        // Remote debugging of page contents is switched on only in debug builds.
        if (app.getAppInfo().isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.setEnableIntercept(true);
        this.configWebSettings();
        this.setupWebViewClient();
        registerBridge();
    }

    public final void registerBridge() {
        // With the Kotlin default-argument helper, mask 2 makes the second parameter take its
        // default instead of the null passed here.
        WebBridgeManager.attachWebView$default(WebBridgeManager.LegoEventRegistry, this, null, 2, null);
        WebBridgeManager.LegoEventRegistry.registerBridgeMethod(this.bridgeMethod, this);
        // Gives the bridge its back-reference; unbindBridge sets it to null again.
        this.bridgeMethod.setWebView(this);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void configWebSettings() {
        // 配置WebView settings
        WebSettings settings = this.getSettings();
        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 设置是否支持viewport
        settings.setUseWideViewPort(true);
        // 设置是否启用DOM存储API，默认false
        settings.setDomStorageEnabled(true);
        // 设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        // 设置是否启用数据库，默认false
        settings.setDatabaseEnabled(true);
        // 设置是否阻止网络图像
        settings.setBlockNetworkImage(false);
        // 设置是否以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 设置否启用JavaScript，默认false
        settings.setJavaScriptEnabled(true);
        // 设置HTML5 media 媒体播放器播放视频时是否需要用户手势触发，默认true
        settings.setMediaPlaybackRequiresUserGesture(false);
        // 已弃用，更新不保存密码
        settings.setSavePassword(false);
        settings.setAppCacheEnabled(true);
        // 设置是否允许HTTPS页面在同一WebView中显示HTTP内容。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTP resources load inside HTTPS pages in the platform's compatibility mode;
            // the call exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 修改ua
        String userAgent = settings.getUserAgentString();
        // Appends " <app name>|<version name>|<channel>" to the platform's default user agent,
        // separated by a space.
        settings.setUserAgentString(userAgent + " " + PhotoSearch.INSTANCE.getAppInfo().getAppName() + "|" + PhotoSearch.INSTANCE.getAppInfo().getVersionName() + "|" + PhotoSearch.INSTANCE.getAppInfo().getChannel());
        AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                "configWebSettings, userAgentString is "
                        + settings.getUserAgentString());
    }

    public final void setupWebViewClient() {
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                        "shouldOverrideUrlLoading, url is "
                                + url + " hashCode: " + hashCode());
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                // 尝试用uri打开
                if (SchemeUtil.INSTANCE.tryOpenUrl(context, url)) {
                    return true;
                    // 尝试用JsBridge打开
                } else {
                    if (WebBridgeManager.LegoEventRegistry.isBridgeUrl(url)) {
                        // Mask 4 makes the third parameter of the bridge handler take its default.
                        WebBridgeManager.handleBridgeUrl$default(WebBridgeManager.LegoEventRegistry, view, url, null, 4, null);
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            @Override
            @SuppressLint("SetJavaScriptEnabled")
            public void onPageStarted(@NotNull WebView view,
                                      @NotNull String url, @Nullable Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageStarted(view, url, bitmap);
                AppLogger.INSTANCE
                        .logInfo("RenderTag_QuestionItemWebView",
                                "onPageStarted "
                                        + "isLoadUrlSuccess: " + isLoadUrlSuccess() + " hashCode: " + hashCode());
                // START is emitted before loadUrlSuccess is cleared, so the log line above still
                // shows the previous load's result.
                webViewLoadStatusLiveData.setValue(WebViewLoadStatus.START);
                loadUrlSuccess = false;
                WebSettings settings = QuestionItemWebView.this.getSettings();
                if (settings != null) {
                    // JavaScript is switched on again at every page start, not only in
                    // configWebSettings.
                    settings.setJavaScriptEnabled(true);
                }
                // Clears any error from the previous load so that onPageFinished can report
                // SUCCESS for this one.
                receiveError = false;
            }

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                // An error during this load suppresses SUCCESS; any FAIL was already emitted by
                // the error callback.
                if (getReceiveError()) {
                    return;
                }

                webViewLoadStatusLiveData.setValue(WebViewLoadStatus.SUCCESS);
                loadUrlSuccess = true;
                AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                        "onPageFinished "
                                + "isLoadUrlSuccess: " + isLoadUrlSuccess() + " hashCode: " + hashCode());
            }

            /**
             * 当加载某个资源发生错误时进行回调, API level 23
             * @param view  The WebView that is initiating the callback.
             * @param request 资源请求的request对象
             * @param error 错误信息
             */
            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @Nullable WebResourceError error) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                super.onReceivedError(view, request, error);
                AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView",
                        "onReceivedError," +
                                " is for main frame " +
                                request.isForMainFrame() + " isLoadUrlSuccess: " + isLoadUrlSuccess() + " hashCode: " + hashCode());
                // 如果是主文档，那么error回调将会结束导航开始本地错误页面导航，否则资源加载错误和本地错误页面导航不会开始。
                // 因此接入层要检查是否是主文档
                if (request.isForMainFrame()) {
                    receiveError = true;
                    // No FAIL after a recorded success; e.g. a main-frame error after
                    // onPageFinished emits nothing, but it clears loadUrlSuccess so a reattach no
                    // longer replays SUCCESS. Later errors then emit FAIL each time.
                    if (!isLoadUrlSuccess()) {
                        webViewLoadStatusLiveData.setValue(WebViewLoadStatus.FAIL);
                    }
                    loadUrlSuccess = false;
                }
            }

            /**
             *   当加载某个资源收到HTTP错误时进行回调
             * @param view The WebView that is initiating the callback.
             * @param request 资源请求的request
             * @param errorResponse 服务器返回的错误信息
             */
            @Override
            public void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceResponse errorResponse) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                super.onReceivedHttpError(view, request, errorResponse);
                // Among sub-resources, only paths ending in "/favicon.ico" (case-sensitive) are
                // logged and ignored; every other HTTP error, main frame or not, marks the load as
                // failed.
                if (!request.isForMainFrame()) {
                    Uri url = request.getUrl();
                    Intrinsics.checkExpressionValueIsNotNull(url, "request.url");
                    String requestPath = url.getPath();
                    if (requestPath != null && StringsKt.endsWith(requestPath, "/favicon.ico", false)) {
                        AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView", "onReceivedHttpError," +
                                "request err: statusCode=" + errorResponse.getStatusCode() + ", reasonPhrase=" + errorResponse.getReasonPhrase() + " hashCode: " + hashCode());
                        return;
                    }
                }

                AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView", "onReceivedHttpError " + "isLoadUrlSuccess: " + isLoadUrlSuccess());
                receiveError = true;
                if (!isLoadUrlSuccess()) {
                    webViewLoadStatusLiveData.setValue(WebViewLoadStatus.FAIL);
                }
                loadUrlSuccess = false;
            }

            /**
             * 当加载某个资源发生错误时进行回调, API level 23 以下
             * @param view The WebView that is initiating the callback.
             * @param errorCode The error code corresponding to an ERROR_* value.
             * @param description The string describing the error.
             * @param failingUrl 加载失败的url
             */
            @Override
            public void onReceivedError(@NotNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView", "onReceivedError,"
                        + " sdk int is " + Build.VERSION.SDK_INT + " isLoadUrlSuccess: " + isLoadUrlSuccess() + " hashCode: " + hashCode());

                // 如果是高版本用onReceivedError那个回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                // This legacy path has no main-frame check, so on older platforms any reported
                // error fails the load.
                receiveError = true;
                if (!isLoadUrlSuccess()) {
                    webViewLoadStatusLiveData.setValue(WebViewLoadStatus.FAIL);
                }
                loadUrlSuccess = false;
            }
        });
    }

    /**
     * The class has no members, and the static block only creates an instance that is not kept.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public final boolean isLoadUrlSuccess() {
        return this.loadUrlSuccess;
    }

    public final void setLoadUrlSuccess(boolean loadUrlSuccess) {
        this.loadUrlSuccess = loadUrlSuccess;
    }


    /**
     * Set by the error callbacks and cleared in onPageStarted; onPageFinished reads it through
     * getReceiveError.
     */
    public volatile boolean receiveError;


    @Override
    public void destroy() {
        // Repeats the bridge teardown of onDetachedFromWindow but keeps the current LiveData.
        super.destroy();
        this.bridgeMethod.onWebViewRecycle();
        WebBridgeManager.LegoEventRegistry.unregisterBridgeMethod(bridgeMethod, this);
        unbindBridge();
        AppLogger.INSTANCE.logInfo("RenderTag_QuestionItemWebView", "QuestionItemWebView destroy hashCode: " + hashCode());
    }

    public final void unbindBridge() {
        // Drops the bridge's reference to this view; registerBridge sets it again on the next
        // attach.
        this.bridgeMethod.setWebView((QuestionItemWebView) null);
    }

}
