/*
 * Translates an online status between three constants and their protobuf integer codes, with
 * ADAPTER letting Wire encode through getValue and decode through fromValue.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomDataOnlineStatusType implements WireEnum {
  RoomDataOnlineStatusTypeUnknown(0),

  RoomDataOnlineStatusTypeForeground(1),

  RoomDataOnlineStatusTypeBackground(2);

  public static final ProtoAdapter<RoomDataOnlineStatusType> ADAPTER = new ProtoAdapter_RoomDataOnlineStatusType();

  public final int value;

  RoomDataOnlineStatusType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any code other than 0, 1 or 2, so 3 gives null. Wire's EnumAdapter reports
   * such a null as an unknown constant when decoding.
   */
  public static RoomDataOnlineStatusType fromValue(int value) {
    switch (value) {
      case 0: return RoomDataOnlineStatusTypeUnknown;
      case 1: return RoomDataOnlineStatusTypeForeground;
      case 2: return RoomDataOnlineStatusTypeBackground;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RoomDataOnlineStatusType extends EnumAdapter<RoomDataOnlineStatusType> {
    public ProtoAdapter_RoomDataOnlineStatusType() {
      super(RoomDataOnlineStatusType.class);
    }

    @Override
    public RoomDataOnlineStatusType fromValue(int value) {
      return RoomDataOnlineStatusType.fromValue(value);
    }
  }
}
