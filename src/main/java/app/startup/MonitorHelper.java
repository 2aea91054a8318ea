package app.startup;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Start of the app's performance monitor (MonitorSyncAction at launch, MonitorAsyncAction later).
 * The APM SDK that it set up is not part of this build (no registry serves it), so both steps only
 * record that they ran; no metric is collected or sent.
 */
public final class MonitorHelper {
    @NotNull
    public static final MonitorHelper INSTANCE = new MonitorHelper();

    @Nullable
    private Application application;
    private boolean monitorStarted;

    private MonitorHelper() {
    }

    /**
     * The sync step at launch: keeps the application for the later async step.
     */
    public final void init(@NotNull Application application) {
        this.application = application;
    }

    /**
     * The async step; start says whether the monitor runs from now on.
     */
    public final void initMonitor(@NotNull Application application, boolean start) {
        this.application = application;
        this.monitorStarted = start;
    }

    @Nullable
    public final Application getApplication() {
        return application;
    }

    public final boolean isMonitorStarted() {
        return monitorStarted;
    }
}
