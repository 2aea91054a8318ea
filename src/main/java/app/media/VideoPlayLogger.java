/*
 * Turns player reports into analytics events. logPlayback sends video_consume with lengths,
 * progress, resolution and speed; logLoad sends video_play with the quality; logQuality sends
 * nothing. Each event gets the extra params given at construction and goes to the supplied handler
 * when there is one. Without a handler, playback events use the global sender and load events are
 * not sent.
 */
package app.media;

import com.ss.ttvideoengine.Resolution;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;
import app.albedor.EventParams;
import player.callback.VideoReportListener;
import player.resolution.PlayerUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayLogger implements VideoReportListener {
    @Nullable
    public final EventHandler analyticsListener;
    @NotNull
    public final String videoType;
    /**
     * Attached to every event this class builds.
     */
    @NotNull
    public final EventParams logExtraParams;

    @Override
    public void logPlayback(@NotNull String vid, int playDuration, int vTime,
      @NotNull Resolution videoResolution, int vBtime, int netDuration, int totalDuration,
      float score) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(videoResolution, "videoResolution");
        // Fraction watched: vBtime 30 over playDuration 120 gives 0.25; a zero length gives 0
        // instead of NaN or infinity, and the value is not capped at 1.
        double progress = playDuration == 0 ? 0.0D : (double) vBtime / (double) playDuration;
        EventBuilder builder = EventBuilder.create("video_consume");
        builder.putString("video_id", vid);
        EventBuilder eventBuilder = builder;
        // duration holds totalDuration, video_length holds playDuration and play_duration holds
        // vBtime.
        eventBuilder.putInt("duration", totalDuration);
        eventBuilder.putInt("video_length", playDuration);
        eventBuilder.putInt("play_duration", vBtime);
        eventBuilder.putString("video_type", this.videoType);
        eventBuilder.putDouble("progress", progress);
        eventBuilder.putString("resolution", videoResolution.toString());
        // The score parameter is reported as a string under speed.
        eventBuilder.putString("speed", String.valueOf(score));
        eventBuilder.putParams(this.logExtraParams);
        // resolutionToInt can return null, in which case the numeric resolution key is omitted.
        Number resolutionInt = PlayerUtils.resolutionToInt(videoResolution);
        if (resolutionInt != null) {
            eventBuilder.putInt("video_resolution", resolutionInt.intValue());
        }

        // A handler, when given, receives the event in place of the global sender.
        if (this.analyticsListener != null) {
            EventLogger.dispatch(this.analyticsListener, eventBuilder);
        } else {
            EventLogger.sendEvent(eventBuilder);
        }

    }

    @Override
    public void logLoad(@NotNull String vid, long vTime, @NotNull String speed,
      @NotNull Resolution resolution, int pTime) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        EventBuilder builder = EventBuilder.create("video_play");
        builder.putString("video_id", vid);
        EventBuilder eventBuilder = builder;
        eventBuilder.putParams(this.logExtraParams);
        Number resolutionInt = PlayerUtils.resolutionToInt(resolution);
        if (resolutionInt != null) {
            eventBuilder.putInt("quality", resolutionInt.intValue());
        }

        // There is no fallback here, so without a handler the video_play event is dropped.
        if (this.analyticsListener != null) {
            EventLogger.dispatch(this.analyticsListener, eventBuilder);
        }

    }

    @Override
    public void logQuality(@NotNull String vid, int startTime, int playDuration, int netDuration,
      @NotNull Resolution videoResolution) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        Intrinsics.checkNotNullParameter(videoResolution, "videoResolution");
    }

    public VideoPlayLogger(@Nullable EventHandler analyticsListener,
      @NotNull String videoType, @NotNull EventParams logExtraParams) {
        super();
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        Intrinsics.checkNotNullParameter(logExtraParams, "logExtraParams");
        this.analyticsListener = analyticsListener;
        this.videoType = videoType;
        this.logExtraParams = logExtraParams;
    }
}
