/*
 * Converts between the BeautyMode constants and their wire integers 0, 1 and 2. ADAPTER decodes by
 * calling fromValue, and getValue returns the stored value when encoding.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BeautyMode implements WireEnum {
  BeautyModeUnknown(0),

  BeautyModeOpen(1),

  BeautyModeClose(2);

  public static final ProtoAdapter<BeautyMode> ADAPTER = new ProtoAdapter_BeautyMode();

  public final int value;

  BeautyMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any other integer, such as 3 or -1, gives null; during decoding, Wire's EnumAdapter reports
   * that null as an unknown enum constant.
   */
  public static BeautyMode fromValue(int value) {
    switch (value) {
      case 0: return BeautyModeUnknown;
      case 1: return BeautyModeOpen;
      case 2: return BeautyModeClose;
      default: return null;
    }
  }

  public static final class ProtoAdapter_BeautyMode extends EnumAdapter<BeautyMode> {
    public ProtoAdapter_BeautyMode() {
      super(BeautyMode.class);
    }

    @Override
    public BeautyMode fromValue(int value) {
      return BeautyMode.fromValue(value);
    }
  }
}
