/*
 * Encodes room participant roles as protobuf integer codes 0 to 7 and decodes them back. ADAPTER
 * hooks the enum into Wire: writing uses getValue, and reading calls fromValue through the nested
 * adapter.
 */
package edu.drariza.room;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RoomDataRoleType implements WireEnum {
  RoomDataRoleTypeUnknown(0),

  RoomDataRoleTypeRoomTeacher(1),

  RoomDataRoleTypeStudent(2),

  RoomDataRoleTypeGroupTeacher(3),

  RoomDataRoleTypeTs(4),

  RoomDataRoleTypeSupervisor(5),

  RoomDataRoleTypeSystem(6),

  RoomDataRoleTypeAssistTeacher(7);

  public static final ProtoAdapter<RoomDataRoleType> ADAPTER = new ProtoAdapter_RoomDataRoleType();

  /**
   * Code written to the wire for each constant, independent of declaration order.
   */
  public final int value;

  RoomDataRoleType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * The case labels must match the constructor arguments above, so a new constant needs both or
   * decoding its code returns null. Any code outside 0 to 7, such as 8 or -1, also yields null.
   */
  public static RoomDataRoleType fromValue(int value) {
    switch (value) {
      case 0: return RoomDataRoleTypeUnknown;
      case 1: return RoomDataRoleTypeRoomTeacher;
      case 2: return RoomDataRoleTypeStudent;
      case 3: return RoomDataRoleTypeGroupTeacher;
      case 4: return RoomDataRoleTypeTs;
      case 5: return RoomDataRoleTypeSupervisor;
      case 6: return RoomDataRoleTypeSystem;
      case 7: return RoomDataRoleTypeAssistTeacher;
      default: return null;
    }
  }

  public static final class ProtoAdapter_RoomDataRoleType extends EnumAdapter<RoomDataRoleType> {
    public ProtoAdapter_RoomDataRoleType() {
      super(RoomDataRoleType.class);
    }

    @Override
    public RoomDataRoleType fromValue(int value) {
      return RoomDataRoleType.fromValue(value);
    }
  }
}
