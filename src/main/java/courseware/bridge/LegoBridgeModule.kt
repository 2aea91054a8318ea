/*
 * Exposes the JavaScript bridge methods a lego page calls and forwards them to a QualityListener.
 * The page's load call or any app.interactive call marks it loaded, which isReady reports, and
 * reset clears that flag together with the fetch result. app.interactive dispatches on its type.
 * Page swipes and quiz answers are parsed and passed on, and quality reports of the fetch kind
 * become a success or fail status.
 */
package courseware.bridge

import app.lego.classroom.bridge.ResettableState
import app.screenshot.GsonHolder
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import courseware.error.result.LegoAnswerResult
import courseware.error.monitor.CoursewareModule
import org.json.JSONObject
import app.sdk.bridge.core.model.JsBridgeContext as BridgeContext2
import app.sdk.bridge.core.model.BridgeResult

class LegoBridgeModule(var listener: QualityListener?, val module: String) : ResettableState {
    /**
     * With module "Course" the log tag is OldLegoJsBridgeModule_Course.
     */
    private val tag = "OldLegoJsBridgeModule_$module"
    private var pageLoaded = false

    @BridgeMethod(privilege = "public", value = "view.pageLoad")
    fun pageLoad(@BridgeContext bridgeContext: BridgeContext2) {
        CoursewareModule.logger.info("$tag view.pageLoad called ")
        pageLoaded = true
        // The listener's release runs on every load call, not just the first.
        listener?.release()
    }

    override fun reset() {
        CoursewareModule.logger.info("$tag reset")
        pageLoaded = false
        fetchSucceeded = false
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.sendLogV3")
    fun sendLogV3(@BridgeContext bridgeContext: BridgeContext2, @BridgeParam("event") event: String, @BridgeParam("params") params: JSONObject?) {
        CoursewareModule.logger.debug("$tag sendLogV3 event:$event")
        listener?.sendEvent(event, params)
    }

    @BridgeMethod(privilege = "public", value = "app.interactive")
    fun appInteractive(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("type") type: String,
        @BridgeParam("data") data: String
    ) {
        CoursewareModule.logger.debug("$tag appInteractive type:$type data = $data")
        // Any interactive call counts as proof that the page has loaded.
        pageLoaded = true
        when (type) {
            "page_swipe" -> {
                val jsonObject = JSONObject(data)
                // Missing fields give 0 and empty strings, so a swipe without a status is still
                // reported but never counts as success.
                val index = jsonObject.optInt("page_index")
                val status = jsonObject.optString("status")
                val interact_method = jsonObject.optString("interact_method")
                listener?.reportError(index,status, interact_method)
                CoursewareModule.logger.info("$tag js appInteractive called  type = page_swipe data = $data")
            }
            "quiz_submit" -> {
                listener?.onQualityChange(GsonHolder.gson.fromJson(data, LegoAnswerResult::class.java))
                CoursewareModule.logger.info("$tag js appInteractive called  type = quiz_submit data = $data")
            }
            "quality_report" -> {
                handleFetchResult(data)
                CoursewareModule.logger.info("$tag js appInteractive called  type = quality_report data = $data")
            }
        }
        // Unknown types are ignored but still answered with success; an exception while parsing
        // above ends the call before this answer.
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    private var fetchSucceeded = false

    fun handleFetchResult(data: String) {
        val qualityInfo = GsonHolder.gson.fromJson(data, QualityInfo::class.java)
        if (qualityInfo.qualityType == "fetch") {
            // Only a reason code of 0 means success; a missing reason counts as fail.
            fetchSucceeded = qualityInfo.reason?.code == 0
            listener?.parseResponse(if (fetchSucceeded) "success" else "fail")
        }
    }

    override fun isReady(): Boolean = pageLoaded

}
