package edu.drariza.buzzer;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The buzzer status of the FSM "buzzer" field. BuzzerManagerImpl names these four values and shows no numbers: they are numbered here with Unknown as 0, then in the order On, Off, End.
 */
public enum BuzzerStatusType implements WireEnum {
  BuzzerUnknown(0),
  BuzzerOn(1),
  BuzzerOff(2),
  BuzzerEnd(3);

  public static final ProtoAdapter<BuzzerStatusType> ADAPTER = new ProtoAdapter_BuzzerStatusType();

  public final int value;

  BuzzerStatusType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static BuzzerStatusType fromValue(int value) {
    switch (value) {
      case 0: return BuzzerUnknown;
      case 1: return BuzzerOn;
      case 2: return BuzzerOff;
      case 3: return BuzzerEnd;
      default: return null;
    }
  }

  public static final class ProtoAdapter_BuzzerStatusType extends EnumAdapter<BuzzerStatusType> {
    public ProtoAdapter_BuzzerStatusType() {
      super(BuzzerStatusType.class);
    }

    @Override
    public BuzzerStatusType fromValue(int value) {
      return BuzzerStatusType.fromValue(value);
    }
  }
}
