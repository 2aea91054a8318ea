package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Why a user was sent out of the room. Callers show no wire values: numbered in declaration order.
 */
public enum KickOutType implements WireEnum {
  KickOutTypeUnknown(0),

  KickOutTypeByAudit(1),

  KickOutTypeByDevice(2),

  KickOutTypeByTeacher(3);

  public static final ProtoAdapter<KickOutType> ADAPTER = new ProtoAdapter_KickOutType();

  public final int value;

  KickOutType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static KickOutType fromValue(int value) {
    switch (value) {
      case 0: return KickOutTypeUnknown;
      case 1: return KickOutTypeByAudit;
      case 2: return KickOutTypeByDevice;
      case 3: return KickOutTypeByTeacher;
      default: return null;
    }
  }

  public static final class ProtoAdapter_KickOutType extends EnumAdapter<KickOutType> {
    public ProtoAdapter_KickOutType() {
      super(KickOutType.class);
    }

    @Override
    public KickOutType fromValue(int value) {
      return KickOutType.fromValue(value);
    }
  }
}
