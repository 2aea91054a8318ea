/*
 * Declares the callbacks a player-side consumer implements: binding TextureView surfaces by key,
 * asking about tracks, and receiving playback state, error, size and statistics notifications. It
 * reuses the result and statistics types nested in RtcEventHandler, so objects delivered to
 * ListenerBroadcaster listeners have types these methods accept. Nullability is declared per
 * parameter and differs between similar methods, so callers must check each signature before
 * passing values on.
 */
package k.p.c.classroom.ntp;

import android.view.TextureView;

import oner.sdk.RtcEventHandler.DetectResult;
import oner.sdk.RtcEventHandler.LocalAudioStats2;
import oner.sdk.RtcEventHandler.LocalVideoStats2;
import oner.sdk.RtcEventHandler.RemoteAudioStats2;
import oner.sdk.RtcEventHandler.RemoteVideoStats2;
import oner.sdk.RtcEventHandler.RtcStats2;
import oner.sdk.RtcEventHandler.UserVolume;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerCallback {
    /**
     * Takes two nullable keys where bindSurface takes one; both accept a null TextureView.
     */
    void bindNamedSurface(@Nullable String str, @Nullable String str2, @Nullable TextureView textureView, int i);

    void bindSurface(@Nullable String str, @Nullable TextureView textureView, int i);

    int getTrackIndex(@Nullable String str);

    boolean hasTrack(@Nullable String str);

    void onBandwidthInfo(@Nullable LocalAudioStats2 localAudioStats2);

    void onBufferProgress(int i, int i2);

    void onCompleted(@Nullable String str, @Nullable String str2, int i);

    void onError(int i);

    void onEventInfo(@Nullable String str, @Nullable RemoteVideoStats2 remoteVideoStats2);

    void onFlagChanged(@Nullable String str, @Nullable String str2, boolean z);

    void onFrameInfo(@Nullable String str, @Nullable RemoteAudioStats2 remoteAudioStats2);

    void onLoadingChanged(boolean z);

    void onLooping(boolean z);

    void onMutedChanged(boolean z);

    void onNetworkInfo(@Nullable LocalVideoStats2 localVideoStats2);

    void onPausedChanged(boolean z);

    void onPlayFailed(@Nullable String str, @Nullable String str2, int i);

    void onQualityInfo(@NotNull DetectResult detectResult);

    void onRangeChanged(@Nullable String str, @NotNull String str2, int i, int i2);

    void onRangeUpdated(@NotNull String str, @Nullable String str2, int i, int i2, int i3);

    void onReadyChanged(@Nullable String str, @Nullable String str2, boolean z);

    void onRecovered(@Nullable String str, @Nullable String str2, int i);

    void onRequestResult(@Nullable String str, @Nullable String str2, int i);

    void onResolutionChanged(int i, int i2);

    void onSeekResult(@Nullable String str, @Nullable String str2, int i);

    void onSizeChanged(int i, int i2);

    void onStateChanged(int i);

    void onStatusInfo(@Nullable String str, @Nullable RtcStats2 rtcStats2);

    void onStop();

    void onStreamsChanged(@Nullable UserVolume[] userVolumeArr, int i);

    void onStart();

    void onTrackSelected(@NotNull String str, int i);

    void onVolumeChanged(int i);
}
