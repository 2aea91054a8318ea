/*
 * Drives a quiz page shown in a web view through an event bridge. Attaching registers the
 * "app.onInteractive" event and the bridge module with LegoEventRegistry, and detaching
 * unregisters the same module. Page jumps and media stops go to the page as JSON messages of type
 * "page_index" and "media_control" through LegoEventSender on that event. Status reports from the
 * page record the last index shown successfully, and onPageReset uses that index to stop media.
 * resetState clears the index and the module and sets a one-shot recovery flag, which the next
 * showIndex sends as should_recover and then clears. Answer results arriving through
 * onQualityChange are passed on to the web view's quiz listener.
 */
package classroom.quiz.lego

import app.gecko.LegoVersion
import courseware.error.monitor.CourseBridgeLogger
import courseware.error.result.LegoAnswerResult
import app.courseware.lego.web.InteractiveMode
import app.courseware.lego.web.LegoEventSender
import courseware.bridge.LegoBridgeModule
import courseware.bridge.QualityListener
import event.listener.EventType
import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.BaseQuizWebView
import org.json.JSONObject

class LegoQuizController : BaseQuizPresenter(), QualityListener {
    /**
     * Created once per controller, with this controller and a fixed name. state() returns this
     * same instance, so registering and unregistering always refer to the same module.
     */
    private val swiper: LegoBridgeModule = LegoBridgeModule(this, "Quiz_Lego_V1")
    private var answerRevealed = false
    /** Whether the page shows its answer hints (has_indication of a page jump); off unless the host turns it on. */
    var hasIndication = false
    /**
     * Index of the last page the page reported as shown successfully. It is -1 until reportError
     * receives "success", and resetState sets it back to -1.
     */
    private var pageIndex = -1

    override fun getEngineType() = EngineType.LEGO_V1

    override fun attachWebView(webView: BaseQuizWebView) {
        super.attachWebView(webView)
        LegoEventRegistry.registerEvent("app.onInteractive", "public")
        // Registered under state(), so detachWebView must be given the same web view to remove
        // this entry.
        LegoEventRegistry.registerModule(state(), webView)
    }

    override fun detachWebView(webView: BaseQuizWebView) {
        super.detachWebView(webView)
        LegoEventRegistry.unregisterModule(state(), webView)
    }

    override fun release() {
        webView?.onAttach()
    }

    override fun getCacheStrategy() = LegoVersion.Lego1

    override fun state(): LegoBridgeModule {
        return swiper
    }

    /**
     * Does nothing without a web view. Booleans are sent as 1/0. Example: after resetState, with
     * hasIndication false, showIndex(3, true, null) sends index 3, clear_state 1, has_indication
     * 0, should_recover 1. A second call sends should_recover 0. A JSON failure is logged with the
     * index and not rethrown.
     */
    override fun showIndex(index: Int, clearState: Boolean, mode: InteractiveMode?) {
        webView?.let {
            try {
                val msg = JSONObject()
                msg.put("type", "page_index")
                val data = JSONObject()
                data.put("index", index)
                data.put("clear_state", if (clearState) 1 else 0)
                data.put("has_indication", if (hasIndication) 1 else 0)
                data.put("should_recover", if (isAutoRefresh) 1 else 0)
                // The recovery request is consumed here, so only the first jump after resetState
                // asks the page to recover.
                if (isAutoRefresh) {
                    isAutoRefresh = false
                }
                msg.put("data", data)
                LegoEventSender.sendEvent("app.onInteractive", msg, it)
                CourseBridgeLogger.info("OldLegoQuizWebController jumpDynamicKeynoteToPage showIndex index $index, msg=$msg")
            } catch (e: Exception) {
                CourseBridgeLogger.error("OldLegoQuizWebController jumpDynamicKeynoteToPage error index $index", e)
            }
        }
    }

    /**
     * Clears isReady for every status, but pageIndex changes only on "success". The status is then
     * passed to the web view whatever its value.
     */
    override fun reportError(index: Int, status: String, type: String) {
        isReady = false
        if (status == "success") {
            pageIndex = index
            CourseBridgeLogger.debug("coursebridge onDynamicPageSwipeStatus index:$index status:$status")
        }
        webView?.onQuizMessage(index, status, type)
    }

    override fun onQualityChange(userAnswers: LegoAnswerResult) {
        webView?.quizListener?.onAnswerSubmit(false, answerRevealed, userAnswers, null)
    }

    override fun sendEvent(event: String, jsonAnswer: JSONObject?) {
        webView?.quizListener?.sendEvent(event, jsonAnswer)
    }

    /**
     * Stops media on the last confirmed page. If none has been confirmed, it sends page_index -1.
     * Any exception is swallowed without logging.
     */
    override fun onPageReset() {
        webView?.let {
            try {
                val msg = JSONObject()
                msg.put("type", "media_control")
                val data = JSONObject()
                // data is attached before it is filled. The JSONObject keeps the reference, so the
                // puts below still appear in msg.
                msg.put("data", data)
                data.put("page_index", pageIndex)
                data.put("type", "stop")
                LegoEventSender.sendEvent("app.onInteractive", msg, it)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Forgets the confirmed page and resets the bridge module. It also arms should_recover for the
     * next showIndex call.
     */
    override fun resetState() {
        pageIndex = -1
        state().reset()
        isAutoRefresh = true
    }

    override fun onEvent(eventType: EventType, msgData: Any) {
    }

    override fun parseResponse(status: String) {

    }
}
