package app.camera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

import app.camera.legacy.log.CameraLogger;
import app.camera.legacy.option.CameraFacing;

public final class CameraUtils {

  private CameraUtils() {
  }

  /**
   * Camera2可用：至少有一个摄像头，且每个摄像头的硬件等级都高于LEGACY
   */
  public static boolean isCamera2Supported(@NonNull Context context) {
    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    if (manager == null) {
      return false;
    }
    try {
      String[] ids = manager.getCameraIdList();
      if (ids.length == 0) {
        return false;
      }
      for (String id : ids) {
        Integer level = manager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
          return false;
        }
      }
      return true;
    } catch (CameraAccessException | RuntimeException e) {
      CameraLogger.getInstance().error("isCamera2Supported e: " + e);
      return false;
    }
  }

  /**
   * 是否有指定朝向的摄像头
   */
  public static boolean hasCamera(@NonNull Context context, @NonNull CameraFacing facing) throws CameraAccessException {
    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    if (manager == null) {
      return false;
    }
    for (String id : manager.getCameraIdList()) {
      if (getFacing(manager.getCameraCharacteristics(id)) == facing) {
        return true;
      }
    }
    return false;
  }

  @NonNull
  static CameraFacing getFacing(@NonNull CameraCharacteristics characteristics) {
    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
    if (lensFacing == null) {
      return CameraFacing.BACK;
    }
    switch (lensFacing) {
      case CameraCharacteristics.LENS_FACING_FRONT:
        return CameraFacing.FRONT;
      case CameraCharacteristics.LENS_FACING_EXTERNAL:
        return CameraFacing.EXTERNAL;
      default:
        return CameraFacing.BACK;
    }
  }
}
