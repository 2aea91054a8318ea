/*
 * Translates the app's camera option enums into Camera2 constants through one shared instance that
 * holds no state. Facing, white balance and HDR each map to a single int, while a flash mode maps
 * to an ordered list of (AE mode, flash mode) pairs so callers can try the candidates in turn.
 * CameraOptions uses the flash, white balance and scene mappings to test what a camera lists.
 */
package app.camera.camera2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.WhiteBalance;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera2 的取值映射：朝向、闪光灯（AE 模式与闪光模式的候选对，按优先顺序）、白平衡、HDR 场景
 */
public final class CameraParamMapper {

  private static final CameraParamMapper INSTANCE = new CameraParamMapper();

  private CameraParamMapper() {
  }

  @NonNull
  public static CameraParamMapper getInstance() {
    return INSTANCE;
  }

  public int toLensFacing(@NonNull CameraFacing facing) {
    switch (facing) {
      case FRONT:
        return CameraCharacteristics.LENS_FACING_FRONT;
      case EXTERNAL:
        return CameraCharacteristics.LENS_FACING_EXTERNAL;
      // Any facing other than FRONT and EXTERNAL, BACK included, maps to the back lens.
      default:
        return CameraCharacteristics.LENS_FACING_BACK;
    }
  }

  @NonNull
  public List<Pair<Integer, Integer>> toFlashModes(@NonNull FlashMode flash) {
    List<Pair<Integer, Integer>> result = new ArrayList<>();
    switch (flash) {
      // For ON and AUTO the AE mode drives the flash, so the flash mode stays OFF.
      case ON:
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH, CameraMetadata.FLASH_MODE_OFF));
        break;
      case AUTO:
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH, CameraMetadata.FLASH_MODE_OFF));
        break;
      // Torch keeps the light on through FLASH_MODE_TORCH; the pair with AE on comes first and AE
      // off is the fallback.
      case TORCH:
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON, CameraMetadata.FLASH_MODE_TORCH));
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_OFF, CameraMetadata.FLASH_MODE_TORCH));
        break;
      // Covers OFF and any other value: no flash, with AE on tried before AE off.
      default:
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON, CameraMetadata.FLASH_MODE_OFF));
        result.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_OFF, CameraMetadata.FLASH_MODE_OFF));
        break;
    }
    return result;
  }

  public int toAwbMode(@NonNull WhiteBalance whiteBalance) {
    switch (whiteBalance) {
      case INCANDESCENT:
        return CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT;
      case FLUORESCENT:
        return CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT;
      case DAYLIGHT:
        return CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT;
      case CLOUDY:
        return CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
      // AUTO and any unlisted balance map to auto white balance.
      default:
        return CameraMetadata.CONTROL_AWB_MODE_AUTO;
    }
  }

  public int toSceneMode(@NonNull EnableMode hdr) {
    // Any value other than ON turns the scene mode off.
    return hdr == EnableMode.ON ? CameraMetadata.CONTROL_SCENE_MODE_HDR : CameraMetadata.CONTROL_SCENE_MODE_DISABLED;
  }
}
