package com.welsato.common.camera.sdk;

import android.graphics.ImageFormat;

/**
 * Stand-in for the camera SDK's frame format (the camera SDK is served by no registry): the
 * ImageFormat of the frames a FrameManager hands out.
 */
public enum PictureFormat {
  NV21(ImageFormat.NV21),
  YUV_420_888(ImageFormat.YUV_420_888),
  JPEG(ImageFormat.JPEG);

  public final int format;

  PictureFormat(int format) {
    this.format = format;
  }

  /** The entry for an ImageFormat constant; any other format counts as YUV_420_888. */
  public static PictureFormat fromFormat(int format) {
    for (PictureFormat item : values()) {
      if (item.format == format) {
        return item;
      }
    }
    return YUV_420_888;
  }
}
