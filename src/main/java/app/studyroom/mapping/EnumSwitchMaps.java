/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number for switch or
 * when branches over RoomViewModel.RoomEnterState, KickOutType, OpenStatus and UserVideoMode. Each
 * array is sized to its enum's values().length and filled once in the static block. Constants that
 * are not listed keep 0, which matches no case. The two OpenStatus tables hold identical mappings.
 */
package app.studyroom.mapping;

import app.classroom.kickout.KickOutType;
import app.classroom.status.OpenStatus;

import com.fenrozo.business.studyroom.viewmodel.RoomViewModel;

import edu.drariza.common.UserVideoMode;

/**
 * 枚举 when 分支使用的序号映射
 */
public final class EnumSwitchMaps {
    /**
     * Only ROOM_ENTER_INIT (1) and ROOM_ENTER_COMPLETED (2) get case numbers, and every other
     * RoomEnterState ordinal reads 0. Unlike the other tables, this one is created in its
     * initializer rather than in the static block.
     */
    public static final int[] $SwitchMap$com$legend$business$studyroom$viewmodel$RoomViewModel$RoomEnterState =
            new int[RoomViewModel.RoomEnterState.values().length];
    public static final int[] $SwitchMap$app$classroom$kickout$KickOutType;
    public static final int[] $SwitchMap$app$classroom$status$OpenStatus;
    public static final int[] $SwitchMap$edu$classroom$common$UserVideoMode;
    public static final int[] $SwitchMap$app$classroom$status$OpenStatus$;

    static {
        $SwitchMap$com$legend$business$studyroom$viewmodel$RoomViewModel$RoomEnterState[RoomViewModel.RoomEnterState.ROOM_ENTER_INIT.ordinal()] = 1;
        $SwitchMap$com$legend$business$studyroom$viewmodel$RoomViewModel$RoomEnterState[RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED.ordinal()] = 2;
        $SwitchMap$app$classroom$kickout$KickOutType = new int[KickOutType.values().length];
        $SwitchMap$app$classroom$kickout$KickOutType[KickOutType.KickOutTypeByTeacher.ordinal()] = 1;
        $SwitchMap$app$classroom$kickout$KickOutType[KickOutType.KickOutTypeByDevice.ordinal()] = 2;
        $SwitchMap$app$classroom$kickout$KickOutType[KickOutType.StudentIllegal.ordinal()] = 3;
        $SwitchMap$app$classroom$kickout$KickOutType[KickOutType.TeacherIllegal.ordinal()] = 4;
        $SwitchMap$app$classroom$status$OpenStatus = new int[OpenStatus.values().length];
        $SwitchMap$app$classroom$status$OpenStatus[OpenStatus.Close.ordinal()] = 1;
        $SwitchMap$app$classroom$status$OpenStatus[OpenStatus.Open.ordinal()] = 2;
        $SwitchMap$app$classroom$status$OpenStatus[OpenStatus.InProgress.ordinal()] = 3;
        // Example: a lookup for UserVideoModeHuman reads index UserVideoModeHuman.ordinal() and
        // yields 2. The case numbers follow the listing order here, not the enum's own declaration
        // order.
        $SwitchMap$edu$classroom$common$UserVideoMode = new int[UserVideoMode.values().length];
        $SwitchMap$edu$classroom$common$UserVideoMode[UserVideoMode.UserVideoModeBoard.ordinal()] = 1;
        $SwitchMap$edu$classroom$common$UserVideoMode[UserVideoMode.UserVideoModeHuman.ordinal()] = 2;
        $SwitchMap$edu$classroom$common$UserVideoMode[UserVideoMode.UserVideoModeUnknown.ordinal()] = 3;
        $SwitchMap$app$classroom$status$OpenStatus$ = new int[OpenStatus.values().length];
        $SwitchMap$app$classroom$status$OpenStatus$[OpenStatus.Close.ordinal()] = 1;
        $SwitchMap$app$classroom$status$OpenStatus$[OpenStatus.Open.ordinal()] = 2;
        $SwitchMap$app$classroom$status$OpenStatus$[OpenStatus.InProgress.ordinal()] = 3;
    }
}
