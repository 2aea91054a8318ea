/*
 * Enum of five stage positions with the fixed protobuf numbers 0 to 4 and a Wire adapter that
 * converts between those numbers and the constants.
 */
package edu.drariza.student.list;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StudentStageStatus implements WireEnum {
  StudentStageStatusUnknown(0),

  StudentStageStatusOnTopStage(1),

  StudentStageStatusOnBottomDefaultStage(2),

  StudentStageStatusOnBottomPositionStage(3),

  StudentStageStatusOffStage(4);

  public static final ProtoAdapter<StudentStageStatus> ADAPTER = new ProtoAdapter_StudentStageStatus();

  public final int value;

  StudentStageStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * The explicit switch keeps each constant bound to its wire number whatever the declaration
   * order. For example, 3 gives StudentStageStatusOnBottomPositionStage, while 5 or a negative
   * number gives null, which the adapter reports as an unknown constant.
   */
  public static StudentStageStatus fromValue(int value) {
    switch (value) {
      case 0: return StudentStageStatusUnknown;
      case 1: return StudentStageStatusOnTopStage;
      case 2: return StudentStageStatusOnBottomDefaultStage;
      case 3: return StudentStageStatusOnBottomPositionStage;
      case 4: return StudentStageStatusOffStage;
      default: return null;
    }
  }

  public static final class ProtoAdapter_StudentStageStatus extends EnumAdapter<StudentStageStatus> {
    public ProtoAdapter_StudentStageStatus() {
      super(StudentStageStatus.class);
    }

    @Override
    public StudentStageStatus fromValue(int value) {
      return StudentStageStatus.fromValue(value);
    }
  }
}
