/*
 * Maps each device platform to a protobuf wire number from 0 to 5; ADAPTER writes getValue when
 * encoding and uses fromValue to turn numbers back into constants when decoding.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserDevicePlatform implements WireEnum {
  UserDevicePlatformUnknown(0),

  UserDevicePlatformIPad(1),

  UserDevicePlatformIphone(2),

  UserDevicePlatformAndroid(3),

  UserDevicePlatformWindows(4),

  UserDevicePlatformMac(5);

  public static final ProtoAdapter<UserDevicePlatform> ADAPTER = new ProtoAdapter_UserDevicePlatform();

  /**
   * Each constant's number is fixed in its declaration, so reordering the constants does not
   * change what is encoded.
   */
  public final int value;

  private UserDevicePlatform(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserDevicePlatform fromValue(int value) {
    switch (value) {
      case 0: return UserDevicePlatformUnknown;
      case 1: return UserDevicePlatformIPad;
      case 2: return UserDevicePlatformIphone;
      case 3: return UserDevicePlatformAndroid;
      case 4: return UserDevicePlatformWindows;
      case 5: return UserDevicePlatformMac;
      // Numbers outside 0 to 5, such as 6 or -1, return null, which the enum adapter treats as an
      // unknown constant rather than mapping to UserDevicePlatformUnknown.
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserDevicePlatform extends EnumAdapter<UserDevicePlatform> {
    public ProtoAdapter_UserDevicePlatform() {
      super(UserDevicePlatform.class);
    }

    @Override
    public UserDevicePlatform fromValue(int value) {
      return UserDevicePlatform.fromValue(value);
    }
  }
}
