/*
 * Defines the eight events that VideoLoadHandler feeds into its state machine, each a subclass of
 * one abstract base. Every subclass exposes a shared INSTANCE, and VideoLoadHandler dispatches
 * only those instances. No subclass overrides equals, so two events match only when they are the
 * same object.
 */
package app.video.machine;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlayerEvent {

    public static final class Finished extends PlayerEvent {
        @NotNull
        public static final Finished INSTANCE = new Finished();

        /**
         * The constructor is public, but a new object never equals INSTANCE, so any code that
         * compares events must pass INSTANCE rather than a fresh object.
         */
        public Finished() {
            super(null);
        }
    }

    public static final class Error extends PlayerEvent {
        @NotNull
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }

    public static final class Timeout extends PlayerEvent {
        @NotNull
        public static final Timeout INSTANCE = new Timeout();

        public Timeout() {
            super(null);
        }
    }

    public static final class Ready extends PlayerEvent {
        @NotNull
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    public static final class Stalled extends PlayerEvent {
        @NotNull
        public static final Stalled INSTANCE = new Stalled();

        public Stalled() {
            super(null);
        }
    }

    public static final class Started extends PlayerEvent {
        @NotNull
        public static final Started INSTANCE = new Started();

        public Started() {
            super(null);
        }
    }

    public static final class ResolutionMissing extends PlayerEvent {
        @NotNull
        public static final ResolutionMissing INSTANCE = new ResolutionMissing();

        public ResolutionMissing() {
            super(null);
        }
    }

    public static final class ResolutionFound extends PlayerEvent {
        @NotNull
        public static final ResolutionFound INSTANCE = new ResolutionFound();

        public ResolutionFound() {
            super(null);
        }
    }

    public PlayerEvent() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; every subclass reaches it
     * through super(null).
     */
    public PlayerEvent(DefaultConstructorMarker marker) {
        this();
    }
}
