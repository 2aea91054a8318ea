package app.speech.ailab

import app.speech.engine.base.BaseLabEngine
import app.speech.engine.base.setOptionNonNull
import app.speech.query.ConfigHolder
import app.speech.query.SpeechMessageCenter
import com.q.speech.api.model.SpeechDialogState
import com.q.speech.api.model.SpeechError
import app.query.api.ApiClient
import app.model.copy.SpeechFeature
import sdk.speech.core.SpeechSdk
import sdk.speech.engine.EngineStatus
import sdk.speech.engine.SpeechEngine2

abstract class AILabSpeechEngine(messageCenter: SpeechMessageCenter) :
    BaseLabEngine(messageCenter), SpeechEngine2 {
    override fun init3(params: MutableMap<String, Any>?): Boolean {
        val shouldDisableTts = SpeechSdk.instance.getConfig()?.useCloudTts?.not() ?: true
        params?.put("fulllink_disable_tts", shouldDisableTts)
        return super.init3(params)
    }

    override fun setErrorListener(errorListener: ((Int) -> Unit)?) {
        super.setErrorListener {
            if (it == 0) {
                messageCenter.updateEngineState { state -> state.isEngineRunning = true }
            }
            errorListener?.invoke(it)
        }
    }

    override fun release() {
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

    override fun onInitialized() {
        super.onInitialized()
        if (SpeechSdk.instance.getEventRouter().isEngineRunning()) {
            startEngine()
        }
        if (SpeechSdk.instance.getEventRouter().isWakeUpEnable()) {
            enableWakeUp()
        }
    }

    override fun reset2() {
        SpeechSdk.instance.getEventRouter().postMessage(7) {
            it.data = SpeechDialogState(1, "normal")
        }
        super.reset2()
    }

    public fun fullLinkEngine(): AILabSpeechMessageSubscriber {
        return (engineListener as AILabSpeechMessageSubscriber)
    }

    fun sendCloudTtsFlag() {
        val useCloudTts = SpeechSdk.instance.getConfig()?.useCloudTts
        if (useCloudTts == true) {
            engine?.sendDirective(engineId, 1300, "true")
        } else {
            engine?.sendDirective(engineId, 1300, "false")
        }
    }



    override fun playText(userParam: String) {
        runSafely {
            engine?.setOptionNonNull(engineId, "fulllink_user_param", userParam)
        }
    }

    override fun setReadyListener(readyListener: ((Int) -> Unit)?) {
        super.setReadyListener {
            if (it == 0) {
                messageCenter.updateEngineState { state -> state.isEngineRunning = false }
            }
            readyListener?.invoke(it)
        }
    }

    override fun query(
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
            ApiClient.queryNlp(query)
                    .b(ConfigHolder.getConfig())
                    .a(ConfigHolder.getConfig())
                    .a({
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
