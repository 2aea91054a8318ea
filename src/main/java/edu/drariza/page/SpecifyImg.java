package edu.drariza.page;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which picture of a page an uploaded image stands for; callers name only the unknown value.
 */
public enum SpecifyImg implements WireEnum {
  SpecifyImgUnknown(0);

  public static final ProtoAdapter<SpecifyImg> ADAPTER = new ProtoAdapter_SpecifyImg();

  public final int value;

  SpecifyImg(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static SpecifyImg fromValue(int value) {
    switch (value) {
      case 0: return SpecifyImgUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_SpecifyImg extends EnumAdapter<SpecifyImg> {
    public ProtoAdapter_SpecifyImg() {
      super(SpecifyImg.class);
    }

    @Override
    public SpecifyImg fromValue(int value) {
      return SpecifyImg.fromValue(value);
    }
  }
}
