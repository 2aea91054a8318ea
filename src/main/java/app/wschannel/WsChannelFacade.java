/*
 * Singleton front for the channel layer: each method checks that its object arguments are
 * non-null, then forwards them unchanged to one shared WsChannelAgent. Listeners are registered
 * and removed per channel id. connect takes a WsChannelInfo, while disconnect and isConnected take
 * only the id.
 */
package app.wschannel;

import android.app.Application;

import channel.common.ChannelListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WsChannelFacade {
    @NotNull
    public static final WsChannelFacade INSTANCE = new WsChannelFacade();
    /**
     * Static and created when the class loads, so INSTANCE and any other WsChannelFacade object
     * share this one agent.
     */
    @NotNull
    public static final WsChannelAgent impl = new WsChannelAgent();

    public final void init(@NotNull Application application) {
        // The Intrinsics check throws on a null argument before anything reaches the agent.
        Intrinsics.checkParameterIsNotNull(application, "application");
        impl.init(application);
    }

    public final void registerListener(int channelId, @NotNull ChannelListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        impl.registerListener(channelId, listener);
    }

    public final void unregisterListener(int channelId, @NotNull ChannelListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        impl.unregisterListener(channelId, listener);
    }

    public final boolean isConnected(int channelId) {
        return impl.isConnected(channelId);
    }

    public final void connect(@NotNull WsChannelInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        impl.connect(info);
    }

    public final void disconnect(int channelId) {
        impl.disconnect(channelId);
    }
}
