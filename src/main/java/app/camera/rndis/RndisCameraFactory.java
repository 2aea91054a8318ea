/*
 * Builds the camera for the rndis path: each call returns a new RndisCamera bound to the given
 * config and the shared RndisManager singleton.
 */
package app.camera.rndis;

import android.content.Context;

import app.camera.legacy.option.CameraFacing;
import app.bralarix.BralaRixConfig;
import app.bralarix.capture.Camera2;
import app.bralarix.capture.FeatureFlags;
import app.bralarix.capture.CameraFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RndisCameraFactory implements CameraFactory {

  @Override
  @NotNull
  public Camera2 create(@NotNull Context context, @NotNull CameraFacing facing, @NotNull FeatureFlags.ApiLevel cameraApiLevel, @NotNull BralaRixConfig bralaRixConfig) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(facing, "facing");
    Intrinsics.checkNotNullParameter(cameraApiLevel, "cameraApiLevel");
    Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
    // Facing and cameraApiLevel are only null-checked, so every camera created here shares one
    // RndisManager and its session.
    return new RndisCamera(context, bralaRixConfig, RndisManager.instance);
  }
}
