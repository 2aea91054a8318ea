/*
 * Supplies the finger tracker for the rndis path: the given camera and callback are wrapped,
 * together with a new RndisPelsaNixProcessor, in an ExternalPelsaNixProcessor, so detection
 * results come from the rndis session rather than from the supplied pelsaNixService.
 */
package app.camera.rndis;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.Camera2;
import pelsanix.ExternalPelsaNixProcessor;
import bralarix.finger.detect.PelsaNixService;
import bralarix.finger.detect.FingerTracker;
import bralarix.finger.detect.FingerTrackerFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RndisDetectFactory implements FingerTrackerFactory {

  /**
   * Config and pelsaNixService are only null-checked. Each call gets a new
   * RndisPelsaNixProcessor, which is fed results from RndisManager.
   */
  @Override
  @NotNull
  public FingerTracker create(@NotNull BralaRixConfig bralaRixConfig, @NotNull Camera2 camera, @NotNull PelsaNixService pelsaNixService, @NotNull FingerTracker.FingerTrackerListener pelsaNixCallback) {
    Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
    Intrinsics.checkNotNullParameter(camera, "camera");
    Intrinsics.checkNotNullParameter(pelsaNixService, "pelsaNixService");
    Intrinsics.checkNotNullParameter(pelsaNixCallback, "pelsaNixCallback");
    // The new processor registers with RndisManager only once a callback is set on it, so it
    // receives no results before that.
    return new ExternalPelsaNixProcessor(camera, new RndisPelsaNixProcessor(), pelsaNixCallback);
  }
}
