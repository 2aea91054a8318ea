/*
 * Shared Logger2 built with the name room; HeartbeatReporter logs its metrics bundle through
 * INSTANCE.
 */
package app.monitor3;

import app.logging2.Logger2;

public final class RoomLogger extends Logger2 {
    public static final RoomLogger INSTANCE = new RoomLogger();

    public RoomLogger() {
        super("room");
    }
}
