package edu.drariza.channel;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whom a channel message was pushed to, as the ack reports it.
 */
public enum ChannelPushType implements WireEnum {
  ChannelPushTypeUnknown(0),

  ChannelPushByRoomId(1),

  ChannelPushByUserId(2),

  ChannelPushByDeviceId(3);

  public static final ProtoAdapter<ChannelPushType> ADAPTER = new ProtoAdapter_ChannelPushType();

  public final int value;

  ChannelPushType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ChannelPushType fromValue(int value) {
    switch (value) {
      case 0: return ChannelPushTypeUnknown;
      case 1: return ChannelPushByRoomId;
      case 2: return ChannelPushByUserId;
      case 3: return ChannelPushByDeviceId;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ChannelPushType extends EnumAdapter<ChannelPushType> {
    public ProtoAdapter_ChannelPushType() {
      super(ChannelPushType.class);
    }

    @Override
    public ChannelPushType fromValue(int value) {
      return ChannelPushType.fromValue(value);
    }
  }
}
