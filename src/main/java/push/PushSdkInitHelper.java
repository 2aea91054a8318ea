package push;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.newmedia.redbadge.RedBadgerManager;

import lib.app.core.context.AppLogContext;
import ws.util.ProcessUtils;
import app.common.DeviceIdHelper;
import app.util.ActivityTracker;
import app.service.locator.ServiceLocator;
import app.settings3.SettingsRegistry;

import push.core.AppInfo;
import push.core.PushConfig;
import push.core.ServiceRegistry;

import org.jetbrains.annotations.NotNull;

public final class PushSdkInitHelper {
    @NotNull
    public static final PushSdkInitHelper INSTANCE = new PushSdkInitHelper();

    /**
     * Does work only in the main process. There it registers the device-id listener that later
     * starts the push service, registers the settings listener, removes the badge count and has
     * PushLifecycleHandler told of each move to the foreground or background.
     */
    public final void clearBadge() {
        if (ProcessUtils.isMainProcess(BaseApplication.Companion.getInstance())) {
            DeviceIdHelper deviceIdHelper = DeviceIdHelper.INSTANCE;
            deviceIdHelper.addIidListener(new DeviceIdListener());
            SettingsRegistry.register(SettingsUpdater.INSTANCE, true);
            RedBadgerManager.inst().removeCount(BaseApplication.Companion.getInstance());
            ActivityTracker.addForegroundListener(PushLifecycleHandler.INSTANCE);
        }
    }

    /**
     * Builds the push config from the app context and initialises the push service.
     */
    public final void initPushSdk() {
        Logger.i("PushSdkInitHelper", "initPushSdk");
        // The push SDK stand-in asks no server, so it is given no network (NetworkInitializer/ApiNetwork).
        BaseApplication application = BaseApplication.Companion.getInstance();

        AppLogContext context = application.getAppContext();
        // The app context is set by the Application's onCreate before any start task reads it.
        boolean onBoe = ServiceLocator.getService(IDebugService.class).isBoeEnabled();


        AppInfo appInfo = new AppInfo();
        appInfo.setAid(context.getAid());
        appInfo.setAppName(context.getAppName());
        appInfo.setChannel(context.getChannel());
        appInfo.setUpdateVersionCode(context.getUpdateVersionCode());
        appInfo.setVersionCode(context.getVersionCode());
        appInfo.setVersion(context.getVersion());
        // The BOE debug switch chooses the staging host. Otherwise the service host is used.
        String host = onBoe ? "http://staging.example" : "https://service.example";
        PushConfig.Builder builder = new PushConfig.Builder(application, appInfo, host);
        builder.setDebugEnabled(false);
        builder.setProcessName(ProcessUtils.getProcessName(application));
        builder.setPushClickCallback(new PushClickHandler(application));
        builder.setEventCallback(new PushEventReporter());
        builder.setMonitorListener(PushMonitorReporter.INSTANCE);
        PushConfig config = builder.build();
        ServiceRegistry.getImpl().init(config);
    }

    public final void clearBadgeCount() {
        RedBadgerManager.inst().removeCount(BaseApplication.Companion.getInstance());
    }

    /**
     * Synchronized, so device-id tasks submitted concurrently start the service one at a time.
     */
    public final synchronized void startPushService(String deviceId, String installId) {
        Logger.i("PushSdkInitHelper", "Push Service start.");
        String clientID = AppLog.getClientId();
        ServiceRegistry.getImpl().start(deviceId, installId, clientID);
    }
}
