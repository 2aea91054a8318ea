/*
 * Adapts the IOnerSDKProxy contract to an engine that subclasses supply through getOnerEngine, and
 * calls that method again on each use instead of caching it. Most methods forward their arguments
 * unchanged and return the engine's int result where the interface returns one. Methods taking SDK
 * model types convert them with OnerConverter first, and the nullable ones pass null through
 * unconverted. Many interface method names do not match the engine call they make, so read the
 * body to see which engine feature is touched. setDeviceId and destroy skip the instance engine
 * entirely.
 */
package app.rtc.oner;

import android.content.Context;
import android.view.TextureView;

import com.edu.classroom.compat.IOnerSDKProxy;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.user.OnerUserInfo;

import oner.sdk.model.AudioQuality;
import oner.sdk.model.AudioScenario;
import oner.sdk.model.ChannelProfile;
import oner.sdk.model.DegradationPreference;
import oner.sdk.model.MetadataCallback;
import oner.sdk.model.MirrorMode;
import oner.sdk.model.PublishOptions;
import oner.sdk.model.RemoteUserPriority;
import oner.sdk.model.StreamFallbackOption;
import oner.sdk.model.SubscribeFallbackOption;
import oner.sdk.model.SubscribeOptions;
import oner.sdk.model.VideoCanvas2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OnerEngineProxy implements IOnerSDKProxy {

    /**
     * Called once per forwarded operation; it must return a usable, non-null engine whenever any
     * proxy method runs.
     */
    @NotNull
    public abstract OnerEngine getOnerEngine();

    @Override
    public int setKeyValueString(@Nullable String context, @Nullable String key, @Nullable String value) {
        // Context, key and value go to configureEngine as given; nulls are not filtered here.
        return getOnerEngine().configureEngine(context, key, value);
    }

    @Override
    public void release() {
        // Only stops hand detection on the engine; the engine itself is neither destroyed nor
        // released.
        getOnerEngine().stopVideoEffectHandDetect();
    }

    @Override
    public void destroy() {
        // Static call on the engine class; it does not use getOnerEngine, so it works even when
        // the subclass has no engine to return.
        OnerEngine.destroy();
    }

    @Override
    public void enableAudio() {
        getOnerEngine().enableAudio();
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        return getOnerEngine().enableAudioVolumeIndication(interval, smooth);
    }

    @Override
    public void enableLocalAudio(boolean enable) {
        getOnerEngine().enableLocalAudio(enable);
    }

    @Override
    public int enableLocalVideo(boolean enable) {
        return getOnerEngine().enableLocalVideo(enable);
    }

    @Override
    public void enableRecvDualStream(boolean enable) {
        getOnerEngine().enableRecvDualStream(enable);
    }

    @Override
    public void enableSendDualStream(boolean enable) {
        getOnerEngine().enableSendDualStream(enable);
    }

    @Override
    public void enableVideo() {
        getOnerEngine().enableVideo();
    }

    @Nullable
    @Override
    public String getSdkVersion() {
        return getOnerEngine().getSdkVersion();
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        getOnerEngine().muteLocalAudioStream(mute);
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        return getOnerEngine().muteLocalVideoStream(mute);
    }

    @Override
    public int setBusinessId(@NotNull String bid) {
        return getOnerEngine().setBusinessId(bid);
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean enableSpeaker) {
        return getOnerEngine().setDefaultAudioRoutetoSpeakerphone(enableSpeaker);
    }

    @Override
    public int setDeviceId(@Nullable String deviceId) {
        // The device id is kept on the shared engine data, not passed to the engine.
        OnerEngineData.instance().deviceId = deviceId;
        // Always reports 0, because the write above cannot fail.
        return 0;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean alpha) {
        getOnerEngine().setExternalVideoSource(enable, useTexture, pushMode, alpha);
    }

    @Override
    public void setLogFile(@Nullable String logFileName) {
        getOnerEngine().setLogFile(logFileName);
    }

    @Override
    public int setParameters(@Nullable String parameters) {
        return getOnerEngine().setParameters(parameters);
    }

    @Override
    public void setVideoLowStreamResolution(int videoWidth, int videoHeight, int frameRate, int bitrate) {
        getOnerEngine().setVideoLowStreamResolution(videoWidth, videoHeight, frameRate, bitrate);
    }

    @Override
    public void startPreview() {
        getOnerEngine().startPreview();
    }

    @Override
    public int switchCamera() {
        return getOnerEngine().switchCamera();
    }

    @Override
    public int setEventHandler(@Nullable ChannelProfile channelProfile) {
        // Sets the engine's channel profile; a null profile reaches the engine as null instead of
        // being converted.
        return getOnerEngine().setChannelProfile(channelProfile != null ? OnerConverter.toOnerChannelProfile(channelProfile) : null);
    }

    @Override
    public int setVideoConfig(int videoWidth, int videoHeight, int stride, int frameRate, @Nullable DegradationPreference degradationPreference) {
        // Width, height, stride and frame rate are passed unchanged; only the degradation
        // preference is converted, and a null one stays null.
        return getOnerEngine().setVideoResolution(videoWidth, videoHeight, stride, frameRate, degradationPreference != null ?
                OnerConverter.toOnerDegradationPreference(degradationPreference) : null);
    }

    @Override
    public int bindCallbacks(@Nullable AudioQuality audioQuality, @Nullable AudioScenario audioScenario) {
        // Each argument is converted on its own, so one can be null while the other is converted.
        return getOnerEngine().setAudioProfile(audioQuality != null ? OnerConverter.toOnerAudioQuality(audioQuality) : null,
                audioScenario != null ? OnerConverter.toOnerAudioScenario(audioScenario) : null);
    }

    @Override
    public int applyMediaOptions(@Nullable VideoCanvas2 videoCanvas) {
        // The canvas becomes the local video view.
        return getOnerEngine().setupLocalVideo(videoCanvas != null ? OnerConverter.toOnerVideoCanvas(videoCanvas) : null);
    }

    @Override
    public int setMediaOptions(@NotNull String roomId, @Nullable VideoCanvas2 videoCanvas) {
        // The canvas is given to setupRemoteScreen, which receives no room id.
        return getOnerEngine().setupRemoteScreen(videoCanvas != null ? OnerConverter.toOnerVideoCanvas(videoCanvas) : null);
    }

    @Nullable
    @Override
    public TextureView createRenderView(@Nullable Context context) {
        return getOnerEngine().createTextureRenderView(context);
    }

    @Override
    public void setAudioProfile2(int rate, int channel, int samplePerCall) {
        // Forwards rate, channel and samples-per-call to the three-argument startPreview overload.
        getOnerEngine().startPreview(rate, channel, samplePerCall);
    }

    @Override
    public int setRenderConfig(@Nullable MirrorMode mirrorMode) {
        // The mirror mode applies to local video; null is passed through as null.
        return getOnerEngine().setLocalVideoMirrorMode(mirrorMode != null ? OnerConverter.toOnerMirrorMode(mirrorMode) : null);
    }

    @Override
    public int setSessionConfig(@NotNull StreamFallbackOption option) {
        // Unlike the other enum-like options, this one is sent as its raw getValue result rather
        // than through OnerConverter.
        return getOnerEngine().setLocalPublishFallbackOption(option.getValue());
    }

    @Override
    public int setEncoderConfig(@NotNull SubscribeFallbackOption option) {
        // The option is declared non-null and converted without a null check.
        return getOnerEngine().setRemoteSubscribeFallbackOption(OnerConverter.toOnerSubscribeFallbackOption(option));
    }

    @Override
    public int setEventListener(@Nullable String userId, @NotNull RemoteUserPriority priority) {
        // The user id may be null and is passed as is; only the priority is converted.
        return getOnerEngine().setRemoteUserPriority(userId, OnerConverter.toOnerRemoteUserPriority(priority));
    }

    @Override
    public int registerCallback(@Nullable MetadataCallback metadataCallback) {
        // The callback is wrapped as a metadata observer; passing null hands the engine a null
        // observer.
        return getOnerEngine().setMediaMetadataObserver(metadataCallback != null ? OnerConverter.toOnerMetadataObserver(metadataCallback) : null);
    }

    @Override
    public void setSeekPosition(long position) {
        // The position value is used as the handle for initialising the video effect.
        getOnerEngine().initVideoEffectWithHandle(position);
    }

    @Override
    public void setMuted(boolean mute) {
        // The flag is passed straight to enableVideoEffect, so true turns the effect on.
        getOnerEngine().enableVideoEffect(mute);
    }

    @Override
    public void setLogLevel(int level) {
        // The level is handed to startVideoEffectHandDetect as its argument.
        getOnerEngine().startVideoEffectHandDetect(level);
    }

    @NotNull
    @Override
    public PublishOptions getEngineState() {
        // Reads the local user's info from the engine on each call and returns it converted to
        // PublishOptions.
        OnerUserInfo userInfo = getOnerEngine().getLocalUserInfo();
        return OnerConverter.fromOnerUserInfo(userInfo);
    }

    @NotNull
    @Override
    public SubscribeOptions getStreamStatus(@NotNull String roomId) {
        // Returns a new default SubscribeOptions on every call, without querying the engine.
        return new SubscribeOptions();
    }
}
