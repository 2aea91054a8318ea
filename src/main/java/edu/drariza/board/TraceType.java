/*
 * Names the stroke kinds a trace can carry, each tied to the number written on the wire, and maps
 * numbers back to constants for its adapter.
 */
package edu.drariza.board;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What kind of stroke a trace is.
 */
public enum TraceType implements WireEnum {
  Unknown(0),

  Pen(1),

  Eraser(2);

  public static final ProtoAdapter<TraceType> ADAPTER = new ProtoAdapter_TraceType();

  public final int value;

  TraceType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static TraceType fromValue(int value) {
    // These numbers must follow the constructor values, since a mismatch would decode encoded
    // traces as the wrong kind.
    switch (value) {
      case 0: return Unknown;
      case 1: return Pen;
      case 2: return Eraser;
      default: return null;
    }
  }

  public static final class ProtoAdapter_TraceType extends EnumAdapter<TraceType> {
    public ProtoAdapter_TraceType() {
      super(TraceType.class);
    }

    @Override
    public TraceType fromValue(int value) {
      return TraceType.fromValue(value);
    }
  }
}
