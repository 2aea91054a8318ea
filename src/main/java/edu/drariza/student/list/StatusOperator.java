/*
 * Maps three operator kinds to the fixed protobuf numbers 0 to 2 and supplies the adapter that
 * reads and writes them.
 */
package edu.drariza.student.list;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StatusOperator implements WireEnum {
  StatusOperatorUnknown(0),

  StatusOperatorStudent(1),

  StatusOperatorTeacher(2);

  public static final ProtoAdapter<StatusOperator> ADAPTER = new ProtoAdapter_StatusOperator();

  public final int value;

  StatusOperator(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number not listed, for example 3, and the EnumAdapter turns that null
   * into an EnumConstantNotFoundException for the caller to handle.
   */
  public static StatusOperator fromValue(int value) {
    switch (value) {
      case 0: return StatusOperatorUnknown;
      case 1: return StatusOperatorStudent;
      case 2: return StatusOperatorTeacher;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StatusOperator extends EnumAdapter<StatusOperator> {
    public ProtoAdapter_StatusOperator() {
      super(StatusOperator.class);
    }

    @Override
    public StatusOperator fromValue(int value) {
      return StatusOperator.fromValue(value);
    }
  }
}
