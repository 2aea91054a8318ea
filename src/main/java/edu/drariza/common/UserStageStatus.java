/*
 * Maps the integer codes 0 to 4 to five enum constants and provides a Wire EnumAdapter that turns
 * decoded integers back into constants through the same static lookup.
 */
package edu.drariza.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserStageStatus implements WireEnum {
  UserStageStatusUnknown(0),

  UserStageStatusOnTopStage(1),

  UserStageStatusOnBottomDefaultStage(2),

  UserStageStatusOnBottomPositionStage(3),

  UserStageStatusOffStage(4);

  public static final ProtoAdapter<UserStageStatus> ADAPTER = new ProtoAdapter_UserStageStatus();

  public final int value;

  UserStageStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static UserStageStatus fromValue(int value) {
    // Codes outside 0 to 4 give null rather than a constant; the Wire EnumAdapter reports that
    // null as an EnumConstantNotFoundException while decoding.
    switch (value) {
      case 0: return UserStageStatusUnknown;
      case 1: return UserStageStatusOnTopStage;
      case 2: return UserStageStatusOnBottomDefaultStage;
      case 3: return UserStageStatusOnBottomPositionStage;
      case 4: return UserStageStatusOffStage;
      default: return null;
    }
  }

  public static final class ProtoAdapter_UserStageStatus extends EnumAdapter<UserStageStatus> {
    public ProtoAdapter_UserStageStatus() {
      super(UserStageStatus.class);
    }

    @Override
    public UserStageStatus fromValue(int value) {
      // Delegating to the static method keeps the adapter and direct callers on one code table, so
      // a new constant needs only one new case.
      return UserStageStatus.fromValue(value);
    }
  }
}
