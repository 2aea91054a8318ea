/*
 * Converts between the WindowMode constants and their wire integers 0, 1 and 2. ADAPTER delegates
 * lookups to fromValue, and getValue gives the integer written on encode.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WindowMode implements WireEnum {
  WindowModeUnknown(0),

  WindowModeSmall(1),

  WindowModeBig(2);

  public static final ProtoAdapter<WindowMode> ADAPTER = new ProtoAdapter_WindowMode();

  public final int value;

  WindowMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Codes outside 0–2, for example -1, return null; Wire's EnumAdapter reports such a null as an
   * unknown enum constant while decoding.
   */
  public static WindowMode fromValue(int value) {
    switch (value) {
      case 0: return WindowModeUnknown;
      case 1: return WindowModeSmall;
      case 2: return WindowModeBig;
      default: return null;
    }
  }

  public static final class ProtoAdapter_WindowMode extends EnumAdapter<WindowMode> {
    public ProtoAdapter_WindowMode() {
      super(WindowMode.class);
    }

    @Override
    public WindowMode fromValue(int value) {
      return WindowMode.fromValue(value);
    }
  }
}
