package app.core.main.launch.startup;

import org.jetbrains.annotations.NotNull;

/**
 * Starts the event trace at launch (EventTraceInitAction, after the applog task). The trace SDK
 * behind it is not part of this build (no registry serves it): start only marks the trace as
 * running, and no trace is uploaded.
 */
public final class EventTraceManager {
    @NotNull
    public static final EventTraceManager INSTANCE = new EventTraceManager();

    private boolean started;

    private EventTraceManager() {
    }

    public final void start() {
        started = true;
    }

    public final boolean isStarted() {
        return started;
    }
}
