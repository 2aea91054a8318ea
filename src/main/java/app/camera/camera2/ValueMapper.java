/*
 * Translates library option enums into Camera1 values. Facing becomes a CameraInfo int constant,
 * while flash, white balance and the HDR switch become Camera.Parameters strings. Dispatch is by
 * instanceof, checked in a fixed order.
 */
package app.camera.camera2;

import android.hardware.Camera;

import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.WhiteBalance;

import com.welsato.common.camera.sdk.CameraController;

/**
 * Camera1 的取值映射：朝向映射为 Camera.CameraInfo 的常量，闪光灯、白平衡、HDR 映射为
 * Camera.Parameters 的字符串；其他值返回 null
 */
public class ValueMapper implements CameraController.Mapper {

  @Override
  public Object map(Object value) {
    if (value instanceof CameraFacing) {
      // Every facing other than FRONT maps to the back camera.
      return value == CameraFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }
    if (value instanceof FlashMode) {
      switch ((FlashMode) value) {
        case ON:
          return Camera.Parameters.FLASH_MODE_ON;
        case AUTO:
          return Camera.Parameters.FLASH_MODE_AUTO;
        case TORCH:
          return Camera.Parameters.FLASH_MODE_TORCH;
        // Every flash mode not listed above maps to FLASH_MODE_OFF.
        default:
          return Camera.Parameters.FLASH_MODE_OFF;
      }
    }
    if (value instanceof WhiteBalance) {
      switch ((WhiteBalance) value) {
        case INCANDESCENT:
          return Camera.Parameters.WHITE_BALANCE_INCANDESCENT;
        case FLUORESCENT:
          return Camera.Parameters.WHITE_BALANCE_FLUORESCENT;
        case DAYLIGHT:
          return Camera.Parameters.WHITE_BALANCE_DAYLIGHT;
        case CLOUDY:
          return Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT;
        default:
          return Camera.Parameters.WHITE_BALANCE_AUTO;
      }
    }
    if (value instanceof EnableMode) {
      // HDR is expressed as a scene mode: ON selects SCENE_MODE_HDR, and any other value sets the
      // scene mode to auto.
      return value == EnableMode.ON ? Camera.Parameters.SCENE_MODE_HDR : Camera.Parameters.SCENE_MODE_AUTO;
    }
    // Any other type, including null, returns null, leaving the caller to decide how to handle an
    // unmapped value.
    return null;
  }
}
