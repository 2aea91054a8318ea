package com.belnodex.edu.ei.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.exception.ApiException
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.network.ApiClient

/**
 * The nickname editor: the typed nickname, and saving it (requestState 1 saving, 2 saved, -1
 * failed with the server's message as payload).
 */
class ModifyNicknameViewModel : ViewModel() {

    val nickname = MutableLiveData<String>()

    private val _requestState = MutableLiveData<RequestState>()
    val requestState: LiveData<RequestState> = _requestState

    fun modifyNickname(nickname: String) {
        _requestState.value = RequestState(1)
        ApiClient.enqueue(ApiClient.api.modifyNickname(nickname), {
            _requestState.postValue(RequestState(2))
        }, {
            _requestState.postValue(RequestState(-1, (it as? ApiException)?.errorMessage ?: ""))
        })
    }
}
