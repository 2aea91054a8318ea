package edu.drariza.channel;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * How a received channel message was encoded, as the ack reports it.
 */
public enum ChannelDataType implements WireEnum {
  ChannelDataTypeUnknown(0),

  ChannelDataTypeJson(1),

  ChannelDataTypeProto(2);

  public static final ProtoAdapter<ChannelDataType> ADAPTER = new ProtoAdapter_ChannelDataType();

  public final int value;

  ChannelDataType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ChannelDataType fromValue(int value) {
    switch (value) {
      case 0: return ChannelDataTypeUnknown;
      case 1: return ChannelDataTypeJson;
      case 2: return ChannelDataTypeProto;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ChannelDataType extends EnumAdapter<ChannelDataType> {
    public ProtoAdapter_ChannelDataType() {
      super(ChannelDataType.class);
    }

    @Override
    public ChannelDataType fromValue(int value) {
      return ChannelDataType.fromValue(value);
    }
  }
}
