/*
 * Shows praise dialogs one at a time, each type at most once, and hides each one after 15 seconds
 * or when hidePraise is called. While a hide timer is running, new types wait in a FIFO queue;
 * hiding drains that queue until one type is shown, which starts the next timer. Showing speaks
 * the stored praise message, if one is set, and hiding cancels that speech. Both methods write
 * LiveData with setValue, so they must run on the main thread, which is why the timer switches to
 * Main before hiding.
 */
package com.fenrozo.business.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tuition.message.PraiseMessage
import app.studyroom.praise.PraiseClickDialog
import app.studyroom.praise.PraiseDialog
import app.assistant.VoiceAssistant
import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import java.util.LinkedList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PraiseViewModel : ViewModel() {
    private var hideJob: Job? = null
    private val exceptionHandler: CoroutineExceptionHandler = PraiseExceptionHandler()
    private val praiseLiveData = MutableLiveData<PraiseDialog>()
    private val praiseEvent = SingleLiveEvent<PraiseClickDialog>()
    private var currentPraise: PraiseDialog? = null
    /**
     * A type can be queued twice, because it is recorded as shown only when it is displayed.
     */
    private val pendingTypes = LinkedList<Int>()
    private var praiseMessage: PraiseMessage? = null
    /**
     * This list never shrinks, so a type that has been hidden is never shown again by this
     * instance.
     */
    private val shownTypes = mutableListOf<Int>()
    fun showPraise(type: Int) {
        if (shownTypes.contains(type)) {
            Logger.i("PraiseViewModel", "alreadyShow type: $type")
            return
        }
        // An active hide timer means a dialog is on screen.
        if (hideJob?.isActive == true) {
            Logger.i("PraiseViewModel", "showPraise waittype: $type")
            pendingTypes.addLast(type)
        } else {
            shownTypes.add(type)
            Logger.i("PraiseViewModel", "showPraise now type: $type")
            currentPraise = PraiseDialog(type)
            praiseLiveData.value = currentPraise
            praiseMessage?.let {
                VoiceAssistant.speak(it.messageContent, "praise_message_tts")
            }
            startHideTimer()
        }
    }

    fun setPraiseMessage(message: PraiseMessage) {
        praiseMessage = message
    }

    override fun onCleared() {
        hideJob?.cancel()
        super.onCleared()
    }

    private fun startHideTimer() {
        hideJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            delay(15000L)
            withContext(Dispatchers.Main) {
                Logger.i("PraiseViewModel", "hidePraise fulltime type: ${currentPraise?.getPraiseCount()}")
                hidePraise()
            }
        }
    }

    fun getPraiseEvent(): SingleLiveEvent<PraiseClickDialog> = praiseEvent

    fun getPraiseLiveData() = praiseLiveData

    fun hidePraise() {
        Logger.i("PraiseViewModel", "hidePraise type: ${currentPraise?.getPraiseCount()}")
        // Cancelling makes isActive false at once, so the drain loop below still runs when this is
        // called from the timer's own coroutine.
        hideJob?.cancel()
        currentPraise?.dismiss()
        VoiceAssistant.cancelSpeak("praise_message_tts")
        praiseLiveData.value = null
        // showPraise skips types already shown without starting a timer, so the loop keeps polling
        // past them; for example, with type 3 shown earlier, the queue [3, 3, 5] ends with 5 on
        // screen.
        while (pendingTypes.size > 0 && hideJob?.isActive != true) {
            // Pending types are taken until one is shown; the rest wait for its own hide.
            showPraise(pendingTypes.poll() ?: 0)
        }
    }

    private class PraiseExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Logger.e("PraiseViewModel", "PraiseViewModel hidePraise $context", exception)
        }
    }
}
