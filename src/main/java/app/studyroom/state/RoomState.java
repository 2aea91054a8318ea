/*
 * Immutable snapshot of the room: the enter result, the exit and start-learning load states, and
 * the study mode. Changes are made by building a new state with copy or copy$default, which keep
 * unchanged fields from the old one. The no-argument constructor gives the starting state of
 * IdleResult, INIT, INIT and UNKNOWN. equals and hashCode cover all four fields, so snapshots with
 * the same values compare equal.
 */
package app.studyroom.state;

import app.callback.ImpressionSink;
import app.classroom.config.TuitionRoomManager.EnterRoomResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 学习状态
 */
public final class RoomState implements ImpressionSink {

    /** 进房结果 */
    @NotNull
    public final EnterRoomResult roomEnterStatus;
    /** 退出房间 */
    @NotNull
    public final LoadState roomExitStatus;
    /** 开始学习 */
    @NotNull
    public final LoadState startLearningStatus;
    /** 学习模式 */
    @NotNull
    public final RoomMode roomMode;

    /**
     * All four values are required, and any null throws before a field is assigned.
     */
    public RoomState(@NotNull EnterRoomResult roomEnterStatus, @NotNull LoadState roomExitStatus, @NotNull LoadState startLearningStatus, @NotNull RoomMode roomMode) {
        Intrinsics.checkParameterIsNotNull(roomEnterStatus, "roomEnterStatus");
        Intrinsics.checkParameterIsNotNull(roomExitStatus, "roomExitStatus");
        Intrinsics.checkParameterIsNotNull(startLearningStatus, "startLearningStatus");
        Intrinsics.checkParameterIsNotNull(roomMode, "roomMode");
        this.roomEnterStatus = roomEnterStatus;
        this.roomExitStatus = roomExitStatus;
        this.startLearningStatus = startLearningStatus;
        this.roomMode = roomMode;
    }

    /**
     * Only the enter status and the mode have getters; the two load states are read through their
     * public fields.
     */
    @NotNull
    public final EnterRoomResult getRoomEnterStatus() {
        return roomEnterStatus;
    }

    @NotNull
    public final RoomMode getRoomMode() {
        return roomMode;
    }

    /** 默认参数构造：掩码位对应的参数取默认值 */
    public RoomState(EnterRoomResult roomEnterStatus, LoadState roomExitStatus, LoadState startLearningStatus,
            RoomMode roomMode, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for the default: 1 for the enter result, 2 for the exit
        // status, 4 for the start status and 8 for the mode. Mask 15 gives the same values as
        // RoomState().
        this((defaultsMask & 1) != 0 ? EnterRoomResult.IdleResult.INSTANCE : roomEnterStatus,
                (defaultsMask & 2) != 0 ? LoadState.INIT : roomExitStatus,
                (defaultsMask & 4) != 0 ? LoadState.INIT : startLearningStatus,
                (defaultsMask & 8) != 0 ? RoomMode.UNKNOWN : roomMode);
    }

    public RoomState() {
        this(
                EnterRoomResult.IdleResult.INSTANCE,
                LoadState.INIT,
                LoadState.INIT,
                RoomMode.UNKNOWN);
    }

    /** 带默认参数的 copy：掩码位对应的参数沿用原对象的值 */
    public static RoomState copy$default(RoomState state, EnterRoomResult roomEnterStatus, LoadState roomExitStatus,
            LoadState startLearningStatus, RoomMode roomMode, int defaultsMask, Object marker) {
        // Here a set bit keeps the old field instead. Example: mask 14 with a new enter result x
        // gives a state with x and the other three values taken from state. Arguments behind set
        // bits may be null, but a null argument behind an unset bit makes copy throw.
        return state.copy((defaultsMask & 1) != 0 ? state.roomEnterStatus : roomEnterStatus,
                (defaultsMask & 2) != 0 ? state.roomExitStatus : roomExitStatus,
                (defaultsMask & 4) != 0 ? state.startLearningStatus : startLearningStatus,
                (defaultsMask & 8) != 0 ? state.roomMode : roomMode);
    }

    @NotNull
    public final RoomState copy(@NotNull EnterRoomResult roomEnterStatus, @NotNull LoadState roomExitStatus,
            @NotNull LoadState startLearningStatus, @NotNull RoomMode roomMode) {
        Intrinsics.checkParameterIsNotNull(roomEnterStatus, "roomEnterStatus");
        Intrinsics.checkParameterIsNotNull(roomExitStatus, "roomExitStatus");
        Intrinsics.checkParameterIsNotNull(startLearningStatus, "startLearningStatus");
        Intrinsics.checkParameterIsNotNull(roomMode, "roomMode");
        // Always returns a new object and leaves the original state as it was.
        return new RoomState(roomEnterStatus, roomExitStatus, startLearningStatus, roomMode);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomState)) {
            return false;
        }
        RoomState that = (RoomState) other;
        // areEqual relies on each field's own equals. LoadState and RoomMode are enums, so those
        // parts are identity checks.
        return Intrinsics.areEqual(roomEnterStatus, that.roomEnterStatus)
                && Intrinsics.areEqual(roomExitStatus, that.roomExitStatus)
                && Intrinsics.areEqual(startLearningStatus, that.startLearningStatus)
                && Intrinsics.areEqual(roomMode, that.roomMode);
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination over the four fields in declaration order. Fields are
        // never null after construction, so the zero branches are not taken.
        int result = roomEnterStatus != null ? roomEnterStatus.hashCode() : 0;
        result = result * 31 + (roomExitStatus != null ? roomExitStatus.hashCode() : 0);
        result = result * 31 + (startLearningStatus != null ? startLearningStatus.hashCode() : 0);
        return result * 31 + (roomMode != null ? roomMode.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "RoomState(roomEnterStatus=" + roomEnterStatus + ", roomExitStatus=" + roomExitStatus
                + ", startLearningStatus=" + startLearningStatus + ", roomMode=" + roomMode + ")";
    }
}
