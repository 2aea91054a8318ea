/*
 * Supplies FingerTracker instances by building a PelsaNixProcessor from the given config, camera,
 * detection service and listener.
 */
package bralarix.finger.detect;

import bralarix.finger.detect.FingerTracker.FingerTrackerListener;
import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.Camera2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new PelsaNixProcessor on every call, so each tracker gets its own timers, lock,
 * frame copy and position recorder.
 */
public final class DetectProcessorFactoryImpl implements FingerTrackerFactory {
    @Override
    @NotNull
    public FingerTracker create(@NotNull BralaRixConfig bralaRixConfig
            , @NotNull Camera2 camera
            , @NotNull PelsaNixService pelsaNixService
            , @NotNull FingerTrackerListener pelsaNixCallback) {
        // Each argument is checked before construction, so a null argument fails here with an
        // exception naming that parameter and no processor is built.
        Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
        Intrinsics.checkNotNullParameter(camera, "camera");
        Intrinsics.checkNotNullParameter(pelsaNixService, "pelsaNixService");
        Intrinsics.checkNotNullParameter(pelsaNixCallback, "pelsaNixCallback");
        return new PelsaNixProcessor(bralaRixConfig, camera
                , pelsaNixService, pelsaNixCallback);
    }
}
