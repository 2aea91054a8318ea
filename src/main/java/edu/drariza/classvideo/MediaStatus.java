/*
 * Lists the protobuf enum of playback states, with wire numbers 0 to 5, and a Wire EnumAdapter
 * that maps decoded numbers to constants through fromValue.
 */
package edu.drariza.classvideo;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MediaStatus implements WireEnum {

  Status_Unknown(0),

  Status_Start(1),

  Status_Stop(2),

  Status_Playing(3),

  Status_Pausing(4),

  Status_Loading(5);

  public static final ProtoAdapter<MediaStatus> ADAPTER = new ProtoAdapter_MediaStatus();

  public final int value;

  MediaStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Numbers other than 0 to 5 map to null, which the Wire EnumAdapter reports as an unknown enum
   * constant instead of returning a value.
   */
  public static MediaStatus fromValue(int value) {
    switch (value) {
      case 0: return Status_Unknown;
      case 1: return Status_Start;
      case 2: return Status_Stop;
      case 3: return Status_Playing;
      case 4: return Status_Pausing;
      case 5: return Status_Loading;
      default: return null;
    }
  }

  public static final class ProtoAdapter_MediaStatus extends EnumAdapter<MediaStatus> {
    public ProtoAdapter_MediaStatus() {
      super(MediaStatus.class);
    }

    @Override
    public MediaStatus fromValue(int value) {
      return MediaStatus.fromValue(value);
    }
  }
}
