package app.session;

/**
 * The room the user is in now: its id and the token it was entered with (set when a tuition room
 * is entered).
 */
public final class RoomSession {

    private static final RoomSession INSTANCE = new RoomSession();

    private volatile String roomId = "";

    private volatile String token = "";

    public static RoomSession getInstance() {
        return INSTANCE;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
