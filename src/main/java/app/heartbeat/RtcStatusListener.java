/*
 * Callback that is handed a non-null list of RTCStatus values on each update.
 */
package app.heartbeat;

import edu.drariza.room.RTCStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RtcStatusListener {
    void onStatusUpdate(@NotNull List<RTCStatus> status);
}
