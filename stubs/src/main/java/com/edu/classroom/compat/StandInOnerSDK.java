package com.edu.classroom.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Oner RTC SDK: the IOnerSDKProxy that the SDK registers for ProxyLoader's ServiceLoader
 * (com.edu.classroom.ClassroomOnerSDK over the vendor engines of com.ss.video.rtc, which exist nowhere). No media,
 * no signalling server: joining a channel succeeds at once (the handler hears it as the engines hear a join,
 * onLiveStreamState), leaving is heard as onLeaveChannel, render views are plain TextureViews, and no remote user
 * ever publishes unless the vendor's callbacks are played through {@link #handler}. What is asked of it is kept:
 * the channel joined, the role per channel, the view bound per user, the remote users muted.
 */
public final class StandInOnerSDK implements IOnerSDKProxy {
    /** The handler the SDK reports to (ProxyLoader gives it the engine loader's forwarding listener). */
    public RtcEventHandler handler;
    public String channel;
    public boolean ready;
    public final Map<String, ClientRole> roles = new HashMap<>();
    public final Map<String, TextureView> boundViews = new HashMap<>();
    public final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    public final Map<String, Boolean> remoteVideoMuted = new HashMap<>();
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public Object initializeEngine(Context context, String appId, RtcEventHandler handler, EnvType env, RegionType region) {
        this.handler = handler;
        this.ready = true;
        return this;
    }

    @Override
    public int joinChannel(String channelName, String token) {
        this.channel = channelName;
        final RtcEventHandler target = handler;
        if (target != null) {
            main.post(() -> target.onLiveStreamState(channelName, null, 0));
        }
        return 0;
    }

    /** Leaves the channel (the engines call it with the channel to leave). */
    @Override
    public void selectChannel(String channel) {
        final RtcEventHandler target = handler;
        this.channel = null;
        if (target != null) {
            main.post(() -> target.onLeaveChannel(channel, null));
        }
    }

    @Override
    public TextureView createRenderView(Context context) {
        return context == null ? null : new TextureView(context);
    }

    /** Binds a remote user's view (a VideoCanvas2 naming the user). */
    @Override
    public int bindMediaSource(String key, VideoCanvas2 canvas) {
        if (canvas != null && canvas.uid != null) boundViews.put(canvas.uid, canvas.textureView);
        return 0;
    }

    @Override
    public int setSourceConfig(String key, ClientRole role) {
        roles.put(key, role);
        return 0;
    }

    /** Mutes a remote user's audio (channel, uid, mute). */
    @Override
    public int setKeyValueBool(String key, String value, boolean enabled) {
        if (value != null) remoteAudioMuted.put(value, enabled);
        return 0;
    }

    /** Mutes a remote user's video (channel, uid, mute). */
    @Override
    public int setPairOption(String key, String value, boolean enabled) {
        if (value != null) remoteVideoMuted.put(value, enabled);
        return 0;
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        localAudioMuted = mute;
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        localVideoMuted = mute;
        return 0;
    }

    @Override
    public boolean isEngineReady() {
        return ready;
    }

    @Override
    public PublishOptions getEngineState() {
        return new PublishOptions();
    }

    @Override
    public SubscribeOptions getStreamStatus(String streamId) {
        return new SubscribeOptions();
    }

    @Override
    public void destroy() {
        ready = false;
    }

    @Override
    public void release() {
        ready = false;
    }

    @Override
    public String getSdkVersion() {
        return "stand-in";
    }

    // No device, no media: the rest take their values and do nothing.
    @Override public int switchCamera() { return 0; }
    @Override public void enableAudio() { }
    @Override public int enableAudioVolumeIndication(int interval, int smooth) { return 0; }
    @Override public void enableLocalAudio(boolean enabled) { }
    @Override public int enableLocalVideo(boolean enabled) { return 0; }
    @Override public void enableRecvDualStream(boolean enabled) { }
    @Override public void enableSendDualStream(boolean enabled) { }
    @Override public void enableVideo() { }
    @Override public void setLogFile(String path) { }
    @Override public int setParameters(String params) { return 0; }
    @Override public void setVideoLowStreamResolution(int width, int height, int minBitrate, int minFrame) { }
    @Override public void startPreview() { }
    @Override public int setBusinessId(String businessId) { return 0; }
    @Override public int setDeviceId(String deviceId) { return 0; }
    @Override public int bindCallbacks(AudioQuality audioQuality, AudioScenario audioScenario) { return 0; }
    @Override public int applyMediaOptions(VideoCanvas2 canvas) { return 0; }
    @Override public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) { return 0; }
    @Override public void setExternalVideoSource(boolean enabled, boolean mirror, boolean vertical, boolean canvas) { }
    @Override public void setSeekPosition(long position) { }
    @Override public void setMuted(boolean muted) { }
    @Override public void setAudioProfile2(int profile, int alpha, int beta) { }
    @Override public int setVideoConfig(int width, int height, int bitrate, int fps, DegradationPreference value) { return 0; }
    @Override public int setEventHandler(ChannelProfile profile) { return 0; }
    @Override public int setRenderConfig(MirrorMode localMirrorMode) { return 0; }
    @Override public int registerCallback(MetadataCallback callback) { return 0; }
    @Override public int setEventListener(String key, RemoteUserPriority values) { return 0; }
    @Override public int setMediaOptions(String key, VideoCanvas2 values) { return 0; }
    @Override public int setKeyValueInt(String key, String value, int enabled) { return 0; }
    @Override public int setKeyValueString(String section, String key, String value) { return 0; }
    @Override public int removeOption(String key) { return 0; }
    @Override public int setSessionConfig(StreamFallbackOption preference) { return 0; }
    @Override public int setEncoderConfig(SubscribeFallbackOption config) { return 0; }
    @Override public int setFlag(String key, boolean enabled) { return 0; }
    @Override public int setEnableFlag(String key, boolean enabled) { return 0; }
    @Override public RtcListener queryValue(String section, String key, String value) { return null; }
    @Override public int unregisterKey(String key) { return 0; }
    @Override public void setLogLevel(int level) { }
}
