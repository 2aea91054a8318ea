/*
 * Runs a QR-code flow that either signs in a logged-out user or, for a logged-in user, shows an
 * invite code for binding a parent. On creation it registers for push messages, builds the device
 * parameters and requests a code. A successful response stores the token and publishes the code
 * URL with status 2. Polling is a separate step started through pollQrStatus, which picks the
 * binding or login poll by login state and sends the token from the last response. Status strings
 * from either poll map onto the numeric status. Expiry, failure or refusal restart the whole cycle
 * through refreshQrCode.
 */
package com.fenrozo.business.profile.parentbinding

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import k.c0.c.m.login.LoginInfo
import app.service.locator.ServiceLocator
import lib.edu.account.sdk.base.entity.QrLoginInfo
import app.user.model.QrCodeInfo
import com.bytedance.common.utility.Logger
import com.h.edu.account.api.callback.GetInviteParentRelationQRCodeCallback
import com.h.edu.account.api.callback.GetQRCodeCallback
import com.welsato.h.inbox_payload.proto.`PB_InboxPayload$InboxPayload` as InboxPayload
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.push.IPushService
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener
import com.ss.android.common.applog.TeaAgent
import lib.edu.account.sdk.InboxPayloadParser
import lib.edu.account.sdk.api.UserApi
import lib.edu.account.sdk.base.CancellableTask
import lib.edu.account.sdk.base.callback.LoginQrCallback
import lib.edu.account.sdk.base.callback.QrCodeStatusCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ParentBindingViewModel : ViewModel(), OnPersistentConnMsgListener {

    // 0 loading QR code, 1 failed, 2 QR code ready, 3 scanned, 4 bound, 5 logged in
    private val _status: MutableLiveData<Int> = MutableLiveData()
    val status: LiveData<Int> = _status

    private val _qrCodeUrl = MutableLiveData<String>()
    val qrUrl: LiveData<String> = _qrCodeUrl

    /**
     * Empty until handleQrResponse stores the token of the latest code. Each poll sends whatever
     * value is held here when it starts.
     */
    private var qrToken: String = ""
    private val baseUrl: String = "https://api.example"
    private val version: String = "5.3.2"
    /**
     * Assigned once in init and passed unchanged to both the login-code request and the login
     * poll.
     */
    private val params: HashMap<String, Any>
    /**
     * Holds whichever status poll is running, binding or login. Because both share this field,
     * starting one poll cancels the other.
     */
    private var qrCodeTask: CancellableTask? = null
    private var inviteQrTask: CancellableTask? = null
    /**
     * Asked of the login service on every read rather than cached, so the answer can change
     * between calls.
     */
    val isLogin: Boolean
        get() = ServiceLocator.getService(ILoginService::class.java).isLogin()

    /**
     * refreshQrCode must run last, because the login-code request reads params, which is assigned
     * just above it.
     */
    init {
        ServiceLocator.getService(IPushService::class.java).addWsListener(this)
        val deviceType = Build.DEVICE
        val versionName = BaseApplication.instance.appContext.version
        params = hashMapOf<String, Any>().apply {
            put("appid", 0)
            put("device_id", TeaAgent.getServerDeviceId().toLong())
            put("device_type", deviceType)
            put("version_name", versionName)
            put("device_platform", "android")
        }
        refreshQrCode()
    }

    fun notifyFailed() {
        _status.postValue(1)
    }

    /**
     * "new" changes nothing, and any status outside these cases is ignored.
     */
    fun onBindingStatus(status: String) {
        when (status) {
            "succeed", "managed" -> {
                _status.postValue(4)
            }
            "expired", "failed" -> {
                // An expired or failed code is replaced: refreshQrCode cancels the poll and
                // requests a fresh code.
                refreshQrCode()
            }
            "new" -> {
            }
        }
    }

    fun trackInviteShow(source: String) {
        AnalyticsLogger.logEvent("parent_invite_show", null,
            "source" to source, "is_login" to if (isLogin) 1 else 0)
    }

    /**
     * Removes the push listener added in init and cancels any stored request or poll.
     */
    override fun onCleared() {
        super.onCleared()
        ServiceLocator.getService(IPushService::class.java).removeWsListener(this)
        cancelTasks()
    }

    /**
     * A message the parser recognises is forwarded to the push client. Either way, the stored
     * tasks are then cancelled and the status moves to 1.
     */
    override fun onReceiveMsg(payload: InboxPayload) {
        Logger.d(TAG, "type: ${payload.type}, subType: ${payload.subType}")
        val message = InboxPayloadParser.parse(payload.type, payload.subType)
        if (message != null) {
            UserApi.pushClient().dispatch(message)
        }
        cancelTasks()
        notifyFailed()
    }

    /**
     * Each field is cleared after cancelling, so calling this again does nothing to tasks that
     * have already stopped.
     */
    fun cancelTasks() {
        qrCodeTask?.cancel()
        qrCodeTask = null
        inviteQrTask?.cancel()
        inviteQrTask = null
    }

    fun startBindingStatusPoll() {
        qrCodeTask?.cancel()
        qrCodeTask = UserApi.bindingClient().pollBindingStatus(
            qrToken,
            object : QrCodeStatusCallback() {
                override fun onStatus(status: String) {
                    Logger.d(TAG, "checkBindingQRCodeCurrStatus status: $status")
                    onBindingStatus(status)
                }
            })
    }

    fun startLoginStatusPoll() {
        qrCodeTask?.cancel()
        qrCodeTask = UserApi.qrLoginClient().pollLoginStatus(
            baseUrl,
            qrToken,
            params,
            version,
            object : LoginQrCallback {
                override fun onLoginStatusChanged(loginInfo: QrLoginInfo?, status: String) {
                    Logger.d(TAG, "checkLoginQRCodeCurrStatus status: $status")
                    onLoginStatus(status, loginInfo)
                }
            })
    }

    /**
     * Meant to follow a ready code (status 2). Called earlier, the poll sends an empty or outdated
     * token.
     */
    fun pollQrStatus() {
        if (isLogin) {
            startBindingStatusPoll()
        } else {
            startLoginStatusPoll()
        }
    }

    /**
     * Status is posted before the URL. Both use postValue, so this can be called from a callback
     * thread.
     */
    fun handleQrResponse(response: QrCodeInfo) {
        qrToken = response.token
        _status.postValue(2)
        _qrCodeUrl.postValue(response.url)
    }

    fun requestInviteQrCode() {
        inviteQrTask = UserApi.bindingClient().getInviteQrCode(
            object : GetInviteParentRelationQRCodeCallback {
                override fun onError(error: GetInviteParentRelationQRCodeCallback.Error) {
                    Logger.d(TAG, "getBindingQRCode onError, ${error.errorMessage}")
                    notifyFailed()
                }

                override fun onSuccess(response: QrCodeInfo) {
                    Logger.d(TAG, "getBindingQRCode onSuccess")
                    handleQrResponse(response)
                }

            })
    }

    fun requestLoginQrCode() {
        UserApi.qrLoginClient().getLoginQrCode(
            baseUrl,
            params,
            object : GetQRCodeCallback {
                override fun onError(error: GetQRCodeCallback.Error) {
                    Logger.d(TAG, "getBindingQRCode onError, ${error.errorMessage}")
                    notifyFailed()
                }

                override fun onSuccess(response: QrCodeInfo) {
                    Logger.d(TAG, "getLoginQRCode onSuccess")
                    handleQrResponse(response)
                }
            },
        )
    }

    fun refreshQrCode() {
        _status.postValue(0)
        cancelTasks()
        // Read once, so the log line and the branch see the same login state.
        val isLogin = isLogin
        Logger.d(TAG, "getQRCode: isLogin:$isLogin")
        if (isLogin) {
            requestInviteQrCode()
        } else {
            requestLoginQrCode()
        }
    }

    fun onLoginStatus(status: String, loginInfo: QrLoginInfo?) {
        when (status) {
            "succeed" -> {
                Logger.d(TAG, "userId: ${loginInfo?.userId}")
                Logger.d(TAG, "sessionKey present: ${loginInfo?.sessionKey != null}")
                // A "succeed" status without login data is treated like an expired code, and a new
                // code is fetched.
                if (loginInfo != null) {
                    _status.postValue(5)
                    // The login is passed to the login service in GlobalScope, so that call is not
                    // cancelled when this ViewModel is cleared.
                    GlobalScope.launch {
                        val loginService = ServiceLocator.getService(ILoginService::class.java)
                        loginService.onLoginSuccess(LoginInfo(
                            loginInfo.userId, loginInfo.sessionKey, loginInfo.isNewUser
                        ))
                    }
                } else {
                    refreshQrCode()
                }
            }
            "refused" -> {
                refreshQrCode()
            }
            "expired", "failed" -> {
                refreshQrCode()
            }
            "scanned" -> {
                _status.postValue(3)
            }
            "new" -> {
            }
        }
    }

    companion object {
        private const val TAG = "ParentBindingViewModel"
    }

}
