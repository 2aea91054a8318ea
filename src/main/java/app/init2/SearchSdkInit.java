/*
 * Drives search SDK start-up through one shared instance. initTeldalix builds a device config and
 * an InitConfig that carries the SO-load and result listeners, then starts the platform, and
 * SdkInitListener calls loadAlgorithmPackage once that succeeds. The uploader sits in a static
 * field: setUploader writes it and SdkBridge.requireUploader reads it.
 */
package app.init2;

import android.app.Application;

import k.i.core.task.BridgeFactory;
import k.i.core.task.EventListener;
import app.datapackage.DeviceConfig;
import app.init3.InitConfig;
import app.init3.Initializer;
import app.upload4.UploadService;
import app.util4.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 搜题单例
 */
public final class SearchSdkInit {
    /**
     * The field is static rather than per instance, so the value set through any reference is what
     * getUploader returns everywhere. It stays null until setUploader runs.
     */
    @Nullable
    public static UploadService uploader;
    @NotNull
    public static final SearchSdkInit instance = new SearchSdkInit();

    @Nullable
    public final UploadService getUploader() {
        return uploader;
    }

    /**
     * 拉取搜题算法包
     */
    public final void loadAlgorithmPackage() {
        AppLogger.INSTANCE.logDebug("Chain_SearchChainInit", "开始拉取算法包");
        // Each call asks BridgeFactory for a bridge and sends the image_process event with no
        // payload.
        Initializer bridge = BridgeFactory.instance.createBridge();
        bridge.notifyEvent("image_process", null);
    }

    public final void setUploader(@NotNull UploadService upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        uploader = upload;
    }

    /**
     * 初始化核心搜题SDK
     */
    public final void initTeldalix(@NotNull String appName, @NotNull String versionName, @NotNull String channel,
            @NotNull String did, @NotNull String uid, @NotNull Application application,
            @Nullable Function1<? super String, Unit> soLoadCallback) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(did, "did");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(application, "application");
        AppLogger.INSTANCE.logDebug("Chain_SearchChainInit", "Pitaya平台初始化");
        Initializer initializer = BridgeFactory.instance.createBridge();
        // Device identity handed to the platform; appName, versionName, channel, did and uid come
        // straight from the caller.
        DeviceConfig deviceConfig = new DeviceConfig("YOUR_APP_ID", appName, versionName, channel, did, uid);
        SdkInitListener initStatusListener = new SdkInitListener();
        // This is null when soLoadCallback is null, and in that case no SO-load listener goes into
        // the InitConfig.
        EventListener eventListener = SdkBridge.createSoLoadListener(soLoadCallback);
        // 前五个参数取默认值（掩码 31）
        initializer.initialize(deviceConfig, application,
                new InitConfig(false, false, null, null, null, eventListener, initStatusListener, 31, null));
    }
}
