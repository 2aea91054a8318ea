/*
 * Lookup table from stage status ordinals to switch case numbers. Bottom default stage maps to 1,
 * top stage maps to 2, and every other status keeps the array's default of 0.
 */
package app.tuition.room.manager;

import edu.drariza.common.UserStageStatus;

public final class UserStageStatusMap {
    public static final int[] $SwitchMap$edu$classroom$common$UserStageStatus = new int[UserStageStatus.values().length];

    static {
        $SwitchMap$edu$classroom$common$UserStageStatus[UserStageStatus.UserStageStatusOnBottomDefaultStage.ordinal()] = 1;
        $SwitchMap$edu$classroom$common$UserStageStatus[UserStageStatus.UserStageStatusOnTopStage.ordinal()] = 2;
    }
}
