/*
 * Toggles the running flag once a second, starting as soon as the ViewModel is built. The loop
 * runs in viewModelScope on the main dispatcher. Failures are logged by the exception handler
 * instead of propagating. Starting from false, running reads true after one second and false after
 * two. onCleared cancels the jobs.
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

class TimerViewModel : ViewModel() {

    val running: MutableLiveData<Boolean> = MutableLiveData(false)

    private val second = MutableLiveData(false)

    private var tickJob: Job? = null
    private var pendingJob: Job? = null

    private class TimerExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("TimerViewModel", "timerException: $exception")
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the coroutine context uses it as its
     * exception handler.
     */
    private var exceptionHandler: CoroutineExceptionHandler = TimerExceptionHandler(CoroutineExceptionHandler)

    init {
        startTicking()
    }

    override fun onCleared() {
        super.onCleared()
        tickJob?.cancel()
        pendingJob?.cancel()
    }

    fun startTicking() {
        // Cancelling any earlier job first keeps at most one ticking loop when this is called
        // again.
        tickJob?.cancel()
        // Flips the value of running once per second while the scope is active
        tickJob = viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            while (true) {
                if (!isActive) {
                    return@launch
                }
                delay(1000)
                // If running holds null, the negation is null and null is posted.
                running.postValue(running.value?.not())
            }
        }
    }

    companion object
}
