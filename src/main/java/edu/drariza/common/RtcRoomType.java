/*
 * Defines the three room kinds with their fixed wire numbers 0 to 2, plus the adapter that encodes
 * them as varints.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RtcRoomType implements WireEnum {
  RtcRoomTypeUnknown(0),

  RtcRoomTypeMainRoom(1),

  RtcRoomTypeMiniGroup(2);

  public static final ProtoAdapter<RtcRoomType> ADAPTER = new ProtoAdapter_RtcRoomType();

  public final int value;

  RtcRoomType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 0, 1 or 2 gives null, which the Wire enum adapter reports as
   * EnumConstantNotFoundException instead of returning a constant.
   */
  public static RtcRoomType fromValue(int value) {
    switch (value) {
      case 0: return RtcRoomTypeUnknown;
      case 1: return RtcRoomTypeMainRoom;
      case 2: return RtcRoomTypeMiniGroup;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RtcRoomType extends EnumAdapter<RtcRoomType> {
    public ProtoAdapter_RtcRoomType() {
      super(RtcRoomType.class);
    }

    @Override
    public RtcRoomType fromValue(int value) {
      return RtcRoomType.fromValue(value);
    }
  }
}
