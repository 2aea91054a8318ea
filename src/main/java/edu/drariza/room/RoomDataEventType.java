/*
 * Maps room activity events between Java constants and the integer codes used in protobuf
 * messages, so Wire messages can encode and decode them through ADAPTER. Encoding reads getValue,
 * and decoding goes through fromValue, which the nested adapter delegates to.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomDataEventType implements WireEnum {
  RoomDataEventTypeUnknown(0),

  RoomDataEventTypeHeartbeat(1),

  RoomDataEventTypeSwitchBackground(2),

  RoomDataEventTypeSwitchForeground(3),

  RoomDataEventTypeEnterRoom(4),

  RoomDataEventTypeLeaveRoom(5);

  public static final ProtoAdapter<RoomDataEventType> ADAPTER = new ProtoAdapter_RoomDataEventType();

  public final int value;

  RoomDataEventType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Switches on the raw code, so 4 yields RoomDataEventTypeEnterRoom, while any code outside 0 to
   * 5 yields null rather than throwing, and callers must check for null.
   */
  public static RoomDataEventType fromValue(int value) {
    switch (value) {
      case 0: return RoomDataEventTypeUnknown;
      case 1: return RoomDataEventTypeHeartbeat;
      case 2: return RoomDataEventTypeSwitchBackground;
      case 3: return RoomDataEventTypeSwitchForeground;
      case 4: return RoomDataEventTypeEnterRoom;
      case 5: return RoomDataEventTypeLeaveRoom;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RoomDataEventType extends EnumAdapter<RoomDataEventType> {
    public ProtoAdapter_RoomDataEventType() {
      super(RoomDataEventType.class);
    }

    @Override
    public RoomDataEventType fromValue(int value) {
      return RoomDataEventType.fromValue(value);
    }
  }
}
