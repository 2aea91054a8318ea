/*
 * Starts the SDK once on a worker thread, then gates the public API on whether that start has
 * finished. init claims a one-time start flag by checking it without a lock and again under the
 * object's lock. It then stores the device config, picks the native-library loader and queues
 * InitTask on HandlerRegistry. InitTask brings up downloads, logging, native libraries,
 * PackageManager2 and VelriNia, sets mInitFinished, installs the core bridge, notifies the caller
 * and sends a launch update request. Most public methods report an error and do nothing until
 * mInitFinished is true, while setAppLogConfigs and setAppLogEvents work only before it becomes
 * true.
 */
package app.init4

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.datapackage.DeviceConfig
import app.datapackage.ErrorCode
import app.download.DownloadFacade
import app.init3.InitConfig
import app.monitor.DbMonitor
import app.monitor.ExecutorFactoryErrorReporter
import app.monitor.SdkMonitor
import app.thread.HandlerRegistry
import app.toast2.ErrorReporter
import app.toast2.MainToast
import com.bytedance.velrinia.VelriNia
import com.bytedance.teldalix.task.IExecutor
import debugsession.DebugSocketClient
import debugsession.DebugSocketManager
import org.json.JSONObject
import teldalix.packagemanager.PackageManager2
import pkg.update.PackageUpdater
import pkg.update.UpdateRequestType
import k.i.core.CoreHolder
import k.i.core.task.BridgeFactory
import k.i.core.task.EventListener
import k.i.core.task.PackageExtraParam
import k.i.core.task.ResultCallback
import k.i.core.task.TaskConfig
import k.i.core.task.TaskListener
import k.i.core.task.TaskResult
import lib.core.callback.LogCallback
import lib.core.callback.MonitorCallback
import app.log.Logger2

object TeldalixInitializer {

    /**
     * Set once under the lock in init and never cleared, so every later init call gets Initialized
     * and an error report, even if InitTask failed.
     */
    @Volatile
    private var mInitStarted = false
    /**
     * Written on the worker thread at the end of InitTask and read by API calls on other threads,
     * which is why it is volatile.
     */
    @Volatile
    private var mInitFinished = false

    /**
     * Default loader used when initConfig.soLoader is null; a missing library makes
     * System.loadLibrary throw UnsatisfiedLinkError, an Error that preloadSoLibs catches.
     */
    private class NativeLibLoader : EventListener {

        override fun sendEvent(soName: String) {
            System.loadLibrary(soName)
        }
    }

    /**
     * Carries everything run needs from init's caller to the worker thread; callback may be null
     * and is then skipped.
     */
    private class InitTask(
        private val application: Context,
        private val initConfig: InitConfig,
        private val loader: EventListener,
        private val callback: TaskListener?
    ) :
        Runnable {
        /**
         * Turns the JSON strings from VelriNia into JSONObject, where a null or empty string
         * becomes null and malformed JSON throws JSONException from the constructor.
         */
        private class MonitorBridge : MonitorCallback {

            override fun monitor(
                serviceName: String,
                metricJson: String?,
                categoryJson: String?,
                extraJson: String?
            ) {
                // Nothing is reported while SdkMonitor.service is still null, that is before
                // initMonitor has run.
                SdkMonitor.service?.monitorEvent(
                    serviceName,
                    if (metricJson.isNullOrEmpty()) null else JSONObject(metricJson),
                    if (categoryJson.isNullOrEmpty()) null else JSONObject(categoryJson),
                    if (extraJson.isNullOrEmpty()) null else JSONObject(extraJson),
                )
            }
        }

        private class LogBridge : LogCallback {

            companion object {
                @JvmStatic
                val instance = LogBridge()
            }

            override fun log(msg: String?) {
                // Every VelriNia log message is sent on as an error report tagged with the
                // current init result.
                ExecutorFactoryErrorReporter.INSTANCE.reportError(
                    IExecutor.InitResult.defaultValue,
                    msg
                )
            }

        }

        /**
         * DownloadFacade and Logger2 start first, and native libraries are requested before
         * PackageManager2 and VelriNia are initialized. mInitFinished is set only after
         * VelriNia.initialize and the optional offlineAll.
         */
        override fun run() {
            // SdkMonitor is passed as the MonitorListener, so download events end up in the same
            // monitor service.
            DownloadFacade.instance.init(
                application,
                initConfig.packageDownloader,
                SdkMonitor
            )

            Logger2.init()
            // Load failures are caught inside preloadSoLibs, so initialization continues even when
            // a library is missing.
            preloadSoLibs(loader)
            PackageManager2.instance.init(
                application,
                loader,
                callback
            )

            // The application context is used, so any Context passed to init is accepted here.
            VelriNia.initialize(
                application.applicationContext as Application,
                PackageManager2.instance,
                DebugSocketClient.instance,
                PackageManager2.instance,
                DbMonitor.INSTANCE,
                MonitorBridge(),
                loader,
                LogBridge.instance
            )
            setDebugFlag(initConfig.autoUpdate)
            // offlineAll has no mInitFinished check, which lets it run here before the flag is
            // set.
            if (!initConfig.autoUpdate) {
                offlineAll()
            }
            // Set before the core is installed and before the callback hears Success, so code
            // reacting to Success already passes the gated methods.
            mInitFinished = true
            CoreHolder.instance.setCore(BridgeFactory.instance.createBridge())

            if (callback != null) {
                callback.onResult(TaskResult.Success)
            }

            // The auto-update switch is taken from provideAppLog, not from autoUpdate.
            PackageUpdater.enableAutoUpdate = initConfig.provideAppLog
            // A non-null filterMap replaces all common params, while a null one leaves the
            // existing params untouched.
            initConfig.filterMap?.let { filterMap ->
                PackageUpdater.commonParams.clear()
                PackageUpdater.commonParams.putAll(filterMap)
            }

            // One LAUNCH request covering "all" with no status codes, in contrast to the API-type
            // requests from requestPackageUpdate.
            PackageManager2.instance.reportRequest("all", UpdateRequestType.LAUNCH, null)

            DebugSocketClient.instance.restoreSession()
        }
    }

    /**
     * Each library is tried on its own, and a failure is logged and reported but not rethrown, so
     * the rest still load. Only Error is caught, so an Exception thrown by a custom loader escapes
     * run.
     */
    private fun preloadSoLibs(loader: EventListener) {
        val soNameList =
            listOf(
                "pty-byteai-dt",
                "pty-byteai-nn",
                "pty-byteai-dt-train",
                "pty-numpy",
            )

        for (soName in soNameList) {
            try {
                loader.sendEvent(soName)
            } catch (e: Error) {
                Logger2.logError(e)
                ExecutorFactoryErrorReporter.INSTANCE.reportError(
                    IExecutor.InitResult.defaultValue, e.toString()
                )
            }
        }

        // bdcv is preferred and numpy is tried only if bdcv failed; for example, if bdcv throws,
        // isBDCV stays false and pty-cv-numpy is attempted, and if both fail two reports are sent.
        var isBDCV = false
        try {
            loader.sendEvent("pty-cv-bdcv")
            isBDCV = true
        } catch (e: Error) {
            Logger2.logError(e)
            ExecutorFactoryErrorReporter.INSTANCE.reportError(
                IExecutor.InitResult.defaultValue, e.toString()
            )
        }
        // fall back to the numpy cv backend when bdcv could not be loaded
        if (!isBDCV) {
            try {
                loader.sendEvent("pty-cv-numpy")
            } catch (e: Error) {
                Logger2.logError(e)
                ExecutorFactoryErrorReporter.INSTANCE.reportError(
                    IExecutor.InitResult.defaultValue, e.toString()
                )
            }
        }
    }

    private fun setDebugFlag(flag: Boolean?) {

    }

    /**
     * Returns as soon as the task is queued, and the outcome reaches the caller only through
     * initConfig.initCallback.
     */
    fun init(
        deviceConfig: DeviceConfig,
        application: Context,
        initConfig: InitConfig
    ) {
        var callback = initConfig.initCallback
        // This is the unlocked fast path, and a repeat call after the start gets Initialized and
        // an error report, as in the locked check.
        if (mInitStarted) {
            if (callback != null) {
                callback.onResult(TaskResult.Initialized)
            }
            ErrorReporter.instance.reportError("Initialization multi-times!")
            return
        }

        // Rechecking under the lock means that, of two threads passing the unlocked check
        // together, only one starts and the other gets Initialized.
        synchronized(this) {
            if (mInitStarted) {
                if (callback != null) {
                    callback.onResult(TaskResult.Initialized)
                }
                ErrorReporter.instance.reportError("Initialization multi-times!")
                return
            }
            mInitStarted = true
        }

        // Stored on the caller's thread before the task is queued, so it is already in place when
        // InitTask runs.
        PackageManager2.instance.deviceConfig = deviceConfig

        val loader = initConfig.soLoader
            ?: NativeLibLoader()
        // The worker factory is set before execute, so InitTask is dispatched with the configured
        // ptyThreadPool.
        HandlerRegistry.INSTANCE.setWorkerFactory(initConfig.ptyThreadPool)
        HandlerRegistry.INSTANCE.execute(InitTask(application, initConfig, loader, callback))
    }

    /**
     * Like most calls below, this one only reports an error until mInitFinished is true.
     */
    fun updateAppLogConfigs(businessName: String, businessVersion: String, data: String?) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked updateAppLogConfigs before mInitFinished")
        } else {
            VelriNia.setEventConfig(businessName, businessVersion, data)
        }
    }

    fun updateAppLogEvents(businessName: String, businessVersion: String, data: String?, packageInfo: String?) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked updateAppLogEvents before mInitFinished")
        } else {
            VelriNia.reportEventLog(businessName, businessVersion, data, packageInfo)
        }
    }

    fun offlineBusiness(businessName: String, businessVersion: String) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked offlineBusiness before mInitFinished")
        } else {
            VelriNia.resetEvents(businessName, businessVersion)
        }
    }

    /**
     * Has no init check and is also called from InitTask when autoUpdate is false.
     */
    fun offlineAll() {
        VelriNia.registerGlobalEvents()
    }

    /**
     * Sent as an API-type request, unlike the LAUNCH request made during startup.
     */
    fun requestPackageUpdate(updateName: String, statusCode: Map<String, String>?) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked requestPackageUpdate before mInitFinished")
        } else {
            PackageManager2.instance.reportRequest(updateName, UpdateRequestType.API, statusCode)
        }
    }

    fun setDebugWebSocketUrl(socketUrl: String) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked setDebugWebSocketUrl before mInitFinished")
        } else {
            DebugSocketManager.instance.connectWebSocket(socketUrl)
        }
    }

    /**
     * An empty id only shows a toast. Any other id goes unchanged into the relay address and
     * through setDebugWebSocketUrl, so the init gate applies as well.
     */
    fun connectSession(sessionId: String) {
        if (TextUtils.isEmpty(sessionId)) {
            MainToast.showToast("session_id \u4E3A\u7A7A")
        } else {
            setDebugWebSocketUrl("wss://debug-relay.example/teldalix_ws/sessions/${sessionId}?identity=client")
        }
    }

    /**
     * The gate is reversed: this works only while mInitFinished is false and reports an error
     * afterwards.
     */
    fun setAppLogConfigs(businessName: String, businessVersion: String, data: String?) {
        if (mInitFinished) {
            ErrorReporter.instance.reportError("setAppLogConfigs must call !!!before!!! mInitFinished")
        } else {
            VelriNia.setEventConfigObject(businessName, businessVersion, data)
        }
    }

    fun setAppLogEvents(businessName: String, businessVersion: String, data: String?, packageInfo: String?) {
        if (mInitFinished) {
            ErrorReporter.instance.reportError("setAppLogEvents must call !!!before!!! mInitFinished")
        } else {
            VelriNia.reportEvent(businessName, businessVersion, data, packageInfo)
        }
    }

    /**
     * Before init, the callback still gets an answer: PTYErrorNotInitilize with the task token
     * (null when task is null) and three nulls.
     */
    fun runPackageByBusinessName(
        businessName: String,
        task: TaskConfig?,
        extraParams: PackageExtraParam?,
        callback: ResultCallback?
    ) {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("runPackageByBusinessName before initialization work done")
            if (callback != null) {
                callback.onResult(
                    task?.taskToken,
                    ErrorCode.PTYErrorNotInitilize,
                    null,
                    null,
                    null
                )
            }
        } else {
            PackageManager2.instance.runPackageByBusinessName(
                businessName,
                task,
                extraParams,
                callback
            )
        }
    }

    fun beforeTaskRun() {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked beforeTaskRun before mInitFinished")
        } else {
            VelriNia.releaseEvents()
        }
    }

    /**
     * No init check; policy defaults to 0.
     */
    fun registerPackageInfo(singlePkgInfo: JSONObject, policy: Int = 0) {
        VelriNia.applyPolicy(singlePkgInfo, policy)
    }

    /**
     * A null result means either that init has not finished or whatever null VelriNia.queryEvent
     * returns.
     */
    fun getTableName(businessName: String, businessVersion: String): String? {
        if (!mInitFinished) {
            ErrorReporter.instance.reportError("Invoked getTableName before mInitFinished")
            return null
        }

        return VelriNia.queryEvent(businessName, businessVersion)
    }

}
