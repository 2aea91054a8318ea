/*
 * Enumerates the reasons for being kicked out of a room, each tied to the integer sent on the
 * wire, and supplies the Wire adapter that maps those integers back to constants through
 * fromValue.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum KickOutType implements WireEnum {
  /**
   * 未知踢出
   */
  KickOutTypeUnknown(0),

  /**
   * 被设备踢出房间
   */
  KickOutTypeByDevice(1),

  /**
   * 被违规审核踢出
   */
  KickOutTypeByAudit(2);

  public static final ProtoAdapter<KickOutType> ADAPTER = new ProtoAdapter_KickOutType();

  public final int value;

  KickOutType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static KickOutType fromValue(int value) {
    switch (value) {
      case 0: return KickOutTypeUnknown;
      case 1: return KickOutTypeByDevice;
      case 2: return KickOutTypeByAudit;
      // Any unlisted number, such as 3, yields null rather than an exception.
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
