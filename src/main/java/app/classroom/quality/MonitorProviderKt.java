/*
 * Returns the monitor for the registered id, first running ChannelRegistry.initialize with the
 * global ClassroomConfig when needed. A null result means registration has not completed yet, for
 * example because the device id is still empty, and every caller must handle it.
 */
package app.classroom.quality;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import classroom.config.ClassroomConfig;

import k.i.u.a.d.k_2;

import org.jetbrains.annotations.Nullable;

/**
 * @suppress
 */
public final class MonitorProviderKt {
    @Nullable
    public static final k_2 getMonitor() {
        if (!ChannelRegistry.INSTANCE.isInitialized()) {
            ChannelRegistry.INSTANCE.initialize(ClassroomConfig.Companion.getInstance());
            if (!ChannelRegistry.INSTANCE.isInitialized()) {
                return null;
            }
        }
        return SDKMonitorUtils.a(String.valueOf(2206));
    }
}
