/*
 * Grid overlay choices (none, 3x3, 4x4, phi) with integer codes 0 to 3 and a default of OFF. A
 * reverse lookup returns null for unknown codes.
 */
package app.camera.legacy.option;

import androidx.annotation.Nullable;

public enum GridMode implements CameraOption {
  OFF(0),
  DRAW_3X3(1),
  DRAW_4X4(2),
  DRAW_PHI(3);

  public static final GridMode DEFAULT_MODE = OFF;

  public int value;

  GridMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static GridMode fromValue(int value) {
    GridMode[] values = GridMode.values();
    for (GridMode item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
