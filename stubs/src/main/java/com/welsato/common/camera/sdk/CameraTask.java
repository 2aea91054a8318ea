package com.welsato.common.camera.sdk;

/**
 * Stand-in for the camera SDK's pending-setting marker (the camera SDK is served by no registry):
 * a setter's work that CameraController.schedule runs on the camera thread. isPending tells whether
 * the last scheduled run has not ended yet.
 */
public class CameraTask {
  private volatile boolean pending;

  public void start() {
    pending = true;
  }

  public void end() {
    pending = false;
  }

  public boolean isPending() {
    return pending;
  }
}
