/*
 * Registers with SDKMonitorUtils once a device id is known, and records success in a shared flag.
 * initialize builds the device JSON, makes the registration calls, hands the config's onError
 * callback to ErrorReporter, and sets initialized as its last step. MonitorProviderKt.getMonitor
 * calls initialize on demand until the flag is true.
 */
package app.classroom.quality;

import android.content.Context;

import classroom.config.ClassroomConfig;
import classroom.device.DeviceConfig;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** @suppress */
public final class ChannelRegistry {
    /**
     * Volatile, so a true written by initialize on one thread is seen by isInitialized on other
     * threads.
     */
    public static volatile boolean initialized;

    public static final ChannelRegistry INSTANCE;

    /**
     * 是否初始化完成
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * 注册 monitor
     */
    public final void initialize(@NotNull ClassroomConfig classroomConfig) {
        try {
            Intrinsics.checkParameterIsNotNull(classroomConfig, "classroomConfig");
            // An empty device id returns before anything is registered. initialized stays false,
            // so the next getMonitor call tries again.
            if (classroomConfig.getAppProperty().getDeviceIdProvider().invoke().length() == 0) {
                return;
            }
            Context context = classroomConfig.getAppContext();
            DeviceConfig deviceConfig = classroomConfig.getAppProperty();
            // MonitorProviderKt.getMonitor looks up the monitor with the same string, so the two
            // must stay equal.
            String aid = String.valueOf(2206);
            JSONObject args = new JSONObject();
            args.put("device_id", deviceConfig.getDeviceIdProvider().invoke());
            args.put("host_aid", deviceConfig.getAid());
            args.put("sdk_version", "6.8.2");
            args.put("channel", deviceConfig.getChannel());
            args.put("app_version", deviceConfig.getAppVersion());
            args.put("update_version_code", deviceConfig.getPlatformId());
            SDKMonitorUtils.a(aid, CollectionsKt.listOf(new String[]{}));
            SDKMonitorUtils.b(aid, CollectionsKt.listOf(new String[]{}));
            SDKMonitorUtils.a(context.getApplicationContext(), aid, args, new EmptyMonitorParams());
            ErrorReporter.INSTANCE.setErrorProxy(classroomConfig.getQualityConfig().getOnError());
            initialized = true;
        } catch (Throwable thrown) {
            // Any failure reaches the caller unchanged and leaves initialized false.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // erased cast then throws the original Throwable as it is.
        throw (T) thrown;
    }

    static {
        ChannelRegistry channelRegistry = new ChannelRegistry();
        INSTANCE = channelRegistry;
    }
}
