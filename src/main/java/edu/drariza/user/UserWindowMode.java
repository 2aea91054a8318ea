/*
 * Maps the window-mode protobuf enum numbers 0, 1 and 2 to constants, and plugs into Wire through
 * EnumAdapter.
 */
package edu.drariza.user;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserWindowMode implements WireEnum {
  UserWindowModeUnknown(0),

  /**
   * 小窗模式
   */
  UserWindowModeSmall(1),

  /**
   * 大窗模式
   */
  UserWindowModeBig(2);

  public static final ProtoAdapter<UserWindowMode> ADAPTER = new ProtoAdapter_UserWindowMode();

  public final int value;

  UserWindowMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any other number. The adapter turns that null into an
   * EnumConstantNotFoundException, which UserState.decode keeps as an unknown field.
   */
  public static UserWindowMode fromValue(int value) {
    switch (value) {
      case 0: return UserWindowModeUnknown;
      case 1: return UserWindowModeSmall;
      case 2: return UserWindowModeBig;
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserWindowMode extends EnumAdapter<UserWindowMode> {
    public ProtoAdapter_UserWindowMode() {
      super(UserWindowMode.class);
    }

    @Override
    public UserWindowMode fromValue(int value) {
      return UserWindowMode.fromValue(value);
    }
  }
}
