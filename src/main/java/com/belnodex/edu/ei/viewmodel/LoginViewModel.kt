package com.belnodex.edu.ei.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.exception.ApiException
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.network.ApiClient

/**
 * The phone number step of the SMS login: asks the passport to send a code.
 * requestState: 1 sending, 2 sent, -1 failed (payload: the server's message, if any).
 */
class LoginViewModel(private val context: Context) : ViewModel() {

    private val _requestState = MutableLiveData<RequestState>()
    val requestState: LiveData<RequestState> = _requestState

    /**
     * [type] is the way the code is sent: null or 1 a text message, 2 a voice call.
     */
    fun sendCode(phone: String, type: Int?) {
        _requestState.value = RequestState(1)
        ApiClient.enqueue(ApiClient.api.sendCode(phone, type ?: 1), {
            _requestState.postValue(RequestState(2))
        }, {
            _requestState.postValue(RequestState(-1, (it as? ApiException)?.errorMessage ?: ""))
        })
    }
}
