/*
 * Declares an abstraction over the oner real-time audio and video engine, so callers work through
 * this interface rather than the engine classes. It covers engine setup and teardown, joining a
 * channel, local capture and stream toggles, video and audio configuration, and a family of
 * key-based option setters. Many configuring methods return an int status whose meaning is set by
 * the implementation, while toggles such as enableAudio return nothing.
 */
package com.edu.classroom.compat;

import android.content.Context;
import android.view.TextureView;

import oner.sdk.RtcEventHandler;
import oner.sdk.RtcListener;
import oner.sdk.model.AudioQuality;
import oner.sdk.model.AudioScenario;
import oner.sdk.model.ChannelProfile;
import oner.sdk.model.ClientRole;
import oner.sdk.model.DegradationPreference;
import oner.sdk.model.EnvType;
import oner.sdk.model.MetadataCallback;
import oner.sdk.model.MirrorMode;
import oner.sdk.model.PublishOptions;
import oner.sdk.model.RegionType;
import oner.sdk.model.RemoteUserPriority;
import oner.sdk.model.StreamFallbackOption;
import oner.sdk.model.SubscribeFallbackOption;
import oner.sdk.model.SubscribeOptions;
import oner.sdk.model.VideoCanvas2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOnerSDKProxy {
    /**
     * Accepts a null Context and may return null instead of a view.
     */
    @Nullable
    TextureView createRenderView(@Nullable Context context);
    int switchCamera();
    void destroy();
    void enableAudio();
    int enableAudioVolumeIndication(int interval, int smooth);
    /**
     * The paired toggles differ in return type: enableLocalAudio returns nothing, while
     * enableLocalVideo returns an int.
     */
    void enableLocalAudio(boolean enabled);
    int enableLocalVideo(boolean enabled);
    void enableRecvDualStream(boolean enabled);
    void enableSendDualStream(boolean enabled);
    void enableVideo();
    /**
     * Context, env and region must be non-null; appId and handler may be null, and the returned
     * engine object may be null.
     */
    @Nullable
    Object initializeEngine(@NotNull Context context, @Nullable String appId, @Nullable RtcEventHandler handler, @NotNull EnvType env, @NotNull RegionType region);
    /**
     * channelName is required, while token may be null.
     */
    int joinChannel(@NotNull String channelName, @Nullable String token);
    @Nullable
    String getSdkVersion();
    void setLogFile(@Nullable String path);
    int setParameters(@Nullable String params);
    void setVideoLowStreamResolution(int width, int height, int minBitrate, int minFrame);
    void muteLocalAudioStream(boolean mute);
    int muteLocalVideoStream(boolean mute);
    void startPreview();
    boolean isEngineReady();
    int setBusinessId(@NotNull String businessId);
    void selectChannel(@NotNull String channel);
    int setDeviceId(@Nullable String deviceId);
    int bindCallbacks(@Nullable AudioQuality audioQuality, @Nullable AudioScenario audioScenario);
    int applyMediaOptions(@Nullable VideoCanvas2 canvas);
    int setDefaultAudioRoutetoSpeakerphone(boolean enabled);
    void setExternalVideoSource(boolean enabled, boolean mirror, boolean vertical, boolean canvas);

    void setSeekPosition(long position);
    void setMuted(boolean muted);
    void setAudioProfile2(int profile, int alpha, int beta);

    /**
     * Both getters promise a non-null result, and getStreamStatus also requires a non-null
     * streamId.
     */
    @NotNull PublishOptions getEngineState();
    @NotNull SubscribeOptions getStreamStatus(@NotNull String streamId);

    /**
     * Only the DegradationPreference argument may be null.
     */
    int setVideoConfig(int width, int height, int bitrate, int fps, @Nullable DegradationPreference value);
    int setEventHandler(@Nullable ChannelProfile profile);
    int setRenderConfig(@Nullable MirrorMode localMirrorMode);
    int registerCallback(@Nullable MetadataCallback callback);
    int setSourceConfig(@NotNull String key, @Nullable ClientRole values);
    int setEventListener(@Nullable String key, @NotNull RemoteUserPriority values);
    int setMediaOptions(@NotNull String key, @Nullable VideoCanvas2 values);
    int bindMediaSource(@NotNull String key, @Nullable VideoCanvas2 publishOptions);
    /**
     * From setKeyValueInt through setPairOption the key must be non-null, except in
     * setKeyValueString, where section and key may both be null.
     */
    int setKeyValueInt(@NotNull String key, @Nullable String value, int enabled);
    int setKeyValueString(@Nullable String section, @Nullable String key, @Nullable String value);
    int setKeyValueBool(@NotNull String key, @Nullable String value, boolean enabled);
    int removeOption(@NotNull String key);
    int setPairOption(@NotNull String key, @Nullable String value, boolean enabled);
    int setSessionConfig(@NotNull StreamFallbackOption preference);
    int setEncoderConfig(@NotNull SubscribeFallbackOption config);
    int setFlag(@NotNull String key, boolean enabled);
    int setEnableFlag(@NotNull String key, boolean enabled);
    /**
     * All three arguments are nullable, and the returned RtcListener may be null.
     */
    @Nullable RtcListener queryValue(@Nullable String section, @Nullable String key, @Nullable String value);
    int unregisterKey(@NotNull String key);
    void setLogLevel(int level);
    void release();

}
