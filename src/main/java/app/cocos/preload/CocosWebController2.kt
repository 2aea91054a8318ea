package app.cocos.preload

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry
import event.listener.EventType
import courseware.error.monitor.CoursewareModule
import courseware.error.monitor.CoursewareModule.logger
import courseware.error.result.LegoAnswerResult
import courseware.error.result.LegoOptionAnswerResult
import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.LegoEventSender
import app.lego.classroom.bridge.LegoBridgeModule
import app.lego.classroom.bridge.WebViewBridge
import com.bytedance.common.utility.Logger
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView
import com.ss.android.agilelogger.ALog
import edu.drariza.page.InteractiveEvent
import edu.drariza.page.InteractiveStatusInfo
import edu.drariza.page.SyncDataType
import org.json.JSONException
import org.json.JSONObject

/**
 * Bridges native classroom state to the Cocos web page. It caches one InteractiveStatusInfo per
 * page id and pushes cached or incoming status and events into the page as lego.* events. It also
 * decides through shouldRecover whether the page should restore state on a page change.
 */
class CocosWebController2: CocosWebController(), WebViewBridge {

    /**
     * Module built with this controller and the "Cocos" tag; attachWebView registers it with
     * LegoEventRegistry against the web view, detachWebView unregisters it, and resetState resets
     * it.
     */
    val state = LegoBridgeModule(this, "Cocos")

    override fun state() = state

    /**
     * Last page passed to showPage; showIndex, syncStatusInfo, recoverInteractiveStatus and the
     * media and error reports read its pageId, so before the first showPage they skip their cache
     * lookups or report a null page id.
     */
    private var keynotePage: KeynotePage? = null

    /**
     * Written by reportError from the current page id and only used in its log line.
     */
    private var swipedPageId : String? = null

    /**
     * Highest sequence id seen so far, sent to listener.syncStatus as the recovery starting point;
     * updateInitSequenceId only ever raises it.
     */
    private var initSequenceId: Long = 0

    /**
     * Set by showPage when the page carries a positive cocosSeqId and sent by showIndex as
     * should_recover; showIndex clears it only when the view is ready, so a page change before
     * readiness still asks for recovery on the next showIndex.
     */
    private var shouldRecover: Boolean = false

    // page current page index
    private var currentIndex = -1

    /**
     * Per-page status cache; updateStatusInfo replaces an entry only when seq_id differs, and
     * showPage drops the entry when the page has no positive cocosSeqId.
     */
    private val interactiveStatusInfos = mutableMapOf<String, InteractiveStatusInfo>()

    companion object {
        // Swipe status that reportError treats as a completed page change.
        const val STATUS_SUCCESS = "success"
    }

    override fun attachWebView(webView: CocosWebView) {
        super.attachWebView(webView)
        // Event names are registered before the module is registered against the web view.
        registerEvents()
        LegoEventRegistry.registerModule(state, webView)
    }

    override fun detachWebView(webView: CocosWebView) {
        super.detachWebView(webView)
        LegoEventRegistry.unregisterModule(state, webView)
    }

    /**
     * currentIndex returns to -1, which differs from any real page index, so the next stateless
     * showPage clears shouldRecover; the status cache and shouldRecover itself are not touched
     * here.
     */
    override fun resetState() {
        state.reset()
        currentIndex = -1
    }

    override fun submitResult(result: LegoOptionAnswerResult, callback: ((Boolean) -> Unit)?) {
        WebViewBridge.BridgeDefaults.submitResult(this, result, callback)
    }

    /**
     * Tells the page to hide with type and should_clear as 1 or 0; with no web view nothing is
     * sent, and any failure is logged with the same fields and not rethrown.
     */
    override fun onTypeChanged(type: String, shouldClear: Boolean) {
        super.onTypeChanged(type, shouldClear)
        cocosWebView?.apply {
            try {
                logger.info("CocosWebController hideInteractivePage", Bundle().apply {
                    putString("type", type)
                    putInt("shouldClear", if (shouldClear) 1 else 0)
                })
                val data =  JSONObject()
                data.put("type", type)
                data.put("should_clear", if (shouldClear) 1 else 0)
                LegoEventSender.sendEvent(
                    "lego.onHide",
                    data,
                    this
                )
            } catch (e: Throwable) {
                logger.error("CocosWebController hideInteractivePage error", e, Bundle().apply {
                    putString("type", type)
                    putInt("shouldClear", if (shouldClear) 1 else 0)
                })
            }
        }
    }

    /**
     * Reports success at once; type and data are not sent anywhere.
     */
    override fun callJsWithCallback(
        type: String,
        data: String,
        callback: ((Boolean) -> Unit)
    ) {
        callback.invoke(true)
    }

    /**
     * Payload is index, should_recover as 1 or 0, and the cached interactive_status for the
     * current page under "data"; with no cache entry the value is null and JSONObject.put removes
     * the key, so the page gets no "data" field.
     */
    override fun showIndex(index: Int, shouldHideAllRRE: Boolean, type: InteractiveMode?) {
        cocosWebView?.apply {
            try {
                val data = JSONObject()
                data.put("index", index)
                data.put("should_recover", if (shouldRecover) 1 else 0)
                keynotePage?.pageId?.apply {
                    val statusInfo = interactiveStatusInfos[this]
                    data.put("data", statusInfo?.interactive_status)
                }
                // Runs after should_recover was written, so the page sees the old value even
                // though the flag is now cleared.
                if (isReady) {
                    shouldRecover = false
                }
                LegoEventSender.sendEvent(
                    "lego.onPageChange",
                    data,
                    this
                )
            } catch (e: Exception) {
                logger.error("jumpDynamicKeynoteToPage error index $index", e)
            }
        }
    }

    /**
     * Example: cocosSeqId 5 with a cached seq_id 5 pushes the cache (if ready) without a fetch;
     * cached 3 or no entry triggers recoverInteractiveStatus; both set shouldRecover. cocosSeqId 0
     * drops the cache entry and clears shouldRecover only if the index differs from currentIndex.
     */
    override fun showPage(keynotePage: KeynotePage) {
        this.keynotePage = keynotePage
        val pageId = keynotePage.pageId
        val cocosSeqId = keynotePage.cocosSeqId
        val index = keynotePage.cocosIndex
        logger.debug("CocosWebController updateKeynote keynotePage.pageId:${keynotePage.pageId}, seqId:$cocosSeqId")
        if (cocosSeqId > 0) {
            // 有新的状态更新
            val statusInfo = interactiveStatusInfos[pageId]
            // Covers both a missing cache entry and one whose sequence id differs from the page's.
            if (statusInfo?.seq_id == null || cocosSeqId != statusInfo.seq_id) {
                //需要根据seq号恢复
                recoverInteractiveStatus(keynotePage.coursewareId, keynotePage.pageId)
            } else {
                if (isReady) {
                    syncStatusInfo()
                }
                cocosWebView?.webViewLog?.onStatus("recovery", statusInfo)
            }

            // 带状态的直接可以直接恢复
            shouldRecover = true
        } else {
            //删除旧状态值
            if (interactiveStatusInfos.containsKey(pageId)) {
                interactiveStatusInfos.remove(pageId)
            }

            // 页码变化时不再恢复状态
            if (currentIndex != index) {
                shouldRecover = false
            }
        }
    }

    /**
     * Hands control to the web view's onLegoPageLoad; nothing in this controller is cleared.
     */
    override fun release() {
        cocosWebView?.run {
            onLegoPageLoad()
        }
    }

    override fun close() {
    }

    override fun sendJsonEvent(event: String, command: JSONObject?) {
    }

    override fun callJsWithExtra(
        url: String,
        vid: String,
        nodeId: String,
        status: String
    ) {
        // 媒体状态: 0 开始, 2 暂停, 3 停止, -1 其他
        val eventType = when(status) {
            "start" -> 0
            "pause" -> 2
            "stop" -> 3
            else -> -1
        }
        // Example: status "pause" becomes 2 and any unknown string becomes -1; the code is logged
        // against the current page id.
        cocosWebView?.run {
            webViewLog?.onMedia(keynotePage?.pageId, eventType)
        }
    }

    /**
     * Handles a page load failure: code "1" maps to error type 9, "2" to 10 and anything else to
     * 8, which is passed with the page id to the keynote listener; the raw code goes to the H5
     * error log.
     */
    override fun callJs(
        code: String,
        message: String,
        extra: String,
    ) {
        CoursewareModule.logger.error("legoFailure code:$code message:$message extra:$extra")
        // 失败码映射为错误类型
        val errorCode = when(code) {
            "1" -> 9
            "2" -> 10
            else -> 8
        }
        cocosWebView?.keynoteViewListener?.onPageError(
            keynotePage?.pageId,
            errorCode,
            Throwable("lego load fail , message : $message")
        )
        cocosWebView?.webViewLog?.onH5Error(code, message)
    }

    override fun callJsWithResult(
        submitType: String,
        record: LegoAnswerResult?,
        callback: ((Boolean) -> Unit)
    ) {
        WebViewBridge.BridgeDefaults.callJsWithResult(this, submitType, record, callback)
    }

    /**
     * Pushes the cached status of the current page as an onSync "status" event; does nothing
     * without a page or a cache entry. Called from showPage, reportError and recovery.
     */
    fun syncStatusInfo() {
        keynotePage?.pageId?.apply {
            val statusInfo = interactiveStatusInfos[this]
            if (statusInfo != null) {
                logger.debug("CocosWebController syncRequestStatusInfo pageId:$this statusInfo:$statusInfo")
                sendPageStatus(statusInfo.interactive_status)
            }
        }
    }

    @SuppressLint("LogUsage")
    override fun notifyJs(
        level: String,
        tag: String,
        message: String
    ) {
        val moduleTag = "LegoJs[$tag]"
        // Levels other than error, warn and info, including unexpected strings, are logged at
        // debug level.
        when(level) {
            "error" -> {
                ALog.e(moduleTag, message)
            }
            "warn" -> {
                ALog.w(moduleTag, message)
            }
            "info" -> {
                ALog.i(moduleTag, message)
            }
            else -> {
                ALog.d(moduleTag, message)
            }
        }
        // Copies every message to logcat as well when the debug flag is on.
        if (Logger.debug()) {
            Log.d(moduleTag, "[$level] $message")
        }
    }

    override fun requestValue(networkId: Int, callback: (String) -> Unit){
        WebViewBridge.BridgeDefaults.requestValue(this, networkId, callback)
    }

    override fun setFlag(networkId: Int) {
        WebViewBridge.BridgeDefaults.reportStatus(this, networkId)
    }

    /**
     * Sends lego.onPageControl with "start" or "stop"; with no web view nothing is sent, and
     * exceptions are swallowed without logging.
     */
    override fun updatePageAliveStatus(
        isPageActive: Boolean,
        shouldRequestRender: Boolean
    ) {
        cocosWebView?.apply {
            try {
                logger.info("CocosWebController updatePageAliveStatus", Bundle().apply {
                    putBoolean("isAlive", isPageActive)
                })
                val data =  JSONObject()
                if (isPageActive) {
                    data.put("type", "start")
                } else {
                    data.put("type", "stop")
                }
                LegoEventSender.sendEvent(
                    "lego.onPageControl",
                    data,
                    this
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sends lego.onMediaControl "start" or "pause" and logs media code 0 or 2, the same codes
     * callJsWithExtra uses for start and pause.
     */
    override fun onPageActiveChanged(isPageActive: Boolean) {
        cocosWebView?.apply {
            try {
                val data =  JSONObject()
                if (isPageActive) {
                    data.put("type", "start")
                } else {
                    data.put("type", "pause")
                }
                LegoEventSender.sendEvent(
                    "lego.onMediaControl",
                    data,
                    this
                )
                this.webViewLog.onMediaEvent(keynotePage?.pageId, if (isPageActive) 0 else 2)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sends a "stop" media control with the current page's cocosIndex, or 0 when no page is set,
     * and logs media code 3.
     */
    override fun onPageReset() {
        cocosWebView?.apply {
            try {
                val data =  JSONObject()
                data.put("page_index", keynotePage?.cocosIndex ?: 0)
                data.put("type", "stop")
                LegoEventSender.sendEvent(
                    "lego.onMediaControl",
                    data,
                    this
                )
                this.webViewLog.onMediaEvent(keynotePage?.pageId, 3)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only Cocos-typed InteractiveEvent and InteractiveStatusInfo messages are handled; anything
     * else, including a wrong class, is dropped silently.
     */
    override fun onEvent(type: EventType, msg: Any) {
        when (type) {
            EventType.EVENT -> {
                (msg as? InteractiveEvent)?.takeIf { it.sync_data_type == SyncDataType.SyncDataTypeCocos }?.apply {
                    onEventMessage(this)
                }
            }
            EventType.STATUS -> {
                (msg as? InteractiveStatusInfo)?.takeIf { it.sync_data_type == SyncDataType.SyncDataTypeCocos }?.apply {
                    onStatusMessage(this)
                }
            }
            else -> {}
        }
    }

    /**
     * Accepts a message when the interactive is active or its seq_id is at least the cached one (0
     * when none). Example: cached 7, seq 7 is accepted and sent even though updateStatusInfo
     * leaves the cache unchanged; seq 6 is dropped unless active.
     */
    fun onStatusMessage(message: InteractiveStatusInfo) {
        try {
            logger.debug("CocosWebController onReceiveInteractiveStatusMessage message:$message")
            val isActive =  listener?.isInteractiveActive ?: false
            val cacheSeqId = interactiveStatusInfos[message.page_id]?.seq_id ?: 0L
            if (isActive || message.seq_id >= cacheSeqId) { //处于活跃状态，或收到的状态序列号不小于缓存中的序列号才处理
                val pageId = message.page_id
                updateStatusInfo(pageId, message)
                val str = message.interactive_status
                sendPageStatus(str)
                cocosWebView?.webViewLog?.onStatus("msg", message)
            } else {
                logger.debug("coursebridge onReceiveDynamicKeynoteStatusMessage ignore message:$message")
                cocosWebView?.webViewLog?.onStatus("msg", message, true)
            }
        } catch (e: Throwable) {
            logger.error("coursebridge onReceiveDynamicKeynoteMessage error message $message", e)
        }
    }

    /**
     * Forwards the raw event string to the page as an onSync "event".
     */
    fun onEventMessage(message: InteractiveEvent) {
        val str = message.interactive_event
        sendEventSync(str)
    }

    /**
     * Registers the six lego.* names sent by this controller as "public"; a new event name sent
     * here would also need a line here.
     */
    fun registerEvents() {
        LegoEventRegistry.registerEvent(
            "lego.onPageChange",
            "public"
        )
        LegoEventRegistry.registerEvent(
            "lego.onSync",
            "public"
        )
        LegoEventRegistry.registerEvent(
            "lego.onMediaControl",
            "public"
        )
        LegoEventRegistry.registerEvent(
            "lego.onResetStatus",
            "public"
        )
        LegoEventRegistry.registerEvent(
            "lego.onHide",
            "public"
        )
        LegoEventRegistry.registerEvent(
            "lego.onPageControl",
            "public"
        )
    }

    /**
     * Wraps content as {type: "status", data: content} on lego.onSync; failures are only logged at
     * debug level.
     */
    fun sendPageStatus(content: String) {
        cocosWebView?.apply {
            try {
                logger.debug("CocosWebController sendDynamicPageStatus status:$content")
                val data =  JSONObject()
                data.put("type", "status")
                data.put("data", content)
                LegoEventSender.sendEvent(
                    "lego.onSync",
                    data,
                    this
                )
            } catch (e: Throwable) {
                logger.debug("CocosWebController sendDynamicPageStatus error message $content")
            }
        }
    }

    /**
     * Same shape as sendPageStatus but with type "event".
     */
    fun sendEventSync(content: String) {
        cocosWebView?.apply {
            try {
                logger.debug("CocosWebController sendLegoEventSync event:$content")
                val data =  JSONObject()
                data.put("type", "event")
                data.put("data", content)
                LegoEventSender.sendEvent(
                    "lego.onSync",
                    data,
                    this
                )
            } catch (e: Throwable) {
                logger.debug("CocosWebController sendLegoEventSync error message $content")
            }
        }
    }

    /**
     * Raises initSequenceId to the page's cocosSeqId before requesting, then to the returned
     * seq_id in the callback. A new status is cached under the returned page_id, and it is pushed
     * only if the requested pageId is still the current page and the view is ready.
     */
    fun recoverInteractiveStatus(courseId: String, pageId: String) {
        updateInitSequenceId(keynotePage?.cocosSeqId)
        listener?.apply {
            syncStatus(courseId, pageId, initSequenceId) { interactiveStatusInfo, error ->
                updateInitSequenceId(interactiveStatusInfo?.seq_id)
                interactiveStatusInfo?.apply {
                    page_id?.apply {
                        logger.debug("CocosWebController recoveryInteractiveStatusRequest " +
                                "success courseId:$courseId pageId:$pageId newId:$this " +
                                "keynotePage?.pageId:${keynotePage?.pageId} interactiveStatusInfo:$interactiveStatusInfo")
                        if (updateStatusInfo(this, interactiveStatusInfo)) {
                            if (pageId == keynotePage?.pageId) {
                                if (isReady) {
                                    syncStatusInfo()
                                }
                                cocosWebView?.webViewLog?.onStatus("recovery", interactiveStatusInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to BridgeDefaults.setFlag with this controller.
     */
    override fun reportStatus(networkId: Int) {
        WebViewBridge.BridgeDefaults.setFlag(this, networkId)
    }

    /**
     * Handles a page swipe result: records swipedPageId, and on "success" stores the new index and
     * pushes the cached status. The result is always forwarded to the web view with an empty third
     * argument.
     */
    override fun reportError(index: Int, status: String) {
        swipedPageId = keynotePage?.pageId
        logger.debug("CocosWebController legoPageSwipe index:$index status:$status swipedPageId:$swipedPageId")
        if (status == STATUS_SUCCESS) {
            currentIndex = index
            syncStatusInfo()
        }
        cocosWebView?.onLegoSwipeStatus(index, status, "")
    }

    @Throws(JSONException::class)
    override fun sendEvent(dataUrl: String, status: String) {
        // Only logs the load status; dataUrl is not used.
        cocosWebView?.webViewLog?.onDataLoadStatus(status)
    }

    fun updateInitSequenceId(sequenceId: Long?) {
        // Null counts as 0 and lower values never lower the stored id. Example: stored 5, input 3
        // or null keeps 5; input 8 stores 8. The log shows the input, not the stored value.
        initSequenceId = maxOf(sequenceId ?: 0L, initSequenceId)
        logger.debug("CocosWebController updateInitSequenceId seqId:$sequenceId")
    }

    /**
     * Returns false and leaves the cache alone only when the cached seq_id equals the incoming
     * one; any other value, lower included, overwrites. Example: cached 4, incoming 2 replaces it
     * and returns true.
     */
    fun updateStatusInfo(pageId: String, statusInfo: InteractiveStatusInfo): Boolean {
        val cacheStatusInfo = interactiveStatusInfos[pageId]
        logger.debug("CocosWebController updateInteractiveStatusInfo pageId:$pageId statusInfo:$statusInfo")
        if (cacheStatusInfo != null && cacheStatusInfo.seq_id == statusInfo.seq_id) {
            return false
        }
        interactiveStatusInfos[pageId] = statusInfo
        return true
    }
}
