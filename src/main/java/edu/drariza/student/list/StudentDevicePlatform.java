/*
 * Enum of six device platforms with the fixed protobuf numbers 0 to 5, plus a Wire adapter that
 * converts between those numbers and the constants.
 */
package edu.drariza.student.list;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StudentDevicePlatform implements WireEnum {
  StudentDevicePlatformUnknown(0),

  StudentDevicePlatformIpad(1),

  StudentDevicePlatformIphone(2),

  StudentDevicePlatformAndroid(3),

  StudentDevicePlatformWindows(4),

  StudentDevicePlatformMac(5);

  public static final ProtoAdapter<StudentDevicePlatform> ADAPTER = new ProtoAdapter_StudentDevicePlatform();

  public final int value;

  StudentDevicePlatform(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Lookup uses an explicit switch rather than the ordinal, so the numbers stay tied to the wire
   * format even if the constants are reordered. A number above 5 or below 0 yields null.
   */
  public static StudentDevicePlatform fromValue(int value) {
    switch (value) {
      case 0: return StudentDevicePlatformUnknown;
      case 1: return StudentDevicePlatformIpad;
      case 2: return StudentDevicePlatformIphone;
      case 3: return StudentDevicePlatformAndroid;
      case 4: return StudentDevicePlatformWindows;
      case 5: return StudentDevicePlatformMac;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StudentDevicePlatform extends EnumAdapter<StudentDevicePlatform> {
    public ProtoAdapter_StudentDevicePlatform() {
      super(StudentDevicePlatform.class);
    }

    @Override
    public StudentDevicePlatform fromValue(int value) {
      return StudentDevicePlatform.fromValue(value);
    }
  }
}
