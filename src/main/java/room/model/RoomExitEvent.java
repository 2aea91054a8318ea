/*
 * Models the stages of a room's lifecycle as subclasses of RoomExitEvent, each tagged with a fixed
 * integer code: created 0, joined 1, playing 2, paused 3, finished 4 and closed 5. The first five
 * carry no data and are meant to be used through their shared INSTANCE, while ClosedEvent carries
 * a close reason and an optional CloseInfo and compares by value.
 */
package room.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RoomExitEvent {
    /**
     * Set once by each subclass's super call; getCode exposes it to tell events apart numerically.
     */
    public final int code;

    public static final class CreatedEvent extends RoomExitEvent {
        @NotNull
        public static final CreatedEvent INSTANCE = new CreatedEvent();

        /**
         * The constructor is public, so further instances can exist; these stateless classes do
         * not override equals, so two instances differ and an identity check against INSTANCE
         * holds only for the shared one.
         */
        public CreatedEvent() {
            super(0, null);
        }
    }

    public RoomExitEvent(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Delegates unchanged; the marker argument is ignored and each subclass passes null.
     */
    public RoomExitEvent(int code, DefaultConstructorMarker marker) {
        this(code);
    }

    public static final class JoinedEvent extends RoomExitEvent {
        @NotNull
        public static final JoinedEvent INSTANCE = new JoinedEvent();

        public JoinedEvent() {
            super(1, null);
        }
    }

    public static final class PlayingEvent extends RoomExitEvent {
        @NotNull
        public static final PlayingEvent INSTANCE = new PlayingEvent();

        public PlayingEvent() {
            super(2, null);
        }
    }

    public static final class PausedEvent extends RoomExitEvent {
        @NotNull
        public static final PausedEvent INSTANCE = new PausedEvent();

        public PausedEvent() {
            super(3, null);
        }
    }

    public static final class FinishedEvent extends RoomExitEvent {
        @NotNull
        public static final FinishedEvent INSTANCE = new FinishedEvent();

        public FinishedEvent() {
            super(4, null);
        }
    }

    public static final class ClosedEvent extends RoomExitEvent {
        @Nullable
        public final CloseInfo info;
        @NotNull
        public final CloseReason reason;

        public ClosedEvent(@NotNull CloseReason closeReason, @Nullable CloseInfo closeInfo) {
            super(5, null);
            Intrinsics.checkNotNullParameter(closeReason, "reason");
            this.reason = closeReason;
            this.info = closeInfo;
        }

        @NotNull
        public final CloseReason getReason() {
            return this.reason;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                // Two ClosedEvents are equal when reason and info match, a null info equalling
                // only another null info; the code is not compared because every ClosedEvent sets
                // 5.
                return (obj instanceof ClosedEvent) && Intrinsics.areEqual(this.reason, ((ClosedEvent) obj).reason) && Intrinsics.areEqual(this.info, ((ClosedEvent) obj).info);
            }
            return true;
        }

        @Override
        public int hashCode() {
            CloseReason closeReason = this.reason;
            int result = (closeReason != null ? closeReason.hashCode() : 0) * 31;
            CloseInfo closeInfo = this.info;
            return result + (closeInfo != null ? closeInfo.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Close(reason=" + this.reason + ", info=" + this.info + ')';
        }
    }
}
