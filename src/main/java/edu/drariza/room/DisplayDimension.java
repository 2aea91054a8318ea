/*
 * Maps the three display dimension constants to and from their wire integers 0, 1 and 2, and
 * exposes ADAPTER so protobuf messages can read and write the enum as a varint number.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DisplayDimension implements WireEnum {
  DisplayDimensionUnknown(0),

  DisplayDimensionRoom(1),

  DisplayDimensionGroup(2);

  public static final ProtoAdapter<DisplayDimension> ADAPTER = new ProtoAdapter_DisplayDimension();

  public final int value;

  private DisplayDimension(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static DisplayDimension fromValue(int value) {
    switch (value) {
      case 0: return DisplayDimensionUnknown;
      case 1: return DisplayDimensionRoom;
      case 2: return DisplayDimensionGroup;
      // Any other number, for example 3, yields null rather than an exception, so callers must
      // check the result.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_DisplayDimension extends EnumAdapter<DisplayDimension> {
    public ProtoAdapter_DisplayDimension() {
      super(DisplayDimension.class);
    }

    @Override
    public DisplayDimension fromValue(int value) {
      return DisplayDimension.fromValue(value);
    }
  }
}
