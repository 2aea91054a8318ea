/*
 * Drives an interactive courseware page shown in a web view and keeps its interactive state in
 * sync with the classroom. Page changes arrive through showPage and showIndex. Status and event
 * payloads from the web side arrive through callJsWithCallback, are cached via the listener and
 * are submitted to the server. Pushed messages arrive through onEvent and are forwarded to the web
 * view as lego.onSync events when this client lacks full authority. initSequenceId is shared by
 * these paths, only grows, and seeds the sequence id of each locally produced status. Authority is
 * applied in two steps: authStatus records the requested status at once, while currentAuthStatus,
 * which decides touch and the sender or receiver role, changes only when authority is not full or
 * after the server round trip succeeds.
 */
package app.courseware.lego.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import classroom.config.ClassroomConfig
import app.gecko.LegoVersion
import app.rx.applySchedulers
import app.ntp.SntpClient
import courseware.error.monitor.CoursewareModule.instance as CoursewareLog
import event.listener.EventType
import event.listener.ListenerHolder
import app.lego.classroom.bridge.LegoBridgeModule
import app.lego.classroom.bridge.WebViewBridge
import com.bytedance.common.utility.Logger
import com.edu.classroom.courseware.api.provider.apiservice.CoursewareApi
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView
import com.edu.classroom.page.api.IPageApi
import com.ss.android.agilelogger.ALog
import edu.drariza.authorize.AuthStatus
import edu.drariza.page.CocosVersion
import edu.drariza.page.GetInteractiveStatusRequest
import edu.drariza.page.GetSeqIdRequest
import edu.drariza.page.InteractiveEvent
import edu.drariza.page.InteractiveStatusInfo
import edu.drariza.page.SyncDataType
import app.infra.web.bridge.core.WebBridgeManager
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max

class LegoWebController : KeynoteWebController(), WebViewBridge {
    /**
     * Index the web side last reported as a successful swipe; -1 means none yet. showPage compares
     * it with the new page's index to decide whether to keep shouldRecover.
     */
    private var pageIndex: Int = -1

    override fun getBridge(): LegoVersion = LegoVersion.Lego2

    companion object {
        private const val TAG = "LegoWebController"
    }

    /**
     * Both services are created once, when the controller is constructed, from the classroom
     * network client.
     */
    private val iCoursewareApi = ClassroomConfig.getInstance().networkClient.createService(CoursewareApi::class.java)
    private val iPageApi = ClassroomConfig.getInstance().networkClient.createService(IPageApi::class.java)
    /**
     * Highest sequence id seen so far from the server or produced locally. It is raised only
     * through updateInitSequenceId, so it never decreases.
     */
    private var initSequenceId: Long = 0L

    /**
     * Keeps the page so later status, event and error paths can read its ids. A positive
     * interactiveSeqId marks a page whose interactive state must be restored.
     */
    override fun showPage(keynotePage: KeynotePage) {
        this.keynotePage = keynotePage
        val pageId = keynotePage.pageId
        val seqId = keynotePage.interactiveSeqId
        val index = keynotePage.interactiveIndex
        CoursewareLog.d("$TAG updateKeynote keynotePage.pageId:${keynotePage.pageId} keynotePage.interactiveSeqId:${keynotePage.interactiveSeqId}")
        //如果是课堂互动课件，且处于恢复状态下
        if (seqId > 0) {
            // The listener's cached status for this page. If its seq_id already matches the
            // page's, the cache is current and no request is needed.
            val newInfo = listener?.getStatusInfo(pageId)
            val newSeqId = newInfo?.seq_id
            if (seqId == newSeqId) {
                // Before the web view is ready nothing is pushed. The recovery flag is still set
                // below, so the next showIndex asks the page to recover.
                if (isReady()) {
                    syncStatusInfo()
                }
                keynoteWebView?.webViewLog?.onStatus("recovery", newInfo)
            } else {
                // The cache is stale or missing, so the status is fetched through the listener,
                // keyed by the current initSequenceId.
                recoverInteractiveStatus(keynotePage.coursewareId, keynotePage.pageId)
            }
            shouldRecover = true
        } else {
            // A page without a sequence id starts fresh, so any cached status for it is cleared.
            listener?.updateStatusByPageId(pageId, null, false)
            //互动模式初始化请求sequenceId
            if (authStatus == AuthStatus.AuthStatusFullAuth) {
                tryInitSequenceId()
            }
            // Only a page at a different index from the last successful swipe drops the recovery
            // flag. Returning to the same index keeps whatever flag was set.
            if (pageIndex != index) {
                shouldRecover = false
            }
        }
    }

    /**
     * Set when a page with saved state is shown. showIndex reports it as should_recover and clears
     * it once the web view is ready.
     */
    var shouldRecover: Boolean = false
    //获取请求sequenceId
    private fun tryInitSequenceId() {
        // The result is folded in with max, so a late response cannot lower a sequence id already
        // raised by local updates. Errors are only printed.
        iPageApi.getSequenceId(GetSeqIdRequest()).applySchedulers()
            .subscribe({
                CoursewareLog.d("$TAG tryInitSequenceId response:$it")
                updateInitSequenceId(it.seq_id)
            }, {
                it.printStackTrace()
            })
    }

    private fun updateInitSequenceId(seqId: Long?) {
        // A null id counts as 0. Example: current 10, incoming 7 → stays 10; incoming 12 → becomes
        // 12.
        this.initSequenceId = max((seqId ?: 0L), initSequenceId)
        CoursewareLog.d("$TAG updateInitSequenceId seqId:$seqId")
    }

    var keynotePage: KeynotePage? = null

    /**
     * Re-applies the last requested authority without an error tip, but only if some status has
     * been recorded.
     */
    override fun release() {
        keynoteWebView?.onLegoPageLoad()
        val status = authStatus
        if (status != AuthStatus.AuthStatusUnknown) applyAuthStatus(status, false)
    }

    /**
     * Returning pageIndex to -1 makes the next showPage treat any non-negative index as a new
     * page.
     */
    override fun resetState() {
        state.reset()
        pageIndex = -1
    }

    /**
     * Bridge module registered against the web view on attach and unregistered on detach.
     */
    val state: LegoBridgeModule = LegoBridgeModule(this, "Course")
    override fun state() = state
    /**
     * Requested authority. It is updated at the start of applyAuthStatus, before any server call
     * completes.
     */
    var authStatus: AuthStatus = AuthStatus.AuthStatusUnknown

    /**
     * The superclass attaches first, then the event names are registered, then the module is bound
     * to this specific web view.
     */
    override fun attachWebView(webView: KeynoteWebView) {
        super.attachWebView(webView)
        registerEventListeners()
        WebBridgeManager.LegoEventRegistry.registerModule(state, webView)
    }

    /**
     * Registers all seven lego.* event names as public so the controller can send them to the
     * page.
     */
    fun registerEventListeners() {
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onPageChange", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onSync", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onMediaControl", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onRoleChange", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onResetStatus", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onHide", "public")
        WebBridgeManager.LegoEventRegistry.registerEvent("lego.onPageControl", "public")
    }

    /**
     * Only the module binding is undone here; the event names stay registered.
     */
    override fun detachWebView(webView: KeynoteWebView) {
        super.detachWebView(webView)
        WebBridgeManager.LegoEventRegistry.unregisterModule(state, webView)
    }

    /**
     * Handles a load failure reported by the page. Code "1" maps to error type 9, "2" to 10, and
     * any other code to 8. The result is passed with the current page id to the page error
     * listener and logged.
     */
    override fun callJs(code: String, message: String, extra: String) {
        CoursewareLog.e("legoFailure code:$code message:$message extra:$extra")
        val errorType =
            when (code) {
                "1" -> 9
                "2" -> 10
                else -> 8
            }
        keynoteWebView?.keynoteViewListener?.onPageError(keynotePage?.pageId, errorType,
            Throwable("lego load fail , message : $message"))
        keynoteWebView?.webViewLog?.onH5Error(code, message)
    }

    override fun sendJsonEvent(event: String, json: JSONObject?) {
    }

    @Throws(JSONException::class)
    override fun sendEvent(dataUrl: String, event: String) {
        // Only records the data load status; dataUrl is not used.
        keynoteWebView?.webViewLog?.onDataLoadStatus(event)
    }

    /**
     * Page id captured at each swipe report. callJsWithCallback prefers it over the current page's
     * id when tagging status and events.
     */
    var swipedPageId: String? = null

    /**
     * Handles the swipe result from the web side. Only "success" records the index and pushes the
     * cached status, but every result is passed on to the web view.
     */
    override fun reportError(index: Int, status: String) {
        swipedPageId = keynotePage?.pageId
        CoursewareLog.d("$TAG legoPageSwipe index:$index status:$status swipedPageId:$swipedPageId")
        if (status == "success") {
            pageIndex = index
            syncStatusInfo()
        }
        keynoteWebView?.onLegoSwipeStatus(index, status, "")
    }

    override fun close() {

    }

    /**
     * Applies authority locally. Touch is enabled only for full authority, and the page is told
     * its role: "sender" for full authority, "receiver" otherwise. A JSON failure is logged and
     * the role event is skipped.
     */
    private fun updateAuthStatus(status: AuthStatus) {
        val canTouch = status == AuthStatus.AuthStatusFullAuth
        currentAuthStatus = status
        keynoteWebView?.canTouch = canTouch
        keynoteWebView?.let { view ->
            try {
                val role = if (currentAuthStatus == AuthStatus.AuthStatusFullAuth) "sender" else "receiver"
                CoursewareLog.d("$TAG onAuthorityChanged role:$role")
                val json = JSONObject()
                json.put("role", role)
                LegoEventSender.sendEvent("lego.onRoleChange", json, view)
            } catch (t: Throwable) {
                CoursewareLog.d("$TAG onAuthorityChanged error status $status")
            }
        }
    }

    var currentAuthStatus: AuthStatus = AuthStatus.AuthStatusUnknown

    /**
     * Maps a media status to an event code for the log: start → 0, pause → 2, stop → 3, anything
     * else → -1.
     */
    override fun callJsWithExtra(url: String, vid: String, nodeId: String, status: String) {
        val eventType = when (status) {
            "start" -> 0
            "pause" -> 2
            "stop" -> 3
            else -> {
                -1
            }
        }
        keynoteWebView?.webViewLog?.onMedia(keynotePage?.pageId, eventType)
    }

    /**
     * Pushed authority changes are ignored until the web view is ready and are applied only when
     * they differ from the requested status, always with an error tip.
     */
    fun recoverAuthStatus(status: AuthStatus) {
        if (isReady() && status != authStatus) {
            applyAuthStatus(status, true)
        }
    }

    //callback方式回调状态同步情况
    //status 更新，成功
    //status 更新，失败
    //event 更新，成功
    //event 更新，失败
    override fun callJsWithCallback(type: String, data: String, callback: (Boolean) -> Unit) {
        // The callback is invoked with true before any work, so the web side sees success even
        // when there is no page or the server call later fails.
        callback(true)
        val page = keynotePage ?: return
        val pageId = swipedPageId ?: page.pageId
        listener?.let { controller ->
            when (type) {
                "status" -> {
                    // The new status gets the next sequence id, which is also stored as the new
                    // floor so the next status gets a higher one.
                    val nextSeqId = computeNextSeqId()
                    updateInitSequenceId(nextSeqId)
                    //更新本地记录的状态
                    val statusInfo = InteractiveStatusInfo.Builder()
                        .page_id(pageId)
                        .version(LegoSdk.getVersion())
                        .seq_id(nextSeqId)
                        .interactive_status(data)
                        .sync_data_type(SyncDataType.SyncDataTypeInteractive)
                        .cocos_version(CocosVersion.CocosVersionUnknown)
                        .build()
                    // The local cache is updated before submission, so the cache reflects the
                    // status even if the server call fails; submission results are only logged.
                    updateStatusInfo(pageId, statusInfo)
                    // 向服务端发送状态
                    controller.updateStatus(page.coursewareId ?: "", statusInfo)?.subscribe(
                        { response ->
                            CoursewareLog.d("$TAG submitInteractiveStatus success statusInfo:$statusInfo response:$response")
                        },
                        { error ->
                            CoursewareLog.d("$TAG submitInteractiveStatus failed statusInfo:$statusInfo error:$error")
                        })
                }

                "event" -> {
                    // Events carry no sequence id and are not cached locally; they are only
                    // submitted.
                    val interactiveEvent = InteractiveEvent.Builder()
                        .page_id(pageId)
                        .interactive_event(data)
                        .version(LegoSdk.getVersion())
                        .sync_data_type(SyncDataType.SyncDataTypeInteractive)
                        .cocos_version(CocosVersion.CocosVersionUnknown)
                        .build()
                    // 向服务端发送事件
                    controller.submitEvent(page.coursewareId ?: "", interactiveEvent)?.subscribe(
                        { response ->
                            CoursewareLog.d("$TAG submitInteractiveEvent success event:$interactiveEvent response:$response")
                        },
                        { error ->
                            CoursewareLog.d("$TAG submitInteractiveEvent failed event:$interactiveEvent error:$error")
                        })
                }
            }
        }
    }

    /**
     * Takes the larger of the cached and the page's sequence id plus one. Example: cache 5, page 3
     * → 6. If both are 0, network-corrected current time in milliseconds is used instead, giving
     * time + 1.
     */
    fun computeNextSeqId(): Long {
        val serverSeqId = keynotePage?.interactiveSeqId ?: 0L
        val cacheSeqId = initSequenceId
        var nextSeqId = maxOf(cacheSeqId, serverSeqId)
        if (nextSeqId == 0L) {
            nextSeqId = SntpClient.getRealTimeMillis()
        }
        nextSeqId++
        return nextSeqId
    }

    /**
     * 调用lego log相关接口打印日志
     *
     * @param priority    日志等级
     * @param from        日志来源
     * @param msg         日志信息
     */
    @SuppressLint("LogUsage")
    override fun notifyJs(priority: String, from: String, msg: String) {
        // Unknown priorities fall back to debug. In debug builds the line is also written to the
        // platform log with the priority prefixed.
        val tag = "LegoJs[$from]"
        when (priority) {
            "error" -> {
                ALog.e(tag, msg)
            }

            "warn" -> {
                ALog.w(tag, msg)
            }

            "info" -> {
                ALog.i(tag, msg)
            }

            else -> {
                ALog.d(tag, msg)
            }
        }
        if (Logger.debug()) {
            Log.d(tag, "[$priority] $msg")
        }
    }

    /**
     * Checks applied authority, not the requested one, so incoming sync is still forwarded while a
     * grant is in flight.
     */
    private fun isFullAuth(): Boolean = currentAuthStatus == AuthStatus.AuthStatusFullAuth

    /**
     * Tells the page to stop media at its interactive index (0 when there is no page) and logs
     * media event 3. Any failure is swallowed.
     */
    override fun onPageReset() {
        val keynoteView = keynoteWebView ?: return
        try {
            val content = JSONObject()
            content.put("page_index", keynotePage?.interactiveIndex ?: 0)
            content.put("type", "stop")
            LegoEventSender.sendEvent("lego.onMediaControl", content, keynoteView)
            keynoteView.webViewLog.onMediaEvent(keynotePage?.pageId, 3)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only messages whose sync type is interactive or unknown are handled. Payloads of the wrong
     * type are dropped silently by the safe casts.
     */
    override fun onEvent(type: EventType, msg: Any) {
        when (type) {
            EventType.EVENT -> {
                (msg as? InteractiveEvent)?.takeIf { it.sync_data_type == SyncDataType.SyncDataTypeInteractive || it.sync_data_type == SyncDataType.SyncDataTypeUnknown }
                    ?.let { onReceiveEventMessage(it) }
            }

            EventType.STATUS -> {
                (msg as? InteractiveStatusInfo)?.takeIf { it.sync_data_type == SyncDataType.SyncDataTypeInteractive || it.sync_data_type == SyncDataType.SyncDataTypeUnknown }
                    ?.let { onReceiveStatusMessage(it) }
            }

            EventType.AUTHORITY -> {
                (msg as? AuthStatus)?.let { recoverAuthStatus(it) }
            }

            else -> {
            }
        }
    }

    private fun onReceiveEventMessage(interactiveEvent: InteractiveEvent) {
        // A full-authority client produced the events itself, so only receivers replay them.
        if (!isFullAuth()) {
            // 发送事件同步给前端
            val data = interactiveEvent.interactive_event
            sendLegoEventSync(data)
        }
    }

    private fun onReceiveStatusMessage(interactiveStatusInfo: InteractiveStatusInfo) {
        try {
            CoursewareLog.d("$TAG onReceiveInteractiveStatusMessage message:$interactiveStatusInfo")
            val isInteractiveActive = listener?.isInteractiveActive() == true
            val currentSeqId = listener?.getStatusInfo(interactiveStatusInfo.page_id)?.seq_id ?: 0L
            // A stale status is dropped only while interaction is inactive. Example: cached 20,
            // incoming 18 → ignored; incoming 20 passes this check.
            if (!isInteractiveActive && interactiveStatusInfo.seq_id < currentSeqId) {
                CoursewareLog.d("coursebridge onReceiveDynamicKeynoteStatusMessage ignore message:$interactiveStatusInfo")
                keynoteWebView?.webViewLog?.onStatus("msg", interactiveStatusInfo, true)
                return
            }
            val newPageId = interactiveStatusInfo.page_id
            // The return value is ignored, so a status whose seq_id equals the cached one is still
            // forwarded to the page below.
            updateStatusInfo(newPageId, interactiveStatusInfo)
            if (!isFullAuth()) {
                // 发送状态更新前端
                sendDynamicPageStatus(interactiveStatusInfo.interactive_status)
                keynoteWebView?.webViewLog?.onStatus("msg", interactiveStatusInfo)
            }
        } catch (e: Throwable) {
            CoursewareLog.e("coursebridge onReceiveDynamicKeynoteMessage error message $interactiveStatusInfo", e)
        }
    }

    /**
     * Returns true only when the cache was written. Example: cached seq_id 7 and incoming 7 →
     * false, nothing changes.
     */
    private fun updateStatusInfo(newPageId: String, interactiveStatusInfo: InteractiveStatusInfo): Boolean {
        val cacheStatusInfo = listener?.getStatusInfo(newPageId)
        CoursewareLog.d("$TAG updateInteractiveStatusInfo pageId:$newPageId statusInfo:$interactiveStatusInfo")
        // 已缓存相同seq_id的状态时不再更新
        if (cacheStatusInfo != null && cacheStatusInfo.seq_id == interactiveStatusInfo.seq_id) return false
        listener?.updateStatusByPageId(newPageId, interactiveStatusInfo, false)
        return true
    }

    /**
     * Wraps the status as type "status" in a lego.onSync event. Nothing is sent without a web
     * view, and JSON errors are only logged.
     */
    private fun sendDynamicPageStatus(status: String?) {
        val keynoteView = keynoteWebView ?: return
        try {
            CoursewareLog.d("$TAG sendDynamicPageStatus status:$status")
            val content = JSONObject()
            content.put("type", "status")
            content.put("data", status)
            LegoEventSender.sendEvent("lego.onSync", content, keynoteView)
        } catch (t: Throwable) {
            CoursewareLog.d("$TAG sendDynamicPageStatus error message $status")
        }
    }

    /**
     * Same shape as the status sync but with type "event".
     */
    private fun sendLegoEventSync(event: String?) {
        val keynoteView = keynoteWebView ?: return
        try {
            CoursewareLog.d("$TAG sendLegoEventSync event:$event")
            val content = JSONObject()
            content.put("type", "event")
            content.put("data", event)
            LegoEventSender.sendEvent("lego.onSync", content, keynoteView)
        } catch (t: Throwable) {
            CoursewareLog.d("$TAG sendLegoEventSync error message $event")
        }
    }

    /**
     * Sends the target index and the recovery flag. Clearing the flag only when ready lets a call
     * made before readiness leave it for a later one.
     */
    override fun showIndex(currentIndex: Int, needFadeout: Boolean, transitionMode: InteractiveMode?) {
        keynoteWebView?.let { view ->
            try {
                val result = JSONObject()
                result.put("index", currentIndex)
                result.put("should_recover", if (shouldRecover) 1 else 0)
                if (isReady()) {
                    shouldRecover = false
                }
                LegoEventSender.sendEvent("lego.onPageChange", result, view)
            } catch (e: Exception) {
                CoursewareLog.e("jumpDynamicKeynoteToPage error index $currentIndex", e)
            }
        }
    }

    /**
     * Full authority needs the current page's courseware and page ids. Without them it returns
     * early, so currentAuthStatus and the role stay unchanged. Lesser authority is applied at
     * once.
     */
    private fun applyAuthStatus(status: AuthStatus, errorTip: Boolean) {
        //预期生效的权限
        val expectAuth = status == AuthStatus.AuthStatusFullAuth
        authStatus = status
        //如果发现授权的时候，进行sequenceId的侦测
        if (expectAuth) {
            val coursewareId = keynotePage?.coursewareId
            val pageId = keynotePage?.pageId
            if (coursewareId == null || pageId == null) {
                if (errorTip) {
                    ListenerHolder.INSTANCE.getListener()?.onMessage("授权失败")
                }
                return
            }
            recoverStatusWhenAuthority(status, pageId, coursewareId, errorTip)
        } else {
            updateAuthStatus(status)
        }
    }

    /**
     * A page with a sequence id fetches its saved status. Otherwise only a fresh sequence id is
     * fetched. Either call is retried up to three times after an error. The role is applied only
     * on success; on failure authority stays as it was and only a message is shown.
     */
    private fun recoverStatusWhenAuthority(status: AuthStatus, pageId: String, coursewareId: String, errorTip: Boolean) {
        val seqId = keynotePage?.interactiveSeqId ?: 0L
        //分为两种授权
        if (seqId > 0) {
            //通过服务端请求
            val request = GetInteractiveStatusRequest.Builder().seq_id(initSequenceId).page_id(pageId)
                .room_id(listener?.pageId ?: "")
                .courseware_id(coursewareId).build()
            iCoursewareApi.getInteractiveStatus(request)
                .retry(3)
                .applySchedulers()
                .subscribe({
                    CoursewareLog.d("$TAG tryRecoveryStatusWhenAuthority auth getStatus success seqId:$seqId courseId:$coursewareId request:$request response:$it")
                    updateInitSequenceId(it.seq_id)
                    // 更新状态数据
                    val info = it.status
                    // The page is refreshed only if the cache actually changed and the status
                    // belongs to the page still shown.
                    if (info != null && updateStatusInfo(pageId, info)) {
                        if (pageId == keynotePage?.pageId && isReady()) {
                            syncStatusInfo()
                        }
                    }
                    updateAuthStatus(status)
                }, {
                    if (errorTip) {
                        ListenerHolder.INSTANCE.getListener()?.onMessage("授权失败")
                    }
                    CoursewareLog.d("$TAG tryRecoveryStatusWhenAuthority auth getStatus failed seqId:$seqId request:$request response:$it")
                })
        } else {
            iPageApi.getSequenceId(GetSeqIdRequest())
                .retry(3)
                .applySchedulers()
                .subscribe({
                    CoursewareLog.d("$TAG tryRecoveryStatusWhenAuthority getSeq success seqId:$seqId response:$it")
                    updateInitSequenceId(it.seq_id)
                    updateAuthStatus(status)
                }, {
                    if (errorTip) {
                        ListenerHolder.INSTANCE.getListener()?.onMessage("授权失败")
                    }
                    it.printStackTrace()
                    CoursewareLog.d("$TAG tryRecoveryStatusWhenAuthority auth failed getSeq seqId:$seqId response:$it")
                })
        }
    }

    /**
     * Pushes the cached status for the current page to the web view. Nothing happens if there is
     * no page or no cached status.
     */
    private fun syncStatusInfo() {
        val pageId = keynotePage?.pageId ?: return
        listener?.getStatusInfo(pageId)?.let { statusInfo ->
            CoursewareLog.d("$TAG syncRequestStatusInfo pageId:$pageId statusInfo:$statusInfo")
            sendDynamicPageStatus(statusInfo.interactive_status)
        }
    }

    private fun recoverInteractiveStatus(courseId: String, pageId: String) {
        // The sequence id floor is raised before the null checks, so even an incomplete response
        // can advance it.
        listener?.syncStatus(courseId, pageId, initSequenceId) { info, _ ->
            updateInitSequenceId(info?.seq_id)
            if (info == null) return@syncStatus
            val newId = info.page_id ?: return@syncStatus
            CoursewareLog.d("$TAG recoveryInteractiveStatusRequest success courseId:$courseId pageId:$pageId newId:$newId keynotePage?.pageId:${keynotePage?.pageId} interactiveStatusInfo:$info")
            if (updateStatusInfo(newId, info)) {
                // Compares against the requested page, not the returned one. A response arriving
                // after the user moved on updates the cache but does not touch the view.
                if (pageId == keynotePage?.pageId) {
                    if (isReady()) {
                        syncStatusInfo()
                    }
                    keynoteWebView?.webViewLog?.onStatus("recovery", info)
                }
            }
        }
    }

    /**
     * The superclass handles the change first. The page is then sent lego.onHide with the type and
     * a 0/1 clear flag; failures are logged with the same values.
     */
    override fun onTypeChanged(type: String, shouldClear: Boolean) {
        super.onTypeChanged(type, shouldClear)
        val keynote = keynoteWebView ?: return
        try {
            CoursewareLog.i(
                "$TAG hideInteractivePage",
                Bundle().apply {
                    putString("type", type)
                    putInt("shouldClear", if (shouldClear) 1 else 0)
                }
            )
            val content = JSONObject()
            content.put("type", type)
            content.put("should_clear", if (shouldClear) 1 else 0)
            LegoEventSender.sendEvent("lego.onHide", content, keynote)
        } catch (t: Throwable) {
            CoursewareLog.e(
                "$TAG hideInteractivePage error", t,
                Bundle().apply {
                    putString("type", type)
                    putInt("shouldClear", if (shouldClear) 1 else 0)
                }
            )
        }
    }

    /**
     * Maps liveness to a start or stop page control event. isBackFromMemory is not used, and
     * exceptions are swallowed.
     */
    override fun updatePageAliveStatus(isAlive: Boolean, isBackFromMemory: Boolean) {
        keynoteWebView?.let { view ->
            try {
                CoursewareLog.i("$TAG updatePageAliveStatus", Bundle().apply { putBoolean("isAlive", isAlive) })
                val result = JSONObject()
                if (isAlive) {
                    result.put("type", "start")
                } else {
                    result.put("type", "stop")
                }
                LegoEventSender.sendEvent("lego.onPageControl", result, view)
            } catch (e: Exception) {
            }
        }
    }

}
