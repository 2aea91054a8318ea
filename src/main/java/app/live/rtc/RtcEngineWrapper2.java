/*
 * Adapts a pooled RTC engine to the RtcEngineApi interface for a student-side live classroom. The
 * constructor takes an engine from EnginePool, reports whether it was preloaded, and routes the
 * engine's callbacks through a ListenerBroadcaster to eventListener. It then sets the
 * live-broadcasting profile, JSON parameters, the silent audience role, audio, video and a default
 * encoder setup. eventListener forwards engine events to the PlayerCallback and sends timing and
 * quality data to RtcStatsReporter, FrameStats and the event loggers. joinChannel stores the room
 * id in userId, and later callbacks, leaveChannel and stopLocalStream reuse it. Many interface
 * methods here do nothing or return fixed values.
 */
package app.live.rtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import com.edu.classroom.compat.IOnerSDKProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import classroom.config.ClassroomConfig;
import rtc.engine.bridge.EngineCallbackBinder;
import rtc.engine.bridge.WrappedEngine;
import app.classroom.quality.ServiceLogger;
import app.monitor4.EventMonitor;
import app.screenshot.FrameStats;
import app.screenshot.StorageUtil;
import app.rtc.engine.EngineEventReporter;
import app.rtc.engine.EnginePool;
import app.rtc.engine.FieldDataListener;
import app.rtc.engine.QualityPolicy;
import app.rtc.engine.RtcStatsReporter;
import app.rtc.engine.StreamListener;
import app.rtc.engine.UserStream;
import app.edu.classroom.rtc.api.engine.RtcEngineApi;
import app.edu.classroom.rtc.api.role.RoleSwitchCallback;
import app.rtc.stats.RoleConverter;
import k.p.c.classroom.ntp.ListenerBroadcaster;
import k.p.c.classroom.ntp.PlayerCallback;
import oner.sdk.RtcEventHandler;
import oner.sdk.model.ChannelProfile;
import app.edu.classroom.sdk.model.ClientRole;
import oner.sdk.model.PublishOptions;
import oner.sdk.model.RemoteUserPriority;
import oner.sdk.model.StreamFallbackOption;
import oner.sdk.model.SubscribeFallbackOption;
import oner.sdk.model.SubscribeOptions;
import oner.sdk.model.VideoCanvas2;
import common.Pair2;
import org.json.JSONObject;

public class RtcEngineWrapper2 implements RtcEngineApi {
    /**
     * Starts disabled and is changed only by enableDualStreamRecv. Both fallback fields are added
     * to every log event in onLogReport, so logged events carry the settings in force at that
     * moment.
     */
    public SubscribeFallbackOption pullFallbackOption = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
    public StreamFallbackOption sendFallbackOption = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED;
    public Context context;
    /**
     * Assigned only inside the constructor's try block. If setup throws before that assignment, it
     * stays null and every guarded method below does nothing.
     */
    public IOnerSDKProxy rtcEngine;
    /**
     * Holds the room id once joinChannel or setUserId has run. It is passed as the channel
     * argument to callbacks and to bindMediaSource.
     */
    public String userId;
    public EngineCallbackBinder engineManager;
    public Handler mainHandler;
    /**
     * Read once from the account provider. onQualityChanged compares it with the reporting user to
     * tell local values from remote ones.
     */
    public String selfUid;
    public PlayerCallback callback;
    public String appId;
    public RtcStatsReporter statsTracker = new RtcStatsReporter();
    /**
     * Added to the engine through the ListenerBroadcaster in the constructor. Most handlers check
     * callback for null before forwarding, so a missing PlayerCallback only loses events.
     */
    public RtcEventHandler eventListener = new RtcEventHandler() {
        @Override
        public void onLocalVideoStateChanged(int state, int reason, int elapsed) {
            statsTracker.reportFirstLocalVideo();
        }

        @Override
        public void onFirstRemoteVideoDecoded(String channel, String user, int width, int height, int remoteStream) {
            // Creates a view only for users the callback reports it tracks. View creation and
            // binding are posted to the main looper because TextureView is a UI object.
            if (callback != null && callback.hasTrack(user)) {
                mainHandler.post(()->{
                    // Checked again inside the posted task because that task runs after the engine
                    // callback has returned.
                    if (rtcEngine == null)
                        return;
                    TextureView videoView = rtcEngine.createRenderView(
                            context);
                    setupRemoteVideo(rtcEngine, videoView, user);
                    if (callback != null) {
                        // Passes the stored room id, the remote user id, the new view and the
                        // remote stream value, so the callback can attach the surface to that
                        // user.
                        callback.bindNamedSurface(userId, user, videoView, remoteStream);
                    }
                });
            }
        }

        @Override
        public void onStarted() {
            if (callback != null) callback.onStart();
        }

        @Override
        public void onJoinChannelSuccess(String channel, String user, int state) {
            // A first join is reported through onRequestResult, while a rejoin goes to
            // onSeekResult instead.
            if (callback != null) callback.onRequestResult(channel, user, state);
            statsTracker.reportJoinSuccess(channel, 0);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String user, int state) {
            if (callback != null) callback.onSeekResult(channel, user, state);
        }

        @Override
        public void onUserJoined(String channel, String user, int state) {
            if (callback != null) callback.onUserJoined(userId, user, state);
        }

        @Override
        public void onAudioVolumeChanged(String channel, String user, int volume) {
            if (callback != null) callback.onVolumeChanged(volume);
        }

        @Override
        public void onStopped() {
            if (callback != null) callback.onStop();
        }

        @Override
        public void onChannelError(String channel, String user, int state) {
            // Channel errors pass the engine's state value. The other error paths use fixed codes:
            // 0 for an engine error, 1 for a lost connection and 2 for a failed connection.
            if (callback != null) callback.onError(state);
        }

        @Override
        public void onQualityChanged(String channel, String user, int touch, int scroll) {
            // The local user's value and remote users' values are recorded separately
            if(TextUtils.equals(user, selfUid)) {
                FrameStats.INSTANCE.recordTouch(touch);
            } else {
                FrameStats.INSTANCE.recordScroll(scroll);
            }
        }

        @Override
        public void onEngineError() {
            if (callback != null) callback.onError(0);
        }

        @Override
        public void onRtcStats(String channel, String user, RtcEventHandler.RtcStats2 stats) {
            if (callback != null) callback.onRtcStats(userId, stats);
        }

        @Override
        public void onAudioVolumeIndication(RtcEventHandler.UserVolume[] users, int totalVolume) {
            if (callback != null) callback.onAudioVolumeIndication(users, totalVolume);
        }

        @Override
        public void onFirstLocalAudioFrame(int state) {
            if (callback != null) {
                callback.onFirstLocalAudioFrame(state);
            }
            statsTracker.reportFirstLocalAudio();
        }

        @Override
        public void onChannelConnectionLost(String channel, String user) {
            if (callback != null) callback.onError(1);
        }

        @Override
        public void onFirstRemoteAudioFrame(String channel, String user, int launchTime) {
            // Reported for each remote user's first audio frame, with the launch time supplied by
            // the engine.
            EventMonitor.reportLaunchTime("first_audio_frame", launchTime);
        }

        @Override
        public void onConnectionFailed() {
            if (callback != null) callback.onError(2);
        }

        @Override
        public void onLogReport(String event, JSONObject params) {
            // A null params object is dropped, so no event is logged.
            if (null == params) {
                return;
            }
            // Adds fixed classroom tags and the current fallback options before logging. An
            // exception from any put or config lookup discards the whole event.
            try {
                params.put("ex_app_role", "student");
                params.put("ex_host_id", ClassroomConfig.getInstance().getAppProperty().getHostId());
                params.put("ex_channel", ClassroomConfig.getInstance().getAppProperty().getChannel());
                params.put("ex_sdk_version", "6.8.2");
                params.put("ex_app_version", ClassroomConfig.getInstance().getAppProperty().getAppVersion());
                params.put("ex_send_fallback_option", sendFallbackOption);
                params.put("ex_pull_fallback_option", pullFallbackOption);
                ServiceLogger.EventLogger.logEvent(event, params);
            }catch (Exception ignore) {

            }
        }

        @Override
        public void onRemoteVideoStats(String user, RtcEventHandler.RemoteVideoStats2 stats) {
            if (callback != null) callback.onRemoteVideoStats(userId, stats);
        }

        @Override
        public void onLocalVideoStats(RtcEventHandler.LocalVideoStats2 stats) {
            if (callback != null) callback.onLocalVideoStats(stats);
        }
    };

    /**
     * executor and cdnEnabled are not read here. The CDN choice comes from ClassroomConfig
     * instead.
     */
    public RtcEngineWrapper2(Context context, boolean isTest, String appId, String channelName, ExecutorService executor, PlayerCallback callback, Boolean cdnEnabled) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.appId = appId;
        selfUid = (String) ClassroomConfig.getInstance().getAccountInfo().getUidProvider().invoke();
        // Any exception stops the remaining setup. Fields assigned before that point keep their
        // values.
        try {
            // A proxy is requested only when CDN is disabled in the network config.
            boolean useProxy = !ClassroomConfig.getInstance().getNetworkConfig().isCdnEnabled();
            WrappedEngine engine = EnginePool.getEngine(context, appId, useProxy, false);
            JSONObject logCategory = new JSONObject();
            JSONObject logMetric = new JSONObject();
            JSONObject logNumValue = new JSONObject();
            JSONObject logValue = new JSONObject();
            logNumValue.put("sence", "live");
            // Test instances skip the preload report. For an engine created at 10000 ms elapsed
            // time and wrapped at 10450 ms, the report logs state 0 and 450 as both the interval
            // and cost_time. An engine that was not preloaded logs state 1 with no timing.
            if (!isTest) {
                if (engine.preload) {
                    logCategory.put("rtc_engine_preload_state", 0);
                    logMetric.put("rtc_engine_preload_interval", SystemClock.elapsedRealtime() - engine.createTime);
                    logValue.put("cost_time", SystemClock.elapsedRealtime() - engine.createTime);
                    logValue.put("state", 0);
                } else {
                    logCategory.put("rtc_engine_preload_state", 1);
                    logValue.put("state", 1);
                }
                EventMonitor.reportServiceEvent("classroom","classroom_rtc_preload",logCategory,logMetric,logNumValue, logValue);
            }

            // Both objects come from the same pooled engine. The broadcaster holds only
            // eventListener.
            this.engineManager = engine.proxyEngineHandler;
            this.rtcEngine = engine.engine;

            ListenerBroadcaster listenerBroadcaster = new ListenerBroadcaster();
            listenerBroadcaster.getListeners().add(eventListener);
            engineManager.bindListener(listenerBroadcaster);

            // Paired with engineLifeEnd in destroy, which lets EnginePool count the users of the
            // shared engine.
            EnginePool.engineLifeStart();
            this.rtcEngine.setBusinessId(channelName);
            this.rtcEngine.setChannelProfile(ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Each optional fragment starts with a comma so it joins the JSON array. With hardware
            // encoding off and decoding on, the array ends with {"che.hardware_encoding":
            // 0},{"che.hardware_decoding": 1}; with both settings on, neither entry is added.
            String hwEncoding = ClassroomConfig.getInstance().getBusinessConfig().getMediaConfig().isHardwareEncoding() ?
                    "" : ",{\"che.hardware_encoding\": 0}";
            String hwDecoding = ClassroomConfig.getInstance().getBusinessConfig().getMediaConfig().isHardwareDecoding() ?
                    ",{\"che.hardware_decoding\": 1}" : "";
            String parameter = "{\"agora\": [{\"rtc.min_playout_delay\": 50}," +
                    " {\"che.audio.specify.codec\": \"OPUSFB\"}" +
                    hwEncoding +
                    hwDecoding +
                    "] }";
            this.rtcEngine.setParameters(parameter);
            // The engine starts in the silent audience role. switchToAudienceRole and
            // stopLocalStream set this same role again.
            this.rtcEngine.setSourceConfig(userId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
            this.rtcEngine.enableAudio();
            this.rtcEngine.enableVideo();
            this.rtcEngine.startPreview();
            this.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);

            // Dual streams are off in both directions at start. enableDualStreamRecv can turn
            // receiving back on.
            this.rtcEngine.enableSendDualStream(false);
            this.rtcEngine.enableRecvDualStream(false);
            ClassroomConfig.getInstance().getSettings();
            // The default encode settings are 320x240 at 15 fps with bitrate 200. A null
            // QualityPolicy is handed to RoleConverter.
            Pair2<Integer, Integer> dimen = new Pair2<>(320, 240);
            setVideoEncodeConfig(dimen.getFirst(), dimen.getSecond(), 15, 200, null);

            // A log file is set only when a cache directory is available.
            File logDir = StorageUtil.getCacheDir(this.context);
            if (logDir != null) {
                this.rtcEngine.setLogFile(logDir.getAbsolutePath());
            }
            // The interval of 300 passed here is the same value sent in the stream-config report
            // below.
            this.rtcEngine.enableAudioVolumeIndication(300, 3);
            EngineEventReporter.INSTANCE.reportStreamConfig(
                    ClientRole.CLIENT_ROLE_BROADCASTER.ordinal(),
                    300,
                    dimen.getFirst() + "," + dimen.getSecond(),
                    15,
                    200);
        } catch (Exception ex) {

        }
    }

    @Override
    public void setUserId(String userId, String token, String extra) {
        // Only the id is kept, and token and extra are ignored. joinChannel later overwrites it
        // with its roomId.
        this.userId = userId;
    }

    @Override
    public void setVideoEncodeConfig(int width, int height, int frameRate, int videoBitrate, QualityPolicy qualityPolicy) {
        // The QualityPolicy is turned into the engine's degradation mode by RoleConverter before
        // the call.
        if (rtcEngine != null) {
            rtcEngine.setVideoConfig(width, height, frameRate, videoBitrate,
                    RoleConverter.INSTANCE.convertDegradationMode(qualityPolicy));
        }
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.setEnableFlag(userId, mute);
            EngineEventReporter.INSTANCE.reportMuteAllVideo(userId, mute);
        }
    }

    @Override
    public void muteRemoteAudioStream(String streamId, String userId, boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.setPairOption(streamId, userId, mute);
        }
    }

    public void setupRemoteVideo(IOnerSDKProxy agoraEngine, TextureView videoView, String streamId) {
        // The canvas is bound under the stored room id, with the remote id placed in the canvas.
        // onFirstRemoteVideoDecoded calls this with the decoded user.
        agoraEngine.bindMediaSource(userId, new VideoCanvas2(videoView, 1, null, streamId));
        EngineEventReporter.INSTANCE.reportStartPlayUser(streamId);
    }

    /**
     * Reports a leave event carrying appId and the given id as room_id, then passes that id to
     * selectChannel. Exceptions from either step are ignored.
     */
    public void leaveRoom(String userId) {
        if (rtcEngine != null) {
            try {
                JSONObject sceneInfo = new JSONObject();
                sceneInfo.put("scene", "live");
                JSONObject roomInfo = new JSONObject();
                roomInfo.put("appId", appId);
                roomInfo.put("room_id", userId);
                EventMonitor.reportServiceEvent(
                        "classroom",
                        "rtc_engine_leavechannel",
                        null,
                        null,
                        sceneInfo,
                        roomInfo);
                rtcEngine.selectChannel(userId);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void setSpeakerphoneEnabled(boolean z) {
        if (rtcEngine == null) {
            return;
        }
        // The flag is passed straight to setMuted, and the same value is reported.
        this.rtcEngine.setMuted(z);
        EngineEventReporter.INSTANCE.reportEnableEffect(z);
    }

    @Override
    public void setLowStreamResolution(int width, int height, int frameRate, int videoBitrate) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setVideoLowStreamResolution(width, height, frameRate, videoBitrate);
    }

    @Override
    public void muteLocalVideoStream(boolean mute) {

    }

    @Override
    public void muteLocalAudioStream(boolean mute) {

    }

    @Override
    public void switchCamera() {

    }

    @Override
    public void switchToAudienceRole(String userId, RoleSwitchCallback roleCallback) {
        // roleCallback is never invoked, so a caller waiting on it gets no result.
        if (this.rtcEngine != null) {
            this.rtcEngine.setSourceConfig(userId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
        }
    }

    @Override
    public String getChannelName() {
        return null;
    }

    @Override
    public void enableLocalAudio(boolean state) {

    }

    @Override
    public void stopLocalStream(String userId, boolean isBoss) {
        if (this.rtcEngine != null) {
            // The role change uses the stored userId, not the argument. The two mute calls do
            // nothing in this class. reportStopPublish runs even when no engine exists.
            if (isBoss) {
                this.rtcEngine.setSourceConfig(this.userId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
            }
            muteLocalVideoStream(true);
            muteLocalAudioStream(true);
        }
        EngineEventReporter.INSTANCE.reportStopPublish();
    }

    @Override
    public TextureView getLocalView() {
        return null;
    }

    @Override
    public String getSdkVersion() {
        // Returns an empty string when no engine exists. The two status getters below return null
        // in that case.
        return rtcEngine != null ? rtcEngine.getSdkVersion() : "";
    }

    @Override
    public PublishOptions getEngineStatus() {
        return rtcEngine != null ? rtcEngine.getEngineState() : null;
    }

    @Override
    public SubscribeOptions getRemoteStatus(String userId) {
        return rtcEngine != null ? rtcEngine.getStreamStatus(userId) : null;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void destroy() {
        // Order: release stats, end this wrapper's share of the pool lifetime, then let EnginePool
        // decide whether to destroy the engine. rtcEngine itself is not cleared here.
        statsTracker.release();
        EnginePool.engineLifeEnd();
        EnginePool.tryDestroyEngine(false);
        EngineEventReporter.INSTANCE.reportEngineDestroy();
    }

    @Override
    public boolean joinChannel(String channelName, String roomId, String token, String extra) {
        // The room id is stored before the engine check, so it is kept even when the join fails.
        // result stays -1 when there is no engine or the call throws.
        this.userId = roomId;
        int result = -1;
        try {
            if (this.rtcEngine != null) {
                this.rtcEngine.setKeyValueString(channelName, roomId, extra);
                result = this.rtcEngine.joinChannel(this.userId, token);
                EngineEventReporter.INSTANCE.reportJoinResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EngineEventReporter.INSTANCE.reportExceptionError(e.toString());
        }

        // Runs on every path, so a failed or skipped join still records the start with result -1.
        statsTracker.reportJoinBegin(this.userId, result);
        // This returns whether the join call succeeded. The real outcome shows up later in
        // onJoinChannelSuccess or onChannelError.
        return result == 0;
    }

    @Override
    public boolean checkRoomState(String channel, String user, int state) {
        return false;
    }

    @Override
    public void leaveChannel() {
        // Leaves using the room id stored by the last joinChannel or setUserId, which is null if
        // neither has run.
        leaveRoom(this.userId);
    }

    @Override
    public void onStreamStateChanged() {

    }

    @Override
    public void onNetworkChange(StreamListener onStatusCallback) {

    }

    @Override
    public void onNetworkQuality(int quality) {

    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onRejoin() {
    }

    @Override
    public void onReconnected() {
    }

    @Override
    public void enableDualStreamRecv(boolean enable) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableRecvDualStream(enable);
        // Receiving dual streams switches the subscribe fallback to the low stream, and disabling
        // it turns fallback off. The chosen value is passed to setEncoderConfig and appears in
        // later log events.
        pullFallbackOption = enable ? SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW
                : SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
        rtcEngine.setEncoderConfig(pullFallbackOption);
        EngineEventReporter.INSTANCE.reportEnableRecieveDual(enable);
    }

    @Override
    public void setRemoteVideoStreamType(String userId, RemoteUserPriority content) {
        if (rtcEngine == null) {
            return;
        }
        // Forwards the remote user's priority value to the engine unchanged.
        rtcEngine.setEventListener(userId, content);
    }

    @Override
    public void onEventReport(FieldDataListener onEventListener) {

    }

    @Override
    public void muteRemoteVideo(String userId, boolean mute) {
        if (rtcEngine != null) {
            // Forwards the mute flag for that user and reports it under the user id.
            rtcEngine.setFlag(userId, mute);
            EngineEventReporter.INSTANCE.reportMuteAllAudio(userId, mute);
        }
    }

    @Override
    public void muteRemoteVideoStream(String channel, String user, boolean mute) {
        if (rtcEngine == null) {
            return;
        }
        // The report uses the channel argument as its id.
        rtcEngine.setKeyValueBool(channel, user, mute);
        EngineEventReporter.INSTANCE.reportMuteAllVideo(channel, mute);
    }

    @Override
    public boolean isLocalVideoMuted() {
        return false;
    }

    @Override
    public Map<String, UserStream> getRemoteStatsMap(String info) {
        // Returns a new empty map on each call, whatever info is passed.
        return new HashMap<>();
    }

    @Override
    public void onMuteChanged(boolean z) {

    }

    @Override
    public void onConnectionStateChanged(int state) {

    }

    @Override
    @SuppressLint("CheckResult")
    public boolean requestPermission(String roomId, int permissionId, boolean state) {
        // Always grants the request without acting on it.
        return true;
    }

    @Override
    public void onWarning(int code) {

    }
}
