/*
 * Builds a settings request URL from the app config and context info, posts an empty gzip-encoded
 * JSON body to it, and turns the JSON reply into a SettingsResponse. request drives the flow: it
 * checks the context through a helper, assembles the query string, calls postGzipJson for the raw
 * reply, then uses isSuccess on the message field before reading the data object. postGzipJson
 * hands back an empty string on errors instead of throwing, so request can treat a missing reply
 * like any other failure.
 */
package app.classroom.settings

import classroom.config.ClassroomConfig
import java.nio.charset.Charset
import java.util.HashMap
import app.settings3.api.RequestService
import app.settings3.api.SettingsData
import app.settings3.api.SettingsResponse
import k.i.i0.a.b.h.k.CtxInfoManager
import k.i.l.f.k_2
import k.i.l.f.l_2
import k.i.l.f.o_2
import org.json.JSONObject

/**
 * Produces a SettingsResponse for the settings request; every failure path returns a fresh default
 * SettingsResponse(), and only a complete response sets success to true.
 */
class SettingsRequester : RequestService {

    override fun request(): SettingsResponse {
        return try {
            val context = ClassroomConfig.getInstance().context.applicationContext
            if (!l_2.g(context)) {
                return SettingsResponse()
            }

            val aid = "?aid=${ClassroomConfig.getInstance().appInfo.aid}"
            val iid = "&iid=${ClassroomConfig.getInstance().appInfo.installIdProvider.invoke()}"
            val deviceId = "&device_id=${ClassroomConfig.getInstance().appInfo.deviceIdProvider.invoke()}"
            val channel = "&channel=${ClassroomConfig.getInstance().appInfo.channel}"
            val versionCode = "&version_code=${ClassroomConfig.getInstance().appInfo.appVersion}"
            val devicePlatform = "&device_platform=android"
            val caller = "&caller_name=$CALLER_SYMBOL"
            val ctxInfos = "&ctx_infos=${CtxInfoManager.getInstance(context).a()}"

            // The aid piece carries the leading '?' and every later piece starts with '&', so this
            // concatenation order has to keep aid first right after the host.
            var url = "${SETTING_HOST}$aid$iid$deviceId$channel$devicePlatform$versionCode$caller$ctxInfos"
            // A URL that already starts with https, or that the helper check flags, is left
            // unchanged; only a plain http URL is rewritten to go over https.
            if (o_2.b(url) || url.startsWith("https")) {
                // do nothing
            } else if (url.startsWith("http")) {
                url = url.replace(Regex("http"), "https")
            }

            val responseString = postGzipJson(url)
            if (o_2.b(responseString)) {
                return SettingsResponse()
            }

            // A reply that is not valid JSON throws here and ends in the catch below, returning a
            // default response.
            val responseObj = JSONObject(responseString)
            if (!isSuccess(responseObj)) {
                return SettingsResponse()
            }
            val dataObj = responseObj.optJSONObject(OBJ_DATA)
            val settingObj = dataObj.optJSONObject(OBJ_SETTINGS)
            val settingInfo = SettingsData(settingObj, null)
            // Only this branch sets success; optJSONObject gives null when vid_info is missing or
            // not an object, so vidInfo can be null even on success.
            SettingsResponse().apply {
                settings = settingInfo
                vidInfo = dataObj.optJSONObject(OBJ_VID_INFO)
                this.ctxInfos = dataObj.optString(KEY_CTX_INFO)
                success = true
            }
        } catch (t: Throwable) {
            // Throwable is caught rather than Exception, so JSON parse errors and any other
            // failure in the steps above all become a default response instead of reaching the
            // caller.
            t.printStackTrace()
            SettingsResponse()
        }
    }

    /**
     * True only when the message field is exactly "success"; a null object, a missing field or any
     * other text makes request give up on the reply.
     */
    fun isSuccess(obj: JSONObject?): Boolean {
        return obj != null && KEY_MESSAGE_SUCCESS == obj.optString(KEY_MESSAGE)
    }

    /**
     * Returns the reply body, or an empty string when the call throws or yields null, so callers
     * never receive null.
     */
    fun postGzipJson(url: String): String {
        return (try {
            // An empty JSONObject serializes to "{}", so the posted body is always those two bytes
            // before encoding.
            val data = JSONObject().toString().toByteArray(Charset.forName("UTF-8"))
            val gzipData = k.i.t.b.a.b.a(data, data.size)
            val header = HashMap<String, String>()
            header["Content-Encoding"] = "gzip"
            header["Content-Type"] = "application/json"

            val mConfig = ClassroomConfig.getInstance()
            // The x-use-boe header is sent only when the network config is on boe.
            if (mConfig.networkConfig.isBoe) {
                header["x-use-boe"] = "1"
            }

            val requestContext = k_2.a()
            requestContext.a = true
            k_2.a().a(url, k_2.a(gzipData), header, requestContext)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }) ?: ""
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        private const val KEY_MESSAGE_SUCCESS = "success"

        private const val SETTING_HOST = "http://settings.example/service/settings/v3/"

        private const val CALLER_SYMBOL = "classroom"

        private const val OBJ_VID_INFO = "vid_info"


        private const val KEY_CTX_INFO = "ctx_infos"

        private const val OBJ_DATA = "data"

        private const val OBJ_SETTINGS = "settings"
    }
}
