package app.startup;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Start of the offline-package (Gecko) client at launch (GeckoInitAction). The Gecko SDK is not
 * part of this build (no registry serves it): init keeps the application and no package is
 * fetched, so pages load their resources from the network.
 */
public final class GeckoManager {
    @NotNull
    public static final GeckoManager INSTANCE = new GeckoManager();

    @Nullable
    private Application application;

    private GeckoManager() {
    }

    public final void init(@NotNull Application application) {
        this.application = application;
    }

    public final boolean isInitialized() {
        return application != null;
    }
}
