/*
 * Base WebView that installs its chrome and bridge clients, configures WebSettings, reports
 * navigation and page events to WebMonitor, and forwards page lifecycle to one optional
 * PageLoadListener. A failing main-page load is not reported at once. The client stores the
 * failure in errorPending, errorCode and errorDescription, and at onPageFinished it calls
 * notifyPageError instead of notifyPageFinished. Subclasses extend the notify* hooks, which are
 * marked CallSuper, and can serve responses through interceptRequest. The init block sits at the
 * end of the class, so all fields are initialised before initWebView runs.
 */
package com.edu.classroom.base.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.CallSuper
import com.bytedance.common.utility.Logger
import com.edu.classroom.base.bridge.BridgeWebViewClient
import app.logging2.ClassroomScope2
import app.classroom.settings.ClassroomSettingsManager
import com.sdk.android.webview.monitor.DeepLinkDispatcher
import com.sdk.android.webview.monitor.WebMonitor
import com.sdk.debug.android.crash.util.crashIfDebug
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry
import org.json.JSONObject

/**
 * WebView基类
 * 处理了Debug开关、websetting、基础events以及window对象的通信桥梁
 */
open class ClassroomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SSWebView(context, attrs) {
    private lateinit var mWebChromeClient: ClassroomChromeClient
    private lateinit var mWebViewClient: BridgeWebViewClient
    private var cachedDefaultBitmap: Bitmap? = null
    /**
     * 记录访问url时的错误信息
     */
    private var errorPending = false
    /**
     * Stays null until the init block sets it to 0. Only read while errorPending is true.
     */
    private var errorCode: Int? = null
    private var errorDescription: String? = null

    /**
     * Runs from the init block during construction. A subclass override therefore runs before the
     * subclass's own field initialisers.
     */
    protected open fun initWebView(context: Context) {
        mWebChromeClient = ClassroomChromeClient(this)
        mWebViewClient = ClassroomWebViewClient()
        if (Logger.debug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        setWebChromeClient(mWebChromeClient)
        setWebViewClient(mWebViewClient)
        initWebSettings()
        LegoEventRegistry.bind(this, null)
        initMonitor()
        WebMonitor.initStart().onWebViewInit(this)
    }

    /**
     * Returns early when the hybrid monitor setting is off, so setEnabled always receives true.
     * When status is null, the class-name string is used as the single URL entry. Only this view
     * is registered, with debug on and reporting off.
     */
    protected fun enableWebViewMonitor(status: String? = null) {
        val settings = ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings()
        val enableWebviewMonitor = settings.hybridMonitorEnabled
        if (!enableWebviewMonitor) {
            return
        }
        val classroomWebView = status ?: "com.edu.classroom.base.webview.ClassroomWebView"
        val monitorConfig = WebMonitor.initStart().newBuilder()
        monitorConfig.addMonitor(StatusMonitor())
        monitorConfig.setUrls(arrayOf(classroomWebView))
        monitorConfig.setWebViews(arrayOf<WebView>(this@ClassroomWebView))
        monitorConfig.setEnabled(enableWebviewMonitor)
        monitorConfig.setDebug(true)
        monitorConfig.setReportEnabled(false)
        WebMonitor.initStart().applyConfig(monitorConfig)
    }

    protected open fun initMonitor() {
        enableWebViewMonitor()
    }

    override fun destroy() {
        WebMonitor.initStart().onDestroy(this)
        super.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun initWebSettings() {
        val webSettings = settings
        // Compatibility mode lets an HTTPS page load some HTTP content. It is set only on API 21
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            Logger.d(
                "SSWebSettings",
                "setMixedContentMode MIXED_CONTENT_COMPATIBILITY_MODE"
            )
        }
        // A failure here is passed to crashIfDebug and logged. Construction still continues.
        try {
            configureSettings(webSettings)
        } catch (e: Exception) {
            e.crashIfDebug("tryInitWebView")
            Logger.e("SSWebSettings", "setJavaScriptEnabled or setDomStorageEnabled failed")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    protected open fun configureSettings(settings: WebSettings?) {
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        settings?.allowFileAccess = false
        settings?.mediaPlaybackRequiresUserGesture = false
        settings?.userAgentString = buildUserAgent()
        ClassroomScope2.INSTANCE.info("initWebViewSetting userAgentString:${settings?.userAgentString}")
    }

    /**
     * Appends the marker directly, with no separator, when it is missing. For example, "...Mobile"
     * becomes "...Mobile" followed by the marker. A second call returns the string unchanged, so
     * calling it again adds nothing. A null agent yields only the marker.
     */
    fun buildUserAgent(): String {
        return (settings?.userAgentString ?: "").let {
            if (!it.contains("examplecorp/android")) {
                it.plus("examplecorp/android")
            } else {
                Logger.d(
                    "ClassroomWebView",
                    "initCustomUAString customUA:examplecorp/android"
                )
                it
            }
        }
    }

    /**
     * Each override below reports the call to WebMonitor before delegating to the superclass.
     */
    override fun goBack() {
        WebMonitor.initStart().onGoBack(this)
        super.goBack()
    }

    override fun loadUrl(url: String?) {
        WebMonitor.initStart().onLoadUrl(this, url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        WebMonitor.initStart().onLoadUrl(this, url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun onAttachedToWindow() {
        WebMonitor.initStart().onAttached(this)
        super.onAttachedToWindow()
    }

    override fun reload() {
        WebMonitor.initStart().onReload(this)
        super.reload()
    }

    inner class ClassroomWebViewClient : BridgeWebViewClient() {
        /**
         * Holds the URL of the most recent onPageStarted. recordError only accepts errors for this
         * URL.
         */
        private var currentUrl: String? = null

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            WebMonitor.initStart().onPageFinished(view, url)
            // 如果加载页面时触发了Error，触发给loadFail
            if (errorPending) {
                notifyPageError(url, errorCode, errorDescription)
            } else {
                notifyPageFinished(url)
            }
            onPageLoadDone(url)
            Logger.d("onPageFinished $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.d("onPageStarted url $url")
            WebMonitor.initStart().onPageStarted(view, url)
            notifyPageStarted(url)
            // Clears a failure left by the previous load so it is not reported for this one. The
            // stored code and description are not cleared, but they are only read while this flag
            // is set.
            errorPending = false
            currentUrl = url
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            WebMonitor.initStart().onReceivedError(view, errorCode, description, failingUrl)
            ClassroomScope2.INSTANCE.info(
                "ClassroomWebView onReceivedError",
                Bundle().run {
                    putInt("error_code", errorCode)
                    putString("url", failingUrl)
                    putString("msg", "onReceivedError description $description failingUrl $failingUrl")
                    this
                }
            )
            // This older overload records the error on every API level.
            recordError(failingUrl, errorCode, description)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            WebMonitor.initStart().onReceivedError(view, request, error)
            // Only API 24 and later log and record here. On API 23 and below this overload only
            // informs WebMonitor. A missing error code is logged as -1 but recorded as null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                ClassroomScope2.INSTANCE.info(
                    "ClassroomWebView onReceivedError",
                    Bundle().run {
                        putInt("error_code", error?.errorCode ?: -1)
                        putString("url", request?.url?.toString())
                        putString("msg", "onReceivedError description ${error?.description}  failingUrl ${request?.url?.toString()}")
                        this
                    }
                )
                recordError(
                    request?.url?.toString(),
                    error?.errorCode,
                    error?.description?.toString()
                )
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // HTTP status errors are only logged and sent to the monitor. They never reach
            // recordError, so a 404 page still ends in notifyPageFinished.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                ClassroomScope2.INSTANCE.info(
                    "ClassroomWebView onReceivedHttpError",
                    Bundle().run {
                        putInt("error_code", errorResponse?.statusCode ?: -1)
                        putString("url", request?.url?.toString())
                        putString("msg", "onReceivedError description ${errorResponse?.reasonPhrase}  failingUrl ${request?.url?.toString()}")
                        this
                    }
                )
                WebMonitor.initStart().onReceivedHttpError(view, request, errorResponse)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            // A non-null response from the subclass hook replaces the default loading.
            return interceptRequest(view, url) ?: super.shouldInterceptRequest(view, url)
        }

        private fun recordError(url: String?, errorCode: Int?, description: String?) {
            /**
             * 限制在当次错误中记录
             */
            if (currentUrl != null && currentUrl == url) {
                errorPending = true
                this@ClassroomWebView.errorCode = errorCode
                errorDescription = description
            }
        }
    }

    /**
     * [android.webkit.WebView.shouldInterceptRequest]
     */
    open fun interceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return null
    }

    /**
     * Passes every call through to DeepLinkDispatcher unchanged. An instance is added to the
     * monitor config in enableWebViewMonitor.
     */
    private class StatusMonitor : DeepLinkDispatcher() {
        override fun monitorStatusAndDuration(
            service: String?,
            status: Int,
            extraObject: JSONObject?,
            outerMetric: JSONObject?
        ) {
            super.monitorStatusAndDuration(service, status, extraObject, outerMetric)
        }
    }

    class ClassroomChromeClient(private val webView: ClassroomWebView) : WebChromeClient() {

        override fun getDefaultVideoPoster(): Bitmap? {
            // When the setting is enabled, the 1x1 bitmap replaces the platform poster. If that
            // bitmap cannot be created, the super result is used.
            return if (ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings()
                    .isDefaultVideoPosterEnabled
            ) {
                webView.defaultBitmap ?: super.getDefaultVideoPoster()
            } else {
                super.getDefaultVideoPoster()
            }
        }

        /**
         * Does not call super. Progress goes straight to notifyProgressChanged.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            webView.notifyProgressChanged(newProgress)
        }
    }

    @CallSuper
    protected open fun notifyPageStarted(
        url: String?
    ) {
        pageLoadListener?.onPageStarted2(url)
    }

    @CallSuper
    protected open fun notifyPageFinished(
        url: String?
    ) {
        pageLoadListener?.onPageFinished2(url)
    }

    @CallSuper
    protected open fun notifyPageError(
        url: String?,
        errorCode: Int?,
        errorDescription: String?
    ) {
        // The listener receives only the URL. The error code and description are available to
        // overrides.
        pageLoadListener?.onPageError(url)
    }

    @CallSuper
    protected open fun notifyProgressChanged(
        progress: Int
    ) {
        pageLoadListener?.onProgressChanged2(progress)
    }

    @CallSuper
    protected open fun onPageLoadDone(url: String?) {}

    /**
     * Created on first access and then cached. If creation failed, the cache stays null and the
     * next access tries again.
     */
    protected val defaultBitmap: Bitmap?
        get() = cachedDefaultBitmap ?: createDefaultBitmap()

    private fun createDefaultBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Any Throwable, including out-of-memory, leaves bitmap null.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } catch (e: Throwable) {
            // 创建失败时返回null
        }
        cachedDefaultBitmap = bitmap
        return cachedDefaultBitmap
    }

    /**
     * Single listener. While it is null, every page callback is dropped.
     */
    var pageLoadListener: PageLoadListener? = null

    interface PageLoadListener {
        fun onPageStarted2(url: String?)

        fun onPageFinished2(url: String?)

        fun onProgressChanged2(progress: Int)

        fun onPageError(url: String?)
    }

    init {
        initWebView(context)
        // Runs after initWebView, so the error code starts at 0 rather than null.
        errorCode = 0
    }
}
