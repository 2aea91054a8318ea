/*
 * Defines the room teaching modes as a Wire protobuf enum. Each constant carries its wire integer,
 * a static switch turns an integer back into a constant, and the nested adapter decodes through
 * that switch.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomTeachType implements WireEnum {
  RoomTeachTypeUnknown(0),

  RoomTeachTypeLive(1),

  RoomTeachTypeRecord(2);

  public static final ProtoAdapter<RoomTeachType> ADAPTER = new ProtoAdapter_RoomTeachType();

  public final int value;

  RoomTeachType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static RoomTeachType fromValue(int value) {
    // For example, 2 gives RoomTeachTypeRecord. Numbers outside 0 to 2 return null, which the
    // adapter reports as an unrecognized enum value.
    switch (value) {
      case 0: return RoomTeachTypeUnknown;
      case 1: return RoomTeachTypeLive;
      case 2: return RoomTeachTypeRecord;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_RoomTeachType extends EnumAdapter<RoomTeachType> {
    public ProtoAdapter_RoomTeachType() {
      super(RoomTeachType.class);
    }

    @Override
    public RoomTeachType fromValue(int value) {
      return RoomTeachType.fromValue(value);
    }
  }
}
