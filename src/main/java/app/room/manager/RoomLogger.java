/*
 * Logs the room entry sequence and the exit under the "room" logger. It records a begin event, an
 * end event with a status and an error code, and an exit event. Durations are measured against one
 * shared static entry timestamp. Call logEnterRoomBegin first, because the end and exit events
 * subtract enterTimeMillis, and only the begin call sets it.
 */
package app.room.manager;

import android.os.Bundle;

import app.logging2.Logger2;
import app.network3.ApiServerException;
import app.core.classroom.common.screenshot.ScreenshotErrorCodes;
import app.ntp.SntpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomLogger extends Logger2 {
    @NotNull
    public static String source = "";

    /**
     * Static, so every RoomLogger shares one entry time. It stays 0 until the first begin call,
     * which makes earlier durations equal the raw clock value.
     */
    public static long enterTimeMillis;

    public static final RoomLogger instance = new RoomLogger();

    public RoomLogger() {
        super("room");
    }

    public final void logEnterRoomBegin() {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);

        info("enter_room_begin", bundle);
        enterTimeMillis = SntpClient.getRealTimeMillis();
    }

    public final void logExitRoom() {
        Bundle bundle = new Bundle();
        bundle.putLong("duration", SntpClient.getRealTimeMillis() - enterTimeMillis);
        info("exit_room", bundle);
        source = "";
    }

    /**
     * Applies the default argument: when bit 0 of mask is set, error becomes null, so mask 1 logs
     * status 0. The marker is ignored.
     */
    public static void logEnterRoomEnd$default(RoomLogger roomLogger, Throwable error, int mask, Object marker) {
        if ((mask & 1) != 0) {
            error = null;
        }
        roomLogger.logEnterRoomEnd(error);
    }

    public final void logEnterRoomEnd(@Nullable Throwable error) {
        Bundle bundle = new Bundle();
        if (error == null) {
            bundle.putInt("status", 0);
        } else {
            int errNo;
            // An ApiServerException logs status -1001 with its server errNo. Any other Throwable
            // logs -1002 with a code from ScreenshotErrorCodes. Success logs status 0 and no
            // errcode.
            if (error instanceof ApiServerException) {
                bundle.putInt("status", -1001);
                errNo = ((ApiServerException) error).getErrNo();
            } else {
                bundle.putInt("status", -1002);
                errNo = ScreenshotErrorCodes.errorCode(error, null);
            }
            bundle.putInt("errcode", errNo);
        }
        bundle.putLong("duration", SntpClient.getRealTimeMillis() - enterTimeMillis);
        info("enter_room_end", bundle);
    }
}
