/*
 * Runs three independent one-second timers for a study-room bottom button and publishes their
 * counts as LiveData: an open-ended count-up, a count-down from 600, and a 60-second countdown
 * that calls back on the main thread at zero. Each timer runs on the IO dispatcher in
 * viewModelScope, so all of them stop when the view model is cleared, and their failures are only
 * logged. The visibility flag sits in the companion object, so all instances share it:
 * startCountUp raises it and reset lowers it.
 */
package com.fenrozo.business.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomButtonViewModel() : ViewModel() {

    private var position: Int = 0
    private var countUpJob: Job? = null
    private var countDownJob: Job? = null
    private var completeJob: Job? = null
    private var enabled = true
    private val countdownSeconds = MutableLiveData(0L)
    /**
     * Keeps its initial 600 until startCountDown's first tick.
     */
    private val totalSeconds = MutableLiveData(600L)
    private val elapsedSeconds = MutableLiveData(0L)
    private val buttonState = MutableLiveData(0)

    fun getButtonState() = buttonState

    companion object {
        private val visibleState = MutableLiveData(false)

        fun getVisibleState() = visibleState
    }

    private val exceptionHandler: CoroutineExceptionHandler = TimerExceptionHandler()

    fun startCountUp() {
        visibleState.postValue(true)
        // A second call while the count-up is running keeps the existing count instead of
        // restarting it at zero, but visibility is still posted above.
        if (countUpJob?.isActive == true) {
            return
        }
        countUpJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            var seconds = 0L
            while (isActive) {
                delay(1000)
                seconds++
                elapsedSeconds.postValue(seconds)
            }
        }
    }

    fun startCountDown() {
        // Unlike the count-up, each call restarts from 600: the first post comes after one second
        // as 599, and the last is 0.
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            var seconds = 600L
            while (isActive && seconds > 0L) {
                delay(1000)
                seconds--
                totalSeconds.postValue(seconds)
            }
        }
    }

    fun startCompleteCountdown(completeCallback: () -> Unit) {
        completeJob?.cancel()
        completeJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Posts before waiting, so observers see 60 at once and 1 just before the callback;
            // after 60 ticks, seconds is 0.
            var seconds = 60L
            while (isActive && seconds > 0L) {
                countdownSeconds.postValue(seconds)
                seconds--
                delay(1000)
            }
            // Cancelling the job throws from delay, so a cancelled countdown never reaches this
            // check and skips the callback.
            if (seconds <= 0L) {
                withContext(Dispatchers.Main) {
                    completeCallback()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        completeJob?.cancel()
        countUpJob?.cancel()
        countDownJob?.cancel()
    }

    /**
     * Resets only the count-up state; the other two timers keep running.
     */
    fun reset() {
        countUpJob?.cancel()
        elapsedSeconds.postValue(0L)
        visibleState.postValue(false)
    }

    fun cancelCompleteCountdown() {
        completeJob?.cancel()
    }

    fun isEnabled() = enabled

    private class TimerExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Logs the failure in place of the default uncaught-exception handling.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("BottomButtonViewModel", "timerException: $exception")
        }
    }

    fun getElapsedSeconds() = elapsedSeconds

    fun getCountdownSeconds() = countdownSeconds

    fun getPosition() = position

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getTotalSeconds() = totalSeconds

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
