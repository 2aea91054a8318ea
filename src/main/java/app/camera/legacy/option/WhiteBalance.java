/*
 * White balance presets with integer codes 0 to 4, defaulting to AUTO.
 */
package app.camera.legacy.option;

import androidx.annotation.Nullable;

public enum WhiteBalance implements CameraOption {
  AUTO(0),
  INCANDESCENT(1),
  FLUORESCENT(2),
  DAYLIGHT(3),
  CLOUDY(4);

  public static final WhiteBalance DEFAULT_MODE = AUTO;

  public int value;

  WhiteBalance(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static WhiteBalance fromValue(int value) {
    // Returns the constant whose code matches: 3 gives DAYLIGHT, while a code such as 5 or -1
    // gives null.
    WhiteBalance[] values = WhiteBalance.values();
    for (WhiteBalance item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
