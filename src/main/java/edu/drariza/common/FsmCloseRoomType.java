/*
 * Defines the close reasons as a protobuf enum whose only constant, FsmCloseRoomTypeUnknown, has
 * wire number 0. ADAPTER writes getValue as a varint and reads numbers back through fromValue.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Why a room was closed.
 */
public enum FsmCloseRoomType implements WireEnum {
  FsmCloseRoomTypeUnknown(0);

  public static final ProtoAdapter<FsmCloseRoomType> ADAPTER = new ProtoAdapter_FsmCloseRoomType();

  public final int value;

  FsmCloseRoomType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static FsmCloseRoomType fromValue(int value) {
    switch (value) {
      case 0: return FsmCloseRoomTypeUnknown;
      default: return null;
    }
  }

  public static final class ProtoAdapter_FsmCloseRoomType extends EnumAdapter<FsmCloseRoomType> {
    public ProtoAdapter_FsmCloseRoomType() {
      super(FsmCloseRoomType.class);
    }

    @Override
    public FsmCloseRoomType fromValue(int value) {
      // Delegates to the enum's own switch, so the adapter and direct callers map numbers the same
      // way.
      return FsmCloseRoomType.fromValue(value);
    }
  }
}
