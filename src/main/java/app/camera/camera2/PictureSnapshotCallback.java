/*
 * An immutable x:y pair of integers read as width over height. getRatio returns their quotient and
 * toString prints them as x:y.
 */
package app.camera.camera2;

import androidx.annotation.NonNull;

/**
 * 宽高比：预览截图按它裁剪，也用于按比例挑选尺寸
 */
public final class PictureSnapshotCallback {

  private final int x;
  private final int y;

  private PictureSnapshotCallback(int x, int y) {
    this.x = x;
    this.y = y;
  }

  @NonNull
  public static PictureSnapshotCallback of(int x, int y) {
    return new PictureSnapshotCallback(x, y);
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  /**
   * 宽除以高，高为 0 时返回 0
   */
  public float getRatio() {
    // For example, 16:9 gives about 1.778. A y of zero returns 0 instead of infinity or NaN.
    return y == 0 ? 0f : (float) x / (float) y;
  }

  @NonNull
  @Override
  public String toString() {
    return x + ":" + y;
  }
}
