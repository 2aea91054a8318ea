/*
 * Wraps an optional PlaybackStateListener, forwarding every callback to it when it is non-null,
 * and adds analytics for four callbacks. onStatus, onEvent, onError and onSpeedChanged each
 * forward first, then build an event carrying a video id and logExtraParams and dispatch it
 * through EventLogger only when a logger was given. Forwarding happens before logging, so an
 * exception from the wrapped listener skips the event.
 */
package app.media;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;
import app.albedor.EventParams;
import player.callback.PlaybackStateListener;
import app.media.video.kit.api.VideoStateInquirer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 转发播放回调给被包装的监听器，并上报重播、播放/暂停及播放设置埋点
 */
public final class VideoEventReporter implements PlaybackStateListener {
  /**
   * Null means callbacks are only used for logging; every forward is guarded by a null check.
   */
  @Nullable public final PlaybackStateListener listener;

  /**
   * Only onSpeedChanged reports this id, since that callback carries none; the other events use
   * the id passed to them.
   */
  @NotNull public final String videoId;

  /**
   * When null, events are still built but never dispatched.
   */
  @Nullable public final EventHandler logger;

  /**
   * Merged into each of the four events through putParams.
   */
  @NotNull public final EventParams logExtraParams;


  public VideoEventReporter(
      @Nullable PlaybackStateListener listener, @NotNull String vid,
      @Nullable EventHandler logger, @NotNull String videoType, @NotNull EventParams logExtraParams
  ) {
    Intrinsics.checkNotNullParameter(vid, "vid");
    Intrinsics.checkNotNullParameter(videoType, "videoType");
    Intrinsics.checkNotNullParameter(logExtraParams, "logExtraParams");
    this.listener = listener;
    this.videoId = vid;
    this.logger = logger;
    this.logExtraParams = logExtraParams;
  }

  /**
   * Progress and buffer updates are forwarded only, with no event.
   */
  @Override
  public void onProgressUpdate(int i) {
    if (listener != null) {
      listener.onProgressUpdate(i);
    }
  }


  @Override
  public void onBufferUpdate(int i) {
    if (listener != null) {
      listener.onBufferUpdate(i);
    }
  }

  @Override
  public void onStatus(@NotNull String vid) {
    // Kotlin null checks throw before the wrapped listener is called, so a null vid reaches
    // neither listener nor logger.
    Intrinsics.checkNotNullParameter(vid, "vid");
    EventBuilder builder;
    if (listener != null) {
      listener.onStatus(vid);
    }
    // Every onStatus call, not only the first, reports a video_replay event for the vid it
    // received.
    builder = EventBuilder.create("video_replay");
    builder.putString("video_id", vid);
    builder.putParams(this.logExtraParams);
    if (this.logger != null) {
      EventLogger.dispatch(this.logger, builder);
    }
  }

  @Override
  public void onUrlChanged(@NotNull String vid) {
    Intrinsics.checkNotNullParameter(vid, "vid");
    if (listener != null) {
      listener.onUrlChanged(vid);
    }
  }

  @Override
  public void onFirstFrameRendered() {
    if (listener != null) {
      listener.onFirstFrameRendered();
    }
  }

  @Override
  public void onAttach(
      @NotNull SimpleMediaView simpleMediaView, @NotNull VideoStateInquirer videoStateInquirer
  ) {
    Intrinsics.checkNotNullParameter(simpleMediaView, "simpleMediaView");
    Intrinsics.checkNotNullParameter(videoStateInquirer, "videoStateInquirer");
    if (listener != null) {
      listener.onAttach(simpleMediaView, videoStateInquirer);
    }
  }

  @Override
  public void onDetach(
      @NotNull SimpleMediaView simpleMediaView, @NotNull VideoStateInquirer videoStateInquirer
  ) {
    Intrinsics.checkNotNullParameter(simpleMediaView, "simpleMediaView");
    Intrinsics.checkNotNullParameter(videoStateInquirer, "videoStateInquirer");
    if (listener != null) {
      listener.onDetach(simpleMediaView, videoStateInquirer);
    }
  }

  @Override
  public void onEvent(@NotNull String vid) {
    Intrinsics.checkNotNullParameter(vid, "vid");
    EventBuilder builder;
    if (listener != null) {
      listener.onEvent(vid);
    }
    builder = EventBuilder.create("video_play_control");
    builder.putString("video_id", vid);
    // onEvent reports type pause while onError below reports type play, under the same event name.
    builder.putString("type", "pause");
    builder.putParams(this.logExtraParams);
    if (this.logger != null) {
      EventLogger.dispatch(this.logger, builder);
    }
  }

  @Override
  public void onError(@NotNull String vid) {
    Intrinsics.checkNotNullParameter(vid, "vid");
    EventBuilder us;
    if (listener != null) {
      listener.onError(vid);
    }
    us = EventBuilder.create("video_play_control");
    us.putString("video_id", vid);
    us.putParams(this.logExtraParams);
    us.putString("type", "play");
    if (this.logger != null)
      EventLogger.dispatch(this.logger, us);
  }

  @Override
  public void onSpeedChanged(float content, @NotNull String resolution) {
    Intrinsics.checkNotNullParameter(resolution, "resolution");
    if (listener != null) {
      listener.onSpeedChanged(content, resolution);
    }
    EventBuilder builder = EventBuilder.create("video_play_settings");
    builder.putString("video_id", this.videoId);
    builder.putParams(this.logExtraParams);
    // The float is formatted with String.valueOf, so a speed of 1.5f becomes "1.5" and 1.0f
    // becomes "1.0".
    builder.putString("speed", String.valueOf(content));
    builder.putString("resolution", resolution);
    if (this.logger != null) {
      EventLogger.dispatch(this.logger, builder);
    }
  }
}
