/*
 * Drives the keynote web page for a course. It relays interactive events and status snapshots from
 * the sync channel into the page, and it passes the page's callbacks back. Incoming messages
 * arrive through onEvent. Status snapshots are cached per page id in statusInfos, and out-of-order
 * ones are dropped. Only messages for the current keynotePage are pushed to the page. Every
 * outgoing message goes through the app.onInteractive event as a JSON object with a type and data.
 * A cached status is replayed when the page reports a successful swipe, which sets currentIndex,
 * or when a newer fetched status arrives for the page already swiped to.
 */
package courseware.bridge

import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.KeynoteWebController
import app.courseware.lego.web.LegoEventSender
import app.gecko.LegoVersion
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView
import courseware.error.monitor.CoursewareModule
import courseware.error.result.LegoAnswerResult
import edu.drariza.page.InteractiveEvent
import edu.drariza.page.InteractiveStatusInfo
import edu.drariza.page.SyncDataType
import event.listener.EventType
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry
import org.json.JSONObject

class CourseKeynoteBridge : QualityListener,
    KeynoteWebController() {
    /**
     * Bridge methods the page calls; they report back to this object, so page_swipe ends in
     * reportError and a fetch quality_report ends in parseResponse.
     */
    val module = LegoBridgeModule(this, "Course")
    override fun state() = module
    /**
     * Latest status per page id. An entry is only replaced by a higher seq_id, and showing a page
     * without an interactive sequence removes its entry.
     */
    val statusInfos = mutableMapOf<String, InteractiveStatusInfo>()
    override fun getBridge(): LegoVersion = LegoVersion.Lego1
    var keynotePage: KeynotePage? = null
    /**
     * Index the page last reported as swiped successfully; -1 means none yet, so a status fetched
     * before the swipe is held in the cache rather than pushed.
     */
    private var currentIndex: Int = -1

    /**
     * Asks the page to stop media on the current interactive page and logs the stop; with no
     * current page nothing is sent, and any exception is caught.
     */
    override fun onPageReset() {
        val webView = keynoteWebView ?: return
        try {
            val msgData = JSONObject()
            msgData.put("type", "media_control")
            val data = JSONObject()
            msgData.put("data", data)
            keynotePage?.let { keynotePage ->
                data.put("page_index", keynotePage.interactiveIndex)
                data.put("type", "stop")
                LegoEventSender.sendEvent("app.onInteractive", msgData, webView)
                //播放控制也要打日志
                webView.webViewLog.onMediaEvent(keynotePage.pageId, 3)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the page before fetching so the fetch callback can check that it is still the current
     * one. A page whose interactiveSeqId is 0 or less has no sync status, so its cached entry is
     * dropped instead of fetched.
     */
    override fun showPage(keynotePage: KeynotePage) {
        this.keynotePage = keynotePage
        CoursewareModule.logger.debug(
            "coursebridge updateKeynote pageId:${keynotePage.pageId} interactiveSeqId:${keynotePage.interactiveSeqId}"
        )
        if (keynotePage.interactiveSeqId > 0) {
            requestInteractiveStatus(keynotePage.interactiveIndex,keynotePage.coursewareId, keynotePage.pageId)
        } else {
            if (statusInfos.containsKey(keynotePage.pageId)) {
                statusInfos.remove(keynotePage.pageId)
            }
        }
    }

    /**
     * Tells the page to move to index with clear_state 1; a failure is logged, not thrown.
     */
    override fun showIndex(index: Int, isJump: Boolean, keynotePageLog: InteractiveMode?) {
        val webView = keynoteWebView ?: return
        try {
            val msgData = JSONObject()
            msgData.put("type", "page_index")
            val data = JSONObject()
            data.put("index", index)
            data.put("clear_state", 1)
            msgData.put("data", data)
            LegoEventSender.sendEvent("app.onInteractive", msgData, webView)
        } catch (e: Exception) {
            CoursewareModule.logger.error("jumpDynamicKeynoteToPage error index $index", e)
        }
    }

    override fun attachWebView(webView: KeynoteWebView) {
        super.attachWebView(webView)
        // The outgoing event is registered as public and the module is bound to this web view so
        // its bridge methods answer this page; detachWebView removes only the module binding.
        LegoEventRegistry.register("app.onInteractive", "public")
        LegoEventRegistry.register(module, webView)
    }

    override fun detachWebView(webView: KeynoteWebView) {
        super.detachWebView(webView)
        LegoEventRegistry.unregister(module, webView)
    }

    /**
     * The module calls this when the page reports view.pageLoad, so the web view cache is cleared
     * each time the page signals it has loaded.
     */
    override fun release(){
        keynoteWebView?.also {
            it.clearCache(true)
        }
     }

    /**
     * Clears the swipe index and the module's loaded and fetch flags; cached statuses and
     * keynotePage are kept.
     */
    override fun resetState() {
        currentIndex = -1
        module.reset()
    }

    fun onReceiveStatusMessage(message: InteractiveStatusInfo) {
        try {
            CoursewareModule.logger.debug("coursebridge onReceiveDynamicKeynoteStatusMessage message:$message")
            val pageId = message.page_id

            // Statuses for pages other than the current one are still cached so a later show or
            // swipe can replay them.
            updateInteractiveStatusInfo(pageId, message)
            if (pageId.toString() == keynotePage?.pageId) {
                sendDynamicPageStatus(message.interactive_status)
            }
            keynoteWebView?.also {
                it.webViewLog?.onStatus("msg", message)

            }

        } catch (e: Throwable) {
            CoursewareModule.logger.error(
                "coursebridge onReceiveDynamicKeynoteMessage error message $message", e
            )
        }
    }

    /**
     * Accepts a status only when its seq_id is higher than the cached one. With 5 stored, 5 or 4
     * return false and leave the cache unchanged, while 6 replaces the entry and returns true. The
     * first status for a page is always stored.
     */
    fun updateInteractiveStatusInfo(
        pageId: String, statusInfo: InteractiveStatusInfo
    ): Boolean {
        val lastStatusInfo = statusInfos[pageId]
        CoursewareModule.logger.debug("coursebridge updateInteractiveStatusInfo pageId:$pageId statusInfo:$statusInfo")
        if (lastStatusInfo != null && lastStatusInfo.seq_id >= statusInfo.seq_id) {
            //消息乱序
            return false
        }
        statusInfos[pageId] = statusInfo
        CoursewareModule.logger.debug("coursebridge updateInteractiveStatusInfo changed pageId:$pageId statusInfo:$statusInfo")
        return true
    }

    /**
     * 重新获取同步状态
     */
    fun requestInteractiveStatus(
       index: Int,
        courseId: String,
        pageId: String
    ) {
        val service = this.listener ?: return
        // The callback pushes the status only if it was newer, the same page is still shown and
        // the page has already swiped to this index; otherwise reportError replays it from the
        // cache after the swipe.
        service.syncStatus(courseId, pageId, 0) { interactiveStatusInfo, s ->
            CoursewareModule.logger.debug(
                "coursebridge getInteractiveStatusRequest success courseId:$courseId interactiveStatusInfo:$interactiveStatusInfo"
            )
            interactiveStatusInfo?.also {
                if (updateInteractiveStatusInfo(
                        pageId,
                        it
                    )
                ) {
                    if (pageId == keynotePage?.pageId && index == currentIndex) {
                        syncRequestStatusInfo()
                        keynoteWebView?.also {
                            it.webViewLog?.onStatus("recovery", interactiveStatusInfo)
                        }
                    }
                }
            }

        }
    }

    /**
     * Pushes the cached status of the current page if there is one; runs after a successful swipe
     * and after a fetched status is accepted.
     */
    fun syncRequestStatusInfo() {
        val keynotePage = keynotePage
        keynotePage ?: return
        val pageId = keynotePage.pageId
        pageId ?: return
        val statusInfo = statusInfos[pageId] ?: return
        CoursewareModule.logger.debug("coursebridge syncRequestStatusInfo pageId:$pageId statusInfo:$statusInfo")
        sendDynamicPageStatus(statusInfo.interactive_status)
    }

    /**
     * Receives "success" or "fail" from the module's fetch quality report and hands it to the web
     * view log.
     */
    override fun parseResponse(status: String) {
        keynoteWebView?.also {
            it.webViewLog?.onDataLoadStatus(status)
        }

    }

    override fun sendEvent(event: String, result: JSONObject?) {

    }


    override fun onQualityChange(userAnswers: LegoAnswerResult) {

    }

    override fun updatePageAliveStatus(isCourse: Boolean, status: Boolean) {

    }

    /**
     * Called by the module for page_swipe. Only a "success" status records the index and replays
     * the cached status. Every status is passed on to the web view.
     */
    override fun reportError(index: Int, status: String, interactive_method: String) {
        if (status == "success") {
            currentIndex = index
            CoursewareModule.logger.debug("coursebridge onDynamicPageSwipeStatus index:$index status:$status")
            syncRequestStatusInfo()
        }
        keynoteWebView?.also {
            it.onLegoSwipeStatus(index, status, interactive_method)
        }
    }

    /**
     * Events for other pages are dropped, not cached, unlike status messages.
     */
    fun onReceiveEventMessage(message: InteractiveEvent) {
        if (keynotePage?.pageId == message.page_id) {
            sendDynamicEvent(message.interactive_event)
        }
    }

    fun sendDynamicEvent(event: String) {
        val webView = keynoteWebView ?: return
        try {
            CoursewareModule.logger.debug("coursebridge sendDynamicEvent event:$event")
            val msgData = JSONObject()
            msgData.put("type", "event_sync")
            msgData.put("data", event)
            LegoEventSender.sendEvent("app.onInteractive", msgData, webView)
        } catch (e: Throwable) {
            CoursewareModule.logger.error("coursebridge sendDynamicEvent error message $event", e)
        }
    }

    fun sendDynamicPageStatus(status: String) {
        val webView = keynoteWebView ?: return
        try {
            CoursewareModule.logger.debug("coursebridge sendDynamicPageStatus status:$status")
            val msgData = JSONObject()
            msgData.put("type", "page_status")
            msgData.put("data", status)
            LegoEventSender.sendEvent("app.onInteractive", msgData, webView)
        } catch (e: Throwable) {
            CoursewareModule.logger.error("coursebridge sendDynamicPageStatus error message $status", e)

        }
    }

    /**
     * Routes sync messages by kind. Only interactive or unknown data types are handled, and a
     * payload of the wrong class is ignored.
     */
    override fun onEvent(eventType: EventType, obj: Any) {
        if (eventType == EventType.EVENT) {
            val payload = obj as? InteractiveEvent
            payload ?: return
            if (payload.sync_data_type == SyncDataType.SyncDataTypeInteractive || payload.sync_data_type == SyncDataType.SyncDataTypeUnknown) {
                onReceiveEventMessage(payload)
            }
        } else if (eventType == EventType.STATUS) {
            val payload = obj as? InteractiveStatusInfo
            payload ?: return
            if (payload.sync_data_type == SyncDataType.SyncDataTypeInteractive || payload.sync_data_type == SyncDataType.SyncDataTypeUnknown) {
                onReceiveStatusMessage(payload) //互动状态
            }
        }
    }
}
