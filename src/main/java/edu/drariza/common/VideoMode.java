/*
 * Converts between the VideoMode constants and the integers 0, 1 and 2 used on the wire. Encoding
 * reads getValue, and decoding goes through ADAPTER into fromValue.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VideoMode implements WireEnum {
  VideoModeUnknown(0),

  VideoModeBoard(1),

  VideoModeHuman(2);

  public static final ProtoAdapter<VideoMode> ADAPTER = new ProtoAdapter_VideoMode();

  public final int value;

  VideoMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unlisted integer such as 5 returns null; when it arrives through ADAPTER, Wire's
   * EnumAdapter reports it as an unknown constant.
   */
  public static VideoMode fromValue(int value) {
    switch (value) {
      case 0: return VideoModeUnknown;
      case 1: return VideoModeBoard;
      case 2: return VideoModeHuman;
      default: return null;
    }
  }

  public static final class ProtoAdapter_VideoMode extends EnumAdapter<VideoMode> {
    public ProtoAdapter_VideoMode() {
      super(VideoMode.class);
    }

    @Override
    public VideoMode fromValue(int value) {
      return VideoMode.fromValue(value);
    }
  }
}
