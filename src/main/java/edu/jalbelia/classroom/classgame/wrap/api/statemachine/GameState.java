/*
 * Lists the eight states of the game state machine as final subclasses of GameState: Idle, Launch,
 * Loading, Start, Resume, Pause, End and Destroy. Each subclass builds one shared object in its
 * static initializer and exposes it as INSTANCE, so code can pass and compare these objects
 * instead of using an enum. The classes carry no data and no transition logic; which state may
 * follow which is left to the code that holds them.
 */
package edu.jalbelia.classroom.classgame.wrap.api.statemachine;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 游戏状态机的状态
 */

public abstract class GameState {
    public GameState() {}

    /**
     * The marker argument is ignored and the call goes straight to the no-argument constructor;
     * subclasses pass null for it.
     */
    public GameState(DefaultConstructorMarker marker) {
        this();
    }

    @Keep
    public static final class Idle extends GameState {
        /**
         * Constructors are public, so an identity check against INSTANCE only matches objects
         * taken from INSTANCE, not ones built with new.
         */
        public static final GameState.Idle INSTANCE;

        public Idle() {
            super((DefaultConstructorMarker) null);
        }

        static {
            // Runs once when the class is first initialized, so every read of INSTANCE gets the
            // same object.
            GameState.Idle instance = new GameState.Idle();
            INSTANCE = instance;
        }
    }

    @Keep
    public static final class Launch extends GameState {
        public static final GameState.Launch INSTANCE;

        public Launch() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Launch instance = new GameState.Launch();
            INSTANCE = instance;
        }
    }

    @Keep
    public static final class Loading extends GameState {
        public static final GameState.Loading INSTANCE;

        public Loading() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Loading instance = new GameState.Loading();
            INSTANCE = instance;
        }
    }

    @Keep
    public static final class Start extends GameState {
        public static final GameState.Start INSTANCE;

        public Start() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Start instance = new GameState.Start();
            INSTANCE = instance;
        }
    }

    /**
     * Resume and Pause are separate singletons, so a holder tells them apart by type or by
     * comparing with each INSTANCE.
     */
    @Keep
    public static final class Resume extends GameState {
        public static final GameState.Resume INSTANCE;

        public Resume() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Resume instance = new GameState.Resume();
            INSTANCE = instance;
        }
    }

    @Keep
    public static final class Pause extends GameState {
        public static final GameState.Pause INSTANCE;

        public Pause() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Pause instance = new GameState.Pause();
            INSTANCE = instance;
        }
    }

    @Keep
    public static final class End extends GameState {
        public static final GameState.End INSTANCE;

        public End() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.End instance = new GameState.End();
            INSTANCE = instance;
        }
    }

    /**
     * Destroy is the last of the eight states; like the others it holds no cleanup code itself.
     */
    @Keep
    public static final class Destroy extends GameState {
        public static final GameState.Destroy INSTANCE;

        public Destroy() {
            super((DefaultConstructorMarker) null);
        }

        static {
            GameState.Destroy instance = new GameState.Destroy();
            INSTANCE = instance;
        }
    }
}
