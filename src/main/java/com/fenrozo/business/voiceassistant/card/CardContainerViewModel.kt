/*
 * Holds the card container's auto-close timer. scheduleAutoClose starts a WatchDog with
 * Dispatchers.Main and a callback that pushes true to closeEvent. cancelAutoClose resets it, and
 * onCleared stops it when the ViewModel is destroyed.
 */
package com.fenrozo.business.voiceassistant.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.WatchDog
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CardContainerViewModel : ViewModel() {
    private val sessionManager = WatchDog()
    private val autoCloseEvent = SingleLiveEvent<Boolean>(false)
    val closeEvent: LiveData<Boolean> = autoCloseEvent

    fun scheduleAutoClose(timeoutMs: Int) {
        viewModelScope.launch {
            sessionManager.start(Dispatchers.Main, timeoutMs) { autoCloseEvent.value = true }
        }
    }

    fun cancelAutoClose() = sessionManager.reset()
    override fun onCleared() {
        super.onCleared()
        sessionManager.stop()
    }
}
