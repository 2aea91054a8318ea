package edu.drariza.board;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a board shape shows. Callers show no wire values: numbered in declaration order.
 */
public enum Visible implements WireEnum {
  Visible_Unknown(0),

  Visible_Show(1),

  Visible_Hide(2);

  public static final ProtoAdapter<Visible> ADAPTER = new ProtoAdapter_Visible();

  public final int value;

  Visible(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static Visible fromValue(int value) {
    switch (value) {
      case 0: return Visible_Unknown;
      case 1: return Visible_Show;
      case 2: return Visible_Hide;
      default: return null;
    }
  }

  public static final class ProtoAdapter_Visible extends EnumAdapter<Visible> {
    public ProtoAdapter_Visible() {
      super(Visible.class);
    }

    @Override
    public Visible fromValue(int value) {
      return Visible.fromValue(value);
    }
  }
}
