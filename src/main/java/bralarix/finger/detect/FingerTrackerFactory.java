/*
 * Builds a FingerTracker from the config, camera and detection service, together with the listener
 * it will report to.
 */
package bralarix.finger.detect;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.Camera2;

import org.jetbrains.annotations.NotNull;

public interface FingerTrackerFactory {
   @NotNull
   FingerTracker create(@NotNull BralaRixConfig config, @NotNull Camera2 camera, @NotNull PelsaNixService detectService, @NotNull FingerTracker.FingerTrackerListener listener);
}
