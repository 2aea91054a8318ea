/*
 * Relays each callback it overrides to a single replaceable RtcEventHandler held in delegate. The
 * engine can be handed this fixed handler at load time, and the real receiver is attached or
 * swapped later through bindListener. Every override reads delegate into a local once, returns
 * silently if it is null, and otherwise forwards its arguments unchanged and in the same order.
 * Nothing is queued, so events that arrive before a delegate is bound are lost. Three overrides
 * also write a LiveCore debug log line, and only when a delegate is present.
 */
package rtc.engine.bridge;

import android.graphics.Rect;

import com.bytedance.common.utility.Logger;

import oner.sdk.RtcEventHandler;
import oner.sdk.model.ClassroomFallbackReason;
import oner.sdk.model.LogLevel;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ForwardingEngineListener extends RtcEventHandler implements EngineCallbackBinder {
   /**
    * Current receiver, null until bound. It is public, so it can be set directly as well as
    * through bindListener, with the same effect.
    */
   @Nullable
   public RtcEventHandler delegate;

   @Override
   public void onUserJoined(@Nullable String uid) {
      // Copying the field once keeps the null check and the call on the same reference, so a
      // concurrent bindListener(null) cannot make the call below throw. Each override repeats this
      // pattern.
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onUserJoined(uid);
      }

   }

   /**
    * The int status is forwarded as is, with no mapping or validation here.
    */
   @Override
   public void onStatusChanged(int status) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onStatusChanged(status);
      }

   }

   /**
    * uid, channel and code reach the delegate untouched; nulls are forwarded, not filtered.
    */
   @Override
   public void onMediaRecordStopped(@Nullable String uid, @Nullable String channel, int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onMediaRecordStopped(uid, channel, code);
      }

   }

   @Override
   public void onPlayerState(int state) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onPlayerState(state);
      }

   }

   /**
    * state passes straight through, and interpreting its values is left to the delegate.
    */
   @Override
   public void onMediaStateChanged(int state) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onMediaStateChanged(state);
      }

   }

   /**
    * Same uid, channel, code shape as the media-record callback, forwarded verbatim.
    */
   @Override
   public void onChannelMediaRelay(@Nullable String uid, @Nullable String channel, int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onChannelMediaRelay(uid, channel, code);
      }

   }

   /**
    * Takes no arguments, so only the fact of the event reaches the delegate.
    */
   @Override
   public void onVideoResumed() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onVideoResumed();
      }

   }

   /**
    * Paired with onVideoResumed, but no frozen or resumed state is kept here; each call is
    * forwarded on its own.
    */
   @Override
   public void onVideoFrozen() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onVideoFrozen();
      }

   }

   /**
    * Arguments pass through verbatim, and the code value is not checked.
    */
   @Override
   public void onLiveMessage(@Nullable String uid, @Nullable String channel, int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLiveMessage(uid, channel, code);
      }

   }

   @Override
   public void onConnectionStarted() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onConnectionStarted();
      }

   }

   @Override
   public void onBeforeSend() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onBeforeSend();
      }

   }

   @Override
   public void onAfterSend() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAfterSend();
      }

   }

   /**
    * No cleanup happens here, and the delegate stays bound after this is forwarded.
    */
   @Override
   public void onFinish() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onFinish();
      }

   }

   /**
    * The stats object is passed by reference, so the delegate receives the engine's own instance.
    */
   @Override
   public void onLocalAudioStats(@Nullable LocalAudioStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLocalAudioStats(stats);
      }

   }

   /**
    * width and height are forwarded as received, with no scaling or swapping.
    */
   @Override
   public void onRemoteVideoResized(@Nullable String uid, @Nullable String channel, int width, int height) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteVideoResized(uid, channel, width, height);
      }

   }

   /**
    * All five arguments are forwarded in their original order: uid, channel, state, code, extra.
    */
   @Override
   public void onCameraExposure(@Nullable String uid, @Nullable String channel, int state, int code, int extra) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onCameraExposure(uid, channel, state, code, extra);
      }

   }

   /**
    * Logs a LiveCore debug line before forwarding; with no delegate, neither the log nor the call
    * happens.
    */
   @Override
   public void onLiveStreamState(@Nullable String uid, @Nullable String channel, int rtcCode) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         Logger.d("LiveCore", "======onJoinChannelSuccess=========");
         target.onLiveStreamState(uid, channel, rtcCode);
      }

   }

   /**
    * elapsed is forwarded together with the frame size, and none of the values are checked here.
    */
   @Override
   public void onScreenCaptureFrame(@Nullable String uid, @Nullable String channel, int width, int height, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onScreenCaptureFrame(uid, channel, width, height, elapsed);
      }

   }

   @Override
   public void onDeviceReady() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onDeviceReady();
      }

   }

   /**
    * uid, channel and elapsed are passed through as given.
    */
   @Override
   public void onAudioResumed(@Nullable String uid, @Nullable String channel, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioResumed(uid, channel, elapsed);
      }

   }

   /**
    * Mirrors onAudioResumed with the same argument shape.
    */
   @Override
   public void onAudioFrozen(@Nullable String uid, @Nullable String channel, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioFrozen(uid, channel, elapsed);
      }

   }

   @Override
   public void onCameraReady() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onCameraReady();
      }

   }

   /**
    * The reason object is forwarded by reference alongside the muted flag, and a null reason is
    * passed on.
    */
   @Override
   public void onUserMuteVideo(@Nullable String uid, @Nullable String channel, boolean muted, @Nullable ClassroomFallbackReason reason) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onUserMuteVideo(uid, channel, muted, reason);
      }

   }

   /**
    * A per-frame callback, where each call costs only one field read and a null check before
    * forwarding.
    */
   @Override
   public void onLocalVideoFrame(@Nullable String uid, @Nullable String channel, int width, int height, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLocalVideoFrame(uid, channel, width, height, elapsed);
      }

   }

   /**
    * Warning codes go to the delegate unchanged and are neither filtered nor logged here.
    */
   @Override
   public void onWarningCode(int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onWarningCode(code);
      }

   }

   @Override
   public void onScreenShareState(@Nullable String uid, @Nullable String channel, int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onScreenShareState(uid, channel, code);
      }

   }

   /**
    * Same five-argument layout as onCameraExposure, passed through in order.
    */
   @Override
   public void onRemoteMediaRelay(@Nullable String uid, @Nullable String channel, int state, int code, int extra) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteMediaRelay(uid, channel, state, code, extra);
      }

   }

   /**
    * A no-op unless a delegate is bound.
    */
   @Override
   public void onRecordingStateChanged() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRecordingStateChanged();
      }

   }

   /**
    * The stats object is forwarded by reference together with its uid.
    */
   @Override
   public void onRtcStatsWithUid(@Nullable String uid, @Nullable RtcStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRtcStatsWithUid(uid, stats);
      }

   }

   @Override
   public void onAudioRouteChanged(boolean enabled) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioRouteChanged(enabled);
      }

   }

   @Override
   public void onStreamPublished(@Nullable String uid) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onStreamPublished(uid);
      }

   }

   /**
    * The sharing flag is forwarded with uid and channel, unchanged.
    */
   @Override
   public void onRemoteScreenSharing(@Nullable String uid, @Nullable String channel, boolean sharing) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteScreenSharing(uid, channel, sharing);
      }

   }

   /**
    * The route string is forwarded untouched, null included.
    */
   @Override
   public void onAudioRoute(@Nullable String route) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioRoute(route);
      }

   }

   /**
    * width and height stay typed as short and are passed without widening, while rotation stays an
    * int.
    */
   @Override
   public void onVideoSizeChangedForUid(@Nullable String uid, int rotation, short width, short height) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onVideoSizeChangedForUid(uid, rotation, width, height);
      }

   }

   @Override
   public void onUserVideoStateChanged(@Nullable String uid, int state) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onUserVideoStateChanged(uid, state);
      }

   }

   /**
    * Forwards the uid with its int reason code, unchanged.
    */
   @Override
   public void onStreamUnpublished(@Nullable String uid, int reason) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onStreamUnpublished(uid, reason);
      }

   }

   @Override
   public void onStatsReport() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onStatsReport();
      }

   }

   @Override
   public void onUserSpeaking(@Nullable String uid, @Nullable String channel, boolean speaking) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onUserSpeaking(uid, channel, speaking);
      }
   }

   /**
    * Has the same signature as onRemoteAudioMutedState, and the two are relayed as separate
    * callbacks.
    */
   @Override
   public void onRemoteAudioMuted(@Nullable String uid, @Nullable String channel, boolean muted) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteAudioMuted(uid, channel, muted);
      }
   }

   @Override
   public void onConnectionRecovered() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onConnectionRecovered();
      }

   }

   @Override
   public void onLocalVideoPlayed() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLocalVideoPlayed();
      }

   }

   /**
    * Per-frame size and elapsed values are forwarded as given.
    */
   @Override
   public void onRemoteVideoFrame(@Nullable String uid, @Nullable String channel, int width, int height, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteVideoFrame(uid, channel, width, height, elapsed);
      }

   }

   /**
    * Only the uid is carried and forwarded.
    */
   @Override
   public void onUserEnableVideo(@Nullable String uid) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onUserEnableVideo(uid);
      }

   }

   /**
    * x and y are forwarded as raw ints, with no coordinate conversion.
    */
   @Override
   public void onCameraFocusChanged(@Nullable String uid, @Nullable String channel, int x, int y) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onCameraFocusChanged(uid, channel, x, y);
      }

   }

   /**
    * Same argument layout as onRemoteVideoResized, but forwarded independently of it.
    */
   @Override
   public void onRemoteVideoSizeChanged(@Nullable String uid, @Nullable String channel, int width, int height) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteVideoSizeChanged(uid, channel, width, height);
      }

   }

   @Override
   public void onRemoteAudioMutedState(@Nullable String uid, @Nullable String channel, boolean muted) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteAudioMutedState(uid, channel, muted);
      }

   }

   /**
    * The failed flag is passed on unchanged, and no error is raised here.
    */
   @Override
   public void onEncryptionError(@Nullable String uid, @Nullable String channel, boolean failed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onEncryptionError(uid, channel, failed);
      }

   }

   /**
    * The argument order here is elapsed, channel, uid, the reverse of most callbacks, and it is
    * kept as received.
    */
   @Override
   public void onRejoinChannelSuccess(int elapsed, @Nullable String channel, @Nullable String uid) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRejoinChannelSuccess(elapsed, channel, uid);
      }

   }

   @Override
   public void onRemoteVideoDecoded(@Nullable String uid, @Nullable String channel, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteVideoDecoded(uid, channel, elapsed);
      }

   }

   /**
    * Both the new type and the previous type reach the delegate, so it can compare them without
    * keeping state.
    */
   @Override
   public void onNetworkTypeChanged(int type, int previousType) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onNetworkTypeChanged(type, previousType);
      }

   }

   /**
    * The remote audio stats instance is handed over as is.
    */
   @Override
   public void onRemoteAudioStats(@Nullable String uid, @Nullable RemoteAudioStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteAudioStats(uid, stats);
      }

   }

   /**
    * Level, message and throwable are forwarded without being written to any local log.
    */
   @Override
   public void onLog(@Nullable LogLevel level, @Nullable String message, @Nullable Throwable throwable) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLog(level, message, throwable);
      }

   }

   @Override
   public void onLocalVideoStats(@Nullable LocalVideoStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLocalVideoStats(stats);
      }

   }

   @Override
   public void onMute(boolean muted) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onMute(muted);
      }

   }

   /**
    * Like onLiveStreamState, logs to LiveCore only when a delegate is present, then forwards uid,
    * channel and stats.
    */
   @Override
   public void onRtcStatsUpdate(@Nullable String uid, @Nullable String channel, @Nullable RtcStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         Logger.d("LiveCore", "======onLeaveChannel=========");
         target.onRtcStatsUpdate(uid, channel, stats);
      }

   }

   @Override
   public void onMuteLocalAudio(@Nullable String uid, boolean muted) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onMuteLocalAudio(uid, muted);
      }

   }

   /**
    * The delegate remains bound after a leave is forwarded; unbinding needs an explicit
    * bindListener(null).
    */
   @Override
   public void onLeaveChannel(@Nullable String uid, @Nullable String channel) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLeaveChannel(uid, channel);
      }

   }

   @Override
   public void onRemoteVideoStats(@Nullable String uid, @Nullable RemoteVideoStats2 stats) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onRemoteVideoStats(uid, stats);
      }

   }

   /**
    * uid is an int here, unlike the String uids elsewhere. Logs to LiveCore when a delegate
    * exists, then forwards.
    */
   @Override
   public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         Logger.d("LiveCore", "======onFirstLocalVideoFrame=========");
         target.onNetworkQuality(uid, txQuality, rxQuality);
      }

   }

   @Override
   public void onError2(int code) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onError2(code);
      }

   }

   /**
    * The same byte array reference is handed to the delegate without copying, and streamId is
    * forwarded as is.
    */
   @Override
   public void onStreamMessage(@Nullable String uid, int streamId, @Nullable byte[] data) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onStreamMessage(uid, streamId, data);
      }

   }

   /**
    * The Rect is passed by reference, not copied.
    */
   @Override
   public void onLocalVideoRectChanged(@Nullable Rect rect) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onLocalVideoRectChanged(rect);
      }

   }

   /**
    * The speakers array reference and totalVolume are forwarded unchanged.
    */
   @Override
   public void onAudioVolume(@Nullable UserVolume[] speakers, int totalVolume) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioVolume(speakers, totalVolume);
      }

   }

   @Override
   public void onConnectionLost() {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onConnectionLost();
      }

   }

   /**
    * The JSONObject is passed by reference along with its name.
    */
   @Override
   public void onJsonEvent(@Nullable String name, @Nullable JSONObject data) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onJsonEvent(name, data);
      }

   }

   @Override
   public void onFirstRemoteVideoFrame(@Nullable String uid, @Nullable String channel, int elapsed) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onFirstRemoteVideoFrame(uid, channel, elapsed);
      }

   }

   /**
    * uid is an int here, and volume and the float level are forwarded as received.
    */
   @Override
   public void onAudioVolumeIndication(int uid, int volume, float level) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onAudioVolumeIndication(uid, volume, level);
      }

   }

   @Override
   public void onActionDetect(@Nullable DetectResult detectResult) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onActionDetect(detectResult);
      }

   }

   /**
    * Replaces the delegate outright with no chaining, so after bindListener(b) callbacks go to b
    * only. Passing null detaches it, making every override a no-op.
    */
   @Override
   public void bindListener(@Nullable RtcEventHandler handler) {
      this.delegate = handler;
   }

   /**
    * Forwards width, height and rotation in that order, as received.
    */
   @Override
   public void onVideoFrameSize(@Nullable String eventHandler, int width, int height, int rotation) {
      RtcEventHandler target = this.delegate;
      if (target != null) {
         target.onVideoFrameSize(eventHandler, width, height, rotation);
      }
   }
}
