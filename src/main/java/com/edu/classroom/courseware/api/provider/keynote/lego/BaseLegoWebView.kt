/*
 * Base WebView for interactive lego courseware: it tracks requested and confirmed page indexes,
 * times out page loads and swipes, blocks touch until allowed, adds configured headers to loads
 * and runs blank-screen checks. swipeToIndex records the requested index, onLegoPageLoad replays
 * it after load, and onLegoSwipeStatus records the confirmed one. trySwipeTimeOutCheck arms a
 * timeout on pageLoadSubject, which a load or a successful swipe completes; blankPageDetect reads
 * isTimeoutPending to tell a settled page from one still waiting. Subclasses implement
 * loadDataUrl.
 */
package com.edu.classroom.courseware.api.provider.keynote.lego

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import androidx.annotation.CallSuper
import com.edu.classroom.base.webview.ClassroomWebView
import classroom.config.ClassroomConfig
import app.classroom.quality.ServiceLogger
import app.network3.HeaderInterceptor
import app.classroom.settings.ClassroomSettingsManager
import app.screenshot.BlankScreenDetector
import app.screenshot.UriPathParser
import courseware.error.monitor.CoursewareModule
import app.courseware.lego.web.InteractiveMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

@Suppress(names = *arrayOf("ImplicitNullableNothingType"))
abstract class BaseLegoWebView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ClassroomWebView(context, attrs) {

    // Set only by destroy, after the WebView itself is destroyed.
    var destroyed = false
        private set

    // While false, onTouchEvent consumes nothing, so the page ignores input.
    open var canTouch = false
    private var timeoutDisposable: Disposable? = null
    // Created anew each time a timeout is armed; null before the first one, so it is only touched
    // while a timeout is pending.
    private var pageLoadSubject: PublishSubject<Boolean>? = null

    internal var legoWebPageType: InteractiveMode? = null


    // Path of dataUrl as parsed by UriPathParser, recomputed on every assignment to dataUrl.
    var dataUrlPath: String? = null

    private fun updateDataUrlPath(dataUrl: String) {
        this.dataUrlPath = UriPathParser.INSTANCE.parsePath(dataUrl)
    }

    var dataUrl: String by Delegates.observable("") { _, _, newValue ->
        updateDataUrlPath(newValue)
    }

    @Volatile
    var blankCheckRunning = false

    // The first holds the last requested index, the second the last index the page confirmed with
    // "success"; -1 means none, as restored by resetPageIndexes.
    var currentDynamicPageIndex = -1
    var realCurrentDynamicPageIndex = -1

    abstract fun loadDataUrl(url: String)

    open fun onPageHealthy() {}

    // Compares parsed paths, not full strings; false when the argument or the stored path is null
    // or empty.
    fun isSameDataUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (dataUrlPath.isNullOrEmpty()){
            return false
        }
        return dataUrlPath == UriPathParser.INSTANCE.parsePath(url)
    }

    open fun onVisibilityChanged(visible: Boolean) {

    }

    open fun onLegoPageLoad() {
        CoursewareModule.logger.i("BaseLegoWebView onLegoPageLoad index:$currentDynamicPageIndex")
        // Replays the last requested index, with animation, once the page has loaded; -1 means
        // nothing to replay.
        if (currentDynamicPageIndex >= 0) {
            swipeToIndex(currentDynamicPageIndex, true, legoWebPageType)
        }
        if (timeoutDisposable != null && !timeoutDisposable!!.isDisposed) {
            pageLoadSubject!!.onNext(true)
        }
    }

    @CallSuper
    open fun onLegoSwipeStatus(index: Int, status: String, type: String) {
        CoursewareModule.logger.i("BaseLegoWebView onLegoSwipeStatus index:$index status:$status type:$type")
        // Only a "success" status updates the confirmed index and completes a pending timeout;
        // other statuses are just logged.
        if (TextUtils.equals(status, "success")) {
            realCurrentDynamicPageIndex = index
            if (timeoutDisposable != null && !timeoutDisposable!!.isDisposed) {
                pageLoadSubject!!.onNext(true)
            }
        }
    }

    @CallSuper
    open fun resetPageIndexes() {
        currentDynamicPageIndex = -1
        realCurrentDynamicPageIndex = -1
    }

    override fun loadUrl(url: String?) {
        CoursewareModule.logger.i("BaseLegoWebView loadUrl url:$url")
        // When any enabled HeaderInterceptor is configured, the first HeaderInterceptor in the
        // list supplies extra headers; with none, or with null or empty headers, the plain load
        // runs.
        if (ClassroomConfig.instance.networkConfig.interceptors?.any { it is HeaderInterceptor && it.enabled } == true) {
            val headerInterceptor = ClassroomConfig.instance.networkConfig
                    .interceptors
                    ?.firstOrNull { it is HeaderInterceptor }
                    as? HeaderInterceptor
                    ?: return super.loadUrl(url)

            val headers = headerInterceptor.headers()
            if (headers.isNullOrEmpty()) {
                super.loadUrl(url)
            } else {
                super.loadUrl(url, headerInterceptor.headers())
            }
        } else {
            super.loadUrl(url)
        }
    }

    // Returning false leaves the event unconsumed, so it goes on to the parent views.
    override fun onTouchEvent(event: MotionEvent?): Boolean =
            if (!canTouch) {
                false
            } else {
                super.onTouchEvent(event)
            }

    @CallSuper
    open fun swipeToIndex(index: Int, anim: Boolean = false, type: InteractiveMode? = null) {
        CoursewareModule.logger.d("BaseLegoWebView showIndex index:$index")
        currentDynamicPageIndex = index
    }

    override fun reload() {
        super.reload()
        CoursewareModule.logger.i("BaseLegoWebView reload url:$url")
    }

    override fun destroy() {
        CoursewareModule.logger.d("BaseLegoWebView destroy")
        super.destroy()
        destroyed = true
        // Disposing here stops either timeout callback from firing on a destroyed view.
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    override fun configureSettings(settings: WebSettings?) {
        super.configureSettings(settings)
        // 这里统一课件的字体大小
        settings?.textZoom = 100
    }

    /**
     * 启动超时调度，超时回调 [timeoutCallback]，如果timeout 前 dispose了，调用 [doneCallback]
     */
    fun trySwipeTimeOutCheck(timeout: Long, timeoutCallback: () -> Unit, doneCallback: (() -> Unit)? = null) {
        // An armed check is left alone: a second call neither restarts the timer nor swaps the
        // callbacks.
        if (!isTimeoutPending()) {
            pageLoadSubject = PublishSubject.create()
            // For timeout 5, if no load or successful swipe emits within 5 seconds on the main
            // thread, timeoutCallback runs and the subscription ends, so isTimeoutPending turns
            // false.
            timeoutDisposable = pageLoadSubject!!
                    .timeout(timeout, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        // Disposing before doneCallback runs means isTimeoutPending is already
                        // false inside it.
                        if (it) timeoutDisposable!!.dispose()
                        doneCallback?.invoke()
                    }, {
                        timeoutCallback()
                    })
        }
    }

    fun isTimeoutPending(): Boolean = timeoutDisposable != null && !timeoutDisposable!!.isDisposed

    fun reportBlankCheck(status: Int) {
        val bundle = Bundle()
        bundle.putInt("status", status)
        CoursewareModule.logger.i("BaseLegoWebView#monitorBlankCheck", bundle)
    }

    fun reportBlankReloadScene(scene: Int) {
        try {
                val data = JSONObject()
                data.put("blank_check_reload_scene", scene)
                ServiceLogger.monitorEvent("classroom_screenshot_service", data, null)
        } catch (t: Throwable) {
        }
    }

    // Reports status 5 when detection is disabled and 4 while a check runs; otherwise 0 when the
    // detector returns true and no timeout is pending (the page is then treated as healthy), 2
    // when true but a timeout is pending, 1 when false, 3 on detector error.
    fun blankPageDetect(scene: Int, delayInSec: Int = 0) {
        if (!ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings().blankPageDetect) {
            reportBlankCheck(5)
            return
        }
        if (blankCheckRunning) {
            reportBlankCheck(4)
            return
        }
        // Set before any delay, so a call made during the delay is also rejected with 4; doFinally
        // clears it after success or error.
        blankCheckRunning = true

        val blankCheck = {
            BlankScreenDetector.INSTANCE.detectBlankAsync(this)
                    // clear the running flag once the check ends
                    .doFinally { blankCheckRunning = false }
                    .subscribe({ blankCheckRes ->
                        val status =
                                if (blankCheckRes && !isTimeoutPending()) {
                                    onPageHealthy()
                                    reportBlankReloadScene(scene)
                                    0
                                } else if (!blankCheckRes) {
                                    1
                                } else {
                                    2
                                }
                        reportBlankCheck(status)
                    }, { e ->
                        reportBlankCheckError(3, e)
                    })
        }

        if (delayInSec > 0) {
            // For delayInSec 3 the check is posted 3000 ms later on this view's message queue.
            postDelayed({ blankCheck() }, delayInSec * 1000L)
        } else {
            blankCheck()
        }
    }

    fun reportBlankCheckError(status: Int, e: Throwable) {
        val bundle = Bundle()
        bundle.putInt("status", status)
        CoursewareModule.logger.e("BaseLegoWebView#monitorBlankCheck", e, bundle)
    }
}
