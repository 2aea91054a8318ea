/*
 * Carries one capture's inputs and outputs between the controller and the recorders. Location,
 * facing, size and rotation are set before the capture, and the recorders write data and format
 * when it ends. Several getters are aliases of the same field. toBitmap decodes the stored bytes
 * with BitmapFactory on the calling thread, so the callback runs before toBitmap returns.
 */
package app.camera.camera2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import androidx.annotation.Nullable;

import app.camera.legacy.option.CameraFacing;
import app.lens.core.BitmapCallback;

/**
 * 一次拍照的参数和结果：控制器拍照前填好位置、朝向、尺寸和旋转，拍完后填入数据和格式
 */
public final class PictureParams {

  /**
   * 是否是预览截图（snapshot），而非真正的拍照
   */
  public boolean snapshot;
  @Nullable
  public Location location;
  public int rotation;
  public PreviewSize size;
  public CameraFacing facing;
  public byte[] data;
  public int format;

  /**
   * Same flag as snapshot: a snapshot is read from the (mirrored) preview.
   */
  public boolean isMirrored() {
    return snapshot;
  }

  @Nullable
  public Location getLocation() {
    return location;
  }

  public int getRotation() {
    return rotation;
  }

  /**
   * The rotation in degrees (0, 90, 180 or 270).
   */
  public int getOrientation() {
    return rotation;
  }

  public PreviewSize getSize() {
    return size;
  }

  public PreviewSize getPreviewSize() {
    return size;
  }

  public CameraFacing getFacing() {
    return facing;
  }

  public byte[] getData() {
    return data;
  }

  public int getFormat() {
    return format;
  }

  /**
   * 预览截图不计入拍照耗时统计
   */
  public boolean isPerfSkipped() {
    return snapshot;
  }

  /**
   * 把拍到的数据解码成位图交给回调；没有数据或无法解码时给 null
   */
  public void toBitmap(BitmapCallback callback) {
    // decodeByteArray returns null for bytes it cannot decode, such as raw NV21 or concatenated
    // plane data, so the callback can receive null even when data is set.
    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    callback.onBitmapReady(bitmap);
  }

  /**
   * 同上，但位图按原宽高比缩到 width x height 之内再交给回调；宽或高不大于 0 时不缩放
   */
  public void toBitmap(int width, int height, BitmapCallback callback) {
    toBitmap(bitmap -> {
      // The bitmap passes through unscaled when either bound is zero or negative, or when it
      // already fits. For example, an 800x600 bitmap with bounds 1000x1000 is returned as is.
      if (bitmap == null || width <= 0 || height <= 0 || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
        callback.onBitmapReady(bitmap);
        return;
      }
      // The smaller of the two ratios is used so both sides fit: fitting 4000x3000 into 1000x1000
      // gives scale 0.25 and a 1000x750 result. Math.max keeps each side at least 1 pixel.
      float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
      callback.onBitmapReady(Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
          Math.max(1, Math.round(bitmap.getHeight() * scale)), true));
    });
  }
}
