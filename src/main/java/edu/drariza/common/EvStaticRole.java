package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The static role of a user in the room's evaluation.
 */
public enum EvStaticRole implements WireEnum {
  EvStaticRoleUnknown(0);

  public static final ProtoAdapter<EvStaticRole> ADAPTER = new ProtoAdapter_EvStaticRole();

  public final int value;

  EvStaticRole(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static EvStaticRole fromValue(int value) {
    switch (value) {
      case 0: return EvStaticRoleUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_EvStaticRole extends EnumAdapter<EvStaticRole> {
    public ProtoAdapter_EvStaticRole() {
      super(EvStaticRole.class);
    }

    @Override
    public EvStaticRole fromValue(int value) {
      return EvStaticRole.fromValue(value);
    }
  }
}
