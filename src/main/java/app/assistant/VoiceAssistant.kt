package app.assistant

import android.content.Context
import app.assistant.processor.AssistantProcessor
import app.speech.AppContextHolder.instance as AppContextHolder
import app.speech.SpeechManager
import app.speech.SpeechService
import app.speech.TtsPlayerListener
import app.util.NamedThreadFactory
import app.voiceassist.container.CardContainerHolder.INSTANCE as CardContainerHolder
import app.window.AssistantLog
import app.window.BuildConfig
import apm.core.EnsureHelper
import com.fenrozo.common.utility.context.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object VoiceAssistant {
    private val scope = BaseApplication.scope
    /**
     * Core and maximum size are both 2, so the 30 ms keep-alive never retires a thread and the
     * pool never grows past two. Extra tasks wait in the unbounded queue, and a task blocked on a
     * speech callback holds one of the two threads.
     */
    private val dispatcher = ThreadPoolExecutor(
        2, 2,
        30L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(),
        NamedThreadFactory("thread-voice-assistant", 0)
    ).asCoroutineDispatcher()

    /**
     * Whether the speech engine has been started successfully.
     */
    @Volatile
    private var engineReady = false

    private var enabled: Boolean = true

    /**
     * Checks if the speech service is available.
     */
    fun isSpeechAvailable(): Boolean {
        return SpeechManager.config.isAvailable
    }

    fun getSceneType(): SceneType {
        return DefaultAssistant.instance.getViewType()
    }

    fun launchTask(task: suspend CoroutineScope.() -> Unit) {
        scope.launch(dispatcher) {
            task.invoke(this)
        }
    }

    fun stopTts() {
        launchTask {
            SpeechService.stopRecognition()
        }
    }

    fun startEngine() {
        launchTask {
            SpeechService.startRecognition()
        }
    }

    fun pauseEngine() {
        enabled = false
        launchTask {
            SpeechService.disableWakeUp2()
        }
    }

    fun resumeEngine() {
        // Does nothing unless the engine has started successfully, so enabled stays false after a
        // pause until then.
        if (isSpeechAvailable() && engineReady) {
            enabled = true
            launchTask {
                SpeechService.enableWakeUp2()
            }
        }
    }

    /**
     * Ensures the assistant view unless built with the "hd" flavor.
     */
    fun resetSpeech() {
        if ("hd" != BuildConfig.FLAVOR) {
            DefaultAssistant.instance.ensureView()
        }
    }

    /**
     * Starts the speech engine with a single attempt.
     */
    fun startRecognize() {
        launchTask {
            startEngineInternal(1)
        }
    }

    /**
     * Stops the speech engine.
     */
    fun stopSpeech() {
        launchTask {
            SpeechService.setWakeUpCallback {
                AssistantLog.info("stop engine, result = $it")
            }
        }
    }

    /**
     * Stops the speech engine and disables wake-up.
     */
    fun stopEngine() {
        enabled = false
        launchTask {
            SpeechService.setWakeUpCallback {
                AssistantLog.info("stop engine, result = $it")
            }
            SpeechService.disableWakeUp2()
        }
    }

    /**
     * Retries initialising the speech SDK.
     */
    fun release() {
        SpeechService.tryInitSpeechSdkAgain()
    }

    fun removeTtsListener(ttsListener: TtsPlayerListener) {
        SpeechService.removeTtsListener(ttsListener)
    }

    fun init(context: Context) {
        // Stores the application context rather than the caller's, so an Activity passed in is not
        // kept alive by the holder.
        AppContextHolder.setAppContext(context.applicationContext)
        DefaultAssistant.instance.registerNluCallbacks()
        DefaultAssistant.instance.init(context)
    }

    fun removeListener(listener: AssistantListener) {
        DefaultAssistant.instance.removeListener(listener)
    }

    fun addProcessor(processor: AssistantProcessor) {
        DefaultAssistant.instance.addProcessor(processor)
    }

    fun addProcessors(processors: Collection<AssistantProcessor>) {
        DefaultAssistant.instance.addProcessors(processors)
    }

    fun addEngineListener(listener: SpeechService.InitListener) {
        SpeechService.addInitListener(listener)
    }

    /**
     * Does nothing when speech is unavailable, and the callback is not invoked in that case
     * either. The callback runs on the main thread.
     */
    fun startEngineWithResult(attempts: Int = 1, callback: ((Int) -> Unit)? = null) {
        if (!isSpeechAvailable()) {
            return
        }
        enabled = true
        scope.launch(Dispatchers.Main) {
            val result = startEngineInternal(attempts)
            // Wake-up is enabled only after the engine reports 0.
            if (result == 0) {
                launchTask {
                    SpeechService.enableWakeUp2()
                }
            }
            callback?.invoke(result)
        }
    }

    /**
     * Returns the last result code, with 0 meaning success. Each attempt suspends until the
     * recognition callback fires. For example, attempts = 3 with results -1, -1, 0 waits 500 ms
     * before each retry, about 1 s in total. If attempts is 0 or less, no attempt runs, so it
     * returns -1 and reports the error.
     */
    suspend fun startEngineInternal(attempts: Int): Int {
        return withContext(dispatcher) {
            var i = 0
            var result: Int = -1
            while (i < attempts) {
                // Stops early once an attempt has succeeded.
                if (result == 0) {
                    break
                }
                if (i != 0) {
                    delay(500L)
                }
                result = suspendCoroutine { continuation ->
                    SpeechService.setRecognitionCallback {
                        AssistantLog.debug("VoiceAssistant.startRecognizeInternal result: $it")
                        continuation.resume(it)
                    }
                }
                i++
            }
            AssistantLog.info("VoiceAssistant startEngine result = $result")
            if (result == 0) {
                engineReady = true
            } else {
                EnsureHelper.reportUnreachable("SpeechEngine Start Error!")
            }
            return@withContext result
        }
    }

    fun sendInput(input: String, params: Map<String, String>? = null) {
        SpeechService.sendTextQuery(input, params)
    }

    fun triggerWakeup(queryFlag: Boolean = true, payload: String = "", force: Boolean = true) {
        AssistantLog.info("triggerWakeup force = $force, speechEnable = ${isSpeechAvailable()}")
        // A forced call clears a previous pauseEngine or stopEngine before the availability check.
        if (force) {
            enabled = true
        }
        if (!isSpeechAvailable() || !enabled) {
            return
        }
        launchTask {
            if (engineReady) {
                SpeechService.triggerWakeUp2(queryFlag, payload)
            } else {
                AssistantLog.warn("triggerWakeup but engine is not success")
                val result = startEngineInternal(2)
                if (result == 0) {
                    SpeechService.enableWakeUp2()
                    SpeechService.triggerWakeUp2(queryFlag, payload)
                }
            }
        }
    }

    fun speak(content: String, ttsId: String, params: Map<String, String>? = null) {
        launchTask {
            SpeechService.speak(content, ttsId, params)
        }
    }

    fun cancelSpeak(id: String?) {
        launchTask {
            SpeechService.cancelTts(id)
        }
    }

    fun addTtsListener(ttsListener: TtsPlayerListener) {
        SpeechService.addTtsListener(ttsListener)
    }

    fun addListener(listener: AssistantListener) {
        DefaultAssistant.instance.addListener(listener)
    }

    /**
     * Controls the visibility of the global wakeup assistant view.
     */
    fun setWakeupEnabled(enable: Boolean = false) {
        // The card list is closed whatever value is passed.
        DefaultAssistant.instance.hideView(enable)
        // 关闭卡片列表
        CardContainerHolder.closeCardContainer()
    }

    fun setDebug(debug: Boolean) {

    }

    enum class SceneType {
        /**
         * 无视图
         */
        NONE,

        /**
         * 组件形式实现的AI助手的视图
         */
        FRAGMENT,

        /**
         * 悬浮窗形式实现的AI助手视图
         */
        WINDOW,

        /**
         * 未知情况
         */
        UNKNOWN
    }
}
