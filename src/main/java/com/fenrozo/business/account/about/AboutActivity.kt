/*
 * Shows the about page: a back button, the app version and name, and a logo. On create it sends a
 * version-check request whose result goes to VersionCheckConsumer or ErrorConsumer, and it keeps
 * the subscription so onDestroy can dispose of it. Page tracking starts in onStart and stops in
 * onStop, and the tracker is built lazily with a login flag. checkEasterEgg opens a debug route
 * after nine taps within five seconds, and compareVersions and runIfNetworkAvailable are public
 * helpers for callers.
 */
package com.fenrozo.business.account.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ops.proto.PB_Ops
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import shared.app.base.core.context.AppContextHolder
import app.common.AppExecutors
import shared.app.base.ui.toast.ToastHelper
import shared.app.business.account.about.ErrorConsumer
import shared.app.business.account.about.LogoClickListener
import shared.app.business.account.about.VersionCheckConsumer
import com.fenrozo.commonbusiness.context.BaseActivity
import shared.platform.network.util.NetworkUtils
import shared.platform.router.api.route.Router
import app.service.locator.ServiceLocator
import shared.tracking.event.page.EventTracker

internal class AboutActivity : BaseActivity() {

    /**
     * Kept so onDestroy can dispose of the version-check subscription if the activity is destroyed
     * before the check completes.
     */
    private var checkVersionDisposable: Disposable? = null

    // 彩蛋相关. 连续点击九次，五秒内有效
    private var tapTimestamps: Array<Long> = Array(9) { 0L }

    override fun getLayoutId(): Int {
        return R.layout.account_fragment_about
    }

    override fun getPageName(): String {
        return "settings_h5_page_show"
    }

    override fun obtainPageTracker(): EventTracker? {
        // The tracker is built only when none exists yet. is_login is 1 only when the login
        // service is found and reports a login, and 0 otherwise, including when the lookup returns
        // null.
        pageTracker ?: updatePageTracker(
            EventTracker.create("about_page").apply {
                params.map.put(
                    "is_login",
                    if (ServiceLocator.get(ILoginService::class.java)?.isLogin(AppContextHolder.getApp()) == true) 1 else 0
                )
            }
        )
        return pageTracker
    }

    override fun onStart() {
        super.onStart()
        onPageStarted()
    }

    override fun onStop() {
        super.onStop()
        onPageStopped()
    }

    override fun onDestroy() {
        super.onDestroy()
        checkVersionDisposable?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<CommonToolBar>(R.id.tool_bar).setLeftIconClick {
            finish()
        }

        // Null or blank version names are dropped, so tv_version keeps its layout text instead of
        // showing an empty formatted version.
        AppContextHolder.getApp().getAppInfo().versionName
            ?.let { if (it.isNullOrBlank()) null else it }
            ?.let {
                findViewById<TextView>(R.id.tv_version).run {
                    text =
                        AppContextHolder.getApp().resources.getString(R.string.account_version_name, it)
                }
            }

        AppContextHolder.getApp().getAppInfo().appName
            ?.let { if (it.isNullOrBlank()) null else it }
            ?.let {
                findViewById<TextView>(R.id.tv_app_name).run {
                    text = it
                }
            }

        // If NameNotFoundException is thrown while setting the background, the click listener
        // below is skipped as well.
        try {
            findViewById<ImageView>(R.id.iv_logo)
                .background = ContextCompat.getDrawable(AppContextHolder.getApp(), R.drawable.account_about_icon)
            findViewById<ImageView>(R.id.iv_logo)?.setOnClickListener(LogoClickListener(this))
        } catch (e: PackageManager.NameNotFoundException) {
            // 没有就不展示
        }
        val req = PB_Ops.CheckVersionReq()
        // The request carries only an empty BaseReq. The returned Disposable is stored in
        // checkVersionDisposable, successes go to VersionCheckConsumer and failures go to
        // ErrorConsumer.
        req.baseReq = PB_Base.BaseReq()
        // 检查版本
        checkVersionDisposable = Pb_In_Service.checkVersionRxJava(req)
            .a(1)
            .b(AppExecutors.ioScheduler())
            .a(AndroidSchedulers.mainThread())
            .a(
                VersionCheckConsumer(this),
                ErrorConsumer
            )
    }

    fun checkEasterEgg() {
        // Shifts the nine-slot window left, dropping the oldest tap, then stores the current time
        // in the last slot, so slot 0 holds the tap from nine clicks ago.
        System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.size - 1)
        tapTimestamps[tapTimestamps.size - 1] = SystemClock.uptimeMillis()

        // Fires when the oldest of the last nine taps is within 5000 ms. For example, taps every
        // 500 ms from 10000 to 14000 leave slot 0 at 10000, which is at least 14000 - 5000 = 9000,
        // so the debug route opens.
        if (tapTimestamps[0] >= SystemClock.uptimeMillis() - 5000) {
            // Clearing the window means the next trigger needs nine fresh taps.
            tapTimestamps = Array(9) { 0L }
            ToastHelper.show(
                this,
                getString(R.string.account_login_welcome),
                Toast.LENGTH_LONG,
                false
            )
            Router.build(this, "//debug/debug").open()
        }
    }

    /**
     * 网络可用时执行block，否则提示网络错误
     */
    fun runIfNetworkAvailable(block: () -> Unit) {
        // block runs synchronously on the caller's thread only when the network is available;
        // otherwise only the error toast is shown.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getApp())) {
            ToastHelper.show(
                AppContextHolder.getApp().getString(R.string.ui_standard_network_error)
            )
        } else {
            block.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 比较前后两个版本号：前者大返回1，前者小返回-1，其他情况返回0
     */
    fun compareVersions(currentVersion: String?, targetVersion: String?): Int {
        if (currentVersion == null || targetVersion == null) {
            return 0
        }

        // Each string must parse as an Int once its dots are removed. So "1.2a", "" or a digit run
        // too long for Int returns 0 before any split.
        currentVersion.replace(".", "").toIntOrNull() ?: return 0
        targetVersion.replace(".", "").toIntOrNull() ?: return 0

        val currentVersionParts = currentVersion.split(".").map { it.toInt() }
        val targetVersionParts = targetVersion.split(".").map { it.toInt() }

        // Versions with different part counts count as equal: "1.2" against "1.2.0" returns 0.
        if (currentVersionParts.size != targetVersionParts.size) {
            return 0
        }

        // Parts are compared numerically from left to right and the first difference decides.
        // "1.10.0" against "1.9.2" gives 10 > 9, so the result is 1.
        for (i in currentVersionParts.indices) {
            if (currentVersionParts[i] > targetVersionParts[i]) {
                return 1
            } else if (currentVersionParts[i] < targetVersionParts[i]) {
                return -1
            }
        }
        return 0
    }
}
