/*
 * Maps a user's stream mode to the wire numbers 0, 1 and 2 and back. The nested EnumAdapter reads
 * each number through fromValue and writes each constant through getValue.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which of a user's two streams the camera pushes.
 */
public enum UserStreamMode implements WireEnum {
  UserStreamModeUnknown(0),

  UserStreamModePrimary(1),

  UserStreamModeSecondary(2);

  public static final ProtoAdapter<UserStreamMode> ADAPTER = new ProtoAdapter_UserStreamMode();

  public final int value;

  UserStreamMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static UserStreamMode fromValue(int value) {
    switch (value) {
      case 0: return UserStreamModeUnknown;
      case 1: return UserStreamModePrimary;
      case 2: return UserStreamModeSecondary;
      default: return null;
    }
  }

  /**
   * Every decoded varint passes through fromValue, so adding a wire number needs both a new
   * constant and a matching case there.
   */
  public static final class ProtoAdapter_UserStreamMode extends EnumAdapter<UserStreamMode> {
    public ProtoAdapter_UserStreamMode() {
      super(UserStreamMode.class);
    }

    @Override
    public UserStreamMode fromValue(int value) {
      return UserStreamMode.fromValue(value);
    }
  }
}
