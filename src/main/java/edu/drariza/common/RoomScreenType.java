/*
 * Defines the screen-split modes as a Wire protobuf enum. Each constant carries its wire integer,
 * a static lookup maps an integer back to a constant, and the nested adapter decodes through that
 * lookup.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomScreenType implements WireEnum {
  /**
   * < 未知模式
   */
  RoomScreenTypeUnknown(0),

  /**
   * < 三分屏
   */
  RoomScreenTypeTriSplit(1),

  /**
   * < 二分屏
   */
  RoomScreenTypeHalf(2);

  public static final ProtoAdapter<RoomScreenType> ADAPTER = new ProtoAdapter_RoomScreenType();

  public final int value;

  RoomScreenType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static RoomScreenType fromValue(int value) {
    // Maps a wire number to its constant, so 1 gives RoomScreenTypeTriSplit. Any other number,
    // such as 3 or -1, falls to default and yields null, which Wire's EnumAdapter treats as an
    // unrecognized value.
    switch (value) {
      case 0: return RoomScreenTypeUnknown;
      case 1: return RoomScreenTypeTriSplit;
      case 2: return RoomScreenTypeHalf;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_RoomScreenType extends EnumAdapter<RoomScreenType> {
    public ProtoAdapter_RoomScreenType() {
      super(RoomScreenType.class);
    }

    @Override
    public RoomScreenType fromValue(int value) {
      return RoomScreenType.fromValue(value);
    }
  }
}
