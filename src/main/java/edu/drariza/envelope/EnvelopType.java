/*
 * Maps the three EnvelopType constants to the wire integers 0, 1 and 2 and back. Encoding uses
 * getValue, and decoding passes through ADAPTER to fromValue.
 */
package edu.drariza.envelope;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 红包类型
 */
public enum EnvelopType implements WireEnum {
  /**
   * 未知
   */
  EnvelopUnknown(0),

  /**
   * 定额红包
   */
  EnvelopeFix(1),

  /**
   * 拼手气红包
   */
  EnvelopeRandom(2);

  public static final ProtoAdapter<EnvelopType> ADAPTER = new ProtoAdapter_EnvelopType();

  public final int value;

  EnvelopType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Lookup used by the adapter; each case must agree with a constructor argument above. An integer
   * with no case, such as 3, returns null, which Wire's EnumAdapter reports as an unknown constant
   * during decoding.
   */
  public static EnvelopType fromValue(int value) {
    switch (value) {
      case 0: return EnvelopUnknown;
      case 1: return EnvelopeFix;
      case 2: return EnvelopeRandom;
      default: return null;
    }
  }

  public static final class ProtoAdapter_EnvelopType extends EnumAdapter<EnvelopType> {
    public ProtoAdapter_EnvelopType() {
      super(EnvelopType.class);
    }

    @Override
    public EnvelopType fromValue(int value) {
      return EnvelopType.fromValue(value);
    }
  }
}
