/*
 * Defines the events of the room view model: a microphone permission guide step, prompts and
 * dismissals for that permission, a study-mode switch and a vote confirmation. Data-free events
 * expose a shared static instance and compare by identity. Events with data keep final fields and
 * compare by value. Every event implements ImpressionFilter through the base class.
 */
package app.studyroom.state;

import app.callback.ImpressionFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RoomViewModel
 *
 * Event
 */
public abstract class RoomEvent implements ImpressionFilter {

    public RoomEvent() {
    }

    /**
     * Delegates to the no-argument constructor and does nothing with the marker.
     */
    public RoomEvent(DefaultConstructorMarker marker) {
        this();
    }

    /** mic-申请权限事件 */
    public static final class RequestMicPermissionEvent extends RoomEvent {
        /**
         * Equality and hash come from the step alone, so two events for the same step are equal.
         * Because GuideStep is an enum, areEqual reduces to an identity check.
         */
        @NotNull
        public final GuideStep step;

        public RequestMicPermissionEvent(@NotNull GuideStep step) {
            Intrinsics.checkParameterIsNotNull(step, "step");
            this.step = step;
        }

        @NotNull
        public final GuideStep getStep() {
            return step;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestMicPermissionEvent)) {
                return false;
            }
            return Intrinsics.areEqual(step, ((RequestMicPermissionEvent) other).step);
        }

        @Override
        public int hashCode() {
            return step != null ? step.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "RequestMicPermissionEvent(step=" + step + ")";
        }
    }

    /** mic-展示权限开启提示 */
    public static final class ShowMicPrompt extends RoomEvent {
        /**
         * ShowMicPrompt, DismissPermission and CancelMicPermission carry no data and do not
         * override equals. Compare them against their instance fields, because a freshly
         * constructed one is a different object.
         */
        @NotNull
        public static final ShowMicPrompt instance = new ShowMicPrompt();

        public ShowMicPrompt(){
        }
    }

    /** mic-忽略权限 */
    public static final class DismissPermission extends RoomEvent {
        @NotNull
        public static final DismissPermission instance = new DismissPermission();

        public DismissPermission(){
        }
    }

    /** mic-取消授权 */
    public static final class CancelMicPermission extends RoomEvent {
        @NotNull
        public static final CancelMicPermission instance = new CancelMicPermission();

        public CancelMicPermission(){
        }
    }

    /** 切换学习模式类型事件*/
    public static final class SwitchRoomModeEvent extends RoomEvent {
        /**
         * The mode is stored as a raw int, not as a RoomMode, and is not range-checked.
         */
        public final int mode;

        public SwitchRoomModeEvent(int mode) {
            this.mode = mode;
        }

        public final int getMode() {
            return mode;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SwitchRoomModeEvent)) {
                return false;
            }
            return mode == ((SwitchRoomModeEvent) other).mode;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so mode 3 hashes to 3.
            return Integer.hashCode(mode);
        }

        @Override
        @NotNull
        public String toString() {
            return "SwitchRoomModeEvent(mode=" + mode + ")";
        }
    }

    /** 确认投票器的选择事件 */
    public static final class VoteConfirmEvent extends RoomEvent {
        /**
         * Holds the same three kinds of values as RoomAction.LogVoteClick, with position in place
         * of selectedIndex. None of the ints are range-checked.
         */
        @NotNull
        public final String ballotId;
        public final int optCount;
        public final int position;

        /**
         * A null ballotId throws before any field is set.
         */
        public VoteConfirmEvent(@NotNull String ballotId, int optCount, int position) {
            Intrinsics.checkParameterIsNotNull(ballotId, "ballotId");
            this.ballotId = ballotId;
            this.optCount = optCount;
            this.position = position;
        }

        @NotNull
        public final String getBallotId() {
            return this.ballotId;
        }

        public final int getOptCount() {
            return this.optCount;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoteConfirmEvent)) {
                return false;
            }
            VoteConfirmEvent that = (VoteConfirmEvent) other;
            // Two confirmations are equal only when the ballot, the option count and the position
            // all match.
            return Intrinsics.areEqual(ballotId, that.ballotId)
                    && optCount == that.optCount
                    && position == that.position;
        }

        @Override
        public int hashCode() {
            // Example: ballotId hash h, optCount 3 and position 0 give (h*31+3)*31+0 = 961h+93.
            int result = ballotId != null ? ballotId.hashCode() : 0;
            result = result * 31 + Integer.hashCode(optCount);
            return result * 31 + Integer.hashCode(position);
        }

        @Override
        @NotNull
        public String toString() {
            // Example output: VoteConfirmEvent(ballotId=b1, optCount=3, position=0).
            return "VoteConfirmEvent(ballotId=" + ballotId + ", optCount=" + optCount + ", position=" + position + ")";
        }
    }
}
