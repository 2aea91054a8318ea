/*
 * Handles phone-number login for a screen. It offers both one-key login and SMS-code login. On
 * creation it prefetches a masked number for one-key login, with a 3-second limit. Each
 * account-SDK callback is turned into a suspend result through suspendCancellableCoroutine, and
 * coroutines on viewModelScope publish progress through the oneKeyState, countdown and loading
 * LiveData values. Both login paths end in afterLoginPassport, which writes the session, runs
 * check-in and then the user-info fetch, and then launches the login-success notifications on
 * GlobalScope. The SMS path needs getVerificationCode before normalLogin, because sendCode and
 * verifyLoginCode both read the phone field that it sets.
 */
package com.fenrozo.business.account.login.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.base.ui.toast.Logger2
import app.core.business.event.login.LoginEvent
import app.core.business.store.LoginStore
import app.core.business.viewmodel.BaseViewModel
import app.core.business.viewmodel.account.session.SessionStore
import app.service.network.api.user.UserApi
import app.service.track.event.TrackEvent
import app.service.track.event.TrackHandler
import app.utility.common.helper.api.ImageSearchApi
import com.bytedance.common.utility.Logger
import com.bytedance.sdk.account.api.IBDAccountAPI
import com.bytedance.sdk.account.platform.onekey.NetworkTypeHelper
import com.welsato.h.user.proto.PB_User.UserCheckInReq
import com.fenrozo.business.account.login.NetType
import com.fenrozo.business.login.service.LoginServiceImpl
import com.fenrozo.business.account.userinfo.repository.UserRepository
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.database.account.UserEntity
import com.fenrozo.commonbusiness.service.growth.IGrowthService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.push.IPushService
import com.belnodex.edu.ei.R
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * The TrackHandler goes only to BaseViewModel, whose getTrackHandler feeds every tracking report
 * in this class, including those sent from the nested callbacks.
 */
class LoginViewModel(trackHandler: TrackHandler) : BaseViewModel(trackHandler) {
    /**
     * This is built on first use by sendCode or verifyLoginCode, and both of them cast it to
     * f.g.a0.a.h.b to reach its member a.
     */
    private val accountApi: IBDAccountAPI by lazy { f.g.a0.a.h.b(f.g.f.a.a.a) }

    /**
     * 手机号码
     */
    var phone: String? = null

    // 脱敏的手机号码
    var securityPhone: String? = null

    /**
     * Only the prefetch in init sets this, from the net_type string of the returned bundle through
     * parseNetType. It stays null if the prefetch fails or the string names no known carrier.
     */
    var netType: NetType? = null

    /**
     * 用户是否开启了一键登陆？
     */
    var oneKeyEnabled = true

    /**
     * This starts at 0, meaning nothing is known yet. init, oneKeyLogin and oneKeyExceptionHandler
     * are the only writers.
     */
    private val oneKeyStateData = MutableLiveData(0)
    /**
     * 预取手机号及一键登陆结果
     * 为1，预取成功；为-1，预取失败；为2，登录成功；为-9，出错
     */
    val oneKeyState: LiveData<Int> = oneKeyStateData

    /**
     * This starts at 0. A sent code sets it to 1, a login sets it to 2 and codeExceptionHandler
     * sets it to -9. resetCountdown, each getVerificationCode launch and the end of a
     * startCountDown timer put it back to 0.
     */
    private val countdownData = MutableLiveData(0)
    /**
     * 验证码登陆状态：0 初始，1 验证码已发送，2 登录成功，-9 出错
     */
    val countdown: LiveData<Int> = countdownData

    /**
     * Each login or send coroutine sets this to true at its start. It is set back to false on
     * every exit path the code handles, including both exception handlers.
     */
    private val loadingData = MutableLiveData(false)
    /**
     * 是否正在请求
     */
    val loading: LiveData<Boolean> = loadingData

    /**
     * 协程异常处理器，专用于一键登陆
     */
    private val oneKeyExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // This runs for any exception not caught inside oneKeyLogin's coroutine. It clears loading
        // and moves oneKeyState to -9, so observers do not stay in the busy state.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("account-login", "Error occur!, context: $context", exception)
            loadingData.value = false
            oneKeyStateData.value = -9
        }
    }

    /**
     * 协程异常处理器，专用于发送获取验证码和验证登陆
     */
    private val codeExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // This does the same for the coroutines of getVerificationCode and normalLogin, except
        // that it reports the failure through countdown as -9.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("account-login", "Error occur!, context: $context", exception)
            loadingData.value = false
            countdownData.value = -9
        }
    }

    /**
     * This keeps the timer from the latest startCountDown call so that the next call can cancel
     * it. A cancelled timer never reaches the line that resets countdown to 0.
     */
    private var countdownJob: Job? = null

    init {
        // 预取手机号，超时3秒
        viewModelScope.launch(Dispatchers.Main) {
            try {
                withTimeout(3000) {
                    val bundle = requestOneKeyNumber()
                    // The report is sent before the bundle is read, so a non-null bundle is
                    // tracked as yes and a null one as unknown.
                    reportOneClickPage(bundle != null)
                    if (bundle != null) {
                        // Bundle.getString returns null for a missing key, so securityPhone can be
                        // null while the state still becomes 1.
                        securityPhone = bundle.getString("security_phone")
                        val type = bundle.getString("net_type")
                        netType = parseNetType(type)
                        Logger.d(
                            "account-login",
                            "OneKeyLogin getPhoneInfo success: security phone: $securityPhone, net type: $netType"
                        )
                        // State 1 is published only after securityPhone and netType are assigned,
                        // so an observer reacting to it can read both.
                        oneKeyStateData.value = 1
                    } else {
                        oneKeyStateData.value = -1
                    }
                }
            } catch (e: Exception) {
                Logger.e("account-login", "Error occur! OneKeyLogin get phone number ", e)
                // On a timeout requestOneKeyNumber has not returned, so this is the only page
                // report for that attempt.
                reportOneClickPage(false)
                oneKeyStateData.value = -1
            }
        }
    }

    /**
     * 开始发送验证码倒计时
     */
    fun startCountDown(time: Int): LiveData<Int> {
        // Cancelling first means only one timer drives countdownData at a time. Each call returns
        // a new LiveData, so observers of an older one stop receiving ticks.
        countdownJob?.cancel()
        val result = MutableLiveData<Int>()
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            var leftTime = time
            // The start value is emitted at once and then one lower value each second. For
            // example, time = 3 gives 3, 2, 1, 0 over about three seconds. A time of 0 or less
            // emits that value and goes straight to the reset.
            result.value = leftTime
            while (leftTime > 0) {
                delay(1000)
                result.value = --leftTime
            }
            // When the timer runs out, countdown goes back to its initial value of 0.
            countdownData.value = 0
        }
        return result
    }

    /**
     * 重置验证码登陆状态
     */
    fun resetCountdown() {
        countdownData.value = 0
    }

    /**
     * 一键登陆请求
     */
    fun oneKeyLogin() {
        Logger.i("account-login", "oneKeyLogin: login!")
        // With no network the failure is tracked with reason -1 and no coroutine starts, so
        // loading and oneKeyState keep their values.
        if (!ImageSearchApi.isNetworkAvailable(BaseApplication.getApp())) {
            Logger2.toast.showResource(R.string.account_check_network_and_retry)
            reportLoginError("login_error", "-1")
            return
        }
        // 处理所有的异常
        viewModelScope.launch(Dispatchers.Main + oneKeyExceptionHandler) {
            loadingData.value = true
            // 一键登陆，向sdk请求token值
            val (result, errMsg) = requestOneKeyToken()
            // A non-null message, such as the one OneKeyLoginCallback.b supplies, is shown as a
            // toast and ends the attempt with state -9.
            if (errMsg != null) {
                loadingData.value = false
                Logger2.toast.showText(errMsg)
                oneKeyStateData.value = -9
                return@launch
            }

            // 登陆用户，请求信息完成之后才返回
            afterLoginPassport(result!!)

            loadingData.value = false
            // 登录成功
            oneKeyStateData.value = 2
        }
    }

    /**
     * 获取手机号
     */
    suspend fun requestOneKeyNumber(): Bundle? = suspendCancellableCoroutine {
        // 检测平台，调用函数获取手机脱敏号
        val service = f.g.a0.a.l.s.b.a(f.g.a0.a.l.r.d::class.java)
        // Resumption depends only on this callback, which yields the bundle on success and null on
        // error. The caller's withTimeout bounds the wait.
        val callback = OneKeyPhoneCallback(it)
        val oneKeyService = service as f.g.a0.a.l.t.e
        // The d and l flags are reset to false on every request. The init-error branches below
        // call the callback only while d is still false.
        oneKeyService.d = false
        oneKeyService.l = false
        val carrier = oneKeyService.a()
        val networkType = oneKeyService.b()
        // The code branches on the value stored in carrier. "mobile", "telecom" and "unicom" each
        // get their own flow, and any other value is reported as error -2, "not support operator".
        if ("mobile" == carrier) {
            // With no config in e, the mobile flow fails at once with -3 sdk_init_error. The
            // monitor in h, when it is present, also gets that failure under the response event
            // name.
            if (oneKeyService.e == null) {
                if (!oneKeyService.d) {
                    callback.a(oneKeyService.a("-3", "sdk_init_error", "mobile", networkType, 1, null))
                }
                val monitor = oneKeyService.h
                if (monitor != null) {
                    monitor.a(
                        "one_click_number_request_response",
                        oneKeyService.a(false, "-3", "sdk_init_error", 0L, null, "china_mobile", networkType, callback)
                    )
                }
            } else if (!f.g.a0.a.l.t.i.k().d()) {
                oneKeyService.a("mobile", networkType, "one_click_number_request_response", 1, callback)
            } else {
                // The mobile, telecom and unicom flows take the b(...) path only when the i.k()
                // flag tested beside it is set and NetworkTypeHelper.a on the network type is
                // false.
                val isMobileData = NetworkTypeHelper.a(networkType)
                if (f.g.a0.a.l.t.i.k().g() && !isMobileData) {
                    oneKeyService.b("mobile", networkType, "one_click_number_request_response", 1, callback)
                } else if (f.g.a0.a.l.t.i.k().h() &&
                    !f.g.a0.a.l.t.b.a(oneKeyService.a, "android.permission.READ_PHONE_STATE")
                ) {
                    oneKeyService.c("mobile", networkType, "one_click_number_request_response", 1, callback)
                } else {
                    val monitor = oneKeyService.h
                    if (monitor != null) {
                        monitor.a(
                            "one_click_number_request_send",
                            oneKeyService.b("china_mobile", networkType, callback)
                        )
                    }
                    // startTime is taken before the call so that the catch below can pass the
                    // elapsed milliseconds, along with error -1 and the exception message.
                    val startTime = System.currentTimeMillis()
                    try {
                        val authnHelper = oneKeyService.b
                        val config = oneKeyService.e
                        // getPhoneInfo receives config.a and config.b from e, plus a listener
                        // built from the service, startTime, callback and network type. The result
                        // reaches the continuation only through callback.
                        authnHelper.getPhoneInfo(
                            config.a, config.b,
                            f.g.a0.a.l.t.f(oneKeyService, startTime, callback, networkType)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        oneKeyService.a(
                            "-1", e.message, null, "mobile", networkType, 1,
                            System.currentTimeMillis() - startTime, null, callback
                        )
                    }
                }
            }
        } else if ("telecom" == carrier) {
            if (!f.g.a0.a.l.t.i.k().e()) {
                oneKeyService.a("telecom", networkType, "one_click_number_request_response", 1, callback)
            } else {
                val isMobileData = NetworkTypeHelper.a(networkType)
                if (f.g.a0.a.l.t.i.k().i() && !isMobileData) {
                    oneKeyService.b("telecom", networkType, "one_click_number_request_response", 1, callback)
                } else {
                    oneKeyService.a("one_click_number_request_response", networkType, callback)
                }
            }
        } else if ("unicom" == carrier) {
            // The unicom prefetch sets j to an empty string. requestOneKeyToken reuses j as a
            // cached access token only when it is non-empty, so a prefetch that runs first rules
            // out that reuse.
            oneKeyService.j = ""
            if (oneKeyService.g == null) {
                if (!oneKeyService.d) {
                    callback.a(oneKeyService.a("-3", "sdk_init_error", "unicom", networkType, 1, null))
                }
                val monitor = oneKeyService.h
                if (monitor != null) {
                    monitor.a(
                        "one_click_number_request_response",
                        oneKeyService.a(false, "-3", "sdk_init_error", 0L, null, "china_unicom", networkType, callback)
                    )
                }
            } else if (!f.g.a0.a.l.t.i.k().f()) {
                oneKeyService.a("unicom", networkType, "one_click_number_request_response", 1, callback)
            } else {
                val isMobileData = NetworkTypeHelper.a(networkType)
                if (f.g.a0.a.l.t.i.k().j() && !isMobileData) {
                    oneKeyService.b("unicom", networkType, "one_click_number_request_response", 1, callback)
                } else {
                    // The i.k().c() value is passed both to a(1003, ...), together with a prebuilt
                    // -8 cu_request_time_out error wrapped with the callback, and as an Int to the
                    // request call below.
                    val timeout = f.g.a0.a.l.t.i.k().c()
                    val timeoutError = oneKeyService.a("-8", "cu_request_time_out", "unicom", networkType, 1, null)
                    oneKeyService.a(1003, f.g.a0.a.l.t.h(callback, timeoutError), timeout)
                    val monitor = oneKeyService.h
                    if (monitor != null) {
                        monitor.a(
                            "one_click_number_request_send",
                            oneKeyService.b("china_unicom", networkType, callback)
                        )
                    }
                    oneKeyService.a("one_click_number_request_response", timeout.toInt(), networkType, callback)
                }
            }
        } else {
            // An unsupported carrier reaches the callback with -2 only while d is false. The
            // monitor still gets the failure, tagged with the raw carrier string.
            if (!oneKeyService.d) {
                val error = f.g.a0.a.l.s.d()
                error.a = "-2"
                error.b = "not support operator"
                callback.a(error)
            }
            val monitor = oneKeyService.h
            if (monitor != null) {
                monitor.a(
                    "one_click_number_request_response",
                    oneKeyService.a(false, "-2", "not support operator", 0L, null, carrier, networkType, callback)
                )
            }
        }
    }

    /**
     * 一键登陆，登陆请求
     */
    suspend fun requestOneKeyToken(): Pair<f.g.a0.a.o.b?, String?> = suspendCancellableCoroutine {
        // 检测平台，调用函数取token
        val service = f.g.a0.a.l.s.b.a(f.g.a0.a.l.r.d::class.java)
        // The carrier dispatch matches requestOneKeyNumber but uses the one_click_login_token_*
        // event names and type 2 instead of 1. OneKeyLoginCallback also gets this ViewModel so
        // that it can report failures.
        val callback: f.g.a0.a.l.i = OneKeyLoginCallback(it, BaseApplication.getApp(), this)
        val oneKeyService = service as f.g.a0.a.l.t.e
        oneKeyService.d = false
        oneKeyService.l = false
        val carrier = oneKeyService.a()
        val networkType = oneKeyService.b()
        if ("mobile" == carrier) {
            // Unlike the prefetch, the mobile token flow tests the d() flag and the
            // READ_PHONE_STATE case before it checks for a missing config in e.
            if (!f.g.a0.a.l.t.i.k().d()) {
                oneKeyService.a(carrier, networkType, "one_click_login_token_response", 2, callback)
            } else if (f.g.a0.a.l.t.i.k().h() &&
                !f.g.a0.a.l.t.b.a(oneKeyService.a, "android.permission.READ_PHONE_STATE")
            ) {
                oneKeyService.c("mobile", networkType, "one_click_login_token_response", 2, callback)
            } else if (oneKeyService.e == null) {
                if (!oneKeyService.d) {
                    callback.a(oneKeyService.a("-3", "sdk_init_error", "mobile", networkType, 2, null))
                }
                val monitor = oneKeyService.h
                if (monitor != null) {
                    monitor.a(
                        "one_click_login_token_response",
                        oneKeyService.a(false, "-3", "sdk_init_error", 0L, null, "china_mobile", networkType, callback)
                    )
                }
            } else {
                val monitor = oneKeyService.h
                if (monitor != null) {
                    monitor.a(
                        "one_click_login_token_send",
                        oneKeyService.b("china_mobile", networkType, callback)
                    )
                }
                val startTime = System.currentTimeMillis()
                try {
                    val authnHelper = oneKeyService.b
                    val config = oneKeyService.e
                    authnHelper.loginAuth(
                        config.a, config.b,
                        f.g.a0.a.l.t.g(oneKeyService, startTime, callback, networkType)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    oneKeyService.a(
                        "-1", e.message, null, "mobile", networkType, 2,
                        System.currentTimeMillis() - startTime, null, callback
                    )
                }
            }
        } else if ("telecom" == carrier) {
            if (!f.g.a0.a.l.t.i.k().e()) {
                oneKeyService.a(carrier, networkType, "one_click_login_token_response", 2, callback)
            } else {
                oneKeyService.a("one_click_login_token_response", networkType, callback)
            }
        } else if ("unicom" == carrier) {
            if (!f.g.a0.a.l.t.i.k().f()) {
                oneKeyService.a(carrier, networkType, "one_click_login_token_response", 2, callback)
            } else {
                // startTime is used here only to time the cached-token response.
                val startTime = System.currentTimeMillis()
                if (!oneKeyService.d) {
                    if (oneKeyService.g == null) {
                        if (!oneKeyService.d) {
                            callback.a(oneKeyService.a("-3", "sdk_init_error", "unicom", networkType, 2, null))
                        }
                        val monitor = oneKeyService.h
                        if (monitor != null) {
                            monitor.a(
                                "one_click_login_token_response",
                                oneKeyService.a(
                                    false, "-3", "sdk_init_error", 0L, null, "china_unicom", networkType, callback
                                )
                            )
                        }
                    } else if (!TextUtils.isEmpty(oneKeyService.j) && System.currentTimeMillis() < oneKeyService.k) {
                        // 缓存的token仍有效，直接返回
                        val bundle = Bundle()
                        // The cached token goes into the bundle under access_token, with net_type
                        // "unicom", and is handed to a(1011, ...) along with the callback.
                        bundle.putString("access_token", oneKeyService.j)
                        bundle.putString("net_type", "unicom")
                        oneKeyService.a(1011, f.g.a0.a.l.t.h(callback, bundle))
                        val monitor = oneKeyService.h
                        if (monitor != null) {
                            monitor.a(
                                "one_click_login_token_response",
                                oneKeyService.a(
                                    true, null, null, System.currentTimeMillis() - startTime, null,
                                    "china_unicom", networkType, callback
                                )
                            )
                        }
                    } else if (!oneKeyService.l) {
                        val timeout = f.g.a0.a.l.t.i.k().c()
                        val timeoutError = oneKeyService.a("-8", "cu_request_time_out", "unicom", networkType, 3, null)
                        oneKeyService.a(1003, f.g.a0.a.l.t.h(callback, timeoutError), timeout)
                        val monitor = oneKeyService.h
                        if (monitor != null) {
                            monitor.a(
                                "one_click_login_token_send",
                                oneKeyService.b("china_unicom", networkType, callback)
                            )
                        }
                        oneKeyService.a("one_click_login_token_response", timeout.toInt(), networkType, callback)
                    }
                }
            }
        } else {
            // For other carriers the error fields are filled in here: type h = 2, code -2 and the
            // message. This callback call does not depend on d, unlike the matching prefetch
            // branch.
            val error = f.g.a0.a.l.s.d()
            error.h = 2
            error.a = "-2"
            error.b = "not support operator"
            callback.a(error)
            val monitor = oneKeyService.h
            if (monitor != null) {
                monitor.a(
                    "one_click_login_token_response",
                    oneKeyService.a(false, "-2", "not support operator", 0L, null, "others", networkType, callback)
                )
            }
        }
    }

    /**
     * 处理一键登陆的回调
     */
    class OneKeyLoginCallback(
        private val cont: CancellableContinuation<Pair<f.g.a0.a.o.b?, String?>>,
        context: Context,
        private val model: LoginViewModel
    ) :
        f.g.a0.a.l.i(context) {
        /**
         * This logs the error fields and resumes with a null account and the generic
         * account_login_failed text. It then reports login_error with platform code a, or an empty
         * string when a is null. The isActive guard stops a late callback from resuming a
         * continuation that has already ended.
         */
        override fun b(oneKeyError: f.g.a0.a.l.s.d) {
            Logger.e(
                "account-login",
                "OneKeyLogin login fail: type: ${oneKeyError.h}, code: ${oneKeyError.i}, " +
                        " platformErrorCode:${oneKeyError.a}" + " platformErrorMsg:${oneKeyError.b}"
            )
            if (cont.isActive) {
                cont.resume(null to ImageSearchApi.getString(R.string.account_login_failed))
            }
            model.reportLoginError("login_error", oneKeyError.a ?: "")
        }
    }

    /**
     * 普通单独一键获取手机号的回调
     */
    class OneKeyPhoneCallback(private val cont: CancellableContinuation<Bundle?>) : f.g.a0.a.l.s.a {
        /**
         * The bundle goes to requestOneKeyNumber. The isActive guard drops a callback that arrives
         * after the 3 s timeout has cancelled the wait.
         */
        override fun a(bundle: Bundle) {
            // 提前获取成功
            if (cont.isActive) {
                cont.resume(bundle)
            }
        }

        /**
         * A null error is accepted and only skips the log. Resuming with null makes init set state
         * -1.
         */
        override fun a(oneKeyError: f.g.a0.a.l.s.d?) {
            // 预取失败，返回null，标志提前取号失败
            if (oneKeyError != null) {
                Logger.e(
                    "account-login",
                    "OneKeyLogin failed: code: ${oneKeyError.a}, detail: ${oneKeyError.c}, msg: ${oneKeyError.b}"
                )
            }
            if (cont.isActive) {
                cont.resume(null)
            }
        }
    }

    /**
     * This matches by substring in the order mobile, telecom, unicom. For example, "china_mobile"
     * gives MOBILE, and a string containing two carrier names resolves to the first one found.
     * Null or unmatched input gives null.
     */
    fun parseNetType(type: String?): NetType? {
        if (type != null && type.contains("mobile")) return NetType.MOBILE
        if (type != null && type.contains("telecom")) return NetType.TELECOM
        if (type != null && type.contains("unicom")) return NetType.UNICOM
        return null
    }

    /**
     * 获取短信验证码
     */
    fun getVerificationCode(phone: String) {
        Logger.i("account-login", "getVerificationCode, phone: $phone")
        // With no network this only shows a toast, with no login_error report, unlike the two
        // login methods.
        if (!ImageSearchApi.isNetworkAvailable(BaseApplication.getApp())) {
            Logger2.toast.showResource(R.string.account_check_network_and_retry)
            return
        }
        // The number is stored before launching because sendCode and verifyLoginCode read this
        // field rather than taking a parameter.
        this.phone = phone
        viewModelScope.launch(Dispatchers.Main + codeExceptionHandler) {
            loadingData.value = true
            // Resetting to 0 first means each successful send is seen as a change from 0 to 1,
            // even when the previous send had already left it at 1.
            countdownData.value = 0

            val (success, errMsg) = sendCode()
            // 发送验证码成功/失败
            if (success) {
                // 进入倒计时
                countdownData.value = 1
            } else {
                // A non-null message is expected on failure, because sendCode's failure callback
                // falls back to account_send_otp_failed when the server text is blank or missing.
                Logger2.toast.showText(errMsg!!)
            }
            loadingData.value = false
        }
    }

    /**
     * 请求发送验证码
     */
    suspend fun sendCode(): Pair<Boolean, String?> = suspendCancellableCoroutine {
        // Success resumes with (true, null) and tracks login_code_send. Failure resumes with
        // (false, message), using response field f unless it is blank or missing.
        f.g.a0.a.j.b.b.a(
            (accountApi as f.g.a0.a.h.b).a, phone, null, 24, 0, null, -1, 1,
            object : f.g.a0.a.j.b.c.b() {
                override fun e(response: f.g.a0.a.f.f.d<f.g.a0.a.j.a.e>?) {
                    Logger.d("account-login", "sendCode success")
                    it.resume(true to null)
                    ImageSearchApi.report(getTrackHandler(),
                        TrackEvent.create("login_code_send")
                    )
                }

                override fun a(
                    response: f.g.a0.a.f.f.d<f.g.a0.a.j.a.e>?,
                    errorCode: Int
                ) {
                    Logger.d("account-login", "sendCode failed , code: $errorCode")
                    if (!it.isActive) return
                    val errMsg = response?.f
                        ?.takeUnless { it.isBlank() }
                        ?: ImageSearchApi.getString(R.string.account_send_otp_failed)
                    it.resume(false to errMsg)
                }
            }).b()
    }

    /**
     * 用户登陆接口
     */
    fun normalLogin(code: String) {
        Logger.i("account-login", "normalLogin: phone: $phone ")
        // This handles a missing network the same way oneKeyLogin does: a toast plus a login_error
        // report with reason -1.
        if (!ImageSearchApi.isNetworkAvailable(BaseApplication.getApp())) {
            Logger2.toast.showResource(R.string.account_check_network_and_retry)
            reportLoginError("login_error", "-1")
            return
        }
        viewModelScope.launch(Dispatchers.Main + codeExceptionHandler) {
            loadingData.value = true
            // NormalLoginCallback resumes with either the account or an error message, never both.
            val (account, errMsg) = verifyLoginCode(code)
            // 这里处理登陆失败的状态
            if (errMsg != null) {
                // A rejected code leaves countdown unchanged. Only the toast and
                // NormalLoginCallback's login_error report mark the failure.
                loadingData.value = false
                Logger2.toast.showText(errMsg)
                return@launch
            }

            afterLoginPassport(account!!)

            loadingData.value = false
            // 登录成功
            countdownData.value = 2
        }
    }

    private suspend fun verifyLoginCode(code: String): Pair<f.g.a0.a.o.b?, String?> = suspendCancellableCoroutine {
        (accountApi as f.g.a0.a.h.b).a(phone, code, null, NormalLoginCallback(it, this))
    }


    /**
     * 用户登陆结束后操作封装
     */
    private suspend fun afterLoginPassport(accountEntity: f.g.a0.a.o.b) {
        // Account fields g, f and a are stored as mobile number, session key and user id. The
        // country code is always "+86", and LoginStore gets the id as a string. save() is called
        // once, after all the setters.
        val phone: String = accountEntity.g
        SessionStore.instance.setLoggedIn(true)
        SessionStore.instance.setCountryCode("+86")
        SessionStore.instance.setMobile(phone)
        val token: String = accountEntity.f
        SessionStore.instance.setSessionKey(token)
        val uid = accountEntity.a
        SessionStore.instance.setUserId(uid)
        LoginStore.instance.setUserId(uid.toString())
        SessionStore.instance.save()
        // The check-in and the user-info fetch run after the session key is stored, and each
        // suspends until it finishes. The check-in's Boolean is not used.
        userCheckIn()
        loadUserInfo()
        // The launch on GlobalScope is not tied to the ViewModel, so clearing it does not cancel
        // onLoginSuccess. afterLoginPassport also returns without waiting for it.
        GlobalScope.launch { onLoginSuccess(accountEntity.f) }
    }

    /**
     * The success and error consumers both resume with Unit, so a failed fetch does not stop the
     * login.
     */
    private suspend fun loadUserInfo() = suspendCancellableCoroutine<Unit> {
        UserRepository.instance.fetchUserData(UserLoadSuccessCallback(it), UserLoadErrorCallback(it))
    }

    class UserLoadSuccessCallback(private val cont: CancellableContinuation<Unit>) : Consumer<UserEntity> {
        /**
         * The fetched entity is ignored. This consumer only signals that the fetch finished.
         */
        override fun accept(t: UserEntity?) {
            if (cont.isActive) {
                cont.resume(Unit)
            }
        }
    }

    class UserLoadErrorCallback(private val cont: CancellableContinuation<Unit>) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            if (cont.isActive) {
                cont.resume(Unit)
            }
        }
    }

    /**
     * LoginEvent is posted with the pending route before the route is cleared, so subscribers
     * still receive it. After that, the push, growth and main services are notified.
     */
    fun onLoginSuccess(token: String) {
        // 登陆成功发出消息
        EventBus.getDefault().post(LoginEvent(LoginServiceImpl.instance.getPendingRoute()))

        // 清空待处理路由
        LoginServiceImpl.instance.setPendingRoute("")

        // 通知推送服务登录
        f.g.o.a.b.b(IPushService::class.java).login(token)
        f.g.o.a.b.b(IGrowthService::class.java).checkAndSubmitInviteCode()
        // 清理会话过期标记
        f.g.o.a.b.b(IMainService::class.java).clearSessionExpireFlag()
    }

    // 用户签到校验，失败时最多尝试3次
    private suspend fun userCheckIn(): Boolean {
        // This runs on IO with up to 3 attempts, where a false result or any exception moves on to
        // the next attempt. It returns true on the first success. It returns false after three
        // failures or once the coroutine is inactive, because the block's null becomes false.
        return withContext<Boolean?>(Dispatchers.IO) {
            repeat(3) {
                if (!isActive) return@withContext null

                try {
                    val req = UserCheckInReq()
                    val result = UserApi.get().checkIn(req).result
                    // Throwing sends a false result down the same retry path as a network
                    // exception.
                    if (!result) throw RuntimeException("UserCheckInResp.result = false")
                    return@withContext result
                } catch (e: Exception) {
                    // 失败后重试
                }
            }
            null
        } ?: false
    }

    /**
     * 处理普通登陆回调
     */
    class NormalLoginCallback(
        private val cont: CancellableContinuation<Pair<f.g.a0.a.o.b?, String?>>,
        private val model: LoginViewModel
    ) : f.g.a0.a.j.b.c.a() {
        /**
         * This resumes with account p taken from the response's j field. The login_success report
         * with login_type phone is sent even when the continuation is no longer active.
         */
        override fun e(response: f.g.a0.a.f.f.d<f.g.a0.a.j.a.d>) {
            if (cont.isActive) {
                cont.resume(response.j.p to null)
            }
            ImageSearchApi.report(
                model.getTrackHandler(),
                TrackEvent.create("login_success")
                    .addParam("login_type", "phone")
            )
        }

        /**
         * The server message in j.c is used when it is non-blank, and
         * account_verification_code_error otherwise. login_error is reported with the numeric
         * error code in both cases.
         */
        override fun a(response: f.g.a0.a.f.f.d<f.g.a0.a.j.a.d>, errorCode: Int) {
            Logger.e("account-login", "NormalLogin login failed: , ${response.j.c}, $errorCode")
            if (cont.isActive) {
                val errorMsg = response.j?.c
                    ?.takeUnless { it.isBlank() }
                    ?: ImageSearchApi.getString(R.string.account_verification_code_error)
                cont.resume(null to errorMsg)
            }
            model.reportLoginError("login_error", errorCode.toString())
        }
    }

    /**
     * 是否显示一键登陆
     */
    fun reportOneClickPage(show: Boolean) {
        // Only two values are sent: yes when a masked number was prefetched, and unknown
        // otherwise, including after a timeout or an exception.
        val param = TrackEvent.create("login_page_show")
            .addParam("is_oneclick_page", if (show) "yes" else "unknown")
        ImageSearchApi.report(getTrackHandler(), param)
    }

    /**
     * 登陆失败
     */
    fun reportLoginError(eventName: String, error: String) {
        // The shown callers use event name login_error, with reason -1 for no network, the
        // platform code from OneKeyLoginCallback, or the numeric code from NormalLoginCallback.
        val p = TrackEvent.create(eventName)
            .addParam("error_reason", error)
        ImageSearchApi.report(getTrackHandler(), p)
    }
}
