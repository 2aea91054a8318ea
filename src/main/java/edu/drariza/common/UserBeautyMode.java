package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The beauty filter mode of a user's camera; callers name no value yet.
 */
public enum UserBeautyMode implements WireEnum {
  UserBeautyModeUnknown(0);

  public static final ProtoAdapter<UserBeautyMode> ADAPTER = new ProtoAdapter_UserBeautyMode();

  public final int value;

  UserBeautyMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static UserBeautyMode fromValue(int value) {
    switch (value) {
      case 0: return UserBeautyModeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserBeautyMode extends EnumAdapter<UserBeautyMode> {
    public ProtoAdapter_UserBeautyMode() {
      super(UserBeautyMode.class);
    }

    @Override
    public UserBeautyMode fromValue(int value) {
      return UserBeautyMode.fromValue(value);
    }
  }
}
