/*
 * Lists the stage positions a user can hold, each tied to the integer carried on the wire. It also
 * supplies the adapter that turns wire integers back into these constants.
 */
package edu.drariza.stage;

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

  private UserStageStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static UserStageStatus fromValue(int value) {
    // Only the numbers 0 to 4 map to constants. Any other number, such as 5 or -1, yields null,
    // and the adapter's fromValue below passes that null straight back to EnumAdapter.
    switch (value) {
      case 0: return UserStageStatusUnknown;
      case 1: return UserStageStatusOnTopStage;
      case 2: return UserStageStatusOnBottomDefaultStage;
      case 3: return UserStageStatusOnBottomPositionStage;
      case 4: return UserStageStatusOffStage;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_UserStageStatus extends EnumAdapter<UserStageStatus> {
    public ProtoAdapter_UserStageStatus() {
      super(UserStageStatus.class);
    }

    @Override
    public UserStageStatus fromValue(int value) {
      return UserStageStatus.fromValue(value);
    }
  }
}
