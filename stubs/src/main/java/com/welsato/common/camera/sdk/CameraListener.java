package com.welsato.common.camera.sdk;

import androidx.annotation.NonNull;

import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.PictureParams;

/**
 * Stand-in for the camera SDK's CameraView listener (the camera SDK is served by no registry):
 * subclasses override what they want to hear about; the base does nothing.
 */
public abstract class CameraListener {

  public void onCameraOpened(@NonNull CameraOptions options) {
  }

  public void onCameraClosed() {
  }

  public void onCameraError(@NonNull CameraError exception) {
  }

  public void onPictureTaken(@NonNull PictureParams result) {
  }

  public void onOrientationChanged(int orientation) {
  }
}
