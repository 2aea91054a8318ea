package doodle.draw;

import app.doodle.bridge.DrawBridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrawSession {

    /**
     * startSession() is called once here, so the bridge starts from its reset state at the beginning of
     * every session.
     */
    public DrawSession(@NotNull DrawBridge drawBridge) {
        super();
        this.drawBridge = drawBridge;
        this.drawBridge.startSession();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final DrawBridge drawBridge;

    static {
        new Companion((DefaultConstructorMarker) null);
    }
}
