/*
 * Builds a Camera2 for a given facing, API level and config; SimpleCameraFactory answers with a
 * new SimpleCamera.
 */
package app.bralarix.capture;

import android.content.Context;

import app.camera.legacy.option.CameraFacing;
import app.bralarix.BralaRixConfig;

import org.jetbrains.annotations.NotNull;

/**
 *  用于camera的创建工厂：通过设置facing变量 创建前置相机还是后置相机
 */
public interface CameraFactory {

    @NotNull
    Camera2 create(@NotNull Context context, @NotNull CameraFacing facing, @NotNull FeatureFlags.ApiLevel cameraApiLevel, @NotNull BralaRixConfig bralaRixConfig);
}
