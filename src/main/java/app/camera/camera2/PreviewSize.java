/*
 * An immutable width and height pair with value equality, so sizes can be compared and used as
 * keys in hashed collections.
 */
package app.camera.camera2;

import androidx.annotation.NonNull;

/**
 * 预览/拍照尺寸：宽和高，两个尺寸宽高都相等即相同
 */
public final class PreviewSize {

  private final int width;
  private final int height;

  public PreviewSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PreviewSize)) {
      return false;
    }
    PreviewSize size = (PreviewSize) o;
    return width == size.width && height == size.height;
  }

  @Override
  public int hashCode() {
    // Swaps the 16-bit halves of width and XORs the result with height, so 1920x1080 and 1080x1920
    // hash differently. For example, width 1 becomes 65536, and with height 2 the hash is 65538.
    return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
  }

  @NonNull
  @Override
  public String toString() {
    return width + "x" + height;
  }
}
