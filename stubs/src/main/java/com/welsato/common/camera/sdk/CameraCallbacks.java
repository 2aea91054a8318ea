package com.welsato.common.camera.sdk;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.camera2.AutoFocusCallback;
import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.Frame;
import app.camera.camera2.PictureParams;

/**
 * Stand-in for the camera SDK's controller callbacks (the camera SDK com.welsato.common.camera.sdk
 * is served by no registry). The owner of a CameraController implements it; the controller reports
 * through it what happens to the camera.
 */
public interface CameraCallbacks {

  void onDeviceOrientationChanged(int deviceOrientation);

  void dispatchError(@Nullable CameraError exception);

  void dispatchFrame(@Nullable Frame frame);

  void dispatchOnCameraClosed();

  void dispatchOnCameraOpened(@Nullable CameraOptions options);

  void dispatchOnExposureCorrectionChanged(float newEVvalue, @NonNull float[] bounds, @Nullable PointF[] fingers);

  void dispatchOnFocusEnd(@Nullable AutoFocusCallback focusCallback, boolean success, @Nullable PointF fingers);

  void dispatchOnFocusStart(@Nullable AutoFocusCallback focusCallback, @NonNull PointF where);

  void dispatchOnPictureTaken(@Nullable PictureParams picture);

  void dispatchOnZoomChanged(float newValue, @Nullable PointF[] fingers);

  void onCameraPreviewStreamSizeChanged();

  void onShutter(boolean shouldPlaySound);
}
