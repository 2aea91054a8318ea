package edu.drariza.board;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a board text is aligned; the values its callers name, numbered in declaration order.
 */
public enum TextAlign implements WireEnum {
  TextAlign_Left(0),

  TextAlign_Center(1),

  TextAlign_Right(2);

  public static final ProtoAdapter<TextAlign> ADAPTER = new ProtoAdapter_TextAlign();

  public final int value;

  TextAlign(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static TextAlign fromValue(int value) {
    switch (value) {
      case 0: return TextAlign_Left;
      case 1: return TextAlign_Center;
      case 2: return TextAlign_Right;
      default: return null;
    }
  }

  public static final class ProtoAdapter_TextAlign extends EnumAdapter<TextAlign> {
    public ProtoAdapter_TextAlign() {
      super(TextAlign.class);
    }

    @Override
    public TextAlign fromValue(int value) {
      return TextAlign.fromValue(value);
    }
  }
}
