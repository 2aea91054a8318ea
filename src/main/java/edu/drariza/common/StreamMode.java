/*
 * Converts between the StreamMode constants and the integers 0, 1 and 2 carried in protobuf
 * messages. ADAPTER looks up constants through fromValue, and getValue supplies the integer for
 * encoding.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StreamMode implements WireEnum {
  StreamModeUnknown(0),

  StreamModePrimary(1),

  StreamModeSecondary(2);

  public static final ProtoAdapter<StreamMode> ADAPTER = new ProtoAdapter_StreamMode();

  public final int value;

  StreamMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * The switch must list the same codes as the constructors; any code without a case, such as 3,
   * yields null, which Wire's EnumAdapter rejects while decoding.
   */
  public static StreamMode fromValue(int value) {
    switch (value) {
      case 0: return StreamModeUnknown;
      case 1: return StreamModePrimary;
      case 2: return StreamModeSecondary;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StreamMode extends EnumAdapter<StreamMode> {
    public ProtoAdapter_StreamMode() {
      super(StreamMode.class);
    }

    @Override
    public StreamMode fromValue(int value) {
      return StreamMode.fromValue(value);
    }
  }
}
