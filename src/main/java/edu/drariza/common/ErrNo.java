package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The error number every classroom response carries in err_no; SUCCESS is the only one that is no error.
 */
public enum ErrNo implements WireEnum {
  SUCCESS(0),

  SERVER_INTERNAL_ERROR(1),

  CLASSROOM_TOKEN_INVALID(2),

  USER_NOT_GRANTED_AUTH(3),

  CHAT_USER_BANNED(4),

  CHAT_ROOM_BANNNED(5),

  CHAT_GROUP_BANNED(6);

  public static final ProtoAdapter<ErrNo> ADAPTER = new ProtoAdapter_ErrNo();

  public final int value;

  ErrNo(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static ErrNo fromValue(int value) {
    switch (value) {
      case 0: return SUCCESS;
      case 1: return SERVER_INTERNAL_ERROR;
      case 2: return CLASSROOM_TOKEN_INVALID;
      case 3: return USER_NOT_GRANTED_AUTH;
      case 4: return CHAT_USER_BANNED;
      case 5: return CHAT_ROOM_BANNNED;
      case 6: return CHAT_GROUP_BANNED;
      default: return null;
    }
  }

  public static final class ProtoAdapter_ErrNo extends EnumAdapter<ErrNo> {
    public ProtoAdapter_ErrNo() {
      super(ErrNo.class);
    }

    @Override
    public ErrNo fromValue(int value) {
      return ErrNo.fromValue(value);
    }
  }
}
