package com.belnodex.edu.ei

import android.content.pm.PackageManager
import app.common.info.AppInfo
import com.fenrozo.business.main.init.InitAlogTask
import com.fenrozo.business.main.init.InitAsyncInflateTask
import com.fenrozo.business.main.init.InitBrightnessTask
import com.fenrozo.business.main.init.InitCommonPropertiesTask
import com.fenrozo.business.main.init.InitEventTraceTask
import com.fenrozo.business.main.init.InitFeelGoodSdk
import com.fenrozo.business.main.init.InitFileManagerTask
import com.fenrozo.business.main.init.InitFixProxyCrashTask
import com.fenrozo.business.main.init.InitFrescoTask
import com.fenrozo.business.main.init.InitGeckoTask
import com.fenrozo.business.main.init.InitGodzillaTask
import com.fenrozo.business.main.init.InitJacocoTask
import com.fenrozo.business.main.init.InitLifecycleCallbackTask
import com.fenrozo.business.main.init.InitLoadTask
import com.fenrozo.business.main.init.InitMonitorAsyncTask
import com.fenrozo.business.main.init.InitMonitorSyncTask
import com.fenrozo.business.main.init.InitNpthTask
import com.fenrozo.business.main.init.InitPreinstallTask
import com.fenrozo.business.main.init.InitRxJavaErrorHandlerTask
import com.fenrozo.business.main.init.InitSettingTask
import com.fenrozo.business.main.init.InitSpTask
import com.fenrozo.business.main.init.InitTTWebViewSdkInitTask
import com.fenrozo.business.main.init.InitVideoshopTask
import com.fenrozo.common.utility.context.BaseApplication
import lib.app.core.context.AppLogContext

/**
 * The app's Application: stores itself as BaseApplication's instance, with the version and channel
 * that the app reports, before anything reads them, then runs the start tasks (those of
 * com.fenrozo.business.main.init that are in the build).
 */
class EiApplication : BaseApplication() {

    override fun onCreate() {
        setInstance(this)
        val meta = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        appContext = AppInfo(this, meta?.getInt("aid") ?: 0, applicationInfo.loadLabel(packageManager).toString(), "")
        super.onCreate()
        InitNpthTask().run()
        InitAlogTask().run()
        InitSpTask().run()
        InitCommonPropertiesTask().run()
        InitMonitorSyncTask().run()
        InitGodzillaTask().run()
        InitTTWebViewSdkInitTask().run()
        InitRxJavaErrorHandlerTask().run()
        InitLifecycleCallbackTask().run()
        InitFileManagerTask().run()
        InitBrightnessTask().run()
        InitFrescoTask().run()
        InitAsyncInflateTask().run()
        InitLoadTask().run()
        InitJacocoTask().run()
        InitEventTraceTask().run()
        InitPreinstallTask().run()
        InitSettingTask().run()
        InitGeckoTask().run()
        InitMonitorAsyncTask().run()
        InitFeelGoodSdk().run()
        InitFixProxyCrashTask().run()
        InitVideoshopTask().run()
    }
}
