package com.belnodex.edu.ei.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.model.RequestState

/**
 * The one-key login: the carrier of the SIM ("unicom", "mobile", "telecom") and its masked number,
 * and the login with the carrier's token. The carrier's one-key SDK is not in this build (a sign-in
 * service, as a plain stand-in): no carrier answers, so operator and phone stay empty and the page
 * offers the SMS login; a login attempt fails (loginState -1).
 */
class OneKeyLoginViewModel(private val context: Context) : ViewModel() {

    private val _operator = MutableLiveData<String?>(null)
    val operator: LiveData<String?> = _operator

    private val _phone = MutableLiveData<String?>(null)
    val phone: LiveData<String?> = _phone

    private val _loginState = MutableLiveData<RequestState>()
    val loginState: LiveData<RequestState> = _loginState

    fun oneKeyLogin() {
        _loginState.value = RequestState(1)
        _loginState.value = RequestState(-1)
    }
}
