/*
 * Reports a network failure through the handler passed in; the singleton holds no state.
 */
package app.lifecycle;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络失败上报
 */
public final class NetworkFailReporter {

    @NotNull
    public static final NetworkFailReporter INSTANCE = new NetworkFailReporter();

    public final void reportNetworkFailure(@NotNull EventHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Each call passes one event created for the name network_fail to EventLogger.dispatch.
        EventLogger.dispatch(handler, EventBuilder.create("network_fail"));
    }
}
