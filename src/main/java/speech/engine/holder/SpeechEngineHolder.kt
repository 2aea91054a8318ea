/*
 * Holds lazily built wake-up, TTS and capture engines and initializes them on the operation
 * thread, reporting the result through stored success and failure callbacks. initEngines stores
 * the callbacks and posts InitRunnable. Before calling init, the runnable arms a 30-second timeout
 * message on the message thread, and it cancels that message once init returns or throws. If the
 * timeout fires first, handleMessage resets two boot-failure values in preferences and clears
 * pending work on the init handler. getEngine maps a type string to one of the engines.
 */
package speech.engine.holder

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import app.model.copy.SpeechFeature
import app.speech.ailab.WakeUpEngine
import app.speech.engine.base.MonitorInitializer
import app.speech.query.MessageThread
import app.speech.query.OperationThread
import app.storage2.PreferenceUtils
import capt.engine.CaptEngine
import k.i0.d.e.a.ailabtts.AiLabTtsEngine
import sdk.speech.core.SpeechSdk
import sdk.speech.engine.BaseEngine
import sdk.speech.engine.Engine
import sdk.speech.engine.SpeechEngine2
import sdk.speech.engine.SpeechEngineImpl
import sdk.speech.engine.TtsEngine

/**
 * 单例形式设计
 */
object SpeechEngineHolder : Handler.Callback {

    /**
     * InitRunnable reads these fields when it runs, so a second initEngines call made before the
     * runnable runs changes which callbacks fire.
     */
    private var successCallback: (() -> Unit)? = null

    private var failureCallback: ((String) -> Unit)? = null

    /**
     * This handler runs on a different looper than initHandler, so the timeout can be delivered
     * while init is blocking the operation thread.
     */
    val timeoutHandler by lazy {
        Handler(MessageThread.instance.looper, this)
    }

    val initHandler: Handler by lazy {
        Handler(OperationThread.instance.looper, this)
    }

    val speechEngine: SpeechEngine2 by lazy {
        WakeUpEngine()
    }

    val ttsEngine: TtsEngine by lazy {
        AiLabTtsEngine.Companion.getOrCreate(SpeechSdk.instance.eventRouter)
    }

    val captureEngine: BaseEngine by lazy {
        CaptEngine.Companion.getOrCreate(SpeechSdk.instance.eventRouter)
    }

    /**
     * The capture engine is not part of this check.
     */
    fun areEnginesInitialized(): Boolean {
        return speechEngine.isInitialized() &&
                ttsEngine.isInitialized()
    }

    private object InitRunnable : Runnable {
        override fun run() {
            // If both engines are already up, success is reported at once and no timeout is armed.
            if (areEnginesInitialized()) {
                "Engine Has Initialized, invoke Success Directly".let {
                    SpeechFeature.instance.warn("SpeechEngineHolder", it)
                }
                SpeechEngineHolder.successCallback?.invoke()
                return
            }
            // The timeout is posted as message 1000 with a 30000 ms delay. handleMessage treats it
            // as an init timeout.
            timeoutHandler.sendEmptyMessageDelayed(1000, 30000L)
            try {
                MonitorInitializer.instance.init()
                // && short-circuits, so ttsEngine.init() is not called when speechEngine.init()
                // returns false.
                if (
                    speechEngine.init() &&
                    ttsEngine.init()
                ) {
                    successCallback?.invoke()
                } else StringBuilder("Init Failure! Failure Engine: ").apply {
                    // Example: if speech init fails, TTS was never initialized, so the message
                    // becomes "Init Failure! Failure Engine: SpeechEngine, TTSEngine". If only TTS
                    // fails, it becomes "Init Failure! Failure Engine: , TTSEngine".
                    if (speechEngine.isInitialized()) "" else append("SpeechEngine")
                    if (ttsEngine.isInitialized()) "" else append(", TTSEngine")
                }.toString().let {
                    SpeechEngineHolder.failureCallback?.invoke(it)
                }
                // The timeout is cancelled only after the callback returns, so time spent in the
                // callback counts against the 30 seconds.
                timeoutHandler.removeMessages(1000)

                "Engine Init End".let {
                    SpeechFeature.instance.warn("SpeechEngineHolder", it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "$e".let {
                    SpeechFeature.instance.info("SpeechEngineHolder", "Init Exception", it)
                }
                // The timeout is cancelled before the failure callback runs.
                timeoutHandler.removeMessages(1000)
                SpeechEngineHolder.failureCallback?.invoke("Init Exception: $e")
            }
        }

    }

    @SuppressLint("ApplySharedPref")
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1000 -> {
                "Init TimeOut, Restart Process".let {
                    SpeechFeature.instance.warn("SpeechEngineHolder", it)
                }

                (SpeechSdk.instance.getEngineListener())?.apply {
                    this.context?.let {
                        PreferenceUtils.getPreferences(it, "ss_app_config", 0)?.apply {
                            "ttnet boot failure count = ${getInt("chromium_boot_failures", 0)}".let {
                                SpeechFeature.instance.warn("SpeechEngineHolder", it)
                            }
                            "ttnet boot failure timestamps = ${getLong("chromium_boot_failures_timestamp", 0L)}".let {
                                SpeechFeature.instance.warn("SpeechEngineHolder", it)
                            }
                            this.edit()?.apply {
                                putInt("chromium_boot_failures", 0)
                                putLong("chromium_boot_failures_timestamp", 0)
                            }?.commit()
                        }
                    }
                }

                "Clear TTNet Boot Failures Count Success".let {
                    SpeechFeature.instance.warn("SpeechEngineHolder", it)
                }

                // This drops queued posts, such as a pending InitRunnable, but cannot stop a run
                // already in progress.
                this.initHandler.removeCallbacksAndMessages(null)
                return true
            }
        }
        // Any other message id is reported as not handled.
        return false
    }

    /**
     * 在初始化线程上初始化引擎，并通过回调返回结果
     */
    fun initEngines(successBlock: () -> Unit, failureBlock: (failureMessage: String) -> Unit) {
        this.successCallback = successBlock
        this.failureCallback = failureBlock
        // Posts and returns immediately; results arrive later on the operation thread.
        initHandler.post(InitRunnable)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: Engine> getEngine(type: String): T {
       // Unknown types, and exceptions such as a lazy engine failing to build, fall back to
       // SpeechEngineImpl.companion.getInstance().
       return try {
            // For the known types, an engine of the wrong type becomes null through as? and falls
            // through to the same default.
            when (type) {
                "tts" -> ttsEngine as? T
                "speech" -> speechEngine as? T
                "capt" -> captureEngine as? T
                else -> SpeechEngineImpl.companion.getInstance() as T
            } ?: SpeechEngineImpl.companion.getInstance() as T
        } catch (e: Exception) {
            e.printStackTrace()
            SpeechEngineImpl.companion.getInstance() as T
        }
    }
}
