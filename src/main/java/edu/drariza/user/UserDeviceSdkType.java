/*
 * Lists the device SDK kinds as a Wire protobuf enum; each constant carries its wire number, and
 * fromValue maps a number back to its constant.
 */
package edu.drariza.user;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserDeviceSdkType implements WireEnum {
  UserDeviceSdkTypeUnknown(0),

  UserDeviceSdkAndroid(1),

  UserDeviceSdkIos(2),

  UserDeviceSdkWeb(3);

  public static final ProtoAdapter<UserDeviceSdkType> ADAPTER = new ProtoAdapter_UserDeviceSdkType();

  /**
   * Wire number for the constant; getValue returns it for the enum adapter.
   */
  public final int value;

  UserDeviceSdkType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static UserDeviceSdkType fromValue(int value) {
    switch (value) {
      case 0: return UserDeviceSdkTypeUnknown;
      case 1: return UserDeviceSdkAndroid;
      case 2: return UserDeviceSdkIos;
      case 3: return UserDeviceSdkWeb;
      // Any other number, such as 7, gives null, which Wire's EnumAdapter turns into an
      // EnumConstantNotFoundException during decode.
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
