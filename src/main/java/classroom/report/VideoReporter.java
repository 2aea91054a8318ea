/*
 * Defines a video playback reporter that names its own type and event module, plus a static helper
 * that turns playback results into analytics events. Each helper method builds one JSONObject of
 * category fields and, where there is a number to measure, a second JSONObject holding that
 * metric, then sends both to ServiceLogger under the event name classroom_video_service.
 */
package classroom.report;

import app.logging2.Logger2;
import app.classroom.quality.EnterRoomMonitor;
import app.classroom.quality.ServiceLogger;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface VideoReporter {
    @NotNull
    Logger2 getEventModule();

    void reportFirstFrame(@Nullable Integer playResult, @Nullable Long firstFrameDuration, @Nullable String videoId) throws JSONException;

    void reportPlayStatus(@Nullable Integer playResult, boolean playSuccessThenError, @Nullable String videoId) throws JSONException;

    void reportPlayDuration(@Nullable Long playDuration, @Nullable String videoId) throws JSONException;

    @NotNull
    String getType();

    /**
     * org.json's put removes the key when the value is null, so a null playResult, duration or
     * videoId leaves that key out of the event rather than sending null.
     */
    public static final class VideoReportHelper {
        public static void reportFirstFrame(VideoReporter type, @Nullable Integer playResult, @Nullable Long firstFrameDuration, @Nullable String videoId) throws JSONException {
            // Category fields go in the first JSON object and the metric in the second. Mask 8 is
            // 1 << 3, which marks the fourth reportEvent parameter as defaulted, so the null passed
            // for it is ignored.
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_video_service", (new JSONObject()).put("play_status_new", playResult).put("type", type.getType()).put("video_id", videoId), (new JSONObject()).put("first_frame_success_duration_new", firstFrameDuration), null, 8, null);
        }

        public static void reportPlayStatus(VideoReporter type, @Nullable Integer playResult, boolean playSuccessThenError, @Nullable String videoId) throws JSONException {
            // True sends play_success_then_error_new with the video id; false passes false and the
            // same code to EnterRoomMonitor first, then sends play_status_new without a video id.
            if (playSuccessThenError) {
                // Neither branch sends a metric object; the null in that slot means the event
                // carries category fields only.
                ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_video_service", (new JSONObject()).put("play_success_then_error_new", playResult).put("type", type.getType()).put("video_id", videoId), null, null, 8, null);
            } else {
                EnterRoomMonitor.instance.reportVideoPlayResult(false, playResult);
                ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_video_service", (new JSONObject()).put("play_status_new", playResult).put("type", type.getType()), null, null, 8, null);
            }

        }

        public static void reportPlayDuration(VideoReporter type, @Nullable Long playDuration, @Nullable String videoId) throws JSONException {
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_video_service", (new JSONObject()).put("video_id", videoId), (new JSONObject()).put("play_duration_new", playDuration), null, 8, null);
        }
    }
}
