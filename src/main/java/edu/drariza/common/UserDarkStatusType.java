/*
 * Maps each dark-status kind to its protobuf wire number (0 to 3); ADAPTER reads and writes these
 * numbers by looking them up with fromValue.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserDarkStatusType implements WireEnum {
  DarkStatusTypeUnknown(0),

  DarkStatusTypeNotIn(1),

  DarkStatusTypeSecond(2),

  DarkStatusTypeWhole(3);

  public static final ProtoAdapter<UserDarkStatusType> ADAPTER = new ProtoAdapter_UserDarkStatusType();

  /**
   * getValue returns this number, and it is the number written when the enum is encoded.
   */
  public final int value;

  private UserDarkStatusType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserDarkStatusType fromValue(int value) {
    switch (value) {
      case 0: return DarkStatusTypeUnknown;
      case 1: return DarkStatusTypeNotIn;
      case 2: return DarkStatusTypeSecond;
      case 3: return DarkStatusTypeWhole;
      // Any other number, for example 4, gives null; the enum adapter then reports it as
      // EnumConstantNotFoundException, which UserDarkStatus.decode catches.
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserDarkStatusType extends EnumAdapter<UserDarkStatusType> {
    public ProtoAdapter_UserDarkStatusType() {
      super(UserDarkStatusType.class);
    }

    @Override
    public UserDarkStatusType fromValue(int value) {
      return UserDarkStatusType.fromValue(value);
    }
  }
}
