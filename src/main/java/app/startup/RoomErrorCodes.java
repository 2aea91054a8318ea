/*
 * Holds the join-room error code on which JoinRoomCallback opens the online class entrance.
 */
package app.startup;

public final class RoomErrorCodes {
    /**
     * 加入在线教室失败时返回此错误码，需打开在线课堂入口
     */
    public static final int ENTRANCE_ERROR_CODE = 2318;

    public static final int getEntranceErrorCode() {
        return ENTRANCE_ERROR_CODE;
    }
}
