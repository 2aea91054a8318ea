package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The engine version of an interactive page. Callers show no wire values: numbered in declaration order.
 */
public enum InteractiveVersion implements WireEnum {
  InteractiveVersionUnknown(0),

  InteractiveVersionDefault(1),

  InteractiveVersionLego(2);

  public static final ProtoAdapter<InteractiveVersion> ADAPTER = new ProtoAdapter_InteractiveVersion();

  public final int value;

  InteractiveVersion(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static InteractiveVersion fromValue(int value) {
    switch (value) {
      case 0: return InteractiveVersionUnknown;
      case 1: return InteractiveVersionDefault;
      case 2: return InteractiveVersionLego;
      default: return null;
    }
  }

  public static final class ProtoAdapter_InteractiveVersion extends EnumAdapter<InteractiveVersion> {
    public ProtoAdapter_InteractiveVersion() {
      super(InteractiveVersion.class);
    }

    @Override
    public InteractiveVersion fromValue(int value) {
      return InteractiveVersion.fromValue(value);
    }
  }
}
