/*
 * Writes each log line to ALog and, subject to a shared level, to Android logcat; i, w and e also
 * send a JSON event through ServiceLogger under the instance's log type. The JSON carries fixed
 * user, room, time and network fields, read from the ClassroomConfig singleton at call time,
 * followed by every Bundle extra. The level lives in the companion object, so setLevel changes it
 * for every instance at once.
 */
package app.logging2

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.ntp.SntpClient
import classroom.config.ClassroomConfig
import com.ss.android.agilelogger.ALog
import java.io.PrintWriter
import java.io.StringWriter
import k.i.l.f.l_2
import org.json.JSONObject

@SuppressLint("LogUsage")
open class Logger2(
    private val tag: String,
    private val logType: String
) {

    /**
     * The tag gets a prefix: tag "chat" becomes tag "classroom_chat" with log type
     * "classroom_chat_log".
     */
    constructor(tag: String) : this("classroom_" + tag, "classroom_${tag}_log")

    /**
     * v and d always reach ALog but never ServiceLogger, and reach logcat only when the level
     * allows; with the default INFO, neither prints to logcat.
     */
    fun v(msg: String) {
        ALog.v(tag, msg)
        if (level <= android.util.Log.VERBOSE) {
            android.util.Log.v(tag, msg)
        }
    }

    fun d(msg: String) {
        ALog.d(tag, msg)
        if (level <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, msg)
        }
    }

    fun i(msg: String, extra: Bundle? = null) {
        val logMsg = generateLogMessage(msg, extra)
        ALog.i(tag, logMsg)
        val jsonObject = generateExtraJson(msg, extra)
        ServiceLogger.log(logType, jsonObject)
        if (level <= android.util.Log.INFO) {
            android.util.Log.i(tag, logMsg)
        }
    }

    fun w(msg: String, extra: Bundle? = null) {
        val logMsg = generateLogMessage(msg, extra)
        ALog.w(tag, logMsg)
        val jsonObject = generateExtraJson(msg, extra)
        ServiceLogger.log(logType, jsonObject)
        if (level <= android.util.Log.WARN) {
            android.util.Log.w(tag, logMsg)
        }
    }

    /**
     * Errors ignore the level and always reach logcat. With a throwable, the stack trace is
     * appended to the message and added under stackTrace in the JSON.
     */
    fun e(msg: String, throwable: Throwable? = null, extra: Bundle? = null) {
        val logMsg = generateLogMessage(msg, extra)
        val jsonObject = generateExtraJson(msg, extra)
        if (throwable != null) {
            val stacktrace = getStackTrace(throwable)
            jsonObject.put("stackTrace", stacktrace)
            ALog.e(tag, "$logMsg: $stacktrace")
            android.util.Log.e(tag, "$logMsg: $stacktrace")
        } else {
            ALog.e(tag, logMsg)
            android.util.Log.e(tag, logMsg)
        }
        ServiceLogger.log(logType, jsonObject)
    }

    /** The names the Java subclasses (RoomLogger, PrivateChatLogger, TimelineLogger ...) call. */
    @JvmOverloads
    fun info(msg: String, extra: Bundle? = null) = i(msg, extra)

    @JvmOverloads
    fun warn(msg: String, extra: Bundle? = null) = w(msg, extra)

    @JvmOverloads
    fun error(msg: String, throwable: Throwable? = null, extra: Bundle? = null) = e(msg, throwable, extra)

    fun debug(msg: String) = d(msg)

    /**
     * Each extra is appended as key=value, so msg "start" with group=a gives "start: group=a";
     * without extras the message is returned unchanged.
     */
    private fun generateLogMessage(msg: String, extra: Bundle?): String {
        if (extra == null) {
            return msg
        }
        var logMsg = "$msg:"
        val keys = extra.keySet()
        for (key in keys) {
            val value = extra[key]
            logMsg = logMsg + " " + key + "=" + value
        }
        return logMsg
    }

    /**
     * The 256 is only the writer's starting capacity; the full trace is returned.
     */
    private fun getStackTrace(throwable: Throwable): String {
        val stringWriter = StringWriter(256)
        val pw = PrintWriter(stringWriter, false)
        throwable.printStackTrace(pw)
        pw.flush()
        return stringWriter.toString()
    }

    /**
     * Extras are put after the fixed fields, so an extra key such as event or room_id overwrites
     * the value set here.
     */
    private fun generateExtraJson(msg: String, extra: Bundle?): JSONObject {
        val config = config
        return JSONObject()
            .put("event", msg)
            .put("proto_version", "1.0")
            .put("sdk_version", SDK_VERSION)
            .put("user_id", config.accountInfo.getUserId().invoke())
            .put("room_id", config.token)
            .put("host_id", config.appProperty.getAid().toString())
            .put("ntp_time", SntpClient.getRealTimeMillis())
            .put("switch_boe", config.networkConfig.isBoe())
            .put("scene", config.channel)
            .put("ntp_error", !SntpClient.isAvailable())
            .put("network", l_2.h(config.appContext))
            .put("class_type", config.versionName)
            .put("session_id", EnterRoomMonitor.traceId).also { json ->
                extra?.keySet()?.forEach { key ->
                    json.put(key, extra[key])
                }
            }
    }

    companion object {
        
        /**
         * Sent as sdk_version in every JSON event.
         */
        private const val SDK_VERSION = "6.8.2"

        fun setLevel(level: Int) {
            Companion.level = level
        }

        private val config
            get() = ClassroomConfig.getInstance()

        /**
         * Compared with android.util.Log priorities; it defaults to Log.INFO, so v and d stay out
         * of logcat until setLevel lowers it.
         */
        private var level: Int = Log.INFO
    }

}
