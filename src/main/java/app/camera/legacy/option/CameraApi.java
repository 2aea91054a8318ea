/*
 * Lists the two camera API choices with integer codes 0 and 1. It picks one from a preference and
 * from device support, and maps a code back to its constant.
 */
package app.camera.legacy.option;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.camera2.CameraUtils;

public enum CameraApi implements CameraOption {
  /**
   * 使用Camera1 API
   */
  API1(0),
  /**
   * 使用Camera2 API
   */
  API2(1);

  public int value;

  CameraApi(int value) {
    this.value = value;
  }

  @NonNull
  public static CameraApi select(@NonNull Context context, boolean preferCamera2) {
    if (preferCamera2) {
      // Camera2 is chosen only when it is preferred and CameraUtils reports support; otherwise the
      // result falls back to API1.
      return CameraUtils.isCamera2Supported(context) ? API2 : API1;
    } else {
      return API1;
    }
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static CameraApi fromValue(int value) {
    CameraApi[] values = CameraApi.values();
    for (CameraApi item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
