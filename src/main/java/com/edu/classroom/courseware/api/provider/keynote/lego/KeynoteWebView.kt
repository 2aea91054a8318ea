/*
 * Hosts a lego or keynote courseware page in a web view and sends page commands through a web
 * controller chosen by version. showKeynotePage records a start time and a rebuild flag under
 * buildPageKey, hands the page to the controller and swipes to its index. Later, onLegoSwipeStatus
 * or onLoadTimeout consumes those entries to log success, failure or timeout and to notify
 * keynoteViewListener. swipeToIndex can arm a three second reload and always arms a render timeout
 * check, and both look at isContentReady. Requests are served from the preload cache first, then
 * the controller's scheme handler, then the base class, and interceptedResource is passed into the
 * show and page logs.
 */
package com.edu.classroom.courseware.api.provider.keynote.lego

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.gecko.LegoScene
import app.gecko.SchemeHandler
import app.classroom.quality.EnterRoomMonitor
import app.classroom.settings.ClassroomSettingsManager
import event.listener.EventCallback
import event.listener.EventType
import courseware.error.monitor.CourseBridgeLogger
import courseware.error.monitor.CourseWareErrorMonitor
import courseware.error.keynote.KeynoteMarker
import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.InteractiveStatusHandler
import app.courseware.lego.web.KeynoteWebController
import app.courseware.lego.web.LegoParamsManager
import app.courseware.lego.web.LegoWebController
import app.courseware.lego.web.LegoWebMarker
import app.courseware.lego.web.PageAliveListener
import app.courseware.lego.web.PageStateListener
import courseware.bridge.CourseKeynoteBridge
import app.cocos.report.WebResourceCache
import classroom.quiz.logging.CoursewareShowLogger
import classroom.quiz.logging.InteractiveLogCollector
import app.edu.classroom.courseware.keynote.lego.web.log.WebViewLogHelper
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView
import edu.drariza.page.InteractiveVersion
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class KeynoteWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLegoWebView(context, attrs), KeynoteMarker, EventCallback, PageStateListener,
    PageAliveListener, LegoWebMarker {
    var keynoteViewListener: KeynoteView.KeynoteEventListener? = null
    private var keynotePage: KeynotePage? = null
    private var controllerListener: InteractiveStatusHandler? = null
    private var webController: KeynoteWebController? = null
    /**
     * Holds the delayed reload subscriptions from swipeToIndex. resetPageIndexes disposes it and
     * replaces it, so pending reloads for an old page are dropped. destroy disposes it without
     * replacing it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    var webViewLog = InteractiveLogCollector()
    /**
     * Last page id checked by refreshIfPageChanged. A different id triggers blank page detection,
     * and the swipe timeout's second callback clears it so the next check runs again.
     */
    private var lastPageId: String? = null
    /**
     * Last visibility sent to the controller, replayed with force once the lego page loads. It is
     * null until updatePageAliveStatus runs and again after destroy.
     */
    private var pendingVisibility: Boolean? = null
    // set to 1 once a request has been answered through the cache interceptor path
    private var interceptedResource = 0
    /**
     * Start times from elapsedRealtime keyed by buildPageKey. showKeynotePage sets them, and
     * onLegoSwipeStatus removes them to compute the show cost.
     */
    private val showBeginTime: MutableMap<String, Long> by lazy { HashMap<String, Long>() }
    /**
     * Keys of pages shown with rebuild set. remove returns true only when an entry was found, and
     * that result becomes the rebuild flag of the show log.
     */
    private val rebuildIdList: MutableList<String> by lazy { ArrayList<String>() }

    fun setControllerListener(controllerListener: InteractiveStatusHandler?) {
        this.controllerListener = controllerListener
    }

    fun onLegoTypeChanged(userNewVersion: Boolean) {
        webController?.onTypeChanged("lego", userNewVersion)
    }

    /**
     * Builds a LegoWebController for the new version, otherwise a CourseKeynoteBridge, and
     * attaches this view. The previous controller is not detached here, so loadDataUrl detaches it
     * before calling this.
     */
    fun createWebController(userLegoNewVersion: Boolean) {
        CourseBridgeLogger.d("KeynoteWebView createWebController userLegoNewVersion:$userLegoNewVersion")
        webController = if (userLegoNewVersion) {
            LegoWebController()
        } else {
            CourseKeynoteBridge()
        }
        webController?.attachWebView(this)

    }

    /**
     * Resets and detaches the controller before the base web view is destroyed, then disposes
     * pending reloads.
     */
    override fun destroy() {
        CourseBridgeLogger.d("KeynoteWebView destroy")
        webController?.also {
            it.onPageReset()
            it.detachWebView(this)
        }
        super.destroy()
        disposables?.dispose()
        pendingVisibility = null
    }

    override fun notifyPageStarted(url: String?) {
        super.notifyPageStarted(url)
        webViewLog.onPageStart(url)
    }

    override fun notifyPageFinished(url: String?) {
        super.notifyPageFinished(url)
        with(WebViewLogHelper) {
            webViewLog.logPageFinish(url, intercepted = interceptedResource)
        }
    }

    override fun loadDataUrl(dataUrl: String) {
        try {
            CourseBridgeLogger.d("TAG, changeDataUrl dataUrl:$dataUrl")
            // Maps the current controller type to an InteractiveVersion and rebuilds the
            // controller when LegoParamsManager.version differs. For example, a
            // CourseKeynoteBridge gives InteractiveVersionDefault, so a lego version swaps in a
            // LegoWebController. Any exception in this method is only printed.
            val lastVersion = when (webController) {
                is LegoWebController -> InteractiveVersion.InteractiveVersionLego
                is CourseKeynoteBridge -> InteractiveVersion.InteractiveVersionDefault
                else -> InteractiveVersion.InteractiveVersionUnknown
            }
            webController?.onPageReset()
            if (LegoParamsManager.version != lastVersion) {
                webController?.also {
                    it.onPageReset()
                    it.detachWebView(this)
                }
                createWebController(LegoParamsManager.isNewVersion)
            }
            resetPageIndexes()
            loadUrl(LegoParamsManager.getLegoUrl(dataUrl, 0))
            // Assigned after resetPageIndexes, which clears dataUrl to an empty string.
            this.dataUrl = dataUrl
            swipeToIndex(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLegoPageLoad() {
        super.onLegoPageLoad()
        webViewLog.onPageLoad()
        // Replays the last requested visibility with force, so a page that loads after the request
        // still receives it.
        pendingVisibility?.also {
            updatePageAliveStatus(it, true)
        }
    }

    override fun onPageHealthy() {
        super.onPageHealthy()
        // Reloads the first interactive data url of the current page at its interactive index.
        // Nothing happens if the page, its interactive info or the url list is missing.
        keynotePage?.also { page ->
            page.interactiveInfo?.also { interactive ->
                interactive.interactive_data_urls?.firstOrNull()?.also { url ->
                    tryReload(url, page.interactiveIndex)
                }
            }
        }
    }

    override fun resetPageIndexes() {
        super.resetPageIndexes()
        dataUrl = ""
        webController?.resetState()
        // Cancels any pending three second reload from swipeToIndex. A new container is needed
        // because a disposed CompositeDisposable disposes anything added to it later.
        disposables?.dispose()
        disposables = CompositeDisposable()
        CourseBridgeLogger.i("KeynoteWebView.reset")
    }

    fun isContentReady(): Boolean {
        return webController?.isReady() == true
    }

    override fun onEvent(type: EventType, msg: Any) {
        webController?.onEvent(type, msg)
    }

    override fun notifyPageError(url: String?, errorCode: Int?, description: String?) {
        super.notifyPageError(url, errorCode, description)
        with(WebViewLogHelper) {
            webViewLog.logPageError(url, errorCode, description, interceptedResource)
        }
    }

    override fun interceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // The preload cache is tried before any other interceptor.
        val cachedResponse = loadCachedResource(url)
        if (cachedResponse != null) {
            return cachedResponse
        }
        // Falls back to the controller's scheme handler. When that returns null, the base
        // interceptor's response is returned instead, and interceptedResource becomes 1 if either
        // one produced a response. Without a controller, only the base interceptor is used.
        return webController?.let { SchemeHandler.instance.interceptRequest(it.bridge, LegoScene.Keynote, view, url).also { response ->
            if (response == null) return super.interceptRequest(view, url).also { normalResponse ->
                if (normalResponse != null) {
                    interceptedResource = 1
                }
            }
            else {
                interceptedResource = 1
            }
        }
        } ?: super.interceptRequest(view, url)
    }
    fun loadCachedResource(url: String?): WebResourceResponse? {
        // Returns null for a null or empty url, or when webviewResourcePreload is off, so
        // interceptRequest moves on to the next source.
        if (url.isNullOrEmpty()) {
            return null
        }
        if (!ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings().webviewResourcePreload) {
            return null
        }
        return WebResourceCache.INSTANCE.interceptRequest(url)
    }
    fun showKeynotePage(page: KeynotePage?, from: String, rebuild: Boolean) {
        // Resets the previous dynamic page first when one is shown, meaning an index of 0 or
        // higher.
        if (currentDynamicPageIndex >= 0) {
            onPageReset()
        }
        keynotePage = page
        CourseBridgeLogger.i("KeynoteWebView showKeynotePage keynotePage:$page url:$url")
        EnterRoomMonitor.instance.reportPreCoursewareDuration()
        CoursewareShowLogger.logShowBegin(from)
        if (rebuild) {
            CourseBridgeLogger.i("courseware_lego_rebuild")
        }
        // With a page, this records its start time, marks rebuilds and shows it through the
        // controller. onPageLoaded reports -1 values here, and the real result comes later from
        // onLegoSwipeStatus or the timeout. A null page is logged as a failure and reported with
        // code -1.
        page?.also {
            val reportId = buildPageKey(it)
            showBeginTime[reportId] = SystemClock.elapsedRealtime()
            if (rebuild) {
                rebuildIdList.add(reportId)
            }
            webController?.setListener(controllerListener)
            webController?.showPage(it)
            swipeToIndex(it.interactiveIndex)
            keynoteViewListener?.onPageLoaded(it.pageId, -1L, -1L)
        } ?: run {
            CoursewareShowLogger.logShowFailure(null, -1, rebuild = rebuild, hitGecko = interceptedResource)
            keynoteViewListener?.onPageError(null, -1, null)
        }
    }
    fun refreshIfPageChanged(pageId: String?) {
        // Does nothing while the view is not shown. Otherwise blank page detection runs only when
        // the id differs from the last one checked, so repeated checks for one page run it once.
        if (!this.isShown) {
            return
        }
        if (pageId != lastPageId) {
            blankPageDetect(1)
            lastPageId = pageId
        }
    }

    override fun onLegoSwipeStatus(
        index: Int,
        status: String,
        type: String
    ) {
        super.onLegoSwipeStatus(index, status, type)
        // Handles the status only for the current page's index. The rebuild flag and start time
        // are both removed, so each key is consumed once, and a missing start time gives a cost of
        // -1. For example, a start at 1000 ms and a status at 1800 ms give a cost of 800. A status
        // of fail reports code 8, and any other status counts as loaded.
        keynotePage?.run {
            if (interactiveIndex == index) {
                val reportId = buildPageKey(this)
                val rebuild = rebuildIdList.remove(reportId)
                val beginTime = showBeginTime.remove(reportId) ?: -1L
                val cost = if (beginTime > 0) SystemClock.elapsedRealtime() - beginTime else -1L
                if (TextUtils.equals(status, "fail")) {
                    CoursewareShowLogger.logShowFailure(pageId, 8, rebuild = rebuild, hitGecko = interceptedResource)
                    keynoteViewListener?.onPageError(pageId, 8, Throwable("lego swipe fail , swipe index ; $index"))
                } else {
                    CoursewareShowLogger.logShowEnd(pageId, cost, rebuild, hitGecko = interceptedResource)
                    keynoteViewListener?.onPageLoaded(pageId, 0L, -1L)
                }
            }
        }
    }

    override fun swipeToIndex(index: Int, byUser: Boolean, mode: InteractiveMode?) {
        // Does nothing without a current page or when its page id is null.
        keynotePage?.also { page ->
            val pageId = page.pageId ?: return
            super.swipeToIndex(index, byUser, mode)
            webController?.showIndex(index, byUser, mode)
            CourseBridgeLogger.i("KeynoteWebView swipeToIndex index:$index")
            // When content is not ready and autoReloadSwitch is on, this schedules a check on the
            // main thread after 3 seconds. It reloads only if the content is still not ready, and
            // errors are ignored.
            if (!isContentReady() && ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings().autoReloadSwitch) {
                disposables?.add(
                    Single.just(1)
                        .delay(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe({
                            if (!isContentReady()) {
                                reload()
                            }
                        }, {})
                )
            }
            // legoRenderTimeout is the wait. When it ends, a page that is still current either
            // gets the blank page check if ready or is reported as a timeout.
            val resourceDuration = ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings().legoRenderTimeout.toLong()
            trySwipeTimeOutCheck(
                resourceDuration, {
                    // the page id instance is compared, as set when the wait started
                    if (keynotePage != null && keynotePage?.pageId === pageId) {
                        if (isContentReady()) {
                            refreshIfPageChanged(pageId)
                        } else {
                            onLoadTimeout(resourceDuration)
                        }
                    }
                },
                {
                    lastPageId = null
                }
            )
        }
    }

    /**
     * Reports code 7 to the show log and the listener, then sends a timeout bundle with the page's
     * type, ids, address, index and time limit. The rebuild key is removed here, but the start
     * time stays in showBeginTime.
     */
    private fun onLoadTimeout(time: Long) {
        keynotePage?.also {
            val reportId = buildPageKey(it)
            val rebuild = rebuildIdList.remove(reportId)
            CoursewareShowLogger.logShowFailure(it.pageId, 7, rebuild = rebuild, hitGecko = interceptedResource)
            keynoteViewListener?.onPageError(it.pageId, 7, Throwable("load webview timeout , time limit : $time"))
            val bundle = Bundle().apply {
                putString("file_type", it.pageType.toString())
                putString("courseware_id", it.coursewareId)
                putString("web_addr", it.pageWebpAddr)
                putString("page_id", it.pageId)
                putInt("page_index", it.interactiveIndex)
                putLong("time_out", time)
            }
            CourseWareErrorMonitor.reporter.reportInteractiveTimeout(bundle)
        }
    }

    override fun onPageReset() {
        webController?.onPageReset()
    }

    override fun onPageActiveChanged(active: Boolean) {
        webController?.onPageActiveChanged(active)
    }

    override fun updatePageAliveStatus(visible: Boolean, force: Boolean) {
        // Forwards only when visibility changes or force is set. The controller always receives
        // false for force.
        if (pendingVisibility != visible || force) {
            pendingVisibility = visible
            webController?.updatePageAliveStatus(visible, false)
        }
    }

    fun tryReload(interactiveUrl: String?, index: Int) {
        CourseBridgeLogger.d("KeynoteWebView tryReload interactiveUrl:$interactiveUrl index:$index")
        // Ignores null or empty urls. resetPageIndexes clears dataUrl, so dataUrl is restored
        // after loading. super.swipeToIndex is called so that this class's page checks and reload
        // scheduling are skipped. After a wait of 30, a page that is still not ready is reported
        // with code 7.
        interactiveUrl?.also {
            if (it.isEmpty()) {
                return
            }
            val options = LegoParamsManager.getLegoUrl(it, index)
            resetPageIndexes()
            loadUrl(options)
            super.swipeToIndex(index, true, null)
            dataUrl = it
            trySwipeTimeOutCheck(30L, {
                if (!isContentReady()) {
                    keynoteViewListener?.onPageError(keynotePage?.pageId, 7, Throwable())
                }
            })
        }
    }

    // key used for the show begin time and the rebuild list: coursewareId_pageId_pageIndex
    fun buildPageKey(page: KeynotePage): String {
        // For example, courseware c1, page p2 and index 3 give c1_p2_3.
        return "${page.coursewareId}_${page.pageId}_${page.interactiveIndex}"
    }

    companion object
}
