/*
 * Reporting contract with three logging calls, each keyed by a play id and a Resolution: one for
 * quality, one for playback stats including bitrate, one for load data.
 */
package player.callback;

import com.ss.ttvideoengine.Resolution;

import org.jetbrains.annotations.NotNull;

public interface VideoReportListener {

    void logQuality(@NotNull String playId, int code, int offsetTime, int quality, @NotNull Resolution rs);

    void logPlayback(@NotNull String playId, int watchTime, int code, @NotNull Resolution rs, int playStatus,
                     int playInterval, int duration, float currentBitrate);

    void logLoad(@NotNull String playId, long recvDataMax, @NotNull String playRatio, @NotNull Resolution rs, int isVideo);

}
