package com.belnodex.edu.ei

import app.common.info.AppInfo
import app.utility.meta.MetaData
import com.fenrozo.business.main.init.DaliAccountInitTask
import com.fenrozo.business.main.init.DebugToolTask
import com.fenrozo.business.main.init.InitAlogTask
import com.fenrozo.business.main.init.InitApplogTask
import com.fenrozo.business.main.init.InitAsyncInflateTask
import com.fenrozo.business.main.init.InitBrightnessTask
import com.fenrozo.business.main.init.InitCommonPropertiesTask
import com.fenrozo.business.main.init.InitEventTraceTask
import com.fenrozo.business.main.init.InitFeelGoodSdk
import com.fenrozo.business.main.init.InitFileManagerTask
import com.fenrozo.business.main.init.InitFixProxyCrashTask
import com.fenrozo.business.main.init.InitFrescoTask
import com.fenrozo.business.main.init.InitGeckoTask
import com.fenrozo.business.main.init.InitGlobalThreadTask
import com.fenrozo.business.main.init.InitGodzillaTask
import com.fenrozo.business.main.init.InitJacocoTask
import com.fenrozo.business.main.init.InitLifecycleCallbackTask
import com.fenrozo.business.main.init.InitLoadTask
import com.fenrozo.business.main.init.InitMonitorAsyncTask
import com.fenrozo.business.main.init.InitMonitorSyncTask
import com.fenrozo.business.main.init.InitNpthTask
import com.fenrozo.business.main.init.InitOnlineClassInboxTask
import com.fenrozo.business.main.init.InitPhotoSearchTask
import com.fenrozo.business.main.init.InitPreinstallTask
import com.fenrozo.business.main.init.InitPushSDKDeferredTask
import com.fenrozo.business.main.init.InitPushSDKTask
import com.fenrozo.business.main.init.InitRpcTask
import com.fenrozo.business.main.init.InitRxJavaErrorHandlerTask
import com.fenrozo.business.main.init.InitSettingTask
import com.fenrozo.business.main.init.InitShareTask
import com.fenrozo.business.main.init.InitSmartRouterTask
import com.fenrozo.business.main.init.InitSpTask
import com.fenrozo.business.main.init.InitTTWebViewSdkInitTask
import com.fenrozo.business.main.init.InitTuitionRoomTask
import com.fenrozo.business.main.init.InitVideoshopTask
import com.fenrozo.business.main.init.InitWebViewInitTask
import com.fenrozo.business.main.init.InitWsTask
import com.fenrozo.business.main.init.InitZLinkTask
import com.fenrozo.business.main.init.VoiceAssistantUITask
import com.fenrozo.common.utility.context.BaseApplication

/**
 * The app's Application: stores itself as BaseApplication's instance, with the version and channel
 * that the app reports, before anything reads them, then runs the start tasks (those of
 * com.fenrozo.business.main.init that are in the build) in an order that app.periodtask.SchemeHandler's task
 * table allows (each after the tasks it waits for), the deferred ones last.
 */
class EiApplication : BaseApplication() {

    override fun onCreate() {
        setInstance(this)
        appContext = AppInfo(this, MetaData.getInt(this, "aid"), applicationInfo.loadLabel(packageManager).toString(), "")
        super.onCreate()
        InitNpthTask().run()
        DebugToolTask().run()
        InitAlogTask().run()
        InitSpTask().run()
        InitCommonPropertiesTask().run()
        InitMonitorSyncTask().run()
        InitGodzillaTask().run()
        InitTTWebViewSdkInitTask().run()
        InitRxJavaErrorHandlerTask().run()
        InitPushSDKTask().run()
        InitLifecycleCallbackTask().run()
        InitGlobalThreadTask().run()
        InitFileManagerTask().run()
        InitBrightnessTask().run()
        InitFrescoTask().run()
        InitAsyncInflateTask().run()
        InitLoadTask().run()
        InitJacocoTask().run()
        InitRpcTask().run()
        DaliAccountInitTask().run()
        InitApplogTask().run()
        InitEventTraceTask().run()
        InitPreinstallTask().run()
        InitSettingTask().run()
        // InitSpeechTask and InitFingerTask are not run: once the device id is there they start the speech and finger
        // SDKs with AppLogConfigFactory's config, whose product key and secret these sources leave empty, and
        // SdkConfig refuses that config (IllegalArgumentException), which would end the start.
        InitPhotoSearchTask().run()
        InitShareTask().run()
        InitSmartRouterTask().run()
        InitWebViewInitTask().run()
        InitTuitionRoomTask().run()
        InitZLinkTask().run()
        InitGeckoTask().run()
        InitMonitorAsyncTask().run()
        InitFeelGoodSdk().run()
        InitFixProxyCrashTask().run()
        InitVideoshopTask().run()
        VoiceAssistantUITask().run()
        InitPushSDKDeferredTask().run()
        InitWsTask().run()
        InitOnlineClassInboxTask().run()
    }
}
