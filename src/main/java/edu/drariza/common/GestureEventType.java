package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether an uploaded gesture begins or ends. Callers show no wire values: numbered in declaration order.
 */
public enum GestureEventType implements WireEnum {
  GestureEventTypeUnknown(0),

  GestureEventTypeBeginGesture(1),

  GestureEventTypeEndGesture(2);

  public static final ProtoAdapter<GestureEventType> ADAPTER = new ProtoAdapter_GestureEventType();

  public final int value;

  GestureEventType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static GestureEventType fromValue(int value) {
    switch (value) {
      case 0: return GestureEventTypeUnknown;
      case 1: return GestureEventTypeBeginGesture;
      case 2: return GestureEventTypeEndGesture;
      default: return null;
    }
  }

  public static final class ProtoAdapter_GestureEventType extends EnumAdapter<GestureEventType> {
    public ProtoAdapter_GestureEventType() {
      super(GestureEventType.class);
    }

    @Override
    public GestureEventType fromValue(int value) {
      return GestureEventType.fromValue(value);
    }
  }
}
