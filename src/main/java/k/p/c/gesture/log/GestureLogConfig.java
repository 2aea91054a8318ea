/*
 * Shared Logger2 instance created with the name "gestureLog" for gesture-related log output.
 */
package k.p.c.gesture.log;

import app.logging2.Logger2;

/**
 * Logger for gesture events.
 */
public final class GestureLogConfig extends Logger2 {

    public static final GestureLogConfig INSTANCE = new GestureLogConfig();

    public GestureLogConfig() {
        super("gestureLog");
    }
}
