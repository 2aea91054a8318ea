/*
 * Runs the network calls of the code step through ApiClient.enqueue and publishes their outcome as
 * LiveData: loginState for the code check, voiceState for the voice resend and countdown for the
 * resend timer. A successful check stores the session key and the user id in EventHostPrefs.
 * MineFragment reads that session to decide whether the user is signed in, and
 * UserViewModel.logout clears it. The timer belongs to the model and is cancelled in onCleared.
 */
package com.belnodex.edu.ei.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.exception.ApiException
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.network.ApiClient
import com.belnodex.edu.ei.utils.EventHostPrefs

/**
 * The code step of the SMS login: checks the code, sends it again (as text or voice) and counts
 * the seconds until a new code may be asked for. States: 1 running, 2 done, -1 failed.
 */
class CaptchaViewModel(private val context: Context) : ViewModel() {

    private val voiceState = MutableLiveData<RequestState>()
    private val loginState = MutableLiveData<RequestState>()
    private val countdown = MutableLiveData<Int>()
    private var timer: CountDownTimer? = null

    fun voiceState(): LiveData<RequestState> = voiceState

    fun loginState(): LiveData<RequestState> = loginState

    /** The seconds left before a new code may be asked for; 0 when it may. */
    fun countdown(): LiveData<Int> = countdown

    fun startCountdown() {
        // Cancelling the old timer first stops two timers from writing to countdown at once when
        // the count restarts.
        timer?.cancel()
        // Setting the value right away shows the full count before the first tick arrives.
        countdown.value = COUNTDOWN_SECONDS
        timer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // This rounds up, so with 59,990 ms left the count reads (59990 + 999) / 1000 = 60
                // and not 59.
                countdown.value = ((millisUntilFinished + 999) / 1000).toInt()
            }

            override fun onFinish() {
                countdown.value = 0
            }
        }.start()
    }

    fun verifyCode(phone: String, code: String) {
        loginState.value = RequestState(1)
        ApiClient.enqueue(ApiClient.api.smsLogin(phone, code), { user ->
            if (user != null) {
                EventHostPrefs.putString(KEY_SESSION, user.sessionKey)
                EventHostPrefs.putString(KEY_USER_ID, user.userId)
            }
            loginState.postValue(RequestState(2))
        }, {
            // Only an ApiException carries a server message; any other failure posts an empty one.
            loginState.postValue(RequestState(-1, (it as? ApiException)?.errorMessage ?: ""))
        })
    }

    fun resendCode(phone: String) {
        startCountdown()
        // The countdown already runs, so success needs no action. Type 1 asks for a text message,
        // and a failure resets the count to 0 at once.
        ApiClient.enqueue(ApiClient.api.sendCode(phone, 1), {}, {
            timer?.cancel()
            countdown.postValue(0)
        })
    }

    fun sendVoiceCode(phone: String) {
        voiceState.value = RequestState(1)
        ApiClient.enqueue(ApiClient.api.sendCode(phone, 2), {
            voiceState.postValue(RequestState(2))
        }, {
            voiceState.postValue(RequestState(-1, (it as? ApiException)?.errorMessage ?: ""))
        })
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
        const val KEY_SESSION = "ei:key_session"
        const val KEY_USER_ID = "ei:key_user_id"
    }
}
