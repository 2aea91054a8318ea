/*
 * Carries an enabled or disabled status as a protobuf integer, with code 0 for the unknown state.
 * ADAPTER lets Wire encode through getValue and decode through fromValue.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomDataStatusType implements WireEnum {
  RoomDataStatusTypeUnknown(0),

  RoomDataStatusTypeEnable(1),

  RoomDataStatusTypeDisable(2);

  public static final ProtoAdapter<RoomDataStatusType> ADAPTER = new ProtoAdapter_RoomDataStatusType();

  public final int value;

  RoomDataStatusType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null instead of throwing for any code other than 0, 1 or 2, for example 5, so direct
   * callers of this method must handle null.
   */
  public static RoomDataStatusType fromValue(int value) {
    switch (value) {
      case 0: return RoomDataStatusTypeUnknown;
      case 1: return RoomDataStatusTypeEnable;
      case 2: return RoomDataStatusTypeDisable;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RoomDataStatusType extends EnumAdapter<RoomDataStatusType> {
    public ProtoAdapter_RoomDataStatusType() {
      super(RoomDataStatusType.class);
    }

    @Override
    public RoomDataStatusType fromValue(int value) {
      return RoomDataStatusType.fromValue(value);
    }
  }
}
