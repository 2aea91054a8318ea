/*
 * Maps the one known currency number, 0, to an enum constant and back, and supplies the Wire
 * adapter that message decoders use for currency fields; any other number yields null from
 * fromValue.
 */
package edu.drariza.envelope;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 红包币种. Only the unknown currency is named by the callers (EnvelopeManagerImpl's fallback);
 * other numbers decode as unknown fields.
 */
public enum CurrencyType implements WireEnum {
  /**
   * 未知
   */
  CurrencyTypeUnknown(0);

  public static final ProtoAdapter<CurrencyType> ADAPTER = new ProtoAdapter_CurrencyType();

  public final int value;

  CurrencyType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static CurrencyType fromValue(int value) {
    switch (value) {
      case 0: return CurrencyTypeUnknown;
      // Null here makes the enum adapter reject the number, so message decoders keep it as an
      // unknown field.
      default: return null;
    }
  }

  public static final class ProtoAdapter_CurrencyType extends EnumAdapter<CurrencyType> {
    public ProtoAdapter_CurrencyType() {
      super(CurrencyType.class);
    }

    @Override
    public CurrencyType fromValue(int value) {
      return CurrencyType.fromValue(value);
    }
  }
}
