package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What the room video shows: the teacher or the board. Callers show no wire values: numbered in declaration order.
 */
public enum UserVideoMode implements WireEnum {
  UserVideoModeUnknown(0),

  UserVideoModeHuman(1),

  UserVideoModeBoard(2);

  public static final ProtoAdapter<UserVideoMode> ADAPTER = new ProtoAdapter_UserVideoMode();

  public final int value;

  UserVideoMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static UserVideoMode fromValue(int value) {
    switch (value) {
      case 0: return UserVideoModeUnknown;
      case 1: return UserVideoModeHuman;
      case 2: return UserVideoModeBoard;
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserVideoMode extends EnumAdapter<UserVideoMode> {
    public ProtoAdapter_UserVideoMode() {
      super(UserVideoMode.class);
    }

    @Override
    public UserVideoMode fromValue(int value) {
      return UserVideoMode.fromValue(value);
    }
  }
}
