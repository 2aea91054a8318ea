package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * When room data is uploaded. Callers show no wire values: numbered in declaration order.
 */
public enum RoomDataUploadType implements WireEnum {
  RoomDataUploadTypeUnknown(0),

  RoomDataUploadTypeInClass(1);

  public static final ProtoAdapter<RoomDataUploadType> ADAPTER = new ProtoAdapter_RoomDataUploadType();

  public final int value;

  RoomDataUploadType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown number yields null, and EnumAdapter then reports an unknown constant.
   */
  public static RoomDataUploadType fromValue(int value) {
    switch (value) {
      case 0: return RoomDataUploadTypeUnknown;
      case 1: return RoomDataUploadTypeInClass;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RoomDataUploadType extends EnumAdapter<RoomDataUploadType> {
    public ProtoAdapter_RoomDataUploadType() {
      super(RoomDataUploadType.class);
    }

    @Override
    public RoomDataUploadType fromValue(int value) {
      return RoomDataUploadType.fromValue(value);
    }
  }
}
