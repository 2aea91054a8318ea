/*
 * Defines room use scenarios as a Wire protobuf enum with five constants numbered 0 to 4. The
 * static fromValue switch inverts that numbering, and the nested adapter uses it to turn decoded
 * integers into constants.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 房间使用场景
 */
public enum RoomUseType implements WireEnum {
  UnknownRoom(0),

  /**
   * 上课使用的房间
   */
  FormalRoom(1),

  /**
   * 临时房间
   */
  TemporaryRoom(2),

  /**
   * 伴读房间
   */
  AccompanyRoom(3),

  /**
   * 磨课房间
   */
  GrindingRoom(4);

  public static final ProtoAdapter<RoomUseType> ADAPTER = new ProtoAdapter_RoomUseType();

  public final int value;

  RoomUseType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static RoomUseType fromValue(int value) {
    // The switch must list every constant; a constant added above but not here would encode but
    // never decode. Any number outside 0 to 4, for example 5, returns null and is reported by the
    // adapter as unrecognized.
    switch (value) {
      case 0: return UnknownRoom;
      case 1: return FormalRoom;
      case 2: return TemporaryRoom;
      case 3: return AccompanyRoom;
      case 4: return GrindingRoom;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_RoomUseType extends EnumAdapter<RoomUseType> {
    public ProtoAdapter_RoomUseType() {
      super(RoomUseType.class);
    }

    @Override
    public RoomUseType fromValue(int value) {
      return RoomUseType.fromValue(value);
    }
  }
}
