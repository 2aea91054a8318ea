/*
 * Lists the camera facings with integer codes 0 to 2. It chooses a default facing from the cameras
 * the device reports, and maps a code back to its constant, returning null for unknown codes.
 */
package app.camera.legacy.option;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.camera2.CameraUtils;
import app.camera.legacy.log.CameraLogger;

public enum CameraFacing implements CameraOption {
  /**
   * 后置摄像头
   */
  BACK(0),
  /**
   * 前置摄像头
   */
  FRONT(1),
  /**
   * 外接摄像头
   */
  EXTERNAL(2);

  public int value;

  CameraFacing(int value) {
    this.value = value;
  }

  @NonNull
  public static CameraFacing detectDefault(@Nullable Context context) {
    if (context == null) {
      return BACK;
    }
    // Back is checked before front. If neither is found, the context is null, or the check throws,
    // BACK is still returned, and any exception is logged as an error.
    try {
      if (CameraUtils.hasCamera(context, BACK)) {
        return BACK;
      } else if (CameraUtils.hasCamera(context, FRONT)) {
        return FRONT;
      }
    } catch (Exception e) {
      CameraLogger.getInstance().error("Facing default e: " + e);
    }
    return BACK;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static CameraFacing fromValue(int value) {
    CameraFacing[] values = CameraFacing.values();
    for (CameraFacing item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
