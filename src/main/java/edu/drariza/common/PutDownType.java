package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a raised hand was put down; logged with the hand-up state.
 */
public enum PutDownType implements WireEnum {
  PutDownTypeUnknown(0);

  public static final ProtoAdapter<PutDownType> ADAPTER = new ProtoAdapter_PutDownType();

  public final int value;

  PutDownType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static PutDownType fromValue(int value) {
    switch (value) {
      case 0: return PutDownTypeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_PutDownType extends EnumAdapter<PutDownType> {
    public ProtoAdapter_PutDownType() {
      super(PutDownType.class);
    }

    @Override
    public PutDownType fromValue(int value) {
      return PutDownType.fromValue(value);
    }
  }
}
