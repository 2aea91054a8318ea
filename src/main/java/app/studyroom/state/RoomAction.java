/*
 * Defines the actions of the room view model: entering, exiting and resetting the room, starting
 * or continuing study, votes, the microphone permission dialog steps and leaving study mode.
 * Actions without data are subclasses with a shared static instance. Those with data (EnterRoom,
 * VoteResult, LogVoteClick) keep final fields and define value-based equals, hashCode and
 * toString. Every action implements ImpressionCallback through the base class.
 */
package app.studyroom.state;

import app.callback.ImpressionCallback;
import app.classroom.config.TuitionRoomManager.EnterRoomResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RoomViewModel
 *
 * Action
 */
public abstract class RoomAction implements ImpressionCallback {

    public RoomAction() {
    }

    /**
     * The marker overload simply delegates to the no-argument constructor and adds nothing.
     */
    public RoomAction(DefaultConstructorMarker marker) {
        this();
    }

    /** 学习-开始学习 */
    public static final class StartLearning extends RoomAction {
        /**
         * Data-free actions like this one do not override equals, so they compare by identity. Use
         * the shared instance, because a new StartLearning() would not equal it.
         */
        @NotNull
        public static final StartLearning instance = new StartLearning();
        public StartLearning(){
        }
    }

    /** 学习-重新进入房间 */
    public static final class ResetRoom extends RoomAction {
        @NotNull
        public static final ResetRoom instance = new ResetRoom();
        public ResetRoom(){
        }
    }

    /** 进出-进房/重新进入 */
    public static final class EnterRoom extends RoomAction {
        /**
         * EnterRoom equality depends on EnterRoomResult's own equals, delegated through
         * Intrinsics.areEqual.
         */
        @NotNull
        public final EnterRoomResult result;

        /**
         * The result is required, and a null argument throws before the field is set.
         */
        public EnterRoom(@NotNull EnterRoomResult result) {
            Intrinsics.checkParameterIsNotNull(result, "result");
            this.result = result;
        }

        @NotNull
        public final EnterRoomResult getResult() {
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EnterRoom)) {
                return false;
            }
            return Intrinsics.areEqual(result, ((EnterRoom) other).result);
        }

        @Override
        public int hashCode() {
            // The null branch cannot be taken after the constructor's check, so the hash is
            // result.hashCode().
            return result != null ? result.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "EnterRoom(result=" + result + ")";
        }
    }

    /** 进出-退出房间 */
    public static final class ExitRoom extends RoomAction {
        @NotNull
        public static final ExitRoom instance = new ExitRoom();
        public ExitRoom(){
        }
    }

    /** 进出-确定退出 */
    public static final class ConfirmExit extends RoomAction {
        @NotNull
        public static final ConfirmExit instance = new ConfirmExit();
        public ConfirmExit(){
        }
    }

    /** 进出-继续学习 */
    public static final class ContinueLearning extends RoomAction {
        @NotNull
        public static final ContinueLearning instance = new ContinueLearning();
        public ContinueLearning(){
        }
    }

    /** 进出-重试进入 */
    public static final class RetryEnter extends RoomAction {
        /**
         * Follows the same pattern as StartLearning; a second instance can still be built through
         * the public constructor.
         */
        @NotNull
        public static final RetryEnter instance = new RetryEnter();

        public RetryEnter(){
        }
    }

    /**
     * Carries no data. A handler that matches on type works with any instance, but an equality
     * check only matches the very same object.
     */
    public static final class CloseVote extends RoomAction {
        @NotNull
        public static final CloseVote instance = new CloseVote();
        public CloseVote(){
        }
    }

    /**
     * Records whether a vote succeeded. Two instances are equal when success matches, and hashCode
     * is 1 for true and 0 for false.
     */
    public static final class VoteResult extends RoomAction {
        public final boolean success;

        public VoteResult(boolean success) {
            this.success = success;
        }

        public final boolean getSuccess() {
            return this.success;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoteResult)) {
                return false;
            }
            return success == ((VoteResult) other).success;
        }

        @Override
        public int hashCode() {
            return success ? 1 : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "VoteResult(success=" + success + ")";
        }
    }

    /**
     * 点击投票
     */
    public static final class LogVoteClick extends RoomAction {

        /**
         * ballotId must be non-null. optCount and selectedIndex are stored as given with no range
         * check, so selectedIndex is not guaranteed to be below optCount.
         */
        @NotNull
        public final String ballotId;
        public final int optCount;
        public final int selectedIndex;

        /**
         * Rejects a null ballotId by throwing before any field is assigned.
         */
        public LogVoteClick(@NotNull String ballotId, int optCount, int selectedIndex) {
            Intrinsics.checkParameterIsNotNull(ballotId, "ballotId");
            this.ballotId = ballotId;
            this.optCount = optCount;
            this.selectedIndex = selectedIndex;
        }

        @NotNull
        public final String getBallotId() {
            return this.ballotId;
        }

        public final int getOptCount() {
            return this.optCount;
        }

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LogVoteClick)) {
                return false;
            }
            LogVoteClick that = (LogVoteClick) other;
            // All three fields must match: ballotId is compared with equals, and the two ints
            // directly.
            return Intrinsics.areEqual(ballotId, that.ballotId)
                    && optCount == that.optCount
                    && selectedIndex == that.selectedIndex;
        }

        @Override
        public int hashCode() {
            // Example: with ballotId hash h, optCount 4 and selectedIndex 2, the result is
            // (h*31+4)*31+2 = 961h+126, wrapping on int overflow.
            int result = ballotId != null ? ballotId.hashCode() : 0;
            result = result * 31 + Integer.hashCode(optCount);
            return result * 31 + Integer.hashCode(selectedIndex);
        }

        @Override
        @NotNull
        public String toString() {
            // Example output: LogVoteClick(ballotId=b1, optCount=4, selectedIndex=2).
            return "LogVoteClick(ballotId=" + ballotId + ", optCount=" + optCount + ", selectedIndex=" + selectedIndex
                    + ")";
        }
    }

    /** mic-权限弹窗展示（RoomEvent.RequestMicPermissionEvent 的 SHOW 步骤） */
    public static final class MicPermissionDialogShow extends RoomAction {
        @NotNull
        public static final MicPermissionDialogShow instance = new MicPermissionDialogShow();
        public MicPermissionDialogShow(){
        }
    }

    /** mic-权限弹窗下一步（NEXT 步骤） */
    public static final class MicPermissionDialogNext extends RoomAction {
        @NotNull
        public static final MicPermissionDialogNext instance = new MicPermissionDialogNext();
        public MicPermissionDialogNext(){
        }
    }

    /** mic-权限弹窗确认（CONFIRM 步骤）：页面去申请相机和麦克风权限 */
    public static final class MicPermissionConfirmed extends RoomAction {
        @NotNull
        public static final MicPermissionConfirmed instance = new MicPermissionConfirmed();
        public MicPermissionConfirmed(){
        }
    }

    /** mic-忽略权限后清除弹窗状态 */
    public static final class ClearRoomState extends RoomAction {
        /**
         * ClearRoomState, PromptRoomState and CloseRoomState carry no data and differ only in
         * type, so handlers must branch on the class.
         */
        @NotNull
        public static final ClearRoomState instance = new ClearRoomState();
        public ClearRoomState(){
        }
    }

    /** mic-展示权限开启提示（计时已开始） */
    public static final class PromptRoomState extends RoomAction {
        @NotNull
        public static final PromptRoomState instance = new PromptRoomState();
        public PromptRoomState(){
        }
    }

    /** mic-取消授权后关闭弹窗 */
    public static final class CloseRoomState extends RoomAction {
        @NotNull
        public static final CloseRoomState instance = new CloseRoomState();
        public CloseRoomState(){
        }
    }

    /** 学习模式-离开自习模式（切到暂离以外的模式时） */
    public static final class LeaveRoomState extends RoomAction {
        /**
         * Data-free like the others; its shared instance is created when the class is first
         * loaded.
         */
        @NotNull
        public static final LeaveRoomState instance = new LeaveRoomState();
        public LeaveRoomState(){
        }
    }

}
