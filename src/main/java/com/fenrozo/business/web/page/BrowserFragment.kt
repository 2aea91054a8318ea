/*
 * Hosts a web page inside a fragment. initViews gets a WebView from WebViewWrapper, registers
 * bridge executors and event names with the registry, adds the WebView to the root layout and
 * loads the "url" argument that initData read. Each load checks the network first and shows the
 * retry view if there is none; otherwise it stamps a start time so that hideLoading can report the
 * load duration once. onStart and onStop send pageShow and pageHide to the page, onDestroyView
 * unregisters the bridges, and onDestroy recycles the WebView. The tutor order state set through
 * TutorOrderListener decides whether onDestroy cancels an open order and logs how long it
 * searched.
 */
package com.fenrozo.business.web.page

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import app.util.NetworkUtils
import app.toast.ToastUtil
import app.bridge.signin.TutorJsBridge
import app.bridge.signin.CommonJsBridge
import app.bridge.signin.TutorOrderListener
import app.bridge.signin.WebViewBridgeExecutor
import app.scan.contract.ScanProcessorBase
import app.webview.wrapper.WebViewStateCallback
import app.webview.wrapper.WebViewWrapper
import app.albedor.EventBuilder
import app.albedor.EventLogger
import app.albedor.PageInfo

import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseFragment
import com.belnodex.edu.ei.R

import app.sdk.monitor.WorkerReporter
import app.sdk.monitor.event.ReportBuilder
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry as EventRegistry
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry as EventDispatcher

import org.json.JSONObject

open class BrowserFragment : BaseFragment(),
    ScanProcessorBase,
    WebViewStateCallback,
    TutorOrderListener {
    companion object {
        const val TAG = "web-BrowserFragment"

        const val KEY_WEB_SCROLL_Y = "key_web_scroll_y"

        /**
         * Only the searching state is acted on here: entering it restarts the search timer, and
         * destroying the fragment while in it cancels the order.
         */
        const val TUTOR_ORDER_STATUS_INIT = 0
        const val TUTOR_ORDER_STATUS_IS_SEARCHING = 1
        const val TUTOR_ORDER_STATUS_IS_ANSWERING = 2
    }

    override fun getLayoutId() = R.layout.web_browser_fragment

    private var openUrl: String? = null
    private var isContentLoaded = false
    private var webview: WebView? = null

    private var h5PageName: String? = null
    private var localJSBExecutor: WebViewBridgeExecutor? = null

    private var orderId: String? = null
    /**
     * Written by changeTutorOrderStatus and read in onDestroy; the volatile makes a write from
     * another thread visible to that read.
     */
    @Volatile
    private var tutorOrderStatus = TUTOR_ORDER_STATUS_INIT

    /**
     * Search start in elapsed time. For example, if the order enters searching at 10000 ms and the
     * fragment is destroyed at 13500 ms, tutor_main_stop logs a duration of 3500.
     */
    private var startSearchingTime: Long = SystemClock.elapsedRealtime()

    /**
     * Zero means no load is being timed. showLoading sets it and hideLoading reports it and clears
     * it, so a second hideLoading reports nothing.
     */
    private var beginLoadTime = 0L

    override fun isEnterEventAutoSend(): Boolean = false

    open fun getUrl(): String? {
        return openUrl
    }

    fun getWebView(): WebView? {
        return webview
    }

    override fun initData() {
        openUrl = arguments?.getString("url")
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Recycles any WebView kept from an earlier view before creating a new one, so the
        // fragment holds only one at a time.
        webview?.let { WebViewWrapper.instance.recycleWebView(BaseApplication.instance, it) }
        val webView = WebViewWrapper.instance.createWebView(requireContext(), this)
        webView.isVerticalScrollBarEnabled = false;
        webView.isHorizontalScrollBarEnabled = false;
        this.webview = webView

        LegoEventRegistry.registerLifecycle(webView, lifecycle)

        // These names are registered as public before onStart and onStop send pageShow and
        // pageHide.
        EventRegistry.add("pageShow", "public")
        EventRegistry.add("pageHide", "public")
        EventRegistry.add("tutorSearch", "public")
        EventRegistry.add("systemBack", "public")
        EventRegistry.add("media.onUploadStatusChange", "public")

        registerLocalJsbExecutor(webView)
        LegoEventRegistry.register(CommonJsBridge, webView)

        Logger.i(TAG, "initViews , webview:" + webView)
        Logger.d(TAG, "initViews , user agent:" + webView.settings?.userAgentString)

        // Index 0 makes the WebView the first child, so the other children of rootview are drawn
        // above it.
        requireView().findViewById<FrameLayout>(R.id.rootview)?.addView(webView, 0)
        // With no url argument nothing is loaded and the WebView stays blank.
        openUrl?.let { load(it) }
    }

    override fun obtainLoadTargetView(): View? {
        return requireView().findViewById(R.id.rootview);
    }

    override fun showContent() {
        requireLoad().showContent()
        this.isContentLoaded = true
    }

    fun isContentLoaded(): Boolean {
        return this.isContentLoaded
    }

    override fun onReload() {
        // A reload passes showError as true, so the network toast appears only on a retry; the
        // first load shows only the error view.
        openUrl?.let { load(it, true) }
    }

    override fun showErrorView() {
        showRetryError("")
        this.isContentLoaded = false
    }

    private fun load(url: String, showError: Boolean = false) {
        // With no network the method returns before loadUrl, so beginLoadTime is not set and no
        // load is reported.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            showErrorView()
            if (showError) {
                ToastUtil.showShortWithCancel(
                    BaseApplication.instance,
                    BaseApplication.instance.getString(R.string.web_network_error)
                )
            }
            return;
        }
        webview?.loadUrl(url)
        showLoading()
        Logger.i(TAG, "load , url:$url")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll is restored only when saved state exists; a missing key gives 0.
        savedInstanceState?.let {
            webview?.scrollTo(0, it.getInt(KEY_WEB_SCROLL_Y, 0))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves 0 when there is no WebView.
        outState.putInt(KEY_WEB_SCROLL_Y, webview?.scrollY ?: 0)
    }

    override fun onDestroy() {
        // Only an order that is still searching is cancelled and logged, and this runs before
        // super.onDestroy.
        if (tutorOrderStatus == TUTOR_ORDER_STATUS_IS_SEARCHING) {
            TutorJsBridge.instance.cancelOrder(orderId)

            val event = EventBuilder.create("tutor_main_stop").apply {
                putLong("duration", (SystemClock.elapsedRealtime() - startSearchingTime))
            }
            EventLogger.dispatch(this, event)
        }
        super.onDestroy()
        Logger.i(TAG, "onDestroy")
        // The WebView is recycled after super.onDestroy, because its bridges were already
        // unregistered in onDestroyView.
        WebViewWrapper.instance.recycleWebView(BaseApplication.instance, webview)
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged, hidden:$hidden, openUrl:$openUrl")
    }

    override fun onPause() {
        super.onPause()
        Logger.d(TAG, "onPause")
    }

    override fun onStart() {
        super.onStart()
        val webView = webview
        Logger.i(TAG, "page, onStart, webview:" + webview)
        if (webView != null) {
            // pageShow is sent with a null payload, while pageHide gets an empty JSON object.
            EventDispatcher.send("pageShow", null, webView)
        }
    }

    override fun onStop() {
        val webView = webview
        Logger.i(TAG, "page, onStop, webview:" + webview)
        if (webView != null) {
            // pageHide is sent before super.onStop runs.
            EventDispatcher.send("pageHide", JSONObject(), webView)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webview?.apply {
            // Both executors registered in initViews are removed here. The WebView itself is kept
            // until onDestroy.
            localJSBExecutor?.let { LegoEventRegistry.unregister(it, this) }
            LegoEventRegistry.unregister(CommonJsBridge, this)
        }
    }

    open fun onVisibleChanged(isShow: Boolean) {
        Logger.i(TAG, "onVisibleChanged, isShow:$isShow, openUrl:$openUrl")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.d(TAG, "page, onDetach")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.d(TAG, "page, onAttach")
    }

    /**
     * Setting a name copies the current page info into the from-page info, if there is any, and
     * then starts the page event.
     */
    open fun setH5PageName(h5PageName: String?) {
        Logger.i(TAG, "h5PageName:$h5PageName")
        this.h5PageName = h5PageName
        if (curPageInfo != null) {
            setFromPageInfo(curPageInfo)
        }
        onPageStart()
    }

    override fun getPageInfo(): PageInfo? {
        Logger.d(TAG, "getPageInfo:$h5PageName")
        // Returns null when there is no name. It reuses curPageInfo while the name matches and
        // otherwise builds a new one. is_login is 1 only when the host is a BrowserActivity whose
        // isLogin is true.
        if (h5PageName.isNullOrEmpty()) {
            return null
        }
        if (curPageInfo == null || curPageInfo?.getName() != h5PageName) {
            curPageInfo = PageInfo.create(h5PageName)
        }
        val activity = activity
        curPageInfo?.putInt(
            "is_login",
            if (activity is BrowserActivity && activity.isLogin()) 1 else 0
        )
        return curPageInfo
    }

    private fun registerLocalJsbExecutor(webView: WebView) {
        // The reference is kept so that onDestroyView can unregister this executor.
        val localJSBExecutor = WebViewBridgeExecutor(webView);
        LegoEventRegistry.register(localJSBExecutor, webView)
        this.localJSBExecutor = localJSBExecutor;
    }

    private fun showLoading() {
        beginLoadTime = System.currentTimeMillis()
        Logger.d(TAG, "showLoading")
        // The content is marked as not loaded until showContent runs.
        showRetryContent()
        isContentLoaded = false
    }

    override fun hideLoading() {
        // For example, a begin time of 1000 and a current time of 1750 report a load_time of 750
        // with the current url.
        if (beginLoadTime > 0) {
            val beginLoadTime = beginLoadTime
            val loadTime = System.currentTimeMillis() - beginLoadTime
            val builder = ReportBuilder.create()
            builder.setName("web_page_load")
            builder.setParams(JSONObject().apply {
                put("url", getUrl())
            })
            builder.setMetrics(JSONObject().apply {
                put("load_time", loadTime)
            })
            WorkerReporter.report(builder.build())
            this.beginLoadTime = 0L
        }
    }

    override fun setTutorOrderId(orderId: String?) {
        this.orderId = orderId
    }

    override fun changeTutorOrderStatus(status: Int) {
        // The timer restarts only on the change into searching. Repeated searching updates keep
        // the first start time.
        if (status == TUTOR_ORDER_STATUS_IS_SEARCHING && tutorOrderStatus != TUTOR_ORDER_STATUS_IS_SEARCHING) {
            startSearchingTime = SystemClock.elapsedRealtime()
        }
        tutorOrderStatus = status
    }
}
