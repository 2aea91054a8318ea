package edu.drariza.chat;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a user or group may chat. Callers show no wire values: numbered in declaration order.
 */
public enum ChatBanStatus implements WireEnum {
  ChatBanStatus_Unknown(0),

  ChatBanStatus_Normal(1),

  ChatBanStatus_Banned(2);

  public static final ProtoAdapter<ChatBanStatus> ADAPTER = new ProtoAdapter_ChatBanStatus();

  public final int value;

  ChatBanStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ChatBanStatus fromValue(int value) {
    switch (value) {
      case 0: return ChatBanStatus_Unknown;
      case 1: return ChatBanStatus_Normal;
      case 2: return ChatBanStatus_Banned;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ChatBanStatus extends EnumAdapter<ChatBanStatus> {
    public ProtoAdapter_ChatBanStatus() {
      super(ChatBanStatus.class);
    }

    @Override
    public ChatBanStatus fromValue(int value) {
      return ChatBanStatus.fromValue(value);
    }
  }
}
