package edu.drariza.stage;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How an equipment update is made; requests leave it unknown.
 */
public enum OperateType implements WireEnum {
  OperateTypeUnknown(0);

  public static final ProtoAdapter<OperateType> ADAPTER = new ProtoAdapter_OperateType();

  public final int value;

  OperateType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static OperateType fromValue(int value) {
    switch (value) {
      case 0: return OperateTypeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_OperateType extends EnumAdapter<OperateType> {
    public ProtoAdapter_OperateType() {
      super(OperateType.class);
    }

    @Override
    public OperateType fromValue(int value) {
      return OperateType.fromValue(value);
    }
  }
}
