/*
 * Runs a speech recognition engine for the classroom and relays its messages to registered
 * callbacks. start and stop are queued on one background thread, so engine setup, configuration
 * and teardown happen in submission order and never overlap. The engine reports through
 * EngineMessageListener, which sorts each message by its numeric type, parses the payload text and
 * hands the result to a notify method. Each notify method posts to the main looper, so
 * SpeechCallback methods run on the main thread and read the listeners list at the moment the post
 * runs.
 */
package app.speech2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.classroom.settings.ClassroomSettingsManager
import app.thread2.NamedThreadFactory
import classroom.config.ClassroomConfig
import com.bytedance.speech.speechengine.SpeechEngine
import com.edu.classroom.base.di.ClassroomScope
import app.vendor.speech.engine.EngineFactory
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

@ClassroomScope
internal class ClassroomAsrManager @Inject constructor() :
    SpeechEngine2 {

    private var engine: SpeechEngine? = null
    private var engineHandle: Long = 0
    /**
     * Set only when initEngine returns 0 in start, and cleared by stop. While it is true, start
     * skips all setup, so a second start without a stop does nothing.
     */
    private var engineReady = false

    /**
     * Read by every notify method and by the message listener. When this is null, the listener
     * drops each engine message before parsing it.
     */
    var listeners: ArrayList<SpeechCallback>? = ArrayList()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single worker thread, so a stop submitted after a start always runs after that start
     * finishes.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("ClassroomASRManager"))
    private val engineListener = EngineMessageListener()

    private val settingsUrl = "https://mon.snssdk.com/monitor/appmonitor/v2/settings"
    private val collectUrl = "https://mon.snssdk.com/monitor/collect/"

    override fun start(context: Context) {
        runOnExecutor {
            // When the classroom IM settings turn recognition off, no engine is created and
            // engineReady stays false.
            if (!ClassroomSettingsManager.instance.classroomCoreSettings.classImSettings().asrEnable) return@runOnExecutor
            if (engineReady) return@runOnExecutor
            val appProperty = ClassroomConfig.instance.appProperty
            EngineFactory.init(context, appProperty.getDeviceIdProvider().invoke(), "${appProperty.getAid()}", "${appProperty.getAppVersion()}", "${appProperty.getPlatformId()}", settingsUrl, collectUrl)
            this.engine = EngineFactory.getEngine()
            this.engineHandle = engine!!.createEngine()
            // Options are written to the new handle before initEngine is called. The listener is
            // attached only after init, whatever the init result.
            configureEngine()
            val result = engine!!.initEngine(engineHandle)
            engine?.setListener(engineListener)
            // A nonzero init result leaves engineReady false, so the next start repeats the whole
            // setup, including creating a new handle.
            engineReady = result == 0
        }
    }

    private fun configureEngine() {
        engine?.let {
            val appProperty = ClassroomConfig.instance.appProperty
            it.setOptionString(engineHandle, "appid", "${appProperty.getAid()}")
            it.setOptionString(engineHandle, "uid", ClassroomConfig.instance.accountInfo.uidProvider())
            it.setOptionString(engineHandle, "asr_address", "wss://speech.bytedance.com")
            it.setOptionString(engineHandle, "asr_uri", "/api/v1/asr/ws")
            it.setOptionString(engineHandle, "asr_cluster", "edu_streaming_ev")
            it.setOptionString(engineHandle, "engine_name", "asr")
            it.setOptionBoolean(engineHandle, "enable_get_volume", true)
            it.setOptionString(engineHandle, "recorder_data_source_type", "Recorder")
            it.setOptionInt(engineHandle, "channel", 1)
            it.setOptionBoolean(engineHandle, "asr_show_punctuation", true)
            it.setOptionBoolean(engineHandle, "asr_auto_stop", true)
            it.setOptionInt(engineHandle, "asr_conn_timeout", 3000)
            it.setOptionInt(engineHandle, "asr_recv_timeout", 5000)
            it.setOptionString(engineHandle, "asr_rec_path", "")
            it.setOptionString(engineHandle, "log_level", "FATAL")
            it.setOptionInt(engineHandle, "recorder_preset", 4)
        }
    }

    override fun stop() {
        runOnExecutor {
            // 2001: stop directive
            engine?.sendDirective(engineHandle, 2001, "")
            // The handle is destroyed only after the stop directive is sent. engineReady is then
            // cleared, so a later start builds a fresh engine.
            engine?.destroyEngine(engineHandle)
            engineReady = false
        }
    }

    /**
     * Takes the text of the first entry in the result array, trimmed of spaces and control
     * characters; for example, {"result":[{"text":" hi "}]} gives "hi". A missing result key, an
     * empty array or malformed JSON all end in an empty string.
     */
    private fun parseResultText(param: String?): String {
        try {
            val json = JSONObject(param)
            if (json.has("result")) {
                val array = json.getJSONArray("result")
                val firstObj = array.getJSONObject(0)
                val text = firstObj.optString("text", "")
                return text.trim { it <= ' ' }
            }
        } catch (jsonException: JSONException) {
        }
        return ""
    }

    private fun notifyText(text: String, isFinal: Boolean) {
        postOnMain {
            // The raw payload is parsed inside the posted block, on the main thread, once for each
            // listener.
            listeners?.forEach { it.onResult(parseResultText(text), isFinal) }
        }
    }

    private fun notifyError(code: Int, msg: String) {
        postOnMain {
            listeners?.forEach {
                it.onError(code, msg)
            }
        }
    }

    private fun notifyVolume(volume: Float) {
        postOnMain {
            listeners?.forEach {
                it.onVolume(volume)
            }
        }
    }

    private fun notifyEngineStart(msg: String) {
        postOnMain {
            listeners?.forEach {
                it.onStart()
            }
        }
    }

    private fun notifyEngineStop(msg: String) {
        postOnMain {
            listeners?.forEach {
                it.onEnd()
            }
        }
    }

    /**
     * Returns the code and message only when both keys are present, for example
     * {"err_code":7,"err_msg":"x"} gives (7, "x"). If either key is missing or parsing fails, the
     * pair is (-1, ""), so -1 marks an error that could not be read.
     */
    private fun parseError(param: String?): Pair<Int, String> {
        try {
            val json = JSONObject(param)
            if (json.has("err_code") && json.has("err_msg")){
                return Pair(json.optInt("err_code", -1), json.optString("err_msg", ""))
            }
        } catch (e : Exception) {
        }
        return Pair(-1, "")
    }

    /**
     * The payload is expected to be the volume as decimal text, so "12.5" gives 12.5f. Any text
     * that does not parse reports 0f.
     */
    private fun parseVolume(param: String): Float {
        return try {
            param.toFloat()
        } catch (e : Exception) {
            0f
        }
    }

    private fun runOnExecutor(block : () -> Unit) {
        executor.submit(ExecutorTask(block))
    }

    private fun postOnMain(block : () -> Unit) {
        mainHandler.post(MainThreadTask(block))
    }

    private inner class EngineMessageListener : SpeechEngine.a {
        /**
         * Payload bytes are decoded as UTF-8 into msg, and null data becomes an empty string.
         * Message types not listed below are ignored.
         */
        override fun a(type: Int, data: ByteArray?, len: Int) {
            if (listeners == null) return
            val msg = data?.let { String(it) } ?: ""
            when(type) {
                // engine log
                2000 -> {
                    AsrLogger.instance.info("engine log: $msg")
                }
                // engine started
                1001 -> {
                    AsrLogger.instance.info("MESSAGE_TYPE_ENGINE_START is in main thread: ")
                    notifyEngineStart(msg)
                }
                // engine stopped
                1002 -> {
                    AsrLogger.instance.info("MESSAGE_TYPE_ENGINE_STOP is in main thread: ")
                    notifyEngineStop(msg)
                }
                // engine error
                1003 -> {
                    AsrLogger.instance.error("MESSAGE_TYPE_ENGINE_ERROR is in main thread: ")
                    val errorInfo = parseError(msg)
                    notifyError(errorInfo.first, errorInfo.second)
                }
                // intermediate recognition result
                1201 -> {
                    notifyText(msg, false)
                }
                // final recognition result
                1204 -> {
                    notifyText(msg, true)
                }
                // input audio volume
                1600 -> {
                    notifyVolume(parseVolume(msg))
                }
                // local VAD end
                1202 -> {
                    AsrLogger.instance.info("MESSAGE_TYPE_LOCAL_VAD_END: $msg")
                }
            }
        }
    }

}
