/*
 * Connects a quiz web page to the classroom's group-interactive sync service. Updates from the
 * page enter through callJsWithCallback, which builds a status or event message and uploads it
 * through loader. Remote messages enter through onEvent, pass the subclass filters, are checked
 * against courseware id, page index and sequence number, and reach the page as lego.onSync. Two
 * counters that only rise, seqId and statusSeqId, order the statuses, while hasAuthority gates
 * uploads and role-change messages tell the page whether it sends or receives. attachWebView
 * registers event names and state with the bridge registry, and detachWebView undoes that
 * registration.
 */
package classroom.quiz.lego

import android.annotation.SuppressLint
import courseware.error.monitor.CourseBridgeLogger as CoursewareLog
import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.LegoEventSender
import app.lego.classroom.bridge.WebViewBridge
import courseware.error.result.LegoAnswerResult
import courseware.error.result.LegoOptionAnswerResult
import event.listener.EventType
import event.listener.ListenerHolder
import app.infra.web.bridge.core.WebBridgeManager
import classroom.config.ClassroomConfig
import app.ntp.SntpClient
import classroom.rx.wrap
import com.bytedance.common.utility.Logger
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.BaseQuizWebView
import com.ss.android.agilelogger.ALog
import edu.drariza.page.GroupInteractiveEvent
import edu.drariza.page.GroupInteractiveStatusInfo
import edu.drariza.page.SyncDataType
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses pick which remote messages they handle through the two filter factories below, and
 * onEvent applies them through takeIf.
 */
internal abstract class BaseLegoQuizController(tag: String): BaseQuizPresenter(), WebViewBridge {
    /**
     * A status that fails this predicate is dropped before any sequence counter is touched.
     */
    abstract fun statusFilter(): (GroupInteractiveStatusInfo) -> Boolean
    abstract fun eventFilter(): (GroupInteractiveEvent) -> Boolean

    /**
     * Highest sequence id seen from remote messages, the server or this client's own uploads, and
     * the base for nextSeqId.
     */
    var seqId = 0L
        private set

    fun updateSeqId(seqId: Long?) {
        // A null input counts as 0, and coerceAtLeast keeps the counter rising: with 50 stored, an
        // input of 40 leaves 50, and an input of 60 stores 60.
        this.seqId = (seqId ?: 0).coerceAtLeast(this.seqId)
        CoursewareLog.info("$logTag#updateSeqId seqId:$seqId")
    }

    /**
     * Starts as null, and callJsWithCallback uploads only when this is exactly true, so null and
     * false both reject.
     */
    var hasAuthority : Boolean? = null
    /**
     * Read and cleared by release, which applies it through applyAuthority.
     */
    var pendingAuthority: Boolean? = null
    /**
     * Sequence id of the last status applied to the page, used by checkSyncLegoStatus to reject
     * older statuses.
     */
    private var statusSeqId = 0L

    fun nextSeqId(): Long {
        // Before any id is known the SNTP time in milliseconds plus one is used. Once seqId is
        // 1000 this returns 1001. seqId itself is not advanced here, only after a successful
        // upload.
        return (if (seqId == 0L) SntpClient.getRealTimeMillis() else seqId) + 1L
    }

    fun updateStatusSeqId(seqId: Long?, from: String) {
        this.statusSeqId = (seqId ?: 0).coerceAtLeast(statusSeqId)
        CoursewareLog.info("$logTag#updateStatusSeqId seqId:$seqId, from=$from")
    }

    var autoSubmit = false

    fun getStatusSeqId(): Long {
        return statusSeqId
    }

    fun toSyncDataType(): SyncDataType? {
        // Engines other than LEGO_V2 and COCOS map to null, which makes both fetching and
        // uploading fail.
        return when (engineType) {
            EngineType.LEGO_V2 -> SyncDataType.SyncDataTypeInteractive
            EngineType.COCOS -> SyncDataType.SyncDataTypeCocos
            else -> null
        }
    }

    val logTag:String = "NewQuizWebController_" + tag

    @SuppressLint("CheckResult")
    fun updateGroupInteractiveStatus(
        onSuccess: (GroupInteractiveStatus) -> Unit,
        onFailure: ((Throwable?) -> Unit)?
    ) {
        val type: SyncDataType? = toSyncDataType()
        // With no sync type the failure callback gets null and no request is made.
        type ?: kotlin.run {
            onFailure?.invoke(null)
            CoursewareLog.error("$logTag#updateGroupInteractiveStatus fail: syncDataType null")
            return
        }
        // The elvis branch runs only when loader, syncData or wrap yields null, because subscribe
        // returns a disposable. That disposable is not kept.
        loader?.syncData(type)?.wrap()?.subscribe({
            onSuccess.invoke(it)
            CoursewareLog.info("$logTag#updateGroupInteractiveStatus success, $it")
        }, {
            onFailure?.invoke(it)
            CoursewareLog.error("$logTag#updateGroupInteractiveStatus fail: error", it)
        }) ?: kotlin.run {
            onFailure?.invoke(null)
            CoursewareLog.error("$logTag#updateGroupInteractiveStatus fail: result null")
        }
    }

    fun checkSyncLegoStatus(status: GroupInteractiveStatusInfo, checkSeq: Boolean): Boolean {
        // A status applies only if it targets the same courseware group and the page currently
        // shown.
        val localCwId = loader?.groupId ?: kotlin.run {
            CoursewareLog.info("${logTag}#checkSyncLegoStatus, courseware id null")
            return false
        }
        if (localCwId != status.courseware_id || pageIndex != status.page_index.toInt()) {
            CoursewareLog.info("$logTag#checkSyncLegoStatus, coursewareId or pageIndex not match")
            return false
        }
        if (checkSeq) {
            // Equal ids pass, so a status with the stored id is applied again: with 10 stored, 9
            // is rejected and 10 is accepted.
            if (statusSeqId > status.seq_id) {
                CoursewareLog.info("$logTag#checkSyncLegoStatus, seqId old, local=$statusSeqId, receive=${status.seq_id}")
                return false
            }
        }
        // True is returned only after the status has been forwarded to the page.
        syncLegoEventOrStatus(status.interactive_status, SyncEventKind.Status)
        return true
    }

    fun registerLegoEvents() {
        // Each name is registered as public with the shared registry, and attachWebView repeats
        // this on every attach.
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_ON_PAGE_CHANGE, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_ON_SYNC, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_ON_ROLE_CHANGE, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_ON_MEDIA_CONTROL, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_ON_RESET_STATUS, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_QUIZ_SUBMIT, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_QUIZ_USER_ANSWER, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_STEM_CONTROL, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_PAGE_CONTROL, "public")
        WebBridgeManager.LegoEventRegistry.registerEvent(LEGO_EVENT_STEM_CONTROL, "public")
    }

    override fun close() {

    }

    override fun callJsWithExtra(url: String, vid: String, nodeId: String, status: String) {

    }

    /**
     * -1 means no page is confirmed yet, and callJsWithCallback refuses to upload while it is
     * negative. reportError sets it on a successful swipe.
     */
    var pageIndex: Int = -1
    /**
     * Cleared by resetState and set again by release, and isReady also requires it.
     */
    private var active = true

    override fun callJs(code: String, message: String, extra: String) {
        CoursewareLog.error("legoFailure code:${code} message:${message} extra:$extra")
        webView?.webViewLog?.onH5Error(code, message)
    }

    override fun isReady(): Boolean {
        return super.isReady() && active
    }

    @Throws(JSONException::class)
    override fun sendEvent(dataUrl: String, status: String) {
        webView?.webViewLog?.onDataLoadStatus(status)
    }

    override fun resetState() {
        pageIndex = -1
        state().reset()
        // Set to false rather than null, which still blocks uploads until authority is applied
        // again.
        hasAuthority = false;
        active = false
    }

    override fun onPageReset() {
        webView?.let {
            try {
                // Tells the page to stop media. Errors from building or sending the message are
                // swallowed so a reset never throws.
                LegoEventSender.sendEvent(LEGO_EVENT_ON_MEDIA_CONTROL, JSONObject().apply {
                    put("type", "stop")
                }, it)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    override fun notifyJs(level: String, tag: String, message: String) {
        val jsTag = "LegoJs[$tag]"
        // Level strings other than info, warn and error are logged at debug level.
        when (level) {
            "info" -> ALog.i(jsTag, message)
            "warn" -> ALog.w(jsTag, message)
            "error" -> ALog.e(jsTag, message)
            else -> ALog.d(jsTag, message)
        }
        if (Logger.debug()) {
            Logger.d(jsTag, "[$level] $message")
        }
    }
    override fun setFlag(flag: Int) {
        // The flag value is not read, and only the listener's onStart is triggered.
        webView?.takeIf { (it.quizListener != null) }?.quizListener?.onStart()
    }
    override fun reportStatus(type: Int) {
        // The type value is not read, and only the listener's onPause is triggered.
        webView?.takeIf { (it.quizListener != null) }?.quizListener?.onPause()
    }
    override fun requestValue(type: Int, callback: (String?) -> Unit) {
        // A negative type becomes a null frame index, and the callback receives the loaded
        // status's interactive_status, or null when there is none.
        val frameIndex = type.takeIf { it >= 0 }
        loadPage(frameIndex) { status, _ ->
            callback(status?.interactive_status)
        }
    }

    override fun reportError(index: Int, status: String) {
        // Only a success status moves pageIndex, but every status is forwarded to the web view.
        if (status == "success") {
            this.pageIndex = index
            CoursewareLog.debug("coursebridge onDynamicPageSwipeStatus index:${index} status:${status}")
        }
        webView?.onQuizMessage(index, status, "")
    }

    override fun callJsWithResult(submitType: String, result: LegoAnswerResult?, callback: (Boolean) -> Unit) {
        val quizListener = webView?.quizListener
        if (quizListener != null) {
            // The listener takes over the callback and is told whether this was an auto-submit.
            quizListener.onAnswerSubmit(true, autoSubmit, result, callback)
            return
        }
        // With no web view or no listener the page is told straight away that submission failed.
        callback(false)
    }

    override fun submitResult(answer: LegoOptionAnswerResult, callback: ((Boolean) -> Unit)?) {
        // With no listener the method returns and the callback is never called.
        val quizListener = webView?.takeIf { (it.quizListener != null) }?.quizListener ?: return
        quizListener.submitAnswer(answer, callback)
    }

    override fun onEvent(type: EventType, msg: Any) {
        when(type) {
            // Events are forwarded with no courseware, page or sequence checks.
            EventType.EVENT -> {
                (msg as? GroupInteractiveEvent)
                    ?.takeIf(eventFilter())
                    ?.apply {
                        syncLegoEventOrStatus(interactive_event, SyncEventKind.Event)
                    }
            }
            EventType.STATUS -> {
                (msg as? GroupInteractiveStatusInfo)
                    ?.takeIf(statusFilter())
                    ?.apply {
                        // statusSeqId moves only when the status was applied.
                        if (checkSyncLegoStatus(this, true)) {
                            updateStatusSeqId(seq_id, "receive_remote")
                        }
                        // seqId rises even for a rejected status, so the next local nextSeqId
                        // lands above any id seen remotely.
                        updateSeqId(seq_id)
                    }
            }
            else -> {}
        }
    }

    override fun attachWebView(webView: BaseQuizWebView) {
        super.attachWebView(webView)
        // Event names are registered before the state object is bound to this web view.
        registerLegoEvents()
        WebBridgeManager.LegoEventRegistry.register(state(), webView)
    }

    override fun detachWebView(webView: BaseQuizWebView) {
        super.detachWebView(webView)
        WebBridgeManager.LegoEventRegistry.unregister(state(), webView)
    }

    fun isCurrentUser(uid: String?): Boolean {
        // Compares against the session's current user id, so a null uid matches only if that
        // provider also returns null.
        return uid == ClassroomConfig.getSession().accountInfo.userIdProvider()
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    fun syncLegoEventOrStatus(status: String, type: SyncEventKind) {
        // Sends {"type": "event" or "status", "data": the raw string} to the page. Errors are
        // logged and not rethrown.
        webView?.takeIf { (it != null) }?.run {
            try {
                val syncType = when (type) {
                    SyncEventKind.Event -> "event"
                    SyncEventKind.Status -> "status"
                }
                val message = JSONObject().apply {
                    put("type", syncType)
                    put("data", status)
                }
                LegoEventSender.sendEvent(LEGO_EVENT_ON_SYNC, message, this)
                CoursewareLog.info(logTag + " syncLegoEventOrStatus message:$message")
            } catch (t: Throwable) {
                CoursewareLog.error(logTag + " syncLegoEventOrStatus " + "error data=$status, type=$type")
            }
        }
    }

    override fun callJsWithCallback(type: String, data: String, callback: (Boolean) -> Unit) {
        // Only the holder of authority may upload.
        if (hasAuthority != true) {
            CoursewareLog.info("${logTag}#legoSync fail: no Authority")
            callback(false)
        } else {
            // return@apply leaves only the lambda. apply still returns the non-null loader, so the
            // run branch fires only when loader is null.
            loader?.apply {
                val syncType =
                    toSyncDataType() ?: kotlin.run {
                        CoursewareLog.error("${logTag}#legoSync fail: syncType null, quizType=${engineType}")
                        callback(false)
                        return@apply
                    }
                // An empty group id is rejected the same way as null.
                val realCwId = groupId?.takeIf { it.isNotEmpty() } ?: kotlin.run {
                    CoursewareLog.error("${logTag}#legoSync fail: cwId null")
                    callback(false)
                    return@apply
                }
                // Rejects the -1 that marks an unknown page.
                val realPgIndex = pageIndex.takeIf { (it >= 0) } ?: kotlin.run {
                    CoursewareLog.error("${logTag}#legoSync fail: pageIndex null")
                    callback(false)
                    return@apply
                }
                val operatorId = ClassroomConfig.getSession().accountInfo.userIdProvider()
                when (type) {
                    "status" -> {
                        // The counters rise only after the upload succeeds, so a failed upload
                        // reuses the id. With seqId 1000 the status carries 1001, both counters
                        // become 1001 on success, and an echo of 1001 still passes the equal-id
                        // check.
                        val seqId = nextSeqId()
                        val status = GroupInteractiveStatusInfo.Builder()
                            .seq_id(seqId)
                            .interactive_status(data)
                            .operator_id(operatorId)
                            .sync_data_type(syncType)
                            .courseware_id(realCwId)
                            .page_index(realPgIndex.toLong())
                            .build()
                        updateGroupStatus(status)
                            ?.wrap()
                            ?.subscribe({
                                CoursewareLog.info("${logTag}#submitInteractiveStatus success statusInfo:$status response:$it")
                                updateSeqId(seqId)
                                updateStatusSeqId(seqId, "sync_status")
                                callback(true)
                            }, {
                                CoursewareLog.error("${logTag}#submitInteractiveStatus failed statusInfo:$status", it)
                                callback(false)
                            })
                    }
                    "event" -> {
                        // Events carry no sequence id and leave both counters unchanged.
                        val event = GroupInteractiveEvent.Builder()
                            .interactive_event(data)
                            .operator_id(operatorId)
                            .sync_data_type(syncType)
                            .courseware_id(realCwId)
                            .page_index(realPgIndex.toLong())
                            .build()
                        submitGroupEvent(event)
                            ?.wrap()
                            ?.subscribe({
                                CoursewareLog.info("${logTag}#submitInteractiveEvent success event:$event response:$it")
                                callback(true)
                            }, {
                                CoursewareLog.error("${logTag}#submitInteractiveEvent failed event:$event", it)
                                callback(false)
                            })
                    }
                }
            } ?: run {
                CoursewareLog.error("${logTag}#legoSync fail: context null")
                callback(false)
            }
        }
    }

    override fun showIndex(index: Int, clearState: Boolean, pageType: InteractiveMode?) {
        webView?.apply {
            try {
                // Boolean flags are sent as 1 or 0, and should_recover captures the auto-refresh
                // flag before it is cleared below.
                JSONObject().apply {
                    put("index", index)
                    put("clear_state", if (clearState) 1 else 0)
                    put("should_recover", if (isAutoRefresh) 1 else 0)
                    put("page_type", describeType(pageType))
                }.let { route ->
                    if (isReady()) {
                        // Auto-refresh is switched off only when ready, and the captured value has
                        // already gone into the message.
                        setAutoRefresh(false)
                    }
                    LegoEventSender.sendEvent(LEGO_EVENT_ON_PAGE_CHANGE, route, this)
                    CoursewareLog.info("$logTag jumpDynamicKeynoteToPage showIndex index $index, msg=$route")
                }
            } catch (e: Exception) {
                CoursewareLog.error("$logTag jumpDynamicKeynoteToPage error index $index", e)
            }
        }
    }

    override fun sendJsonEvent(event: String, data: JSONObject?) {
        // Forwarded only when a listener exists, otherwise dropped silently.
        webView?.takeIf { (it.quizListener != null) }?.quizListener?.sendEvent(event, data)
    }

    override fun release() {
        // Undoes the inactive state set by resetState, so isReady can succeed again.
        active = true
        webView?.onAttach()
        pendingAuthority?.let {
            // oldAuth is false here, so a failed status fetch shows no message to the user.
            applyAuthority(it, false)
        }
        pendingAuthority = null
    }

    fun applyAuthority(hasAuth: Boolean, oldAuth: Boolean) {
        // Granting authority first fetches the latest status before announcing the sender role.
        // Removing it switches to receiver at once.
        if (hasAuth) {
            recoverStatusOnAuthority(oldAuth)
        } else {
            sendRoleChange(false)
        }

    }

    fun sendRoleChange(hasAuth: Boolean) {
        // Recorded before the web view check, so the authority state changes even when no page is
        // attached.
        this.hasAuthority = hasAuth
        webView?.run {
            try {
                val role = if (hasAuth) "sender" else "receiver"
                val message = JSONObject().apply {
                    put("role", role)
                }
                LegoEventSender.sendEvent(LEGO_EVENT_ON_ROLE_CHANGE, message, this)
                CoursewareLog.info("${logTag}#onAuthorityChanged hasAuth:$hasAuth, message=$message")
            } catch (t: Throwable) {
                CoursewareLog.error("${logTag}#onAuthorityChanged error, hasAuth=$hasAuth")
            }
        }
    }

    fun recoverStatusOnAuthority(showError: Boolean) {
        // Set before the fetch, so uploads are allowed while the request runs, and the failure
        // branch sets it back to false.
        this.hasAuthority = true
        updateGroupInteractiveStatus({ info ->
            if (isReady()) {
                info.status?.let {
                    // The sequence check is skipped because the server's status is taken as
                    // current. The page is restored before it becomes sender, and seqId is raised
                    // to the server's id so new uploads are numbered above it.
                    if (checkSyncLegoStatus(it, false)) {
                        updateStatusSeqId(it.seq_id, "authority")
                    }
                }
            }
            updateSeqId(info.seqId)
            sendRoleChange(true)
        }, {
            CoursewareLog.error("$logTag#tryRecoveryStatusWhenAuthority auth getStatus failed", it)
            // The message goes to the global listener only when the caller asked for errors to be
            // shown.
            if (showError) {
                ListenerHolder.INSTANCE.listener?.onMessage("授权失败")
            }
            sendRoleChange(false)
        })
    }

    /**
     * Event names shared with the web page and registered through registerLegoEvents.
     */
    companion object {
        const val LEGO_EVENT_ON_PAGE_CHANGE = "lego.onPageChange"
        const val LEGO_EVENT_ON_SYNC = "lego.onSync"
        const val LEGO_EVENT_ON_ROLE_CHANGE = "lego.onRoleChange"
        const val LEGO_EVENT_ON_MEDIA_CONTROL = "lego.onMediaControl"
        const val LEGO_EVENT_ON_RESET_STATUS = "lego.onResetStatus"
        const val LEGO_EVENT_QUIZ_SUBMIT = "lego.onQuizSubmit"
        const val LEGO_EVENT_QUIZ_USER_ANSWER = "lego.onQuizUserAnswer"
        const val LEGO_EVENT_STEM_CONTROL = "lego.onStemControl"
        const val LEGO_EVENT_PAGE_CONTROL = "lego.onPageControl"
    }
}
