/*
 * Shows courseware pages inside a web view: it forwards page, event and lifecycle calls to a
 * CocosWebController2 created at construction, and times each page show from showKeynotePage until
 * the matching swipe-status callback. The shared showBeginTime map, keyed by pageKey, links those
 * two calls, and swipeToIndex adds a timeout check and an optional reload when the controller is
 * not ready. Requests are answered from preloaded files under the cocos directory when such a file
 * exists. Whether index.html came from such a file is posted to useOfflineFile, which every load,
 * error and show log reads.
 */
package com.edu.classroom.courseware.api.provider.keynote.lego.cocos

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView
import com.edu.classroom.courseware.api.provider.keynote.lego.BaseLegoWebView
import app.classroom.settings.ClassroomSettingsManager
import event.listener.EventCallback
import event.listener.EventType
import courseware.error.monitor.CourseWareErrorMonitor
import courseware.error.monitor.CoursewareModule
import courseware.error.keynote.KeynoteLayoutUtils
import courseware.error.keynote.KeynoteMarker
import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.InteractiveStatusHandler
import app.courseware.lego.web.LegoWebMarker
import app.courseware.lego.web.PageAliveListener
import app.courseware.lego.web.PageStateListener
import app.cocos.preload.CocosPreloader
import app.cocos.preload.CocosWebController
import app.cocos.preload.CocosWebController2
import app.cocos.report.CocosResourceReporter
import app.cocos.report.CoursewarePreloader
import classroom.quiz.logging.CoursewareShowLogger
import classroom.quiz.logging.InteractiveLogCollector
import app.edu.classroom.courseware.keynote.lego.web.log.WebViewLogHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class CocosWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : BaseLegoWebView(context, attrs), KeynoteMarker,
  EventCallback, PageStateListener, PageAliveListener, LegoWebMarker {

  private var currentPage: KeynotePage? = null
  var keynoteViewListener: KeynoteView.KeynoteEventListener? = null
  private var statusHandler: InteractiveStatusHandler? = null

  /**
   * Stays null until the init block runs createWebController, so the forwarding methods skip their
   * calls until then.
   */
  private var webController: CocosWebController? = null

  /**
   * Last alive state sent to the controller; null means none has been sent since construction or
   * destroy, so onLegoPageLoad has nothing to replay.
   */
  private var lastAlive: Boolean? = null

  private var disposables = CompositeDisposable()
  var webViewLog = InteractiveLogCollector("cocos")

  fun updateStatusHandler(handler: InteractiveStatusHandler?) {
    statusHandler = handler
  }

  override fun onVisibilityChanged(active: Boolean) {
    webController?.onTypeChanged("cocos", active)
  }

  override fun destroy() {
    CoursewareModule.logger.i("CocosWebView destroy")
    // The controller is reset and detached before the base destroy tears the view down; pending
    // retry jobs are then disposed.
    webController?.let {
      it.onPageReset()
      it.detachWebView(this)
    }
    super.destroy()
    disposables.dispose()
    lastAlive = null
  }

  override fun notifyPageStarted(url: String?) {
    super.notifyPageStarted(url)
    webViewLog.onPageStart(url)
  }

  override fun notifyPageFinished(url: String?) {
    super.notifyPageFinished(url)
    WebViewLogHelper.run { webViewLog.logPageFinish(url, useOfflineFile.value ?: -1) }
  }

  override fun loadDataUrl(dataUrl: String) {
    try {
      CoursewareModule.logger.d("TAG, changeDataUrl dataUrl:$dataUrl")
      webController?.onPageReset()
      // This clears dataUrl to empty, so the new value is assigned only after the load has been
      // started.
      resetPageIndexes()
      loadUrl(CocosPreloader.buildCoursewareUrl(dataUrl))
      this.dataUrl = dataUrl
      // Returns at once if no page has been shown yet; failures on this path are printed and not
      // rethrown.
      swipeToIndex(0)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onLegoPageLoad() {
    super.onLegoPageLoad()
    webViewLog.onPageLoad()
    // A fresh page has lost any earlier status, so the last value is sent again with immediate
    // set, which bypasses the no-change check.
    lastAlive?.let {
      updatePageAliveStatus(it, true)
    }
  }

  override fun resetPageIndexes() {
    super.resetPageIndexes()
    dataUrl = ""
    webController?.resetState()
    // A disposed CompositeDisposable cannot hold new jobs, so a new one replaces it; pending
    // reload and timeout jobs of the old page are dropped.
    disposables.dispose()
    disposables = CompositeDisposable()
    CoursewareModule.logger.i("CocosWebView.reset")
  }

  /**
   * The factory has started loading the page: its load is timed from here (a later page-started
   * of the same load is not a new start).
   */
  fun onStartLoad() {
    webViewLog.onPageStart(url)
  }

  fun createWebController() {
    CoursewareModule.logger.d("CocosWebView createWebController")
    webController = CocosWebController2()
    webController?.attachWebView(this)
  }

  fun isControllerReady(): Boolean {
    return webController?.isReady() ?: false
  }

  override fun onEvent(type: EventType, msg: Any) {
    webController?.onEvent(type, msg)
  }

  fun showKeynotePage(keynotePage: KeynotePage?, from: String, reload: Boolean) {
    this.currentPage = keynotePage
    CoursewareModule.logger.i("CocosWebView showKeynotePage keynotePage:$keynotePage url:$url")
    CoursewareShowLogger.logShowBegin(from)
    if (reload) {
      CoursewareModule.logger.i("courseware_cocos_rebuild")
    }
    // currentPage has already been set to null, so a later swipe returns early and no swipe status
    // is matched.
    if (keynotePage == null) {
      CoursewareShowLogger.logShowFailure(keynotePage?.pageId, -1, activeImage = useOfflineFile.value ?: -1)
      keynoteViewListener?.onPageError(null, -1, null)
      return
    }
    // Start time for the show; onLegoSwipeStatus removes it and turns it into the duration that is
    // logged.
    showBeginTime[pageKey(keynotePage)] = SystemClock.elapsedRealtime()
    currentPage?.let {
      webController?.listener = statusHandler
      webController?.showPage(it)
    }

    swipeToIndex(currentPage?.cocosIndex ?: 0)
    // This first load callback carries -1; the swipe-status callback later sends 0 on success or
    // reports error 8.
    keynoteViewListener?.onPageLoaded(currentPage?.pageId, -1, -1)
  }

  override fun onLegoSwipeStatus(resId: Int, status: String, type: String) {
    super.onLegoSwipeStatus(resId, status, type)
    currentPage?.let { pageInfo ->
      if (pageInfo.cocosIndex == resId) {
        val startTime = showBeginTime.remove(pageKey(pageInfo)) ?: 0
        // Example: a start at 10000 ms and a status at 10450 ms log 450; without a stored start
        // the duration is 0.
        val duration = if (startTime > 0) {
          SystemClock.elapsedRealtime() - startTime
        } else {
          0
        }
        if (TextUtils.equals(status, "fail")) {
          CoursewareShowLogger.logShowFailure(pageInfo.pageId, 8, activeImage = useOfflineFile.value ?: -1)
          keynoteViewListener?.onPageError(currentPage?.pageId, 8,
              Throwable("lego swipe fail , swipe index ; $resId"))
        } else {
          CoursewareShowLogger.logShowEnd(pageInfo.pageId, duration, activeImage = useOfflineFile.value ?: -1)
          keynoteViewListener?.onPageLoaded(currentPage?.pageId, 0, -1)
        }
      }
    }
  }

  override fun swipeToIndex(index: Int, action: Boolean, interactiveMode: InteractiveMode?) {
    // Without a current page nothing is swiped, and no retry or timeout is scheduled.
    val curPageId = currentPage?.pageId ?: return
    super.swipeToIndex(index, action, interactiveMode)
    webController?.showIndex(index, action, interactiveMode)

    CoursewareModule.logger.i("CocosWebView swipeToIndex index:$index")
    if (!isControllerReady() && ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().autoReloadSwitch) {
      // 3 秒后控制器仍未就绪则重新加载
      val retryDisposable =
        Single.just(1).delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe({
          // Checked again when the timer fires, so a controller that became ready within the 3
          // seconds causes no reload.
          if (!isControllerReady()) {
            reload()
          }
        }, { throwable: Throwable? -> })
      disposables.add(retryDisposable)
    }
    val timeOut =
      ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().cocosRenderTimeout.toLong()
    trySwipeTimeOutCheck(timeOut, {
      if (!isControllerReady()) {
        // Compares the current page id by reference with the id captured at the start of this
        // call.
        if (currentPage?.pageId === curPageId) {
          CoursewareShowLogger.logShowFailure(currentPage?.pageId, 7, activeImage = useOfflineFile.value ?: -1)
          keynoteViewListener?.onPageError(currentPage?.pageId, 7,
              Throwable("load webview timeout , time limit : $timeOut"))
          val extra = Bundle().apply {
            putString("file_type", currentPage?.pageType.toString())
            putString("courseware_id", currentPage?.coursewareId)
            putString("web_addr", currentPage?.pageWebpAddr)
            putString("page_id", curPageId)
            putInt("page_index", currentPage?.cocosIndex ?: 0)
            putLong("time_out", timeOut)
          }

          CourseWareErrorMonitor.reporter.reportInteractiveTimeout(extra)
        }
      }
    })
  }

  // area for webviewclient
  val useOfflineFile = MutableLiveData<Int>()

  override fun interceptRequest(view: WebView?, url: String?): WebResourceResponse? {
    if (!CoursewarePreloader.isPreloadAllowedByConfig()) {
      return super.interceptRequest(view, url)
    }
    val isIndexHtml = url?.contains("index.html") == true
    view ?: return super.interceptRequest(view, url)
    if (TextUtils.isEmpty(url)) {
      return super.interceptRequest(view, url)
    }
    val uri = Uri.parse(url)
    // Maps the host and path onto the preload folder; for host "h" and path "/g/index.html" the
    // file is cocosDir/h//g/index.html, which File resolves to cocosDir/h/g/index.html.
    val path = uri.host + "/" + uri.path
    val cocosDir = CoursewarePreloader.getCocosDir(view.context)
    val destFile = File(cocosDir, path)
    // Paths with ".." that resolve outside the cocos directory are not served locally and go to
    // the base handler.
    if (!isInsideDir(File(cocosDir, "."), destFile)) {
      return super.interceptRequest(view, url)
    }
    if (!destFile.exists()) {
      // Only the index.html request sets the flag; a missing sub-resource leaves it unchanged.
      if (isIndexHtml) {
        useOfflineFile.postValue(0)
        CocosResourceReporter.reportOfflineMatch(1)
      }
      return super.interceptRequest(view, url)
    }
    // useOfflineFile: 1 表示使用离线文件，0 表示走线上
    var servedOffline = true
    return try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The status code depends on a preloader switch; the body is still the local file in both
        // cases.
        val status = if (CoursewarePreloader.isLocalIntercept404Open()) 404 else 200
        val response = WebResourceResponse(
          KeynoteLayoutUtils.instance.guessMimeType(uri.path), "utf-8", status, "OK", emptyMap(),
          FileInputStream(destFile)
        )
        response
      } else {
        // Before Lollipop the constructor takes no status or headers, and the encoding is passed
        // empty.
        val response = WebResourceResponse(
          KeynoteLayoutUtils.instance.guessMimeType(uri.path),
          "", FileInputStream(destFile)
        )
        response
      }
    } catch (e: Exception) {
      // Opening the file failed, so the request goes to the base handler and the finally block
      // records it as not served locally.
      servedOffline = false
      super.interceptRequest(view, url)
    } finally {
      // The finally block runs after the try or catch result is computed, so the flag and report
      // match the response actually returned.
      if (isIndexHtml) {
        if (servedOffline) {
          useOfflineFile.postValue(1)
          CocosResourceReporter.reportOfflineMatch(0)
        } else {
          useOfflineFile.postValue(0)
          CocosResourceReporter.reportOfflineMatch(1)
        }
      }
    }
  }
  private fun isInsideDir(baseDir: File, file: File): Boolean {
    return try {
      val basePath = baseDir.canonicalPath
      val filePath = file.canonicalPath
      // The added separator stops a sibling such as "cocos2" from matching base "cocos"; canonical
      // paths resolve "..". An error while resolving counts as outside.
      filePath.startsWith(basePath + File.separator)
    } catch (e: Exception) {
      false
    }
  }
  // end area for webviewclient

  override fun onPageReset() {
    webController?.onPageReset()
  }

  override fun onPageActiveChanged(isActive: Boolean) {
    webController?.onPageActiveChanged(isActive)
  }

  override fun notifyPageError(url: String?, errorCode: Int?, description: String?) {
    super.notifyPageError(url, errorCode, description)
    WebViewLogHelper.run { webViewLog.logPageError(url, errorCode, description, useOfflineFile.value
        ?: -1) }
  }

  /**
   * Example: courseware "c1", page "p3" and index 2 give the key "c1_p3_2".
   */
  fun pageKey(keynotePage: KeynotePage): String =
      "${keynotePage.coursewareId}_${keynotePage.pageId}_${keynotePage.cocosIndex}"

  private val showBeginTime: MutableMap<String, Long> by lazy { HashMap<String, Long>() }

  override fun updatePageAliveStatus(alive: Boolean, immediate: Boolean) {
    // Repeated values are dropped unless immediate is set; the controller itself is always called
    // with immediate false.
    if (alive != lastAlive || immediate) {
      lastAlive = alive
      webController?.updatePageAliveStatus(alive, false)
    }
  }

  /**
   * Property initializers above run in textual order before this block, so the log collector, the
   * lazy map and the LiveData already exist when the controller attaches.
   */
  init {
    // The cocos page's controller (bridge module, events to the page) is there from the start.
    createWebController()
  }

  companion object
}
