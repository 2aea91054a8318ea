package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The role a user has in a room.
 */
public enum UserRoomRole implements WireEnum {
  UserRoomRoleUnknown(0),

  UserRoomRoleStudent(1);

  public static final ProtoAdapter<UserRoomRole> ADAPTER = new ProtoAdapter_UserRoomRole();

  public final int value;

  UserRoomRole(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static UserRoomRole fromValue(int value) {
    switch (value) {
      case 0: return UserRoomRoleUnknown;
      case 1: return UserRoomRoleStudent;
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserRoomRole extends EnumAdapter<UserRoomRole> {
    public ProtoAdapter_UserRoomRole() {
      super(UserRoomRole.class);
    }

    @Override
    public UserRoomRole fromValue(int value) {
      return UserRoomRole.fromValue(value);
    }
  }
}
