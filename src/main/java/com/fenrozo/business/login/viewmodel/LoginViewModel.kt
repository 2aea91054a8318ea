/*
 * Drives phone-number login by SMS code: it asks the account SDK for a code, runs the code login
 * through the SDK's callback API wrapped as coroutines, and publishes progress on LiveData fields
 * the screen observes. sendVerificationCode and normalLogin both store the phone number, and
 * normalLogin also stores the code, so that loginWithChildAccount can replay them once a child
 * account is picked. Login results end in stateLiveData as SUCCESS, CHILD_SELECT or FAIL.
 * loginFailed builds up over the session's calls and is reported in onCleared. Every tracking
 * event goes through the trackHandler inherited from BaseTrackViewModel.
 */
package com.fenrozo.business.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import lib.account.sdk.core.api.AccountApi
import k.c0.c.m.login.LoginInfo as SdkLoginInfo
import lib.edu.account.sdk.core.model.SendVerifyCodeResult as SendCodeResponse
import app.user.LoginCallbacks
import app.user.LoginTracker
import k.c0.a.k.login.LoginStatus
import k.c0.a.k.login.WrapperLoginInfo
import app.toast.ToastUtil
import app.common.getAppString
import app.util.NetworkUtils
import k.c0.c.m.login.LoginInfo
import lib.platform.sdk.core.api.ServiceWrapper
import lib.platform.sdk.core.factory.ServiceWrapperFactory
import app.service.locator.ServiceLocator
import app.albedor.EventBuilder
import app.albedor.EventHandler

import com.bytedance.common.utility.Logger
import com.h.edu.account.api.callback.LoginByVerifyCodeStudentCallback
import com.h.edu.account.api.callback.SendVerifyCodeCallback
import com.fenrozo.business.login.model.ChildInfo
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.account.LoginExtra
import com.fenrozo.commonbusiness.context.BaseTrackViewModel
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The EventHandler is handed to BaseTrackViewModel, and the three track methods below dispatch
 * their events through the inherited trackHandler.
 */
class LoginViewModel constructor(trackHandler: EventHandler) : BaseTrackViewModel(trackHandler) {

    companion object {
        const val TAG = "account"
    }

    /**
     * lazy with no mode argument is synchronized, so ServiceFactory runs at most once, on the
     * first read of serviceWrapper.
     */
    private val serviceWrapper by lazy(ServiceFactory)

    var loginListener: LoginTracker? = null
    /**
     * Set by every failed send or login path, including both exception handlers, and read once in
     * onCleared.
     */
    var loginFailed = false

    /**
     * Holds the running ticker so that a new startCountdown call can cancel the old one and only
     * one countdown writes at a time.
     */
    private var countdownJob: Job? = null
    var loginExtra: LoginExtra = LoginExtra()

    val phoneNumberData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * The shared countdown signal: 0 when a send starts and when a countdown ends, 1 after a code
     * was sent, and -9 when the send coroutine throws.
     */
    val countdownLiveData = MutableLiveData<Int>()
    val stateLiveData = MutableLiveData<LoginStatus>()

    /**
     * Posted only for CHILD_SELECT, carrying the child list and the smsCodeKey that
     * loginWithChildAccount needs back.
     */
    val resultLiveData = MutableLiveData<WrapperLoginInfo>()

    /**
     * Readable outside but written only by sendVerificationCode and normalLogin, so
     * loginWithChildAccount always reuses the last number either one accepted.
     */
    var phoneNumber = ""
        private set
    private var verificationCode = ""

    /**
     * Returns a fresh LiveData on each call. For example, 3 emits 3, then 2, 1 and 0 one second
     * apart, then sets countdownLiveData to 0. With 0 or a negative value it emits that value once
     * and sets countdownLiveData to 0 at once.
     */
    fun startCountdown(countDownTime: Int): LiveData<Int> {
        // Cancelling first stops the old ticker before it can later reset countdownLiveData under
        // the new countdown.
        countdownJob?.cancel()
        return MutableLiveData<Int>().apply {
            countdownJob = viewModelScope.launch(Dispatchers.Main) {
                var currentTime = countDownTime
                value = currentTime

                while (currentTime > 0) {
                    delay(1 * 1000)
                    // The pre-decrement makes the last emitted value 0, not 1.
                    value = --currentTime
                }

                countdownLiveData.value = 0
            }
        }
    }

    /**
     * Reports whichever failure flag the session ended with. Only a successful login clears
     * loginFailed once it is set.
     */
    override fun onCleared() {
        super.onCleared()
        LoginCallbacks.instance.notifyResult(loginFailed)
    }

    /**
     * smsCodeKey and secUid default to empty for the first attempt; only the child-account retry
     * fills them in.
     */
    fun normalLogin(
        phoneNumber: String,
        code: String,
        smsCodeKey: String = "",
        secUid: String = "",
    ) {

        Logger.i(
            TAG,
            "LoginViewModel normalLogin: phone: $phoneNumber, code: *** smsCodeKey: $smsCodeKey secUid: $secUid"
        )

        val context = BaseApplication.instance
        // On a failed network check the phone number and code are not stored, and loading is never
        // shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortRes(R.string.login_check_network_and_retry)
            trackLoginError("login_error")
            Logger.e(TAG, "LoginViewModel normalLogin network error")
            loginFailed = true
            return
        }

        // Stored before launching so that a later loginWithChildAccount replays exactly these
        // values.
        this.phoneNumber = phoneNumber
        this.verificationCode = code

        // Any exception thrown in this block goes to normalLoginErrorHandler, which clears
        // loading, posts FAIL and shows the network toast.
        viewModelScope.launch(Dispatchers.Main + normalLoginErrorHandler) {
            // Taken once, so the "business" duration below also includes the "passport" step and
            // the onLoginSuccess call.
            val loginStartTime = System.currentTimeMillis()
            loadingLiveData.value = true

            val wrapperLoginInfo = loginWithVerificationCode(phoneNumber, code, smsCodeKey, secUid)
            when (wrapperLoginInfo.loginStatus) {
                LoginStatus.SUCCESS -> {
                    val loginInfo = wrapperLoginInfo.sdkLoginInfo
                    // A SUCCESS with no SDK login info is handled as a failure with the
                    // server-error message.
                    if (loginInfo == null) {
                        wrapperLoginInfo.errorMessage = R.string.login_server_err_and_retry_later.getAppString()
                        handleLoginFailure(wrapperLoginInfo)
                        loadingLiveData.value = false
                        return@launch
                    }

                    Logger.i(
                        TAG,
                        "LoginViewModel normalLogin SUCCESS"
                    )
                    trackLoginPerformance(
                        System.currentTimeMillis() - loginStartTime,
                        "passport",
                        "phone"
                    )

                    // Builds a new LoginInfo from the SDK result's userId, sessionKey and
                    // isNewUser before handing it to the login service.
                    val login = LoginInfo(
                        loginInfo.userId,
                        loginInfo.sessionKey,
                        loginInfo.isNewUser
                    )

                    ServiceLocator.getService(ILoginService::class.java)
                        .onLoginSuccess(login)

                    trackLoginPerformance(
                        System.currentTimeMillis() - loginStartTime,
                        "business",
                        "phone"
                    )

                    loginFailed = false
                    stateLiveData.value = LoginStatus.SUCCESS
                    loginListener?.trackLoginResult(true)
                    loadingLiveData.value = false
                }
                // loginFailed is left as it was here, because the flow goes on after the user
                // picks a child.
                LoginStatus.CHILD_SELECT -> {
                    Logger.i(TAG, "LoginViewModel normalLogin CHILD_SELECT")
                    stateLiveData.value = LoginStatus.CHILD_SELECT
                    resultLiveData.value = wrapperLoginInfo
                    loadingLiveData.value = false
                }
                LoginStatus.FAIL -> {
                    handleLoginFailure(wrapperLoginInfo)
                    loadingLiveData.value = false
                }
                else -> {
                    loadingLiveData.value = false
                }
            }
        }
    }

    fun sendVerificationCode(phoneNumber: String) {
        Logger.i(TAG, "LoginViewModel getVerificationCode, phoneNumber: ${phoneNumber}")

        // Unlike normalLogin, this network failure sets no failure flag and sends no tracking
        // event.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            Logger.e(TAG, "LoginViewModel getVerificationCode network error")
            ToastUtil.showShortRes(R.string.login_check_network_and_retry)
            return
        }

        this.phoneNumber = phoneNumber
        viewModelScope.launch(Dispatchers.Main + verificationCodeErrorHandler) {
            loadingLiveData.value = true
            // Reset to 0 before the request so that observers see a change to 1 when the code is
            // sent.
            countdownLiveData.value = 0

            val result = requestSendCode(phoneNumber)
            val isSuccess = result.first

            if (isSuccess) {
                countdownLiveData.value = 1
            } else {
                // The message is the SDK's own text, or the send-failed string when that text is
                // blank.
                ToastUtil.showShort(result.second)
                loginFailed = true
            }

            loadingLiveData.value = false
        }
    }

    /**
     * The log line runs as soon as normalLogin returns, which is after it launches the login, not
     * after the login finishes.
     */
    fun loginWithChildAccount(smsCodeKey: String, secUid: String) {
        normalLogin(phoneNumber, verificationCode, smsCodeKey, secUid)
        Logger.i(
            TAG,
            "LoginViewModel loginWithChildAccount phoneNumber: $phoneNumber code: *** smsCodeKey: $smsCodeKey secUid: $secUid"
        )
    }

    /**
     * Callers clear loadingLiveData themselves after this returns.
     */
    private fun handleLoginFailure(
        loginResultInfo: WrapperLoginInfo,
    ) {
        Logger.i(TAG, "LoginViewModel normalLogin FAIL")
        loginFailed = true
        ToastUtil.showShort(loginResultInfo.errorMessage)
        stateLiveData.value = LoginStatus.FAIL
        loginListener?.trackLoginResult(false)
    }

    private val verificationCodeErrorHandler = VerificationCodeErrorHandler(this)
    private val normalLoginErrorHandler = NormalLoginErrorHandler(this)

    /**
     * Registered under the CoroutineExceptionHandler key, so launch routes uncaught exceptions
     * from the send coroutine here. The -9 keeps this case apart from 0 and 1 on
     * countdownLiveData.
     */
    private class VerificationCodeErrorHandler(private val model: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "LoginViewModel verificationCodeErrorHandler Error occur!, context: " + context, exception)
            model.loadingLiveData.value = false
            model.countdownLiveData.value = -9
            model.loginFailed = true
        }
    }

    /**
     * Routes uncaught exceptions from the normalLogin coroutine here under the same key.
     */
    private class NormalLoginErrorHandler(private val model: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "LoginViewModel normalLoginHandler Error occur!, context: " + context, exception)
            model.loadingLiveData.value = false
            model.stateLiveData.value = LoginStatus.FAIL
            model.loginFailed = true
            ToastUtil.showShortRes(R.string.login_check_network_and_retry)
        }
    }

    /**
     * Wraps the SDK callback as a suspend call. onComplete maps to SUCCESS, onFailure to FAIL with
     * a message, and onSuccess to CHILD_SELECT with the student list. Each callback resumes only
     * while the continuation is active, but tracking still runs after cancellation.
     */
    private suspend fun loginWithVerificationCode(
        phoneNumber: String,
        verificationCode: String,
        smsCodeKey: String,
        secUid: String
    ): WrapperLoginInfo = suspendCancellableCoroutine {
        Logger.i(TAG, "LoginViewModel loginWithVerificationCode phoneNumber: $phoneNumber code: *** smsCodeKey: $smsCodeKey secUid: $secUid")
        AccountApi.getInstance().loginByVerifyCodeStudent(phoneNumber, verificationCode, smsCodeKey, secUid, object : LoginByVerifyCodeStudentCallback {
            override fun onComplete(loginInfo: SdkLoginInfo) {
                if (it.isActive) {
                    it.resume(
                        WrapperLoginInfo(LoginStatus.SUCCESS, loginInfo, arrayListOf(), "", "")
                    )
                }
                trackLoginSuccess()
            }

            override fun onFailure(error: LoginByVerifyCodeStudentCallback.Error) {
                // A blank SDK message falls back to the generic verification-code error string.
                val errorMsg = if (error.errorMessage.isNotBlank()) {
                    error.errorMessage
                } else {
                    R.string.login_verification_code_error.getAppString()
                }
                Logger.i(TAG, "LoginViewModel loginPassportWithVerificationCode onError errorMsg: $errorMsg")
                if (it.isActive) {
                    it.resume(
                        WrapperLoginInfo(LoginStatus.FAIL, null, arrayListOf(), "", errorMsg)
                    )
                }
                trackLoginError("login_error", "${error.code}")
            }

            // This callback means the number has several student accounts; each one becomes a
            // ChildInfo holding its name, avatar and secUid.
            override fun onSuccess(smsCodeKey: String, argList: MutableList<LoginByVerifyCodeStudentCallback.LoginStudentInfo>) {
                if (it.isActive) {
                    val list = arrayListOf<ChildInfo>()
                    for (item in argList) {
                        list.add(ChildInfo(item.name, item.avatar, item.secUid))
                    }
                    it.resume(
                        WrapperLoginInfo(LoginStatus.CHILD_SELECT, null, list, smsCodeKey, "")
                    )
                }
                // Tracked under login_error with the default reason "-1", since the login is not
                // finished yet.
                trackLoginError("login_error")
            }
        })
    }

    /**
     * The Pair holds a success flag and a message to show; the message is "" on success.
     */
    private suspend fun requestSendCode(phoneNumber: String): Pair<Boolean, String> = suspendCancellableCoroutine {
        AccountApi.getInstance().sendVerifyCode(phoneNumber,
            object : SendVerifyCodeCallback {
                override fun onSuccess(response: SendCodeResponse) {
                    Logger.i(TAG, "LoginViewModel sendCode onSuccess ")
                    it.resume(true to "")
                    loginListener?.trackCodeSend()
                }

                // A blank SDK message is replaced with the send-failed string before resuming.
                override fun onError(error: SendVerifyCodeCallback.Error) {
                    Logger.e(TAG, "LoginViewModel onError sendCode failed , code: $error")
                    if (it.isActive) {
                        var errorMsg = error.errorMessage
                        if (errorMsg.isBlank()) {
                            errorMsg = R.string.login_send_verification_code_failed.getAppString()
                        }
                        it.resume(false to errorMsg)
                    }
                }
            }
        )
    }

    /**
     * Always reports the phone login type with is_bind "0".
     */
    fun trackLoginSuccess() {
        val builder = EventBuilder.create("login_success")
        builder.putString("login_type", "phone")
        builder.putString("is_bind", "0")
        builder.dispatch(trackHandler)
    }

    /**
     * errorReason defaults to "-1" when the caller has no SDK error code, as in the network and
     * child-select paths.
     */
    fun trackLoginError(eventName: String, errorReason: String = "-1") {
        val builder = EventBuilder.create(eventName)
        builder.putString("error_reason", errorReason)
        builder.dispatch(trackHandler)
    }

    /**
     * duration is in milliseconds, because callers pass differences of System.currentTimeMillis().
     */
    fun trackLoginPerformance(duration: Long, step: String, loginType: String) {
        val builder = EventBuilder.create("login_performance")
        builder.putString("step", step)
        builder.putString("login_type", loginType)
        builder.putLong("duration", duration)
        builder.dispatch(trackHandler)
    }

    // Builds the service wrapper from the application context on first access.
    object ServiceFactory : Function0<ServiceWrapper> {
        override fun invoke(): ServiceWrapper {
            return ServiceWrapperFactory.create(BaseApplication.instance)
        }
    }
}
