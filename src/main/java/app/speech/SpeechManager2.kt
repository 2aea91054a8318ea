/*
 * Turns the speech engine's numbered events, received through onMessage, into typed notifications.
 * It forwards them to one dialog callback, one command handler and any number of TTS listeners.
 * Each notify method and the command dispatch launch a GlobalScope coroutine on Dispatchers.Main,
 * so callbacks run later on the main thread rather than on the thread that delivered the event.
 * The only playback state is currentTts: startTts sets it, a TTS end or error event with the same
 * id clears it, and a wake-up cancels it. When the engine reports it has stopped and restartOnStop
 * is true, ResumeEngineTask is scheduled on the async executor to bring it back.
 */
package app.speech

import app.speech.SpeechErrorCode.SPEECH_ASR_RECV_TIMEOUT
import app.speech.SpeechErrorCode.SPEECH_ASR_TIMEOUT
import app.speech.SpeechErrorCode.SPEECH_NO_AUDIO_INPUT
import app.speech.SpeechErrorCode.SPEECH_TIMEOUT
import app.speech.SpeechErrorCode.SPEECH_WEBSOCKET_TIMEOUT
import app.speech.SpeechIntent.INTENT_UNKNOWN
import com.q.speech.api.model.SpeechAsrText
import com.q.speech.api.model.SpeechEngineState
import com.q.speech.api.model.SpeechError
import com.q.speech.api.model.SpeechMessage
import com.q.speech.api.model.SpeechNluResult
import com.q.speech.api.model.SpeechTtsEvent
import com.q.speech.api.model.SpeechWakeUp
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.speech.events.MessageSubscriber
import app.common.AppExecutors

// SpeechInnerHandler
internal object SpeechManager2 : MessageSubscriber, SpeechListener {
    /**
     * Holds a single callback, so each call to setSpeechListener replaces the previous one; until
     * one is set, the safe calls drop dialog events silently.
     */
    private var speechListener: SpeechCallback? = null
    /**
     * Receives every SpeechCommand from dispatchNluResult; while it is null, the command counts as
     * not handled.
     */
    private var nluListener: CommandHandler? = null
    /**
     * Adding the same listener twice has no effect, and each loop over the set walks a snapshot,
     * so adding or removing listeners from another thread or inside a callback does not break a
     * running notification.
     */
    private val ttsListeners: CopyOnWriteArraySet<TtsPlayerListener> = CopyOnWriteArraySet()

    /**
     * Marked volatile because startTts writes it on the caller's thread while the end and error
     * coroutines read and clear it on the main thread.
     */
    @Volatile
    private var currentTts: TtsTask? = null
    /**
     * Read only when the engine reports a state change; setting it to false stops the automatic
     * resume.
     */
    var restartOnStop = true

    override fun setSpeechListener(listener: SpeechCallback) {
        speechListener = listener
    }

    override fun addTtsListener(ttsListener: TtsPlayerListener) {
        ttsListeners.add(ttsListener)
    }

    override fun removeTtsListener(ttsListener: TtsPlayerListener) {
        ttsListeners.remove(ttsListener)
    }

    override fun setNluListener(listener: CommandHandler) {
        nluListener = listener
    }

    //TTS播放请求开始
    private fun notifyTtsRequestBegin(ttsId: String?){
        // The ttsId parameter is not passed on; listeners get no id for the request.
        GlobalScope.launch(Dispatchers.Main){
            for (it in ttsListeners) {
                it.onTTSRequestBegin()
            }
        }
    }

    //TTS请求结束
    private fun notifyTtsRequestEnd(ttsId: String?){
        GlobalScope.launch(Dispatchers.Main){
            for (it in ttsListeners) {
                it.onTTSRequestEnd()
            }
        }
    }

    //TTS播放开始
    private fun notifyTtsPlayerBegin(ttsId: String?){
        GlobalScope.launch(Dispatchers.Main){
            for (it in ttsListeners) {
                it.onTTSPlayerBegin()
            }
        }
    }

    //TTS播放结束
    private fun notifyTtsPlayerEnd(ttsId: String?){
        GlobalScope.launch(Dispatchers.Main){
            for (it in ttsListeners) {
                it.onTTSPlayerEnd()
            }
            // Clears the task only when the finished id matches. If startTts("b") ran after "a"
            // began, a late end event for "a" leaves "b" tracked.
            if(currentTts?.ttsId == ttsId){
                currentTts = null
            }
        }
    }

    //TTS播放错误
    private fun notifyTtsPlayerError(ttsId: String?){
        GlobalScope.launch(Dispatchers.Main){
            for (it in ttsListeners) {
                it.onTTSPlayerError()
            }
            // Applies the same id check as the end handler, so an error for an older utterance
            // keeps the newer task.
            if(currentTts?.ttsId == ttsId){
                currentTts = null
            }
        }
    }

    // 语音唤醒
    fun notifyWakeUp(weakUp: WakeUpState) {
        // The wake-up callback runs first, then any playing TTS is cancelled, both inside the same
        // main-thread coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            // 唤醒中断语音
            speechListener?.onWakeUp(weakUp)
            stopCurrentTts()
        }
    }

    // 实时识别结果
    fun notifyAsrPartial(text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onAsrPartial(text)
        }
    }

    /**
     * Passes no text; event 12 sends the final text through notifyAsrPartial just before calling
     * this.
     */
    fun notifyAsrResult() {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onAsrResult()
        }
    }

    // 识别结束
    fun notifyAsrFinished() {
        // Triggered by event 7 and reported as onDialogEnd, not as an ASR callback.
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onDialogEnd()
        }
    }

    fun notifyDialogStart() {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onDialogStart()
        }
    }

    fun notifyVadBegin() {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onVadStart()
        }
    }

    fun notifyVadEnd() {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onVadEnd()
        }
    }

    fun notifyVadTimeout() {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onVadTimeout()
        }
    }

    fun notifyDialogError(errorCode: SpeechErrorCode) {
        GlobalScope.launch(Dispatchers.Main) {
            speechListener?.onDialogError(errorCode)
        }
    }

    /**
     * Replaces any earlier task without cancelling it; only the newest id is matched by later end
     * or error events.
     */
    fun startTts(ttsId: String) {
        currentTts = TtsTask(ttsId)
    }

    override fun onMessage(event: Int, message: SpeechMessage) {
        // Each event is logged with its raw data before dispatch; codes not listed below are only
        // logged.
        SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe event: $event rawData: ${message.rawData}")
        when (event) {
            2 -> {
                SpeechLogger.instance.error("SpeechInnerHandler onSubscribe EVENT_ENGINE_STATE_CHANGE 语音引擎状态改变")
                // A missing or different payload counts as running, so only an explicit stopped
                // state can trigger a resume.
                val isRunning = (message.data as? SpeechEngineState)?.isEngineRunning ?: true
                // The resume is scheduled only when the engine reports stopped and restartOnStop
                // is true.
                if(!isRunning && restartOnStop){
                    // Runs the resume off the delivering thread, so onMessage returns without
                    // waiting on SpeechService.
                    AppExecutors.INSTANCE.asyncExecutor.execute(ResumeEngineTask)
                }
            }

            4 -> {
                notifyDialogStart()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_DIALOG_START 开始识别")
            }

            6 -> {
                // A missing SpeechError becomes 0, and mapErrorCode turns any code that matches
                // none of its five listed codes into SPEECH_ERROR.
                val code = (message.data as? SpeechError)?.code ?: 0
                val speechErrorCode = mapErrorCode(code)
                // The timeout command is dispatched before the error callback is launched, so its
                // coroutine is queued first.
                handleTimeoutIntent(speechErrorCode)
                notifyDialogError(speechErrorCode)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_DIALOG_ERROR code: $code 识别失败")
            }

            7 -> {
                notifyAsrFinished()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_ASR_RESULT 识别结束")
            }

            3 -> {
                val byVoice = (message.data as? SpeechWakeUp)?.byVoice ?: false
                // byButton is true only when the payload equals "button" exactly; with no
                // SpeechWakeUp data, both flags are false.
                val byButton = (message.data as? SpeechWakeUp)?.payload == "button"
                notifyWakeUp(WakeUpState(byVoice,byButton))
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_WAKE_UP 语音唤醒")
            }

            8 -> {
                notifyVadBegin()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_VAD_BEGIN 语音开始识别")
            }

            9 -> {
                notifyVadEnd()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_VAD_END 语音识别结束")
            }

            10 -> {
                notifyVadTimeout()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_VAD_TIMEOUT 语音识别超时")
            }

            11 -> {
                // Missing text is sent as an empty string, so the callback always gets a non-null
                // value.
                val text = (message.data as? SpeechAsrText)?.text ?: ""
                notifyAsrPartial(text = text)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_ASR_PARTIAL 语音实时识别 text: $text")
            }

            13 -> {
                // Volume events are only logged and not forwarded.
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_ASR_VOLUME")
            }

            16 -> {
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_INPUT_TEXT_INVOKED")
            }

            15 -> {
                // Each nested step is null-checked, so a missing response, result or skill result
                // means nothing is dispatched, although the closing log line still runs.
                val data = message.data as? SpeechNluResult
                data?.let {
                    val nluResponse = data.nluResponse
                    nluResponse?.let {
                        val nlpResult = it.nlpResult
                        nlpResult?.skillResult?.let {
                            val commandList = it.commandList
                            if(!it.commandList.isNullOrEmpty()){
                                // Only the first command is used; any further commands in the list
                                // are ignored.
                                val command = commandList.first()
                                val params = command.param
                                // A command with no api is sent with the unknown intent value.
                                val intention = command.api ?: INTENT_UNKNOWN.value
                                val nlgType = nlpResult.nlgResult.nlgType
                                val nlgContent = nlpResult.nlgResult.nlgContent
                                val slotList = nlpResult.nluResult.slots.toString()
                                val sessionId  = nluResponse.sessionInfo.messageId
                                val inputText = data.inputText
                                val skillInfo = nlpResult.nluResult.domain
                                // The argument order is intention, params, nlg content, message
                                // id, slots text, input text, domain, which is the same order the
                                // timeout fallback fills with empty strings.
                                val speechCommand = SpeechCommand(intention,params,nlgContent,sessionId,slotList,inputText,skillInfo)
                                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_NLU_RESULT 意图返回 intention: $intention nlgType: $nlgType nlgContent: $nlgContent")
                                dispatchNluResult(speechCommand)
                            }
                        }
                    }
                }
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_NLU_RESULT 意图返回")
            }
            12 -> {
                // The final text goes out as a partial first, then onAsrResult, so the callback
                // already holds the last text when the result event arrives.
                val data = message.data as? SpeechAsrText
                val text = data?.text ?: ""
                notifyAsrPartial(text = text)
                notifyAsrResult()
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_ASR_RESULT")
            }

            18 ->{
                val data = message.data as? SpeechTtsEvent
                // The content id is passed on, but the request-begin and request-end notifiers do
                // not use it.
                notifyTtsRequestBegin(data?.contentId)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_TTS_REQUEST_BEGIN TTS 开始加载")
            }

            19 ->{
                val data = message.data as? SpeechTtsEvent
                notifyTtsRequestEnd(data?.contentId)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_TTS_REQUEST_END TTS 加载完成")
            }

            20 ->{
                val data = message.data as? SpeechTtsEvent
                notifyTtsPlayerError(data?.contentId)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_TTS_ERROR TTS 播放错误")
            }

            21 ->{
                val data = message.data as? SpeechTtsEvent
                notifyTtsPlayerBegin(data?.contentId)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_TTS_PLAYER_BEGIN TTS 开始播放, content=${message.data}")
            }

            22 ->{
                val data = message.data as? SpeechTtsEvent
                notifyTtsPlayerEnd(data?.contentId)
                SpeechLogger.instance.debug("SpeechInnerHandler onSubscribe EVENT_TTS_PLAYER_END TTS 播放结束")
            }
        }
    }

    /**
     * Does not resume directly: it registers ResumeEngineAction as the recognition callback, and
     * wake-up is re-enabled when SpeechService invokes it. As both are singleton objects, repeated
     * stop events reuse the same instances.
     */
    object ResumeEngineTask : Runnable {
        override fun run() {
            SpeechService.setRecognitionCallback(ResumeEngineAction)
        }

        object ResumeEngineAction : (Int) -> Unit {
            /**
             * The result code is ignored; every invocation calls enableWakeUp2.
             */
            override fun invoke(code: Int) {
                SpeechService.enableWakeUp2()
            }
        }
    }

    /**
     * Compares the raw code with each listed enum's code in turn, and the first match wins. Any
     * other value, including the 0 used for a missing error, that matches none of them gives
     * SPEECH_ERROR.
     */
    private fun mapErrorCode(code: Int): SpeechErrorCode {
        return when (code) {
            SPEECH_TIMEOUT.code -> {
                SPEECH_TIMEOUT
            }

            SPEECH_NO_AUDIO_INPUT.code -> {
                SPEECH_NO_AUDIO_INPUT
            }

            SPEECH_ASR_TIMEOUT.code -> {
                SPEECH_ASR_TIMEOUT
            }

            SPEECH_ASR_RECV_TIMEOUT.code -> {
                SPEECH_ASR_RECV_TIMEOUT
            }

            SPEECH_WEBSOCKET_TIMEOUT.code -> {
                SPEECH_WEBSOCKET_TIMEOUT
            }

            else -> {
                SpeechErrorCode.SPEECH_ERROR
            }
        }
    }

    private fun handleTimeoutIntent(errorCode: SpeechErrorCode) {
        SpeechLogger.instance.debug("SpeechInnerHandler handIntentIfTimeout code: ${errorCode.code}")
        // Only the four timeout kinds pass this check; for them, an unknown-intent command with
        // empty fields is sent to the command handler. Generic errors and no-audio errors only
        // reach onDialogError.
        if (errorCode != SpeechErrorCode.SPEECH_ERROR && errorCode != SPEECH_NO_AUDIO_INPUT) {
            dispatchNluResult(
                SpeechCommand(INTENT_UNKNOWN.value, HashMap(), "", "", "", "", "")
            )
        }
    }

    private fun dispatchNluResult(command: SpeechCommand) {
        GlobalScope.launch(Dispatchers.Main) {
            // Reports false when no handler is set or it declines, and the dialog callback is told
            // the outcome in either case.
            val handled = nluListener?.handle(command) ?: false
            speechListener?.onNluResult(handled)
        }
    }

    fun stopCurrentTts() {
        // Leaves currentTts set; only a matching end or error event clears it.
        currentTts?.cancel()
    }
}
