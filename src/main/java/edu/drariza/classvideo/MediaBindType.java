/*
 * Lists the protobuf enum for what a media item is bound to, with wire numbers 0 to 2, plus a Wire
 * EnumAdapter that maps numbers back to constants during decoding.
 */
package edu.drariza.classvideo;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MediaBindType implements WireEnum {

  MediaBindType_Unknown(0),

  MediaBindType_Courseware(1),

  MediaBindType_Room(2);

  public static final ProtoAdapter<MediaBindType> ADAPTER = new ProtoAdapter_MediaBindType();

  public final int value;

  MediaBindType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 2 returns null. The Wire EnumAdapter treats that as an unknown
   * constant, which Media.decode then stores as an unknown field.
   */
  public static MediaBindType fromValue(int value) {
    switch (value) {
      case 0: return MediaBindType_Unknown;
      case 1: return MediaBindType_Courseware;
      case 2: return MediaBindType_Room;
      default: return null;
    }
  }

  public static final class ProtoAdapter_MediaBindType extends EnumAdapter<MediaBindType> {
    public ProtoAdapter_MediaBindType() {
      super(MediaBindType.class);
    }

    @Override
    public MediaBindType fromValue(int value) {
      return MediaBindType.fromValue(value);
    }
  }
}
