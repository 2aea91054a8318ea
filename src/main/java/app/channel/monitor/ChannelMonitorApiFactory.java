/*
 * Supplies a ChannelMonitorApi created by the network client held in the ClassroomConfig
 * singleton. It acts as the initializer of ChannelMonitorClient's lazy property.
 */
package app.channel.monitor;

import classroom.config.ClassroomConfig;

import com.edu.classroom.channel.monitor.ChannelMonitorApi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 网络请求依赖工厂
 */
public final class ChannelMonitorApiFactory extends Lambda<ChannelMonitorApi> implements Function0<ChannelMonitorApi> {
    public static final ChannelMonitorApiFactory INSTANCE = new ChannelMonitorApiFactory();

    public ChannelMonitorApiFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ChannelMonitorApi invoke() {
        // Runs on every invoke, but the lazy wrapper keeps the first successful result.
        return ClassroomConfig.Companion.getInstance().getNetworkClient().create(ChannelMonitorApi.class);
    }
}
