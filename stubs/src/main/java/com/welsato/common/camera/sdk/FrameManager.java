package com.welsato.common.camera.sdk;

import android.graphics.ImageFormat;

import androidx.annotation.Nullable;

import app.camera.camera2.Frame;
import app.camera.camera2.PreviewSize;

/**
 * Stand-in for the camera SDK's preview frame pool (the camera SDK is served by no registry). It
 * sizes the preview buffers, hands them to the controller's camera (addCallbackBuffer), and wraps
 * each filled buffer in a Frame that owns a copy of the data, so the buffer goes back to the camera
 * at once.
 */
public class FrameManager {
  private static final int POOL_SIZE = 2;

  private final CameraController controller;
  private int bufferSize = -1;

  public FrameManager(CameraController controller) {
    this.controller = controller;
  }

  /** Camera1: bitsPerPixel of the preview format and the stream size give the buffer size. */
  public void allocate(int bitsPerPixel, @Nullable PreviewSize size) {
    release();
    if (size == null || bitsPerPixel <= 0) {
      return;
    }
    bufferSize = (int) Math.ceil(size.getWidth() * size.getHeight() * bitsPerPixel / 8.0d);
    for (int i = 0; i < POOL_SIZE; i++) {
      controller.addCallbackBuffer(new byte[bufferSize]);
    }
  }

  /** Camera2: one buffer of the format's size for the realtime reader. */
  public void configure(PictureFormat format, @Nullable PreviewSize size) {
    release();
    if (size == null) {
      return;
    }
    int bits = ImageFormat.getBitsPerPixel(format == PictureFormat.NV21 ? ImageFormat.NV21 : ImageFormat.YUV_420_888);
    bufferSize = (int) Math.ceil(size.getWidth() * size.getHeight() * bits / 8.0d);
    controller.addCallbackBuffer(new byte[bufferSize]);
  }

  /** Camera1: wraps the filled buffer and gives it back to the camera. */
  public Frame getFrame(byte[] data, long time, int rotation, @Nullable PreviewSize size, int format) {
    Frame frame = new Frame(data.clone(), time, rotation, size, format);
    if (bufferSize > 0 && data.length == bufferSize) {
      controller.addCallbackBuffer(data);
    }
    return frame;
  }

  /** Camera2: same as getFrame. */
  public Frame createFrame(byte[] data, long time, int rotation, @Nullable PreviewSize size, int format) {
    return getFrame(data, time, rotation, size, format);
  }

  public void reset() {
    release();
  }

  public void release() {
    bufferSize = -1;
  }
}
