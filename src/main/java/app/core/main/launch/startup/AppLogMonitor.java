package app.core.main.launch.startup;

import org.jetbrains.annotations.NotNull;

/**
 * Told when the device and install ids are ready (FeelGoodIdListener, queued by InitFeelGoodSdk).
 * The feelGood survey SDK that it then set up is not part of this build (no registry serves it),
 * so it only records that the ids arrived; no survey is shown.
 */
public final class AppLogMonitor {
    @NotNull
    public static final AppLogMonitor INSTANCE = new AppLogMonitor();

    private boolean deviceReady;

    private AppLogMonitor() {
    }

    public final void onDeviceReady() {
        deviceReady = true;
    }

    public final boolean isDeviceReady() {
        return deviceReady;
    }
}
