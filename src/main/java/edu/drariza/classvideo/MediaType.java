/*
 * Lists the protobuf enum for a media item's kind, with wire numbers 0 to 2, and a Wire
 * EnumAdapter that Media uses to read and write tag 3.
 */
package edu.drariza.classvideo;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MediaType implements WireEnum {

  MediaType_Unknown(0),

  MediaType_Audio(1),

  MediaType_Video(2);

  public static final ProtoAdapter<MediaType> ADAPTER = new ProtoAdapter_MediaType();

  public final int value;

  MediaType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Numbers other than 0, 1 and 2 give null, which causes Media.decode to keep the raw number as
   * an unknown field.
   */
  public static MediaType fromValue(int value) {
    switch (value) {
      case 0: return MediaType_Unknown;
      case 1: return MediaType_Audio;
      case 2: return MediaType_Video;
      default: return null;
    }
  }

  public static final class ProtoAdapter_MediaType extends EnumAdapter<MediaType> {
    public ProtoAdapter_MediaType() {
      super(MediaType.class);
    }

    @Override
    public MediaType fromValue(int value) {
      return MediaType.fromValue(value);
    }
  }
}
