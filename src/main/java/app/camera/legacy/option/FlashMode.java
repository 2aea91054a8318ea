/*
 * Flash settings with integer codes 0 to 3 and a default of OFF.
 */
package app.camera.legacy.option;

import androidx.annotation.Nullable;

public enum FlashMode implements CameraOption {
  /**
   * 关闭闪光灯
   */
  OFF(0),
  /**
   * 开启闪光灯
   */
  ON(1),
  /**
   * 自动:由系统决定什么时候开启闪光灯
   */
  AUTO(2),
  /**
   * 手电筒
   */
  TORCH(3);

  public static final FlashMode DEFAULT_MODE = OFF;

  public int value;

  FlashMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static FlashMode fromValue(int value) {
    // Searches the four constants in order; any code outside 0 to 3 yields null, so callers must
    // check the result.
    FlashMode[] values = FlashMode.values();
    for (FlashMode item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
