package app.startup;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Start of crash reporting in every process (NpthAction, first of the launch tasks). The crash SDK
 * (Npth) is not part of this build (no registry serves it): initCrashReporter keeps the
 * application and no crash is collected or uploaded; the system's default handler stays in place.
 */
public final class CrashReporter {
    @Nullable
    private static Application application;

    private CrashReporter() {
    }

    public static void initCrashReporter(@NotNull Application application) {
        CrashReporter.application = application;
    }

    public static boolean isInitialized() {
        return application != null;
    }
}
