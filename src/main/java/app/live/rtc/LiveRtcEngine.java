/*
 * Adapts a pooled RTC engine to RtcEngineApi for a live classroom session in which the local user
 * joins as a silent audience. The constructor takes an engine from EnginePool, registers
 * eventListener with the engine's callback binder through a ListenerBroadcaster, and applies fixed
 * audio, video, log and volume-indication settings. Engine events go through eventListener to the
 * PlayerCallback, to the stats and event reporters, and to the service logger. joinChannel stores
 * channelId, and remote-view binding, leave, releaseChannel and switchToAudience all read that
 * field afterwards. destroy hands the engine back to EnginePool, which decides whether it is torn
 * down.
 */
package app.live.rtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import app.camera.preview.PreviewController;
import app.camera.preview.PreviewListener;
import classroom.config.ClassroomConfig;
import app.classroom.quality.ServiceLogger;
import app.monitor4.EventMonitor;
import rtc.engine.bridge.EngineCallbackBinder;
import rtc.engine.bridge.WrappedEngine;
import app.screenshot.FrameStats;
import app.screenshot.StorageUtil;
import app.rtc.engine.EngineEventReporter;
import app.rtc.engine.EnginePool;
import app.rtc.engine.FieldDataListener;
import app.rtc.engine.QualityPolicy;
import app.rtc.engine.ResolutionParams;
import app.rtc.engine.RtcStatsReporter;
import app.rtc.engine.StreamListener;
import app.rtc.engine.UserStream;
import app.client.classroom.rtc.engine.api.RtcEngineApi;
import app.client.classroom.rtc.engine.role.RoleSwitchCallback;
import app.rtc.stats.RoleConverter;
import k.p.c.classroom.ntp.ListenerBroadcaster;
import k.p.c.classroom.ntp.PlayerCallback;
import oner.sdk.RtcEventHandler;
import oner.sdk.model.ChannelProfile;
import app.client.classroom.sdk.model.ClientRole;
import oner.sdk.model.MirrorMode;
import oner.sdk.model.PublishOptions;
import oner.sdk.model.RemoteUserPriority;
import oner.sdk.model.StreamFallbackOption;
import oner.sdk.model.SubscribeFallbackOption;
import oner.sdk.model.SubscribeOptions;
import oner.sdk.model.VideoCanvas2;
import com.edu.classroom.compat.IOnerSDKProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import kotlin.Pair;

/**
 * Several interface methods have empty bodies or return fixed values, so the working paths are
 * joining, leaving, remote muting, stream configuration and event forwarding.
 */
public class LiveRtcEngine implements RtcEngineApi, PreviewListener {
    public EngineCallbackBinder engineHolder;
    /**
     * Engine proxy taken from the pooled wrapper; most methods check it for null before use.
     */
    public IOnerSDKProxy rtcEngine;
    public PlayerCallback callback;
    /**
     * setAudioPlayerMuted acts on this only when it is set, and releaseChannel releases it and
     * clears it to null.
     */
    public PreviewController mediaPlayer;
    public RtcStatsReporter eventTracker = new RtcStatsReporter();
    public Context context;
    public Handler mainHandler;
    /**
     * Set by joinChannel from its tag argument and null before the first join; several event
     * handlers pass this field on instead of the channel argument they receive.
     */
    public String channelId;
    public String appId;
    /**
     * Read once at construction and compared with event uids in onCameraFocusChanged to tell the
     * local user from remote users.
     */
    public String userId;
    /**
     * Both fallback options are added to every JSON log event in onJsonEvent, so later changes by
     * setRemoteDualStream show up in events logged after the change.
     */
    public StreamFallbackOption streamFallbackOption = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED;
    public SubscribeFallbackOption subscribeFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
    /**
     * Each handler checks callback for null before forwarding, so events that arrive while no
     * callback is set are dropped, apart from the reporter calls.
     */
    public RtcEventHandler eventListener = new RtcEventHandler() {
        @Override
        public void onFirstRemoteVideoFrame(String channel, String uid, int size) {
            if (callback != null) callback.onError(size);
        }

        @Override
        public void onLocalVideoFrame(String channel, String uid, int width, int height, int streamId) {
            // A view is created only for uids the callback already tracks, and the work is posted
            // to the main looper so the TextureView is created and bound on the UI thread.
            if (callback != null && callback.hasTrack(uid)) {
                mainHandler.post(() -> {
                    // rtcEngine and callback are read again when the posted task runs, because
                    // they are public fields read at run time rather than at posting.
                    if (rtcEngine != null) {
                        TextureView textureView = rtcEngine.createRenderView(context);
                        setupRemoteView(rtcEngine, textureView, uid);
                        if (callback != null) {
                            callback.bindNamedSurface(channelId, uid, textureView, streamId);
                        }
                    }
                });
            }
        }

        @Override
        public void onLocalVideoPlayed() {
            if (callback != null) callback.onStart();
        }

        @Override
        public void onLiveStreamState(String channel, String uid, int size) {
            if (callback != null) callback.onRequestResult(channel, uid, size);
            // The join is reported as a success with a fixed code of 0 whether or not a callback
            // received the event.
            eventTracker.reportJoinSuccess(channel, 0);
        }

        @Override
        public void onScreenShareState(String channel, String uid, int size) {
            if (callback != null) callback.onSeekResult(channel, uid, size);
        }

        @Override
        public void onAudioResumed(String channel, String uid, int size) {
            // Passes the stored channelId field, not the channel argument of the event.
            if (callback != null) callback.onRecovered(channelId, uid, size);
        }

        @Override
        public void onAudioFrozen(String channel, String uid, int size) {
            if (callback != null) callback.onCompleted(channelId, uid, size);
        }

        @Override
        public void onLiveMessage(String channel, String uid, int size) {
            if (callback != null) callback.onVolumeChanged(size);
        }

        @Override
        public void onNetworkQuality(int txQuality, int rxQuality, int localQuality) {

        }

        @Override
        public void onBeforeSend() {
            if (callback != null) callback.onStop();
        }

        @Override
        public void onRtcStatsUpdate(String channel, String uid, RtcStats2 stats) {
            if (callback != null) callback.onStatusInfo(channelId, stats);
        }

        @Override
        public void onRemoteVideoFrame(String channel, String uid, int width, int height, int degrease) {
        }

        @Override
        public void onCameraFocusChanged(String channel, String uid, int j, int x) {
            // The local user and remote users are recorded separately
            if (TextUtils.equals(uid, userId)) {
                // For the local user only the j value is recorded; for any other uid only x is
                // recorded.
                FrameStats.INSTANCE.recordTouch(j);
            } else {
                FrameStats.INSTANCE.recordScroll(x);
            }
        }

        @Override
        public void onStatusChanged(int status) {
        }

        @Override
        public void onStatsReport() {
            // The fixed codes 0, 1 and 2 passed to onError here, in onLeaveChannel and in
            // onRecordingStateChanged tell those events apart, while onFirstRemoteVideoFrame
            // passes its size instead.
            if (callback != null) callback.onError(0);
        }

        @Override
        public void onAudioVolume(RtcEventHandler.UserVolume[] userVolumes, int size) {
            if (callback != null) {
                callback.onStreamsChanged(userVolumes, size);
            }
        }

        @Override
        public void onWarningCode(int state) {
            if (callback != null) {
                callback.onStateChanged(state);
            }
            // Runs on every warning, even when no callback is set.
            eventTracker.reportFirstLocalAudio();
        }

        @Override
        public void onLeaveChannel(String uid, String tag) {
            if (callback != null) callback.onError(1);
        }

        @Override
        public void onJsonEvent(String eventType, JSONObject jsonObject) {
            // A null payload cannot be extended, so the event is not logged at all.
            if (jsonObject == null) {
                return;
            }
            // Adds classroom context to the engine's log event before forwarding it
            try {
                // JSONObject.put replaces any key of the same name that the engine already set. An
                // exception on any put or config lookup skips the log call, and the event is
                // silently lost.
                jsonObject.put("ex_app_role", "student");
                jsonObject.put("ex_host_id", ClassroomConfig.getInstance().getAppProperty().getHostId());
                jsonObject.put("ex_channel", ClassroomConfig.getInstance().getAppProperty().getChannel());
                jsonObject.put("ex_sdk_version", "6.8.2");
                jsonObject.put("ex_app_version", ClassroomConfig.getInstance().getAppProperty().getAppVersion());
                jsonObject.put("ex_send_fallback_option", LiveRtcEngine.this.streamFallbackOption);
                jsonObject.put("ex_pull_fallback_option", LiveRtcEngine.this.subscribeFallbackOption);
                ServiceLogger.EventLogger.log(eventType, jsonObject);
            } catch (Exception e) {
            }
        }

        @Override
        public void onMediaRecordStopped(String uid, String tag, int key) {
            // The key argument is reported as the launch-time value for first_audio_frame.
            EventMonitor.reportLaunchTime("first_audio_frame", key);
        }

        @Override
        public void onRecordingStateChanged() {
            if (callback != null) callback.onError(2);
        }

        @Override
        public void onRemoteVideoStats(String uid, RemoteVideoStats2 stats) {
            if (callback != null) callback.onEventInfo(channelId, stats);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats2 stats) {
            if (callback != null) callback.onNetworkInfo(stats);
        }

    };

    /**
     * Only the caller's publish flag chooses clientRole below, but the engine is set to silent
     * audience either way, and channelId is still null when that call runs.
     */
    public LiveRtcEngine(Context context, boolean preload, String appId, String businessId, ExecutorService pool, PlayerCallback callback, Boolean publish) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.appId = appId;

        ClassroomConfig classroomConfig = ClassroomConfig.getInstance();
        // The supplier returns an untyped value, so a value that is not a String fails this cast
        // and the constructor throws.
        userId = (String) classroomConfig.getAccountInfo().getUserIdSupplier().invoke();

        // Non-debug network config counts as a release build, and this flag goes to the pool when
        // it gets an engine.
        boolean isReleasing = !classroomConfig.getNetworkConfig().isDebug();
        // The pool may return a preloaded engine; reportPreloadResult reads its preload flag and
        // createTime straight away so the timing is measured close to construction.
        WrappedEngine wrapped = EnginePool.getEngine(context, appId, isReleasing, false);
        reportPreloadResult(preload, wrapped);

        engineHolder = wrapped.proxyEngineHandler;
        rtcEngine = wrapped.engine;

        ListenerBroadcaster broadcaster = new ListenerBroadcaster();
        broadcaster.getListeners().add(eventListener);
        // The broadcaster holds eventListener in its list, and the binder delivers engine
        // callbacks to every listener in that list.
        engineHolder.bindListener(broadcaster);

        rtcEngine.setBusinessId(businessId);
        rtcEngine.setChannelProfile(ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING);
        String extra = "";
        // Each fragment starts with a comma so it can follow the codec entry. With encoding off
        // and decoding on, extra becomes ",{\"che.hardware_encoding\":
        // 0},{\"che.hardware_decoding\": 1}", and the array below then holds four objects; with
        // encoding on and decoding off, extra stays empty and the array holds two.
        extra += ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().isHardwareEncodingEnabled() ? "" : ",{\"che.hardware_encoding\": 0}";
        extra += ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().isHardwareDecodingEnabled() ? ",{\"che.hardware_decoding\": 1}" : "";

        String str = "{\"agora\": [{\"rtc.min_playout_delay\": 50}, {\"che.audio.specify.codec\": \"OPUSFB\"}" + extra + "] }";
        rtcEngine.setParameters(str);
        // Video comes from an external source rather than the engine's own capture.
        rtcEngine.setExternalVideoSource(true, true, true, true);
        ClientRole clientRole = ClientRole.CLIENT_ROLE_AUDIENCE_SILENT;
        if (publish) {
            clientRole = ClientRole.CLIENT_ROLE_BROADCASTER;
        }

        // The engine always starts as a silent audience, whatever role was chosen above
        rtcEngine.setSourceConfig(channelId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        rtcEngine.setRenderConfig(MirrorMode.CLOSE_MIRROR_MODE);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.enableSendDualStream(false);
        rtcEngine.enableRecvDualStream(false);
        Pair<Integer, Integer> videoSize = new Pair<>(320, 240);
        // Default send profile: 320 by 240 at 15 fps with bitrate 225, and a null policy that
        // RoleConverter converts to a degradation mode.
        setVideoCaptureConfig(videoSize.getFirst(), videoSize.getSecond(), 15, 225, null);

        // The engine log path is set only when a cache directory is available; otherwise the
        // engine keeps its own default.
        File loggerDir = StorageUtil.getCacheDir(this.context);
        if (loggerDir != null) {
            rtcEngine.setLogFile(loggerDir.getAbsolutePath());
        }
        // Volume reports from the engine reach onAudioVolume, which passes them to the callback's
        // onStreamsChanged.
        rtcEngine.enableAudioVolumeIndication(300, 3);
        // Reports the same 320,240 size, 15 fps and 225 bitrate applied above, together with the
        // broadcaster role's ordinal.
        EngineEventReporter.instance.reportStreamConfig(ClientRole.CLIENT_ROLE_BROADCASTER.ordinal(), 300, videoSize.getFirst() + "," + videoSize.getSecond(), 15, 225);
    }

    @Override
    public void setLogLevel(int i) {

    }

    @Override
    public void setKeyValueString(String key, String tag, String value) {
    }

    @Override
    public void startPreview() {

    }

    @Override
    public void setRenderMode(int scaleMode) {

    }

    @Override
    public void setMirror(boolean mirror) {

    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void stopPublish() {

    }

    @Override
    public void startPublish() {

    }

    @Override
    public TextureView getLocalView() {
        return null;
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public void switchCamera() {

    }

    @Override
    public void setVideoQuality(int quality) {
    }

    @Override
    public void muteLocalAudioStream(boolean isMute) {
    }

    @Override
    public void enableLocalAudio(boolean enable) {

    }

    @Override
    public void muteLocalVideoStream(boolean isMute) {
    }

    @Override
    public void setMuteListener(final StreamListener listener) {

    }

    @Override
    public void setFieldDataListener(FieldDataListener fieldDataListener) {
    }

    @Override
    public boolean isPreviewing() {
        // Always false, whatever the engine is doing.
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean requestPermission(final String topic, final int id, boolean enableReUse) {
        // Always reports success, for any topic, id or reuse flag, without calling the engine.
        return true;

    }

    @Override
    public boolean joinChannel(String uid, String tag, String random, String key) {
        // The channel is stored before the engine check, so the field changes even when the join
        // is never attempted or fails.
        channelId = tag;
        int joinResult = -1;

        try {
            if (rtcEngine != null) {
                // The uid, tag and key go to the engine before joining, so they are in place when
                // joinChannel runs.
                rtcEngine.setKeyValueString(uid, tag, key);
                joinResult = rtcEngine.joinChannel(channelId, random);
                EngineEventReporter.instance.reportJoinResult(joinResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EngineEventReporter.instance.reportExceptionError(e.toString());
        }
        // The begin event is recorded after the attempt, with the real result or -1.
        eventTracker.reportJoinBegin(tag, joinResult);
        // The caller gets whether the join call succeeded. The join result stays -1 when rtcEngine
        // is null or joinChannel throws.
        return joinResult == 0;
    }

    /**
     * Binds a canvas with mode 1 for the sender on the stored channelId. It uses the engine passed
     * in rather than the field, so the caller decides which proxy receives the binding.
     */
    public void setupRemoteView(IOnerSDKProxy rtcEngine, TextureView receiver, String sender) {
        rtcEngine.bindMediaSource(channelId, new VideoCanvas2(receiver, 1, null, sender));
        EngineEventReporter.instance.reportStartPlayUser(sender);
    }

    public void leaveChannel(String channelId) {
        if (rtcEngine != null) {
            // The leave report is sent before selectChannel, and neither runs when there is no
            // engine.
            sendLeaveChannelReport();
            rtcEngine.selectChannel(channelId);
        }
    }

    @Override
    public void leave() {
        // Leaves whatever channel the last joinChannel stored.
        leaveChannel(channelId);
    }

    /**
     * Sends value {"scene":"live"} with attributes appId and room_id; JSON errors are ignored, so
     * reporting never interrupts the leave.
     */
    public final void sendLeaveChannelReport() {
        try {
            JSONObject value = new JSONObject();
            value.put("scene", "live");
            JSONObject attr = new JSONObject();
            attr.put("appId", appId);
            attr.put("room_id", channelId);
            EventMonitor.reportServiceEvent("classroom", "rtc_engine_leavechannel",
                    null, null, value, attr);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void releaseChannel(String channelId, boolean leaveChannel) {
        if (rtcEngine != null) {
            if (leaveChannel) {
                // When leaveChannel is set, the role drops back to silent audience on the stored
                // channelId field.
                rtcEngine.setSourceConfig(this.channelId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
            }
            muteLocalVideoStream(true);
            muteLocalAudioStream(true);
        }
        if (mediaPlayer != null) {
            // The player is cleared after release, so a second releaseChannel call skips this
            // step; reportStopPublish runs on every call.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EngineEventReporter.instance.reportStopPublish();
    }

    @Override
    public void muteRemoteAudio(String uid, boolean screenshot) {
        if (rtcEngine != null) {
            // The report is sent only when the engine call was made, with the same uid and flag.
            rtcEngine.setFlag(uid, screenshot);

            EngineEventReporter.instance.reportMuteAllAudio(uid, screenshot);
        }
    }

    @Override
    public void muteRemoteVideo(String userId, boolean enable) {

        if (rtcEngine != null) {
            rtcEngine.setEnableFlag(userId, enable);
            EngineEventReporter.instance.reportMuteAllVideo(userId, enable);

        }

    }

    @Override
    public void destroy() {
        eventTracker.release();
        EnginePool.engineLifeEnd();
        // Order: the stats reporter is released, the pool is told this engine's life has ended,
        // and then the pool is asked to destroy it with false, leaving the actual teardown to the
        // pool.
        EnginePool.tryDestroyEngine(false);
        EngineEventReporter.instance.reportEngineDestroy();
    }

    @Override
    public String getSdkVersion() {
        if (rtcEngine != null) {
            return rtcEngine.getSdkVersion();
        }
        // Null when no engine is held.
        return null;
    }

    @Override
    public void muteStream(String channelId, String uid, boolean mute) {
        if (rtcEngine != null) {
            // Forwards the channel, uid and flag to the engine unchanged; unmuteStream below does
            // the same through setPairOption.
            rtcEngine.setKeyValueBool(channelId, uid, mute);
        }
    }

    @Override
    public void unmuteStream(String channelId, String uid, boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.setPairOption(channelId, uid, mute);
        }
    }

    @Override
    public boolean isStreamReady(String channelId, String keyId, int status) {
        return false;

    }

    @Override
    public void setAudioPlayerMuted(boolean audioPlayerMuted) {
        if (mediaPlayer != null) {
            // The flag is inverted: muted true turns preview off, while the report receives the
            // muted value as given.
            mediaPlayer.setPreviewEnabled(!audioPlayerMuted);
            EngineEventReporter.instance.reportEnableEffect(audioPlayerMuted);
        }
    }

    @Override
    public boolean isSpeakerOn() {
        return false;
    }

    @Override
    public void setVideoCaptureConfig(int width, int height, int fps, int bitrate, QualityPolicy policy) {
        if (rtcEngine != null) {
            // The policy, which may be null as in the constructor, is converted to the engine's
            // degradation mode by RoleConverter.
            rtcEngine.setVideoConfig(width, height, fps, bitrate, RoleConverter.INSTANCE.convertDegradationMode(policy));

        }
    }

    @Override
    public void setRemoteDualStream(boolean enable) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableRecvDualStream(enable);
        // For example, enable true stores SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW, passes it to the
        // engine, and later log events carry it as ex_pull_fallback_option; false stores DISABLED.
        subscribeFallbackOption = enable ? SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW : SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
        rtcEngine.setEncoderConfig(subscribeFallbackOption);
        EngineEventReporter.instance.reportEnableRecieveDual(enable);
    }

    @Override
    public void setRemoteVideoConfig(String userId, RemoteUserPriority priority) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setEventListener(userId, priority);
    }

    @Override
    public void setLowStreamResolution(int width, int height, int fps, int bitrate) {
        if (rtcEngine == null) {
            return;
        }
        // The same four values are reported as ResolutionParams after the engine receives them.
        rtcEngine.setVideoLowStreamResolution(width, height, fps, bitrate);
        EngineEventReporter.instance.reportLowResolutionParams(new ResolutionParams(width, height, fps, bitrate));
    }

    @Override
    public Map<String, UserStream> getEngineInfo(String uid) {
        // A new empty map on every call, for any uid.
        return new HashMap<>();
    }

    @Override
    public void switchToAudience(String token, RoleSwitchCallback callback) {
        if (rtcEngine != null) {
            // Sets silent audience on the stored channelId; the token and the switch callback are
            // not passed on.
            rtcEngine.setSourceConfig(channelId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
        }
    }

    public final void reportPreloadResult(boolean preload, WrappedEngine wrapped) {
        try {
            JSONObject value = new JSONObject();
            JSONObject duration = new JSONObject();
            JSONObject status = new JSONObject();
            JSONObject state = new JSONObject();

            status.put("sence", "live");
            // status is filled before this check, but a preload call returns here and reports
            // nothing.
            if (preload) return;

            // For a preloaded engine, state 0 and the time since creation go into both duration
            // and cost_time: createTime 1000 with a current elapsedRealtime of 1450 gives 450. The
            // two clock reads are separate, so the two values can differ slightly.
            if (wrapped.preload) {
                value.put("rtc_engine_preload_state", 0);
                duration.put("rtc_engine_preload_interval", SystemClock.elapsedRealtime() - wrapped.createTime);

                state.put("cost_time", SystemClock.elapsedRealtime() - wrapped.createTime);
                state.put("state", 0);
            } else {
                // An engine created on demand reports state 1 and no timing values.
                value.put("rtc_engine_preload_state", 1);
                state.put("state", 1);
            }

            EventMonitor.reportServiceEvent("classroom", "classroom_rtc_preload",
                    value, duration, status, state);
        } catch (Exception ignore) {
        }
    }

    @Override
    public PublishOptions getAudioManager() {
        // Calls the engine directly, so it relies on rtcEngine having been set by the constructor.
        return rtcEngine.getEngineState();
    }

    @Override
    public SubscribeOptions getRoomStats(String streamId) {
        // Passes the stream id to the engine and returns its stream status as SubscribeOptions.
        return rtcEngine.getStreamStatus(streamId);
    }
}
