/*
 * On/off switch with integer codes 0 and 1 and a default of OFF. fromValue scans the constants and
 * returns null for any other code.
 */
package app.camera.legacy.option;

import androidx.annotation.Nullable;

public enum EnableMode implements CameraOption {
  OFF(0),
  ON(1);

  public static final EnableMode DEFAULT_MODE = OFF;

  public int value;

  EnableMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static EnableMode fromValue(int value) {
    EnableMode[] values = EnableMode.values();
    for (EnableMode item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
