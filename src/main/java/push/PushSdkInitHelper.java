package push;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.newmedia.redbadge.RedBadgerManager;

import app.AppContextInitializer;
import app.base.AppLogContext;
import app.base.process.ProcessUtil;
import app.common.DeviceIdHelper;
import app.net.NetworkInitializer;
import app.network.ApiNetwork;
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
     * starts the push service, registers the settings listener and removes the badge count.
     */
    public final void clearBadge() {
        if (ProcessUtil.isMainProcess(BaseApplication.Companion.getInstance())) {
            DeviceIdHelper deviceIdHelper = DeviceIdHelper.INSTANCE;
            deviceIdHelper.addDidListener(new DeviceIdListener());
            SettingsRegistry.register(SettingsUpdater.INSTANCE, true);
            RedBadgerManager.inst().removeCount(BaseApplication.Companion.getInstance());
        }
    }

    /**
     * Builds the push config from the app context and initialises the push service.
     */
    public final void initPushSdk() {
        Logger.i("PushSdkInitHelper", "initPushSdk");
        // The network is installed first, before any push setup runs.
        NetworkInitializer.setNetwork(new ApiNetwork());
        BaseApplication application = BaseApplication.Companion.getInstance();

        AppLogContext context = application.getAppContext();
        // The app context is initialised before appInfo reads its fields.
        AppContextInitializer.INSTANCE.init(application);
        boolean onBoe = ServiceLocator.getService(IDebugService.class).isBoeEnabled();


        AppInfo appInfo = new AppInfo();
        appInfo.setAid(context.getAid());
        appInfo.setAppName(context.getAppName());
        appInfo.setChannel(context.getTweakedChannel());
        appInfo.setUpdateVersionCode(context.getUpdateVersionCode());
        appInfo.setVersionCode(context.getVersionCode());
        appInfo.setVersion(context.getVersion());
        // The BOE debug switch chooses the staging host. Otherwise the service host is used.
        String host = onBoe ? "http://staging.example" : "https://service.example";
        PushConfig.Builder builder = new PushConfig.Builder(application, appInfo, host);
        builder.setDebugEnabled(false);
        builder.setProcessName(ProcessUtil.getProcessName(application));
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
