/*
 * Enum of the status values used by HandupStatus, each tied to the protobuf number it is encoded
 * as, so changing a number breaks reading of data already encoded.
 */
package edu.drariza.student.list;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StatusType implements WireEnum {
  StatusTypeUnknown(0),

  StatusTypeEnable(1),

  StatusTypeDisable(2);

  public static final ProtoAdapter<StatusType> ADAPTER = new ProtoAdapter_StatusType();

  public final int value;

  StatusType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * fromValue(2) gives StatusTypeDisable, and any number outside 0 to 2 gives null, which
   * HandupStatus.decode keeps as an unknown field.
   */
  public static StatusType fromValue(int value) {
    switch (value) {
      case 0: return StatusTypeUnknown;
      case 1: return StatusTypeEnable;
      case 2: return StatusTypeDisable;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StatusType extends EnumAdapter<StatusType> {
    public ProtoAdapter_StatusType() {
      super(StatusType.class);
    }

    @Override
    public StatusType fromValue(int value) {
      return StatusType.fromValue(value);
    }
  }
}
