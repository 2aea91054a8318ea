/*
 * Receives JavaScript bridge calls from a courseware web page, logs each one through
 * CoursewareModule.logger, hands its arguments to an optional WebViewBridge and answers the page
 * through the call's BridgeContext. Fire-and-forget handlers forward the arguments and reply at
 * once. Handlers that need an outcome pass the bridge a lambda, which turns a Boolean or a status
 * string into a success or error result. quizSubmit first parses its JSON string arguments with
 * Gson and then wraps them in a LegoAnswerResult. The one piece of shared state is the synced
 * flag: pageLoad and pageSwipe set it, failure and reset clear it, and isReady reports it.
 */
package app.lego.classroom.bridge

import android.os.Bundle
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.google.gson.reflect.TypeToken
import courseware.error.monitor.CoursewareModule
import courseware.error.result.LegoAnswerResult
import courseware.error.result.LegoOptionAnswerResult
import app.screenshot.GsonHolder
import app.sdk.bridge.core.model.JsBridgeContext as BridgeContext2
import app.sdk.bridge.core.model.BridgeResult
import org.json.JSONObject

/**
 * Handlers for JS bridge calls. Most reply success at once, even when callback is null; sync,
 * optionSubmit and getSyncStatus reply only from their callbacks, or with an error when callback
 * is null.
 */
class LegoBridgeModule(
    val callback: WebViewBridge?,
    val module: String
) : ResettableState {
    companion object
    /**
     * Prefix used in this module's log lines, built once from module; for example, module "quiz"
     * gives LegoJsBridgeModule_quiz.
     */
    val tag = "LegoJsBridgeModule_$module"

    /**
     * Readiness flag returned by isReady; no handler reads it, they only write it.
     */
    var synced: Boolean = false

    /**
     * These TypeToken subclasses capture the generic List<Any> type for Gson. With Any elements,
     * Gson builds maps, strings, Doubles and similar values rather than typed objects.
     */
    class QuestionListType : TypeToken<List<Any>>()
    class AnswerListType : TypeToken<List<Any>>()

    @BridgeMethod(privilege = "public", value = "classroom.pageLoad")
    fun pageLoad(@BridgeContext bridgeContext: BridgeContext2) {
        /**
         * The flag is set before callback is touched, so isReady becomes true even when callback
         * is null.
         */
        synced = true
        callback?.release()
        CoursewareModule.logger.info("$tag pageLoad")
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "classroom.close")
    fun close(@BridgeContext bridgeContext: BridgeContext2) {
        // Forwards to the bridge's close; the page gets success whether or not a bridge exists.
        callback?.close()
        CoursewareModule.logger.debug("$tag mediaStatus close")
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    /**
     * Lego JS向Native发送错误信息
     */
    @BridgeMethod(privilege = "public", value = "lego.failure")
    fun failure(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("code") code: String,
        @BridgeParam("message") message: String,
        @BridgeParam("extra_data") extra: String
    ) {
        CoursewareModule.logger.info("$tag sync code:$code message:$message extra:$extra")
        // Clearing the flag makes isReady false until the next pageLoad or pageSwipe.
        synced = false
        callback?.callJs(code, message, extra)
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "lego.sync")
    fun sync(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("type") type: String,
        @BridgeParam("data") data: String
    ) {
        // Logs type, data and result (0 for true, 1 for false) in a Bundle, then replies. For
        // example, the bridge reporting true logs result 0 and sends a success.
        val bundleCallback: (Boolean) -> Unit = { result ->
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("data", data)
            bundle.putInt("result", if (result) 0 else 1)
            CoursewareModule.logger.info("$tag sync callback", bundle)
            if (result) {
                bridgeContext.sendResult(BridgeResult.createSuccessResult())
            } else {
                // Failure carries no payload; the error result is created with null.
                bridgeContext.sendResult(BridgeResult.createErrorResult(null))
            }
        }
        // When callback is null, bundleCallback is run with false so this call gets an error result.
        if (callback == null) bundleCallback(false) else callback.callJsWithCallback(type, data, bundleCallback)
    }

    @BridgeMethod(privilege = "public", value = "lego.dataLoad")
    fun dataLoad(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("data_url") dataUrl: String,
        @BridgeParam("status") status: String
    ) {
        CoursewareModule.logger.info("$tag dataLoad dataUrl:$dataUrl status:$status")
        // The bridge gets dataUrl and status unchanged; the reply does not wait for it.
        callback?.sendEvent(dataUrl, status)
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "lego.pageSwipe")
    fun pageSwipe(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("page_index") page: Int,
        @BridgeParam("status") status: String
    ) {
        // Like pageLoad, a swipe sets synced, so a swipe after a failure makes isReady true again.
        synced = true
        CoursewareModule.logger.info("$tag pageSwipe pageIndex:$page status:$status")
        callback?.reportError(page, status)
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "lego.quizSubmit")
    fun quizSubmit(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("submit_type") submitType: String,
        @BridgeParam("questions") questions: String,
        @BridgeParam("status") status: String,
        @BridgeParam("page_index") pageIndex: Int,
        @BridgeParam("user_answer") userAnswer: String,
        @BridgeParam("question_source") questionSource: Int
    ) {
        // The same Bundle is shared by the listener and the logs below, so later log lines see
        // every key added before them.
        val extra = Bundle()
        extra.putString("submitType", submitType)
        extra.putString("questions", questions)
        extra.putString("status", status)
        extra.putInt("page_index", pageIndex)
        extra.putString("user_answer", userAnswer)
        extra.putInt("question_source", questionSource)
        // Adds "callback status" (0 or 1) to the shared Bundle before logging and replying. If the
        // bridge calls back synchronously, the log at the end of the try block also shows that
        // key.
        val listener: (result: Boolean) -> Unit = { result ->
            extra.putInt("callback status", if (result) 0 else 1)
            CoursewareModule.logger.info("$tag quizSubmit callback", extra)
            if (result) {
                bridgeContext.sendResult(BridgeResult.createSuccessResult())
            } else {
                bridgeContext.sendResult(BridgeResult.createErrorResult(null))
            }
        }
        try {
            // A null parse result becomes an empty list, so LegoAnswerResult never receives a null
            // list. Malformed JSON throws and is handled by the catch below.
            val questionList: List<Any> = GsonHolder.gson.fromJson(questions, QuestionListType().type) ?: emptyList()
            val answers: List<Any> = GsonHolder.gson.fromJson(userAnswer, AnswerListType().type) ?: emptyList()
            // With a null callback the safe call yields null, and the elvis then runs the listener
            // with false, so the page gets an error.
            callback?.callJsWithResult(
                submitType,
                LegoAnswerResult(
                    submitType, questionList, status, pageIndex, answers, questionSource
                ),
                listener
            ) ?: listener.invoke(false)
            // This runs after the call has been handed to the bridge, not after the bridge has
            // answered.
            CoursewareModule.logger.info("$tag quizSubmit", extra)
        } catch (e: Throwable) {
            // Any Throwable, including a Gson parse failure, is answered with an error result and
            // then logged with the request Bundle.
            listener.invoke(false)
            CoursewareModule.logger.error("$tag quizSubmit fail", e, extra)
        }
    }

    @BridgeMethod(privilege = "public", value = "lego.optionSubmit")
    fun optionSubmit(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("page_index") pageIndex: Int,
        @BridgeParam("option_key") optionKey: String,
        @BridgeParam("step") step: Int,
        @BridgeParam("option_state") optionState: Int
    ) {
        // When callback is null, listener is run with false so this call gets an error result.
        val listener: (result: Boolean) -> Unit = { result ->
            val bundle = Bundle()
            bundle.putInt("status", if (result) 0 else 1)
            bundle.putInt("page_index", pageIndex)
            bundle.putString("option_key", optionKey)
            bundle.putInt("option_state", optionState)
            CoursewareModule.logger.info("$tag optionSubmit callback", bundle)
            if (result) {
                bridgeContext.sendResult(BridgeResult.createSuccessResult())
            } else {
                bridgeContext.sendResult(BridgeResult.createErrorResult(null))
            }
        }
        // The four request values are packed into a LegoOptionAnswerResult; the listener later
        // echoes pageIndex, optionKey and optionState in its log, but not step.
        if (callback == null) listener(false) else callback.submitResult(
            LegoOptionAnswerResult(pageIndex, optionKey, step, optionState),
            listener
        )
    }

    @BridgeMethod(privilege = "public", value = "lego.beginSubmitFeedBack")
    fun beginSubmit(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("page_index") pageIndex: Int
    ) {
        // Only the page index is forwarded; success is sent without waiting for the bridge.
        callback?.reportStatus(pageIndex)
        CoursewareModule.logger.info("$tag beginSubmit")
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "lego.beginSubmitOptionFeedBack")
    fun beginOptionSubmit(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("page_index") pageIndex: Int
    ) {
        // Same shape as beginSubmit, but the page index goes to setFlag.
        callback?.setFlag(pageIndex)
        CoursewareModule.logger.info("$tag beginOptionSubmit")
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    /**
     * Only this handler sets the annotation's sync attribute, here to "ASYNC".
     */
    @BridgeMethod(
        privilege = "public",
        value = "classroom.sendLog",
        sync = "ASYNC"
    )
    fun sendLog(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("event") event: String,
        @BridgeParam("params") params: JSONObject?
    ) {
        CoursewareModule.logger.debug("$tag sendLog event:$event params:$params")
        // params may be null; it is passed through as null and shows as "null" in the debug log
        // above.
        callback?.sendJsonEvent(event, params)
        // Unlike the other handlers, this one passes an explicit null to createSuccessResult.
        bridgeContext.sendResult(BridgeResult.createSuccessResult(null))
    }

    @BridgeMethod(privilege = "public", value = "lego.mediaStatus")
    fun mediaStatus(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("url") url: String,
        @BridgeParam("vid") vid: String,
        @BridgeParam("node_id") nodeId: String,
        @BridgeParam("status") status: String
    ) {
        // Only url and status are logged, although vid and nodeId are forwarded as well.
        CoursewareModule.logger.debug("$tag mediaStatus url:$url status:$status")
        callback?.callJsWithExtra(url, vid, nodeId, status)
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    @BridgeMethod(privilege = "public", value = "lego.jsbLog")
    fun jsLog(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("level") level: String,
        @BridgeParam("tag") tag: String,
        @BridgeParam("message") message: String
    ) {
        // The tag parameter shadows the class's tag property, so the JS-supplied tag is forwarded,
        // and this handler writes no log line of its own.
        callback?.notifyJs(level, tag, message)
        bridgeContext.sendResult(BridgeResult.createSuccessResult())
    }

    /**
     * Lego JS获取本地同步状态
     */
    @BridgeMethod(privilege = "public", value = "lego.getSyncStatus")
    fun getSyncStatus(
        @BridgeContext bridgeContext: BridgeContext2,
        @BridgeParam("page_index") key: Int
    ) {
        // The page_index parameter arrives here under the name key and is passed unchanged to
        // requestValue.
        CoursewareModule.logger.info("$tag#getSyncStatus pageIndex:$key")
        // With a null callback, an error is sent. A null or empty status gives an error;
        // otherwise data is {"type":"status","data":status}.
        if (callback == null) bridgeContext.sendResult(BridgeResult.createErrorResult(null))
        else callback.requestValue(key) { status ->
            CoursewareModule.logger.info("$tag#getSyncStatus result: status:$status")
            val result = if (status.isNullOrEmpty()) {
                BridgeResult.createErrorResult(null)
            } else {
                val data = JSONObject()
                data.put("type", "status")
                data.put("data", status)
                BridgeResult.createSuccessResult(data)
            }
            bridgeContext.sendResult(result)
        }
    }

    /**
     * True after pageLoad or pageSwipe and until the next failure or reset.
     */
    override fun isReady() = synced

    override fun reset() {
        // Only the flag is cleared; the callback and any pending bridge replies are left
        // untouched.
        synced = false
        CoursewareModule.logger.info("$tag reset")
    }
}
