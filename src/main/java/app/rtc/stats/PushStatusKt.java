/*
 * Static predicates over a PublishOptions receiver, each null-checking it and then combining two
 * of its boolean flags.
 */
package app.rtc.stats;

import oner.sdk.model.PublishOptions;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PushStatusKt {
  public static final boolean isPushingAudio(@NotNull PublishOptions $this$isPushingAudio) {
    Intrinsics.checkNotNullParameter($this$isPushingAudio, "$this$isPushingAudio");
    // True only when autoSubscribeAudio is set and autoSubscribeVideo is clear; with both set the
    // result is false.
    return $this$isPushingAudio.autoSubscribeAudio && !$this$isPushingAudio.autoSubscribeVideo;
  }

  public static final boolean isPushingVideo(@NotNull PublishOptions $this$isPushingVideo) {
    Intrinsics.checkNotNullParameter($this$isPushingVideo, "$this$isPushingVideo");
    // Same shape over the publish flags: audio on and video off gives true.
    return $this$isPushingVideo.autoPublishAudio && !$this$isPushingVideo.autoPublishVideo;
  }
}
