/*
 * Assembles an SdkConfig from the debug service's BOE settings, the application context's
 * versions, the server device id, the debug-channel flag and a cache-based log path, then builds
 * it. Fixed app and product ids are set here. The device id also serves as the unique code.
 */
package app.init.service;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.common2.ChannelUtil;
import app.service.locator.ServiceLocator;
import app.sdk.config.SdkConfig;
import app.storage.StorageUtils;
import lib.app.core.context.AppLogContext;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogConfigFactory {

    /**
     * Builds the SDK configuration from the app context and device info.
     */
    @NotNull
    public static SdkConfig createConfig() {
        boolean isBoe = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
        String boeEnv = ServiceLocator.getService(IDebugService.class).getBoeHeader();

        // A missing BOE header is replaced here, so setBoeEnv never receives null.
        if (boeEnv == null) {
            boeEnv = "";
        }

        BaseApplication inst = BaseApplication.companion.getInstance();
        AppLogContext appContext = inst.getAppContext();
        String deviceId = TeaAgent.getServerDeviceId();
        SdkConfig.Builder config = new SdkConfig.Builder();
        config.setAppId(String.valueOf(4495));
        config.setBoe(isBoe);
        config.setBoeEnv(boeEnv);
        config.setAppUpdateVersion(String.valueOf(appContext.getUpdateVersionCode()));

        String version = appContext.getVersion();
        Intrinsics.checkExpressionValueIsNotNull(version, "appContext.version");
        config.setAppVersion(version);
        // These checks throw if the context version or the server device id is null, so
        // createConfig needs a device id to be available already.
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "deviceId");
        config.setDeviceId(deviceId);
        config.setHost("https://log-api.example/");
        boolean isDebugEnable = ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.companion.getInstance());
        config.setDebugMode(isDebugEnable);
        // The log path is the app's cache path followed by the platform file separator.
        String cachePath = StorageUtils.instance.getCachePath(BaseApplication.companion.getInstance()) + File.separator + "";
        config.setLogPath(cachePath);
        config.setProductId(2377L);
        config.setProductKey("");
        config.setProductSecret("");
        config.setUniqueCode(deviceId);
        config.setUserId(AppLog.getUserId().toString());
        // The engine type list is passed as a new, mutable, empty ArrayList.
        config.setEngineType(new ArrayList<SdkConfig.EngineType>(CollectionsKt.listOf(new SdkConfig.EngineType[]{})));

        return config.build();
    }

}
