/*
 * Defines three setting states with wire numbers 0 to 2, plus the adapter that reads and writes
 * them as protobuf varints.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SettingStatus implements WireEnum {
  SettingStatusUnknown(0),

  SettingStatusEnable(1),

  SettingStatusDisable(2);

  public static final ProtoAdapter<SettingStatus> ADAPTER = new ProtoAdapter_SettingStatus();

  public final int value;

  SettingStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 2 gives null, which the Wire enum adapter reports as
   * EnumConstantNotFoundException instead of returning a constant.
   */
  public static SettingStatus fromValue(int value) {
    switch (value) {
      case 0: return SettingStatusUnknown;
      case 1: return SettingStatusEnable;
      case 2: return SettingStatusDisable;
      default: return null;
    }
  }

  public static final class ProtoAdapter_SettingStatus extends EnumAdapter<SettingStatus> {
    public ProtoAdapter_SettingStatus() {
      super(SettingStatus.class);
    }

    @Override
    public SettingStatus fromValue(int value) {
      return SettingStatus.fromValue(value);
    }
  }
}
