/*
 * Keeps the user's daily sign-in state and runs the reward claim after a sign-in share.
 * requestSignInInfo resets the counters and fetches fresh data, and SignInInfoHandler writes the
 * result back into the internal fields that isSignedInToday reads. For the reward,
 * bindRewardActivity keeps a weak activity reference and registers app-wide activity callbacks.
 * When that activity is stopped and later resumed, requestReward holds it as topActivity and
 * observes its lifecycle, so the request is disposed if the activity is destroyed. The result and
 * error handlers then unbind the activity and unregister the callbacks.
 */
package com.fenrozo.business.encourage.signin

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetRewardAfterSignInShareReq` as GetRewardAfterSignInShareReq
import com.welsato.h.activity_s.proto.`PB_Activity_S$GetSignInInfoReq` as GetSignInInfoReq
import com.welsato.h.bmw.proto.`Model_Bmw$ResourceMaterial` as ResourceMaterial
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.web.IWebService
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication
import app.toast.ToastUtil
import com.fenrozo.business.encourage.api.PbActivityApi
import app.service.locator.ServiceLocator
import app.albedor.EventHandler
import app.onlineclass.studyroom.DateUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

object SignInManager : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private const val TAG = "SignInManager"
    internal var accumulateNum = 0
    internal var consecutiveNum = 0
    private var signInDisposable: Disposable? = null
    private var rewardDisposable: Disposable? = null
    /**
     * 1 is the reset value; values above 1 count as signed in when no server sync exists.
     */
    internal var signInStatus = 1
    /**
     * This is the sign-in time in milliseconds, converted by SignInInfoHandler from seconds; 0
     * means unknown.
     */
    internal var signInTime = 0L
    /**
     * This is the server time in ms at the last successful sync, paired with
     * elapsedRealtimeAtSync.
     */
    internal var serverTime = 0L
    internal var elapsedRealtimeAtSync = 0L // ms
    private var resourceMaterial: ResourceMaterial? = null
    /**
     * showSignInDialog sets this and ResetDialogFlagAction clears it; while it is true, further
     * dialog requests are ignored.
     */
    internal var dialogShowing = false
    /**
     * This flag keeps bindRewardActivity from registering the same callbacks twice.
     */
    private var callbacksRegistered = false

    private var signInId: Long = 0
    /**
     * The reference is weak and only identifies the activity whose stop-then-resume starts the
     * reward request.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * This is true once the bound activity is stopped after binding; only then does a resume claim
     * the reward.
     */
    private var isStopped = false
    /**
     * This is a strong reference while a reward request runs; unbindTopActivity releases it.
     */
    internal var topActivity: FragmentActivity? = null

    fun getAccumulateNum(): Int {
        return accumulateNum
    }

    fun getConsecutiveNum(): Int {
        return consecutiveNum
    }

    /**
     * Several paths call this: the result and error handlers, destruction of the bound activity,
     * and creation of an unlisted activity.
     */
    fun unregisterLifecycleCallbacks() {
        BaseApplication.instance.unregisterActivityLifecycleCallbacks(this)
        callbacksRegistered = false
    }

    /**
     * Passing true makes a successful response post a DailyReadEvent.
     */
    fun refreshSignInInfo() {
        requestSignInInfo(true)
        ServiceLocator.get(IUGActivityService::class.java).updateActivityInfo()
    }

    fun unbindTopActivity() {
        topActivity?.lifecycle?.removeObserver(this)
        topActivity = null
        Logger.d(TAG, "dereference removeObserver and rm refer")
    }

    /**
     * 先对比本地有没有数据，排除第一次打开 app 的场景
     */
    fun isSignedInToday(): Boolean {
        // Both anchors are 0 until a successful sync, so this branch only runs after
        // SignInInfoHandler has stored them.
        return if (elapsedRealtimeAtSync != 0L && serverTime != 0L) {
            // Use elapsed real time to fixed deviation of phone time.
            val elapsedTime = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync
            // For example, serverTime 5,000,000 ms plus 60,000 ms elapsed since sync gives
            // 5,060,000 ms as the estimated server now.
            val nowServerTime = serverTime + elapsedTime
            // The year and the day of the year are compared, in the device's default time zone.
            DateUtils.INSTANCE.isSameDay(signInTime, nowServerTime)
        } else {
            signInStatus > 1
        }
    }

    fun setResourceMaterial(material: ResourceMaterial) {
        resourceMaterial = material
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * The counters are cleared first, so a failed request leaves the unsigned defaults.
     */
    fun requestSignInInfo(needUpdate: Boolean) {
        accumulateNum = 0
        consecutiveNum = 0
        signInStatus = 1
        signInTime = 0
        // An earlier pending request is disposed so its late response cannot overwrite the newer
        // one.
        signInDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()
        val req = GetSignInInfoReq()
        signInDisposable = PbActivityApi.applySchedulers(PbActivityApi.getService().getSignInInfoRxJava(req))
            .subscribe(SignInInfoHandler(needUpdate), { throwable: Throwable ->
                Logger.d(TAG, "requestSignInInfo error=$throwable")
            })
    }

    override fun onActivityStopped(activity: Activity) {
        val ref = activityRef?.get()
        Logger.d(TAG, "onActivityStopped activity=$activity, ref=$ref")
        // Other activities stopping do not count; only the bound one sets the flag.
        if (activity == ref) {
            // 绑定的Activity进入后台，记录stop状态
            isStopped = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val ref = activityRef?.get()
        Logger.d(TAG, "onActivityDestroyed activity=$activity, ref=$ref")
        if (activity == ref) {
            // 绑定的Activity销毁时注销回调
            unregisterLifecycleCallbacks()
        }
    }

    /**
     * This only prepares the reward; the request itself waits for the bound activity to be stopped
     * and then resumed.
     */
    fun bindRewardActivity(id: Long, context: FragmentActivity) {
        signInId = id
        // use weak ref to avoid leak context
        activityRef = WeakReference(context)
        // 重新绑定时重置stop状态
        isStopped = false
        if (!callbacksRegistered) {
            BaseApplication.instance.also {
                it.registerActivityLifecycleCallbacks(this)
            }
        }
        callbacksRegistered = true
    }

    override fun onActivityResumed(activity: Activity) {
        val ref = activityRef?.get()
        Logger.d(TAG, "onActivityResumed isStopped=${isStopped}, activity=$activity, ref=$ref")
        // A resume without a prior stop, such as the first resume after binding, does nothing.
        if (isStopped && activity == ref) {
            val act = activity as? FragmentActivity
            act?.also {
                requestReward(signInId, it)
            }
            // 清掉ref
            activityRef?.clear()
        }
    }

    /**
     * The data map is copied, so the caller's map is never changed.
     */
    fun buildSignInUrl(data: Map<String, String>?): String {
        val service = ServiceLocator.get(IDebugService::class.java)
        val base = if (service.isBoeEnabled())
            "https://h5-boe.signin.example/fe_page/modals/activity_sign_in"
        else "https://h5.signin.example/fe_page/modals/activity_sign_in"

        val fakeTime = service.getDebugTime()
        var allData = data?.toMutableMap()
        // The debug time is in ms and sent in seconds; for example, 5,000 ms gives signInTime=5
        // and overwrites any signInTime in data.
        if (fakeTime > 0) {
            if (allData == null) {
                allData = mutableMapOf()
            }
            allData["signInTime"] = (fakeTime / 1000).toString()
        }

        return (allData?.let {
            // A null or empty map yields the bare base URL with no query.
            val args = if (it.isEmpty()) null else it
            args?.let {
                val builder = Uri.parse(base).buildUpon()
                for ((key, value) in args) {
                    builder.appendQueryParameter(key, value)
                }
                builder.build()
            }
        } ?: Uri.parse(base)).toString()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    fun showSignInDialog(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        eventHandler: EventHandler?,
        data: Map<String, String>?
    ) {
        // The dialog-open check comes before the network check, so a dialog that is already open
        // suppresses the network toast too.
        if (dialogShowing) return
        // 如果网络不可用，则提示用户
        if (!PbActivityApi.isNetworkAvailable(activity)) {
            ToastUtil.showShortRes(R.string.ui_standard_network_error)
            return
        }
        // Nothing opens until setResourceMaterial has been called, and dialogShowing then stays
        // false.
        resourceMaterial?.also {
            dialogShowing = true
            val service = ServiceLocator.get(IWebService::class.java)
            service.showWebDialog(
                activity,
                lifecycleOwner,
                eventHandler,
                buildSignInUrl(data),
                it,
                true,
                ResetDialogFlagAction
            )
        }
    }

    private fun requestReward(signInId: Long, activity: FragmentActivity) {
        Logger.d(TAG, "getReward activity=$activity")
        rewardDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        val req = GetRewardAfterSignInShareReq().also {
            it.signInId = signInId
        }
        // Observing the activity lets onStateChanged dispose the request if the activity is
        // destroyed before the response arrives.
        activity.lifecycle.addObserver(this)
        topActivity = activity
        rewardDisposable = PbActivityApi.applySchedulers(PbActivityApi.getService().getRewardAfterSignInShareRxJava(req))
            .subscribe(RewardResultHandler, RewardErrorHandler)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Logger.d(TAG, "onStateChanged activity=$source, topRef=$topActivity")
            // 只监听当前在调用领取奖励的Activity
            if (source == topActivity) {
                rewardDisposable?.takeIf {
                    !it.isDisposed
                }?.dispose()
                unbindTopActivity()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val ref = activityRef?.get()
        Logger.d(TAG, "onActivityCreated activity=$activity, ref=$ref")
        // Any newly created activity other than the four listed class names unregisters the
        // callbacks, which ends the wait for a reward resume.
        val name = activity::class.java.canonicalName
        // 新创建的Activity不是QQ或微信的授权页时，注销回调
        if (name != "com.tencent.connect.common.AssistActivity" &&
            name != "com.tencent.tauth.AuthActivity" &&
            name != "com.belnodex.edu.ei.WXEntryActivity" &&
            name != "com.belnodex.edu.ei.wxapi.WXEntryActivity"
        ) {
            unregisterLifecycleCallbacks()
        }
    }
}
