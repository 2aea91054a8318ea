/*
 * Supplies a new SimpleCamera on each create call, with no caching or reuse, so each returned
 * camera owns its own controller and callbacks. The API level argument decides, inside the
 * SimpleCamera constructor, whether a Camera1 or Camera2 controller is used.
 */
package app.bralarix.capture;

import android.content.Context;

import app.camera.legacy.option.CameraFacing;
import app.bralarix.BralaRixConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SimpleCameraFactory implements CameraFactory {

    @Override
    @NotNull
    public Camera2 create(@NotNull Context context, @NotNull CameraFacing facing, @NotNull FeatureFlags.ApiLevel cameraApiLevel, @NotNull BralaRixConfig bralaRixConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(facing, "facing");
        Intrinsics.checkNotNullParameter(cameraApiLevel, "cameraApiLevel");
        Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
        return new SimpleCamera(context, facing, cameraApiLevel, bralaRixConfig);
    }
}
