package com.libyuv.util;

/**
 * Stand-in for the libyuv JNI wrapper com.libyuv.util.YuvUtil (a native library no registry
 * serves): the same conversions written in plain Java, called members only. Buffers are I420
 * (Y plane, then U, then V, each chroma plane a quarter of Y), NV21 (Y plane, then V/U pairs) and
 * RGB565 (two bytes a pixel, little-endian, as Bitmap.copyPixelsToBuffer writes them).
 */
public final class YuvUtil {

  private YuvUtil() {
  }

  public static void yuvI420ToNV21(byte[] i420, int width, int height, byte[] nv21) {
    int ySize = width * height;
    int chroma = ySize / 4;
    System.arraycopy(i420, 0, nv21, 0, ySize);
    for (int i = 0; i < chroma; i++) {
      nv21[ySize + 2 * i] = i420[ySize + chroma + i];
      nv21[ySize + 2 * i + 1] = i420[ySize + i];
    }
  }

  public static void yuvRgb565ToI420(byte[] rgb565, int width, int height, byte[] i420) {
    int ySize = width * height;
    int chromaWidth = width / 2;
    int uStart = ySize;
    int vStart = ySize + ySize / 4;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int index = (y * width + x) * 2;
        if (index + 1 >= rgb565.length) {
          continue;
        }
        int pixel = (rgb565[index] & 0xff) | ((rgb565[index + 1] & 0xff) << 8);
        int r = ((pixel >> 11) & 0x1f) << 3;
        int g = ((pixel >> 5) & 0x3f) << 2;
        int b = (pixel & 0x1f) << 3;
        i420[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
        if ((x & 1) == 0 && (y & 1) == 0) {
          int c = (y / 2) * chromaWidth + x / 2;
          if (uStart + c < vStart) {
            i420[uStart + c] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
            i420[vStart + c] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
          }
        }
      }
    }
  }

  /** Turns the I420 image clockwise by degree (0, 90, 180 or 270); 90 and 270 swap width and height. */
  public static void yuvRotateI420(byte[] i420, int width, int height, byte[] out, int degree) {
    int ySize = width * height;
    int chroma = ySize / 4;
    rotatePlane(i420, 0, width, height, out, 0, degree);
    rotatePlane(i420, ySize, width / 2, height / 2, out, ySize, degree);
    rotatePlane(i420, ySize + chroma, width / 2, height / 2, out, ySize + chroma, degree);
  }

  public static void yuvMirrorI420LeftRight(byte[] i420, int width, int height, byte[] out) {
    int ySize = width * height;
    int chroma = ySize / 4;
    mirrorPlane(i420, 0, width, height, out);
    mirrorPlane(i420, ySize, width / 2, height / 2, out);
    mirrorPlane(i420, ySize + chroma, width / 2, height / 2, out);
  }

  private static void rotatePlane(byte[] src, int offset, int width, int height, byte[] dst, int dstOffset, int degree) {
    int turn = ((degree % 360) + 360) % 360;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int target;
        switch (turn) {
          case 90:
            target = x * height + (height - 1 - y);
            break;
          case 180:
            target = (height - 1 - y) * width + (width - 1 - x);
            break;
          case 270:
            target = (width - 1 - x) * height + y;
            break;
          default:
            target = y * width + x;
            break;
        }
        dst[dstOffset + target] = src[offset + y * width + x];
      }
    }
  }

  private static void mirrorPlane(byte[] src, int offset, int width, int height, byte[] dst) {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        dst[offset + y * width + (width - 1 - x)] = src[offset + y * width + x];
      }
    }
  }

  private static int clamp(int value) {
    return value < 0 ? 0 : Math.min(value, 255);
  }
}
