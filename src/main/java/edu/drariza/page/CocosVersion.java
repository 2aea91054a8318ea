package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Version of the cocos engine a page runs on. Callers show no wire values: numbered in declaration order.
 */
public enum CocosVersion implements WireEnum {
  CocosVersionUnknown(0);

  public static final ProtoAdapter<CocosVersion> ADAPTER = new ProtoAdapter_CocosVersion();

  public final int value;

  CocosVersion(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static CocosVersion fromValue(int value) {
    switch (value) {
      case 0: return CocosVersionUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_CocosVersion extends EnumAdapter<CocosVersion> {
    public ProtoAdapter_CocosVersion() {
      super(CocosVersion.class);
    }

    @Override
    public CocosVersion fromValue(int value) {
      return CocosVersion.fromValue(value);
    }
  }
}
