/*
 * Adapts BaseLabEngine to SpeechEngine2 and keeps the message center's isEngineRunning flag in
 * step with the start and ready callbacks. Settings from SpeechSdk.instance.getConfig decide the
 * TTS option passed at init and the flag sent by sendCloudTtsFlag. Commands reach the engine as
 * numbered directives or options through engine and engineId. sendText bypasses the engine: it
 * queries ApiClient directly, then hands the NLU result to the FullLinkSpeechEngine held as
 * engineListener.
 */
package app.speech.ailab

import app.speech.engine.base.BaseLabEngine
import app.speech.engine.base.EngineInitKt
import app.speech.query.ConfigHolder
import app.speech.query.SpeechMessageCenter
import com.q.speech.api.model.SpeechDialogState
import com.q.speech.api.model.SpeechError
import service.query.ApiClient
import app.model.copy.SpeechFeature
import sdk.speech.core.SpeechSdk
import sdk.speech.engine.EngineStatus
import sdk.speech.engine.SpeechEngine2

abstract class AILabSpeechEngine(messageCenter: SpeechMessageCenter) :
    BaseLabEngine(messageCenter), SpeechEngine2 {
    override fun initInner(params: MutableMap<String, Any>?): Boolean {
        // Disabling is the default. A missing config or an unset useCloudTts gives true, and only
        // useCloudTts = true gives false. With null params the option is dropped, but init still
        // goes through super.
        val shouldDisableTts = SpeechSdk.instance.getConfig()?.useCloudTts?.not() ?: true
        params?.put("fulllink_disable_tts", shouldDisableTts)
        return super.initInner(params)
    }

    override fun startEngine(errorListener: ((Int) -> Unit)?) {
        // Every result code reaches errorListener, but only 0 marks the engine as running.
        super.startEngine {
            if (it == 0) {
                messageCenter.updateEngineState { state -> state.isEngineRunning = true }
            }
            errorListener?.invoke(it)
        }
    }

    override fun release() {
        // The directive is sent inside runSafely, and only when the message center is also an
        // EngineStatus that reports itself available.
        runSafely {
            (messageCenter as? EngineStatus)?.let {
                if (it.isAvailable()) {
                    SpeechFeature.instance.warn("AILabSpeechEngine", "stopDialog")
                    engine?.sendDirective(engineId, 1204, "")
                }
            }
        }

    }

    open fun onRelease() {

    }

    /**
     * The engine reported that it stopped: the message center no longer counts it as running, as
     * after a stop request that succeeded.
     */
    fun stopEngine() {
        messageCenter.updateEngineState { state -> state.isEngineRunning = false }
    }

    /**
     * The NLU result of a dialog has been dispatched; the engine has nothing left to wait for.
     */
    fun notifyNluDone() {
        SpeechFeature.instance.info("AILabSpeechEngine", "notifyNluDone")
    }

    override fun onInitialized() {
        super.onInitialized()
        // After init, the engine is started again and wake-up is re-enabled when the event router
        // still reports them, so a re-initialized engine resumes what the router holds.
        if (SpeechSdk.instance.getEventRouter().isEngineRunning()) {
            startEngine(null)
        }
        if (SpeechSdk.instance.getEventRouter().isWakeUpEnable()) {
            enableWakeUp()
        }
    }

    override fun resetEngine() {
        // The dialog-state message is posted before super.resetEngine, so listeners see the normal
        // state before the reset itself runs.
        SpeechSdk.instance.getEventRouter().postMessage(7) {
            it.data = SpeechDialogState(1, "normal")
        }
        super.resetEngine()
    }

    public fun fullLinkEngine(): FullLinkSpeechEngine {
        // A plain as cast, which throws if engineListener is null or is not a
        // FullLinkSpeechEngine. sendText relies on it for every NLU result.
        return (engineListener as FullLinkSpeechEngine)
    }

    fun sendCloudTtsFlag() {
        val useCloudTts = SpeechSdk.instance.getConfig()?.useCloudTts
        // A null config or an unset flag sends false.
        if (useCloudTts == true) {
            engine?.sendDirective(engineId, 1300, "true")
        } else {
            engine?.sendDirective(engineId, 1300, "false")
        }
    }



    override fun playText(userParam: String) {
        runSafely {
            engine?.let { EngineInitKt.setOptionNonNullString(it, engineId, "fulllink_user_param", userParam) }
        }
    }

    override fun setReadyListener(readyListener: ((Int) -> Unit)?) {
        super.setReadyListener {
            // A ready code of 0 clears the running flag, the opposite of what code 0 does in
            // startEngine. Every code is still forwarded.
            if (it == 0) {
                messageCenter.updateEngineState { state -> state.isEngineRunning = false }
            }
            readyListener?.invoke(it)
        }
    }

    override fun sendText(
        input: String,
        normalQueryParams: Map<String, String>?,
        callback: (() -> Unit)?
    ) {
        runSafely {
            SpeechSdk.instance.getEventRouter().postMessage(16) {
                it.rawData = input
            }
            val query =
                SpeechSdk.instance.getEngine()?.buildQueryReq(input)?.apply {
                    queryInfo.input = input
                }
            // Subscription and observation both use the scheduler from ConfigHolder.getConfig. A
            // result goes to dispatchNluResult, and an error is posted as a SpeechError with code
            // 0 and the message or an empty string. callback runs only on completion, so it is
            // skipped when the request fails.
            ApiClient.queryNlp(query)
                    .subscribeOn(ConfigHolder.getConfig())
                    .observeOn(ConfigHolder.getConfig())
                    .subscribe({
                        fullLinkEngine().dispatchNluResult(input, it, true, normalQueryParams)
                    }, { error ->
                        messageCenter.postMessage(6) {
                            it.data = SpeechError(0, error.message ?: "")
                        }
                    }, {
                        callback?.invoke()
                    })
        }
    }


    override fun getEngineName(): String {
        return "speech"
    }


}
