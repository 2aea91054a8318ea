package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The hand gestures the room asks for. Callers show no wire values: numbered in declaration order.
 */
public enum GestureType implements WireEnum {
  GestureTypeUnknown(0),

  GestureTypeHighFive(1),

  GestureTypeHeart(2),

  GestureTypeLike(3),

  GestureType666(4);

  public static final ProtoAdapter<GestureType> ADAPTER = new ProtoAdapter_GestureType();

  public final int value;

  GestureType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static GestureType fromValue(int value) {
    switch (value) {
      case 0: return GestureTypeUnknown;
      case 1: return GestureTypeHighFive;
      case 2: return GestureTypeHeart;
      case 3: return GestureTypeLike;
      case 4: return GestureType666;
      default: return null;
    }
  }

  public static final class ProtoAdapter_GestureType extends EnumAdapter<GestureType> {
    public ProtoAdapter_GestureType() {
      super(GestureType.class);
    }

    @Override
    public GestureType fromValue(int value) {
      return GestureType.fromValue(value);
    }
  }
}
