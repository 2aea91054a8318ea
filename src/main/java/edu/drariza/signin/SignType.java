package edu.drariza.signin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The kind of sign-in. Callers show no wire values: numbered in declaration order.
 */
public enum SignType implements WireEnum {
  SignTypeUnknown(0),

  SignGroupPhoto(1);

  public static final ProtoAdapter<SignType> ADAPTER = new ProtoAdapter_SignType();

  public final int value;

  SignType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static SignType fromValue(int value) {
    switch (value) {
      case 0: return SignTypeUnknown;
      case 1: return SignGroupPhoto;
      default: return null;
    }
  }

  public static final class ProtoAdapter_SignType extends EnumAdapter<SignType> {
    public ProtoAdapter_SignType() {
      super(SignType.class);
    }

    @Override
    public SignType fromValue(int value) {
      return SignType.fromValue(value);
    }
  }
}
