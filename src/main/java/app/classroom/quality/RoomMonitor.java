/*
 * Shared Logger2 constructed with the name "room"; code uses INSTANCE rather than creating new
 * instances.
 */
package app.classroom.quality;

import app.logging2.Logger2;

public final class RoomMonitor extends Logger2 {

    public static final RoomMonitor INSTANCE;

    public RoomMonitor() {
        super("room");
    }

    static {
        RoomMonitor roomMonitor = new RoomMonitor();
        INSTANCE = roomMonitor;
    }
}
