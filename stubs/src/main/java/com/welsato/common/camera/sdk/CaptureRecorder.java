package com.welsato.common.camera.sdk;

import android.hardware.Camera;

/**
 * Stand-in for the camera SDK's picture recorder base (the camera SDK is served by no registry): one
 * capture in progress. Camera1 recorders are prepared and then take(); Camera2 recorders start().
 * CameraController.isTakingPicture is true while its mPictureRecorder is set.
 */
public abstract class CaptureRecorder {

  /** Sets the picture size on the Camera1 camera before take(). */
  public void prepare(Camera camera, int width, int height) {
    try {
      Camera.Parameters params = camera.getParameters();
      params.setPictureSize(width, height);
      camera.setParameters(params);
    } catch (RuntimeException ignored) {
      // The camera keeps its current picture size.
    }
  }

  public void take() {
    start();
  }

  public abstract void start();
}
