/*
 * Preview surface kinds with integer codes 0 to 2 and a reverse lookup. The default is GL_SURFACE
 * rather than the first constant, and unknown codes map to null.
 */
package app.camera.legacy.option;

import androidx.annotation.Nullable;

public enum PreviewType implements CameraOption {
  SURFACE(0),
  TEXTURE(1),
  GL_SURFACE(2);

  public static final PreviewType DEFAULT_MODE = GL_SURFACE;

  public int value;

  PreviewType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Nullable
  public static PreviewType fromValue(int value) {
    PreviewType[] values = PreviewType.values();
    for (PreviewType item: values) {
      if (item.getValue() == value) {
        return item;
      }
    }
    return null;
  }
}
