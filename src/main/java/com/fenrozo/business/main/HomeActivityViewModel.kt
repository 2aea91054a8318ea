package com.fenrozo.business.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.assistant.VoiceAssistant

/**
 * HomeActivity's state that outlives a recreation: the selected bottom tab, and whether the voice
 * assistant's floating ball may show on the home screen.
 */
class HomeActivityViewModel : ViewModel() {
    /**
     * Empty until a tab is selected; HomeActivity then starts on tab 0.
     */
    val tabIndexLiveDate = MutableLiveData<Int>()

    private val floatingBallValidData = MutableLiveData<Boolean>()
    val floatingBallValid: LiveData<Boolean> = floatingBallValidData

    /**
     * The same index again is not posted, so the tab layout's observer does not select it twice.
     */
    fun selectTab(index: Int) {
        if (tabIndexLiveDate.value != index) {
            tabIndexLiveDate.value = index
        }
    }

    /**
     * The ball is valid while the assistant's speech can run.
     */
    fun loadData() {
        floatingBallValidData.value = VoiceAssistant.isSpeechAvailable()
    }

    /**
     * Back online, the home data is read again.
     */
    fun onNetworkAvailable() {
        loadData()
    }
}
