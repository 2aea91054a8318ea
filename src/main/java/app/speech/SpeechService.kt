/*
 * Wraps the speech SDK as a singleton. It forwards wake-up, recognition, text-query and TTS calls
 * to the SDK's speech and TTS engines, and `init` subscribes `SpeechManager2` to receive SDK
 * events. `init` sends SDK log output into the app log, subscribes the delegate, then starts SDK
 * initialization, whose outcome is stored in `sdkInitSuccess`. Init listeners added before that
 * outcome are told when it arrives; listeners added later are told at once.
 * `tryInitSpeechSdkAgain` schedules another attempt after 500 ms, and success resets the retry
 * counter.
 */
package app.speech

import android.app.Application
import android.util.Log
import app.callback2.ResultCallback
import app.logging.AppLog.INSTANCE as AppLog2
import app.sdk.config.ErrorReporter
import app.sdk.config.SdkConfig
import com.q.speech.api.QSpeechConfig
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdk.speech.core.SpeechSdk.instance as SpeechSdk

private const val MAX_RETRY_COUNT = Int.MAX_VALUE

object SpeechService : SpeechComponent, SpeechListener {

    /**
     * Stays null until an SDK init callback fires, then holds the latest outcome;
     * `addInitListener` uses null to mean "no result yet, wait".
     */
    private var sdkInitSuccess: Boolean? = null
    /**
     * Copy-on-write lets the callbacks iterate over a snapshot while listeners are still being
     * added, and the set ignores duplicate listeners.
     */
    private val initListeners = CopyOnWriteArraySet<InitListener>()
    /**
     * Incremented inside each launched retry coroutine and reset to 0 by a successful init.
     */
    private var retryTimes = 0
    private val speechDelegate = SpeechManager2

    override fun setWakeUpCallback(callback: ((Int) -> Unit)?) {
        SpeechSdk.speechEngine.setReadyListener(callback)
    }

    override fun enableWakeUp2() {
        SpeechSdk.speechEngine.enableWakeUp()
    }

    fun resetRetryTimes() {
        retryTimes = 0
    }

    override fun disableWakeUp2() {
        SpeechSdk.speechEngine.disableWakeUp()
    }

    override fun setRecognitionCallback(callback: ((Int) -> Unit)?) {
        SpeechSdk.speechEngine.startEngine(callback)
    }

    fun tryInitSpeechSdkAgain() {
        if (sdkInitSuccess == true) {
            // init success already, not need do anymore
            return
        }
        if (retryTimes > MAX_RETRY_COUNT) {
            SpeechLogger.instance.info(
                "SpeechServiceImpl tryInitSpeechSdkAgain try times more than $MAX_RETRY_COUNT count stop try init"
            )
            return
        }
        // Every call launches its own coroutine, so several calls in a row each schedule an
        // `initSdk` and each add one to `retryTimes`.
        GlobalScope.launch {
            delay(500)
            retryTimes++
            SpeechLogger.instance.debug("SpeechServiceImpl tryInitSpeechSdkAgain retryTimes: $retryTimes")
            SpeechManager.instance.initSdk()
        }
    }

    override fun init(
        application: Application,
        qConfigProvider: SdkConfig,
        qSpeechConfigProvider: QSpeechConfig,
        onSuccess: () -> Any,
        onFailure: () -> Any
    ) {
        // Maps Android log priorities onto `AppLog2`: ERROR and ASSERT both go to `logError`, and
        // unrecognised levels are treated like DEBUG.
        SpeechSdk.setLogger(object : ErrorReporter {
            override fun report(level: Int, tag: String, content: String): Boolean {
                when (level) {
                    Log.VERBOSE -> AppLog2.logVerbose(tag, content)
                    Log.DEBUG -> AppLog2.logDebugIfEnabled(tag, content)
                    Log.INFO -> AppLog2.logInfo(tag, content)
                    Log.WARN -> AppLog2.logWarning(tag, content)
                    Log.ERROR, Log.ASSERT -> AppLog2.logError(tag, content)
                    else -> AppLog2.logDebugIfEnabled(tag, content)
                }
                return true
            }
        })


        // The delegate subscribes before `init` starts, so it is already registered when
        // initialization begins.
        SpeechSdk.subscribe(speechDelegate)

        SpeechSdk.init(
            application,
            qConfigProvider,
            qSpeechConfigProvider,
            object : ResultCallback {
                override fun onSuccess() {
                    SpeechLogger.instance.debug("SpeechServiceImpl init onSuccess INIT SUCCESS")
                    // The caller's `onSuccess` runs before the flag is set to true, so code inside
                    // it still sees the previous value of `sdkInitSuccess`.
                    onSuccess.invoke()
                    sdkInitSuccess = true
                    // Listeners are notified only after the flag is set, so `notifyInitListener`
                    // picks the success branch.
                    initListeners.forEach { notifyInitListener(it) }

                    //初始化成功，清零
                    resetRetryTimes()
                }

                override fun onError(code: Int, msg: String) {
                    SpeechLogger.instance.warn(
                        "SpeechServiceImpl init onFailure INIT FAILURE",
                        "code = $code, msg = $msg"
                    )
                    onFailure()
                    // Set to false before notifying, so every listener gets `onInitFailure`; a
                    // later success overwrites it.
                    sdkInitSuccess = false

                    initListeners.forEach { notifyInitListener(it) }
                }
            })

    }

    override fun triggerWakeUp2(needConfirm: Boolean, payload: String) {

        SpeechSdk.speechEngine.triggerWakeUp(needConfirm, payload)

        // Only confirmed wake-ups are also passed to the delegate, each as a fresh `WakeUpState`.
        if (needConfirm) {
            speechDelegate.notifyWakeUp(WakeUpState())
        }
    }

    override fun stopRecognition() {
        SpeechSdk.speechEngine.stop()
    }

    override fun startRecognition() {
        // Starts the engine with no callback, unlike `setRecognitionCallback`, which passes one
        // in.
        SpeechSdk.speechEngine.startEngine(null)
    }

    override fun speak(content: String, ttsId: String, context: Map<String, String>?) {
        SpeechSdk.ttsEngine.speak(content, ttsId, context)

        // After the text reaches the TTS engine, the delegate is told which `ttsId` started.
        speechDelegate.startTts(ttsId)
    }

    /**
     * 停止tts播报
     *
     * @param ttsId 播报的Id
     */
    fun stopTts(ttsId: String) {
        SpeechSdk.ttsEngine.stop(ttsId)
    }

    /**
     * 取消播报
     *
     * @param ttsId 为空的时候取消当前的播报
     */
    override fun cancelTts(ttsId: String?) {
        // A given id is stopped directly on the engine; null asks the delegate to stop whatever it
        // treats as the current playback.
        if (ttsId != null) {
            stopTts(ttsId)
        } else {
            speechDelegate.stopCurrentTts()
        }
    }



    fun addInitListener(listener: InitListener) {
        // A listener that is already present gets no second immediate notification.
        if (initListeners.contains(listener)) {
            return
        }
        initListeners.add(listener)
        // If a result is already known, it is replayed to the new listener now; otherwise the
        // listener waits for the init callback.
        if (sdkInitSuccess != null) {
            notifyInitListener(listener)
        }
    }

    fun notifyInitListener(it: InitListener) {
        // Both null and false lead to `onInitFailure`, for example when this is called before init
        // has reported.
        if (sdkInitSuccess == true) {
            it.onInitSuccess()
        } else {
            it.onInitFailure()
        }
    }

    interface InitListener {
        fun onInitSuccess()
        fun onInitFailure()
    }
    override fun sendTextQuery(input: String, payload: Map<String, String>?) {
        SpeechSdk.speechEngine.sendText(input, payload, null)
    }

    override fun addNluListener(nluListener: CommandHandler) {
        speechDelegate.setNluListener(nluListener)
    }

    override fun addSpeechListener(speechListener: SpeechCallback) {
        speechDelegate.setSpeechListener(speechListener)
    }

    override fun addTtsListener(ttsListener: TtsPlayerListener) {
        speechDelegate.addTtsListener(ttsListener)
    }

    override fun removeTtsListener(ttsListener: TtsPlayerListener) {
        speechDelegate.removeTtsListener(ttsListener)
    }
}
