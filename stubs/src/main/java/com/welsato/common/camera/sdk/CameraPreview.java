package com.welsato.common.camera.sdk;

import android.view.View;

import androidx.annotation.Nullable;

import app.camera.camera2.PreviewSize;

/**
 * Stand-in for the camera SDK's preview base (the camera SDK is served by no registry): the output
 * a controller binds the camera to (a SurfaceHolder or SurfaceTexture), the view that shows it if
 * any, and the sizes the controller tells it. Subclasses say what the output is.
 */
public abstract class CameraPreview {
  protected int streamWidth;
  protected int streamHeight;
  protected boolean streamFlipped;
  protected int displayOrientation;

  /** The SurfaceHolder or SurfaceTexture the camera draws into; null while there is none. */
  @Nullable
  public abstract Object getOutput();

  public abstract Class<?> getOutputClass();

  @Nullable
  public View getView() {
    return null;
  }

  public boolean hasSurface() {
    return getOutput() != null;
  }

  public boolean isReady() {
    return hasSurface();
  }

  /** The size of the preview stream as the view shows it, null before setStreamSize. */
  @Nullable
  public PreviewSize getSurfaceSize() {
    return streamWidth > 0 && streamHeight > 0 ? new PreviewSize(streamWidth, streamHeight) : null;
  }

  public void setStreamSize(int width, int height, boolean flipped) {
    streamWidth = width;
    streamHeight = height;
    streamFlipped = flipped;
  }

  public void setViewSize(int width, int height, boolean flipped) {
    setStreamSize(width, height, flipped);
  }

  public void setDisplayOrientation(int displayOrientation) {
    this.displayOrientation = displayOrientation;
  }
}
