/*
 * Enumerates the eleven player lifecycle states as singleton subclasses of one abstract base, each
 * reached through its INSTANCE field. No subclass overrides equals, so the Intrinsics.areEqual
 * checks in VideoLoadHandler match a state only when the very same INSTANCE is passed.
 */
package app.video.machine;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlayerState {

    /**
     * Paused, like Loading and Buffering, makes VideoLoadHandler arm a Timeout, and that Timeout
     * is cancelled when the state is left.
     */
    public static final class Paused extends PlayerState {
        @NotNull
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class Completed extends PlayerState {
        @NotNull
        public static final Completed INSTANCE = new Completed();

        public Completed() {
            super(null);
        }
    }

    public static final class Playing extends PlayerState {
        @NotNull
        public static final Playing INSTANCE = new Playing();

        public Playing() {
            super(null);
        }
    }

    /**
     * Entering Resolved makes VideoLoadHandler pick a resolution and answer with either
     * ResolutionFound or ResolutionMissing.
     */
    public static final class Resolved extends PlayerState {
        @NotNull
        public static final Resolved INSTANCE = new Resolved();

        public Resolved() {
            super(null);
        }
    }

    public static final class Buffering extends PlayerState {
        @NotNull
        public static final Buffering INSTANCE = new Buffering();

        public Buffering() {
            super(null);
        }
    }

    public static final class Ready extends PlayerState {
        @NotNull
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    public static final class Failed extends PlayerState {
        @NotNull
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    /**
     * Released, like Initial, has no branch in VideoLoadHandler.onStateChanged.
     */
    public static final class Released extends PlayerState {
        @NotNull
        public static final Released INSTANCE = new Released();

        public Released() {
            super(null);
        }
    }

    public static final class Loading extends PlayerState {
        @NotNull
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Initial extends PlayerState {
        @NotNull
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }

    public static final class Stopped extends PlayerState {
        @NotNull
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    public PlayerState() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; all subclasses call it with
     * null.
     */
    public PlayerState(DefaultConstructorMarker marker) {
        this();
    }
}
