/*
 * Drives the voice assistant layout from events read off the shared EventBus channel, and hides
 * the assistant through delayed messages on a main-thread Handler. attachLayout must run first,
 * because it stores the layout that the other methods and the handler use, wires the click and
 * interaction listeners, and registers for attach and detach. While the layout is attached, one
 * Main-dispatcher coroutine loops over collectEvents and takes one event at a time; detaching
 * cancels it. Each event branch removes pending message codes before it sends new ones, so a new
 * step replaces an older pending one.
 */
package app.voiceassist.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.fenrozo.business.voiceassistant.widget.VoiceAssistantFloatingBall
import com.fenrozo.business.voiceassistant.widget.VoiceAssistantLayout
import com.fenrozo.common.utility.context.BaseApplication
import app.assistant.AssistantEvent
import app.assistant.EventBus
import app.assistant.VoiceAssistant
import app.speech.SpeechErrorCode
import app.util.NetworkUtils
import app.window.AssistantLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceAssistantPresenter(private val container: AssistantView) :
    View.OnAttachStateChangeListener {
    /**
     * Reading this before attachLayout throws UninitializedPropertyAccessException, and that
     * includes a MSG_LOADING message handled too early.
     */
    private lateinit var layout: VoiceAssistantLayout
    /**
     * The event-collecting coroutine, which stays null until the first attach.
     */
    private var job: Job? = null

    companion object {
        /**
         * Errors stay on screen for 10000 ms before MSG_HIDE_RECORDING hides the assistant.
         */
        private const val ERROR_HIDE_DELAY_MILLIS = 10000L

        //用户多久不操作悬浮球后 隐藏窗口
        private const val INTERACTION_HIDE_DELAY_MILLIS = 3 * 60 * 1000L

        /**
         * MSG_HIDE_RECORDING and MSG_HIDE_INTERACTION both end in hide(), but as separate codes
         * each timer can be removed without touching the other.
         */
        private const val MSG_HIDE_RECORDING = 0
        private const val MSG_LOADING = 1
        private const val MSG_HIDE_INTERACTION = 2
    }

    fun prepare() {}

    /**
     * Every message is handled on the main thread, and returning true marks it as consumed.
     */
    val handler = Handler(Looper.getMainLooper()) getHandler@{ msg ->
        when (msg.what) {
            MSG_HIDE_RECORDING -> hide()
            MSG_LOADING -> layout.showVoiceless()
            MSG_HIDE_INTERACTION -> hide()
        }
        return@getHandler true
    }

    fun attachLayout(view: VoiceAssistantLayout) {
        layout = view
        prepare()
        bindLayout()
    }

    /**
     * Removing first keeps at most one inactivity timer pending, so each call restarts the 180000
     * ms countdown.
     */
    fun scheduleHideInteraction() {
        handler.removeMessages(MSG_HIDE_INTERACTION)
        handler.sendMessageDelayed(Message.obtain().apply {
            what = MSG_HIDE_INTERACTION
        }, INTERACTION_HIDE_DELAY_MILLIS)
    }

    fun cancelJob() {
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    fun resetLayout() {
        layout.reset()
    }

    /**
     * Clearing all three codes first stops a queued loading or hide message from firing after the
     * assistant is already hidden.
     */
    fun hide() {
        handler.removeMessages(MSG_HIDE_RECORDING)
        handler.removeMessages(MSG_LOADING)
        handler.removeMessages(MSG_HIDE_INTERACTION)
        container.hideAssistant()
    }

    /**
     * A ball tap wakes the assistant in NORMAL and starts the engine in RECORDING; other statuses
     * ignore it. The interaction listener stops the inactivity timer on show or idle and restarts
     * it on hide.
     */
    fun bindLayout() {
        layout.onBallClickListener = {
            when (layout.ballStatus) {
                VoiceAssistantFloatingBall.Status.NORMAL -> {
                    VoiceAssistant.triggerWakeup()
                }
                VoiceAssistantFloatingBall.Status.RECORDING -> {
                    VoiceAssistant.startEngine()
                }
                else -> {
                }
            }
        }
        layout.onFlContainerClickListener = {
            hide()
        }
        layout.onOutRectClickListener = {
            hide()
        }
        layout.setInteractionListener(object : AssistantStateListener {
            override fun onShow() {
                handler.removeMessages(MSG_HIDE_INTERACTION)
            }

            override fun onHide() {
                scheduleHideInteraction()
            }

            override fun onIdle() {
                handler.removeMessages(MSG_HIDE_INTERACTION)
            }
        })

        // The listener only reports later attach changes, so an already attached layout is started
        // by hand; the isActive guard stops a second collector.
        layout.addOnAttachStateChangeListener(this)
        if (layout.isAttachedToWindow) {
            onViewAttachedToWindow(layout)
        }
    }

    /**
     * Only the hide-recording timer is dropped, so pending MSG_LOADING and MSG_HIDE_INTERACTION
     * messages still fire.
     */
    fun resetAndStop() {
        layout.reset()
        handler.removeMessages(MSG_HIDE_RECORDING)
    }

    fun cancelMessages() {
        handler.removeMessages(MSG_HIDE_RECORDING)
        handler.removeMessages(MSG_LOADING)
        handler.removeMessages(MSG_HIDE_INTERACTION)
    }

    override fun onViewAttachedToWindow(v: View?) {
        AssistantLog.logger.log("vaLayout onViewAttachedToWindow $v")
        if (job?.isActive == true) {
            return
        }
        // Each collectEvents call suspends in receive until an event arrives, and cancelling job
        // ends the loop there.
        job = GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                collectEvents()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        AssistantLog.logger.log("vaLayout onViewDetachedFromWindow $v")
        // While detached, posted events stay suspended in their sender coroutines because the
        // channel has no buffer.
        cancelJob()
    }

    // 每次取一个事件并在主线程更新界面
    suspend fun collectEvents() {
        withContext(Dispatchers.Main) {
            when (val it = EventBus.events.receive()) {
                is AssistantEvent.DialogStartEvent -> {
                    //开始语音识别流程时，需要回到初始状态
                    cancelMessages()
                    layout.reset()
                    // If no partial text arrives within 3000 ms, the layout switches to its
                    // voiceless state; the first AsrPartialEvent removes this message.
                    handler.sendMessageDelayed(Message.obtain().apply {
                        what = MSG_LOADING
                    }, 3000L)
                }
                is AssistantEvent.AsrPartialEvent -> {
                    handler.removeMessages(MSG_LOADING)
                    layout.showAsrText(it.text)
                }
                // These two events are matched by equality with their instance objects rather than
                // by type.
                AssistantEvent.AsrResultEvent.instance -> {
                    layout.showLoading()
                }
                AssistantEvent.DialogEndEvent.instance -> {

                }
                is AssistantEvent.DialogErrorEvent -> {
                    // With no network, the network error is shown and the assistant hides after
                    // 10000 ms, whatever the error type.
                    if (!NetworkUtils.isNetworkConnected(BaseApplication.getContext())) {
                        layout.showNetworkError()
                        handler.apply {
                            removeMessages(MSG_HIDE_RECORDING)
                            removeMessages(MSG_LOADING)
                            sendMessageDelayed(Message.obtain().apply {
                                what = MSG_HIDE_RECORDING
                            }, ERROR_HIDE_DELAY_MILLIS)
                        }
                    } else {
                        when (it.errorType) {
                            SpeechErrorCode.SPEECH_ERROR -> {
                                layout.showError()
                                handler.apply {
                                    removeMessages(MSG_HIDE_RECORDING)
                                    removeMessages(MSG_LOADING)
                                    sendMessageDelayed(Message.obtain().apply {
                                        what = MSG_HIDE_RECORDING
                                    }, ERROR_HIDE_DELAY_MILLIS)
                                }
                            }
                            // These errors only cancel the pending hide and loading messages, so
                            // the layout keeps its current state.
                            SpeechErrorCode.SPEECH_ASR_TIMEOUT,
                            SpeechErrorCode.SPEECH_TIMEOUT,
                            SpeechErrorCode.SPEECH_NO_AUDIO_INPUT -> {
                                handler.apply {
                                    removeMessages(MSG_HIDE_RECORDING)
                                    removeMessages(MSG_LOADING)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }

                is AssistantEvent.UnknownIntentEvent -> {
                    // The recommendations hide after 180000 ms unless the interaction listener
                    // cancels the timer.
                    scheduleHideInteraction()
                    layout.showRecommendations(it.list)
                }
                else -> {
                }
            }
        }
    }
}
