/*
 * Maps each device SDK type to a protobuf wire number from 0 to 3; ADAPTER encodes getValue and
 * decodes with fromValue.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserDeviceSdkType implements WireEnum {
  UserDeviceSdkTypeUnknown(0),

  UserDeviceSdkTypeAndroid(1),

  UserDeviceSdkTypeIos(2),

  UserDeviceSdkTypeWeb(3);

  public static final ProtoAdapter<UserDeviceSdkType> ADAPTER = new ProtoAdapter_UserDeviceSdkType();

  /**
   * This is the encoded number, taken from the constant's declaration rather than from its
   * ordinal.
   */
  public final int value;

  private UserDeviceSdkType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserDeviceSdkType fromValue(int value) {
    switch (value) {
      case 0: return UserDeviceSdkTypeUnknown;
      case 1: return UserDeviceSdkTypeAndroid;
      case 2: return UserDeviceSdkTypeIos;
      case 3: return UserDeviceSdkTypeWeb;
      // Unmapped numbers such as 4 return null instead of UserDeviceSdkTypeUnknown, so the enum
      // adapter reports them as unknown.
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserDeviceSdkType extends EnumAdapter<UserDeviceSdkType> {
    public ProtoAdapter_UserDeviceSdkType() {
      super(UserDeviceSdkType.class);
    }

    @Override
    public UserDeviceSdkType fromValue(int value) {
      return UserDeviceSdkType.fromValue(value);
    }
  }
}
