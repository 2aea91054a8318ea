/*
 * Turns account request failures into JSON events and passes them to one optional listener under
 * the "dali_account_sdk" event name. Each report method picks an error type and pulls a code and
 * message from its input, then delegates to buildEvent. buildEvent fills the object and shortens
 * messages through truncate. The listener is shared mutable state on the object, and while it is
 * null every report is dropped.
 */
package app.account.event

import com.taldatec.user.comm_base.proto.`PB_Base$BaseResp` as BaseResp
import org.json.JSONException
import org.json.JSONObject
import lib.edu.account.sdk.core.config.EventListener
import account.sdk.util.AccountLogger
import account.sdk.util.ErrorUtils
import platform.net.client.api.response.result.ApiResult
import rpc.core.ServiceException

internal object EventReporter {
    @JvmField
    var listener: EventListener? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    /**
     * 结构化错误上报
     */
    @JvmStatic
    fun reportResult(scene: String, result: ApiResult?) {
        listener?.onEvent(
            "dali_account_sdk", buildEvent(
                scene,
                1,
                result?.errorCode,
                result?.errorMessage
            )
        )
    }

    @JvmStatic
    fun reportResponse(scene: String, resp: BaseResp?) {
        listener?.onEvent(
            "dali_account_sdk", buildEvent(
                scene,
                2,
                ErrorUtils.getErrorCode(resp),
                ErrorUtils.getErrorMessage(resp)
            )
        )
    }

    @JvmStatic
    fun reportError(scene: String, exception: Throwable) {
        // A ServiceException supplies its own code (type 3); any other throwable has none, so type
        // 4 is sent with code 0.
        if (exception is ServiceException) {
            listener?.onEvent(
                "dali_account_sdk", buildEvent(
                    scene,
                    3,
                    exception.code(),
                    exception.message
                )
            )
        } else {
            listener?.onEvent(
                "dali_account_sdk", buildEvent(
                    scene,
                    4,
                    0,
                    exception.message
                )
            )
        }
    }

    /**
     * Error types: 1 result, 2 response, 3 service exception, 4 any other throwable.
     */
    @JvmStatic
    fun buildEvent(
        scene: String?,
        errorType: Int,
        error: Any?,
        errorMessage: String?
    ): JSONObject {
        return JSONObject().apply {
            try {
                putOpt("scene", scene)
                putOpt("error_type", errorType)
                // A null code or message leaves its key out, so reportResult(scene, null) yields
                // only scene and error_type 1.
                if (error != null) {
                    putOpt("error_code", error)
                }
                if (errorMessage != null) {
                    putOpt("error_message", truncate(errorMessage))
                }
            } catch (e: JSONException) {
                // On a JSONException the keys already put stay, and the partly filled object is
                // still returned.
                e.message?.let { AccountLogger.warn(it) }
            }
        }
    }

    @JvmStatic
    fun truncate(s: String?): String? {
        return when {
            s == null -> null
            // A 150-character message keeps characters 0 to 99; one of exactly 100 passes
            // unchanged.
            s.length > 100 -> s.substring(
                0,
                100
            )
            else -> s
        }
    }
}
