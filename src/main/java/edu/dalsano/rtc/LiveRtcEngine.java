/*
 * Adapts an engine taken from EnginePool to the RtcEngineApi interface for a live classroom
 * session, and turns the engine's callbacks into PlayerCallback calls. The constructor gets the
 * engine, binds a ListenerBroadcaster holding eventListener (plus an optional external handler),
 * and applies the default role, media, encoder and logging settings. Later API calls go to
 * rtcEngine, and most of them also go to EngineEventReporter and the shared qualityMonitor.
 * Publishing builds a preview through PreviewServiceLocator; unpublishing drops it. Fields such as
 * channelId and the two fallback options are shared between the API methods and the callbacks.
 */
package edu.dalsano.rtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import com.edu.classroom.compat.IOnerSDKProxy;
import common.Pair2;
import classroom.config.ClassroomConfig;
import rtc.engine.bridge.EngineCallbackBinder;
import rtc.engine.bridge.WrappedEngine;
import app.classroom.quality.ServiceLogger;
import app.monitor4.EventMonitor;
import edu.dalsano.classroom.base.settings.SettingService;
import app.screenshot.FrameStats;
import app.screenshot.StorageUtil;
import app.camera.preview.PreviewController;
import app.camera.preview.PreviewListener;
import app.camera.preview.PreviewServiceLocator;
import app.rtc.engine.EngineEventReporter;
import app.rtc.engine.EnginePool;
import app.rtc.engine.FieldDataListener;
import app.rtc.engine.LogExtras;
import app.rtc.engine.QualityPolicy;
import app.rtc.engine.ResolutionParams;
import app.rtc.engine.RtcStatsReporter;
import app.rtc.engine.StreamListener;
import app.rtc.engine.UserStream;
import edu.dalsano.classroom.rtc.core.api.RtcEngineApi;
import edu.dalsano.classroom.rtc.core.model.LiveRole;
import app.rtc.stats.RoleConverter;
import k.p.c.classroom.ntp.ListenerBroadcaster;
import k.p.c.classroom.ntp.PlayerCallback;
import oner.sdk.RtcEventHandler;
import oner.sdk.model.ChannelProfile;
import oner.sdk.model.ClientRole;
import oner.sdk.model.DegradationPreference;
import oner.sdk.model.MirrorMode;
import oner.sdk.model.PublishOptions;
import oner.sdk.model.RemoteUserPriority;
import oner.sdk.model.StreamFallbackOption;
import oner.sdk.model.SubscribeFallbackOption;
import oner.sdk.model.SubscribeOptions;
import oner.sdk.model.VideoCanvas2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements PreviewListener so that ensureVideoSource can register this object with the preview
 * controller it obtains.
 */
@Deprecated
public class LiveRtcEngine implements RtcEngineApi, PreviewListener {
    /**
     * Set only in the constructor, from the pooled engine. Most methods still check it for null
     * before using it.
     */
    public IOnerSDKProxy rtcEngine;
    /**
     * Created lazily by ensureVideoSource during publishStream and set back to null by
     * unpublishStream. While it is non-null, publishStream reuses the existing preview instead of
     * building a new render view.
     */
    public PreviewController previewController;
    /**
     * May be null, so each forward from eventListener and publishStream checks it first.
     */
    public PlayerCallback callback;

    /**
     * Starts as the constructor argument and is overwritten by joinChannel. The callbacks use it
     * to tag what they pass on, whatever channel string the engine reports.
     */
    public String channelId;
    /**
     * Gets link start, stream start and stop, and first-frame events from both the API methods and
     * eventListener.
     */
    public RtcStatsReporter qualityMonitor = new RtcStatsReporter();
    /**
     * Both fallback fields start disabled and keep the last recognised option. onJsonEvent copies
     * them into every logged event.
     */
    public SubscribeFallbackOption subscribeFallback = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
    public StreamFallbackOption streamFallback = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED;

    public EngineCallbackBinder engineWrapper;
    /**
     * Bound to the main looper, so the render views made in the frame callbacks are created and
     * bound on the main thread.
     */
    public Handler mainHandler;
    public Context context;

    public String appId;
    //槽位
    public Map<String,UserStream> subscriptions = new HashMap<>();
    /**
     * Read once from settings in the constructor. It decides whether muteLocalAudioStream calls
     * muteLocalAudioStream or enableLocalAudio on the engine.
     */
    public boolean useMuteAudioApi = true;
    //记录摄像头前后状态，用于埋点
    public Boolean frontCamera = true;
    /**
     * Compared against the user id in onCameraFocusChanged to choose which FrameStats counter gets
     * the value.
     */
    public String userId;

    /**
     * The reuse flag only affects the preload report. isBroadcaster is unboxed at the role check,
     * so passing null throws NullPointerException.
     */
    public LiveRtcEngine(Context context, boolean reuse, String appId, String channelId, PlayerCallback callback, Boolean isBroadcaster) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.appId = appId;
        this.channelId = channelId;
        // This setting is read once here, so a later change to it has no effect on this instance.
        useMuteAudioApi = SettingService.INSTANCE.getClassroomCoreSettings().rtcSettings().isMuteAudioApi();
        userId = (String) ClassroomConfig.getInstance().getAccountInfo().getUserIdProvider().invoke();

        // The third argument is true unless the network config disables preload. The returned
        // wrapper carries the engine, its handler binder, the preload flag and the creation time.
        WrappedEngine wrappedEngine = EnginePool.getEngine(
                context,
                appId,
                !ClassroomConfig.getInstance().getNetworkConfig().isPreloadDisabled(),
                false);


        //上报引擎是否被复用
        reportPreload(reuse, wrappedEngine);

        // The binder and the engine are taken from the same wrapper, so the events bound below
        // come from the engine used everywhere else.
        engineWrapper = wrappedEngine.proxyEngineHandler;
        rtcEngine = wrappedEngine.engine;
        ListenerBroadcaster listenerBroadcaster = new ListenerBroadcaster();
        // eventListener is added before the optional external handler, so both receive the engine
        // events through the single broadcaster.
        listenerBroadcaster.getListeners().add(eventListener);
        // 注入外部的handler
        RtcEventHandler eventHandler = ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().getEventHandler();
        if (eventHandler != null) listenerBroadcaster.getListeners().add(eventHandler);
        // Binds the broadcaster to the engine. This has to happen before the engine is configured,
        // so events raised during setup are not lost.
        engineWrapper.bindListener(listenerBroadcaster);

        // 播放引擎处于激活状态
        EnginePool.engineLifeStart();

        // The engine is put into the live broadcasting profile before any parameters, role or
        // media settings are applied.
        rtcEngine.setEventHandler(ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // Two fixed entries are always present, and each config flag can add one more. With
        // hardware encoding enabled and hardware decoding disabled, the string keeps only the two
        // fixed entries. Disabling encoding appends the hardware_encoding 0 entry, and enabling
        // decoding appends the hardware_decoding 1 entry.
        String ver = "{\"agora\": [{\"rtc.min_playout_delay\": 50}, {\"che.audio.specify.codec\": \"OPUSFB\"}" +
                (!ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().isHardwareEncodingEnabled() ? ",{\"che.hardware_encoding\": 0}" : "") +
                (ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().isHardwareDecodingEnabled() ? ",{\"che.hardware_decoding\": 1}" : "") +
                "] }";
        rtcEngine.setParameters(ver);

        //默认外部数据源推流
        rtcEngine.setExternalVideoSource(true, true, true, true);

        // Joins as a silent audience by default, and as broadcaster only when isBroadcaster is
        // true. publishStream and unpublishStream can switch between these two roles later.
        ClientRole role = ClientRole.CLIENT_ROLE_AUDIENCE_SILENT;
        if (isBroadcaster) {
            role = ClientRole.CLIENT_ROLE_BROADCASTER;
        }
        rtcEngine.setSourceConfig(this.channelId, role);

        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        rtcEngine.setRenderConfig(MirrorMode.CLOSE_MIRROR_MODE);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.enableSendDualStream(false);
        rtcEngine.enableRecvDualStream(false);
        // Default local video is 320x240 at 15 fps and bitrate 200. Because the strategy is null,
        // the degradation mode comes from the rtc config's maintain-framerate flag.
        Pair2<Integer,Integer> acsResolution = new Pair2<>(320,240);
        setVideoEncoderConfig(acsResolution.getFirst(), acsResolution.getSecond(), 15, 200, null);
        // The engine log file is set only when a cache directory is available. Otherwise the
        // engine keeps its own log location.
        File cacheDir = StorageUtil.getCacheDir(this.context);
        if (cacheDir != null)
            rtcEngine.setLogFile(cacheDir.getAbsolutePath());
        //默认开启
        rtcEngine.enableAudioVolumeIndication(300, 3);

        //上麦设置
        EngineEventReporter.INSTANCE.reportStreamConfig(ClientRole.CLIENT_ROLE_BROADCASTER.ordinal(), 300, acsResolution.getFirst() + "," + acsResolution.getSecond(), 15, 200);
    }

    /**
     * linkType is a bit mask: bit value 2 turns on video and bit value 1 turns on audio. For
     * example, 3 publishes both, 2 publishes video with audio muted, 1 publishes audio only, and 0
     * mutes both. Always returns true, even when rtcEngine is null.
     */
    @Override
    @SuppressLint("CheckResult")
    public boolean publishStream(String streamId, int linkType, boolean toBroadcaster) {
        // Link start is recorded before the engine check, so it is counted even when the engine is
        // null.
        qualityMonitor.startLinkmic(linkType);
        if (rtcEngine != null) {
            if (toBroadcaster) {
                // Switches to broadcaster only on request. Otherwise the current role is kept.
                rtcEngine.setSourceConfig(channelId, ClientRole.CLIENT_ROLE_BROADCASTER);
            }
            // The preview is built only once per publish cycle. The engine's render view is handed
            // to the controller and bound to the callback under streamId with 0 as the last
            // argument.
            if (previewController == null) {
                TextureView textureView = rtcEngine.createRenderView(context);
                ensureVideoSource();
                previewController.setPreviewView(textureView);
                if (callback != null) {
                    callback.bindSurface(streamId,
                            previewController.getPreviewView(),
                            0);
                }
            }

            // 第2位表示视频，第1位表示音频
            boolean enaVideo = (linkType & 2) == 2;
            // The first-local-video report is sent only when the video bit is set.
            if (enaVideo) {
                qualityMonitor.reportFirstLocalVideo();
            }
            // Both mute calls also update qualityMonitor stream state, type 2 for video and type 1
            // for audio, matching the bit values above.
            muteLocalVideoStream(!enaVideo);
            boolean enaAudio = (linkType & 1) == 1;
            muteLocalAudioStream(!enaAudio);

            EngineEventReporter.INSTANCE.reportStartPublish(!enaVideo,!enaAudio);
        }
        return true;
    }


    /**
     * Passes uid and the flag to setFlag, then reports the change; neither happens when the engine
     * is null.
     */
    @Override
    public void muteRemoteAudioStream(String uid, boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.setFlag(uid, enabled);
            EngineEventReporter.INSTANCE.reportMuteAllAudio(uid,enabled);
        }
    }


    /**
     * Clears previewController and releases the locator's controller even when the engine is null,
     * so the next publishStream builds a new preview view.
     */
    @Override
    public void unpublishStream(String streamId, boolean toStudent) {
        if (rtcEngine != null) {
            // Drops back to silent audience only when asked. Local audio and video are muted in
            // every case.
            if (toStudent) {
                rtcEngine.setSourceConfig(channelId, ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
            }
            muteLocalVideoStream(true);
            muteLocalAudioStream(true);
        }
        previewController = null;
        PreviewServiceLocator.INSTANCE.releaseController();
        EngineEventReporter.INSTANCE.reportStopPublish();
    }

    /**
     * Ends this instance's engine lifetime in EnginePool and then asks the pool to destroy the
     * engine. rtcEngine itself is not cleared, so later calls still pass the null checks.
     */
    @Override
    public void destroy() {
        qualityMonitor.release();
        EnginePool.engineLifeEnd();
        EnginePool.tryDestroyEngine(false);
        EngineEventReporter.INSTANCE.reportEngineDestroy();
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        if (rtcEngine == null) return;

        rtcEngine.enableLocalAudio(enabled);
    }

    /**
     * Leaves the channel most recently set by the constructor or by joinChannel.
     */
    @Override
    public void leaveCurrentChannel() {
        leaveChannel(channelId);
    }

    /**
     * Returns null when no engine is present.
     */
    @Override
    public String getSdkVersion() {
        if (rtcEngine != null) {
            return rtcEngine.getSdkVersion();
        } else return null;
    }

    @Override
    public void setStatus(int status) {

    }

    @Override
    public boolean joinChannel(String sessionID, String channelId, String openID, String role) {
        // channelId is stored before the null check and the try, so getChannelId and
        // leaveCurrentChannel see it even if joining is skipped or throws. The return value tells
        // whether the join call succeeded.
        this.channelId = channelId;
        // -1 marks "not joined", so a null engine or a thrown exception returns false. Only a join
        // result of 0 returns true; any other engine code returns false.
        int token = -1;
        try {
            if (rtcEngine != null) {
                // The session, channel and role key values are set before joining so the join call
                // can use them.
                rtcEngine.setKeyValueString(sessionID, channelId, role);
                token = rtcEngine.joinChannel(this.channelId, openID);
                EngineEventReporter.INSTANCE.reportJoinChannelResult(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EngineEventReporter.INSTANCE.reportExceptionError(e.toString());
        }
        // Join begin is reported for every call, including failed or skipped joins.
        qualityMonitor.reportJoinBegin(channelId, 0);
        return token == 0;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }


    /**
     * Builds the scene and custom-data objects for the leave event. Any JSON or reporting
     * exception is swallowed, so leaving a channel never fails because of reporting.
     */
    public final void reportLeaveChannel() {
        try {
            JSONObject sceneJson = new JSONObject();
            sceneJson.put("scene", "live");
            JSONObject customData = new JSONObject();
            customData.put("appId", appId);
            customData.put("room_id", channelId);
            EventMonitor.reportServiceEvent("classroom", "rtc_engine_leavechannel", null, null, sceneJson, customData);
        } catch (Exception e) {

        }
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Always returns null. The local preview reaches the UI through callback.bindSurface in
     * publishStream instead.
     */
    @Override
    public TextureView getLocalView() {
        return null;
    }


    /**
     * Does nothing if a controller already exists. If the locator returns null, previewController
     * stays null and no listener is set.
     */
    public final void ensureVideoSource() {
        if (previewController != null) return;
        previewController = PreviewServiceLocator.INSTANCE.obtainController(context);
        if (previewController != null) previewController.setListener(this);

    }

    /**
     * Reporting and stream tracking happen only when the engine exists. For example, with
     * useMuteAudioApi false, mute true becomes enableLocalAudio(false).
     */
    @Override
    public void muteLocalAudioStream(boolean mute) {
        if (rtcEngine != null) {
            if (useMuteAudioApi) {
                rtcEngine.muteLocalAudioStream(mute);
            } else {
                //兼容方式
                rtcEngine.enableLocalAudio(!(mute));
            }
            EngineEventReporter.INSTANCE.reportMuteAudio(mute);
            if (mute) {
                qualityMonitor.onStreamStopped(1);
            } else {
                qualityMonitor.onStreamStarted(1);
            }
        }
    }

    @Override
    public void muteLocalVideoStream(boolean mute) {
        // Unlike the audio method, the report and the qualityMonitor update below run even when
        // the engine is null.
        if (previewController != null) {
            previewController.setMirrored(mute);
        }
        if (rtcEngine != null) {
            // The engine flag is the inverse of mute: muting disables local video and unmuting
            // enables it.
            rtcEngine.enableLocalVideo(!mute);
        }
        EngineEventReporter.INSTANCE.reportMuteVideo(mute);
        if (mute) {
            qualityMonitor.onStreamStopped(2);
        } else {
            qualityMonitor.onStreamStarted(2);
        }
    }

    /**
     * 用于教室前后配置
     */
    @Override
    public void switchCamera() {
        // frontCamera flips only when a controller exists. The report is sent either way, so with
        // no controller it repeats the unchanged value.
        if (previewController != null) {
            previewController.switchCamera();
            frontCamera = !frontCamera;
        }
        EngineEventReporter.INSTANCE.reportSwitchCamera(frontCamera);
    }

    /**
     * 用于远端的对视频的暂停播放
     */
    @Override
    public void muteRemoteVideo(String sessionId, String userName, boolean mute) {

        // Forwards session, user and mute flag to setPairOption, then reports the change; both are
        // skipped when the engine is null.
        if (rtcEngine != null) {
            rtcEngine.setPairOption(sessionId, userName, mute);
            EngineEventReporter.INSTANCE.reportMuteRemoteVideo(sessionId,userName,mute);
        }
    }

    /**
     * The sessionId argument is ignored.
     */
    @Override
    public Map<String, UserStream> getSubscriptions(String sessionId) {
        return subscriptions;
    }

    /**
     * Always reports false.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The argument is inverted: true turns the preview off. Nothing is changed or reported without
     * a controller.
     */
    @Override
    public void setPreviewMute(boolean enabled) {
        if (previewController != null) {
            previewController.setPreviewEnabled(!enabled);
            EngineEventReporter.INSTANCE.reportEnableEffect(enabled);
        }
    }

    /**
     * The leave event is reported before the engine call. Nothing happens when the engine is null.
     */
    public void leaveChannel(String sessionId) {
        if (rtcEngine != null) {
            reportLeaveChannel();
            rtcEngine.selectChannel(sessionId);
        }
    }



    /**
     * Works on the proxy passed in, not on the rtcEngine field, binding the view to the current
     * channelId. It is called from onLocalVideoFrame.
     */
    public void setRemoteView(IOnerSDKProxy protocal, final TextureView localView,
                              String uid) {
        protocal.bindMediaSource(channelId,
                new VideoCanvas2(localView, 1, null, uid));
        EngineEventReporter.INSTANCE.reportStartPlayUser(uid);
    }

    /**
     * 开关双流发送
     */
    @Override
    public void setDualStreamSend(boolean enable){
        // The engine call and the report happen only when an engine exists.
        if (rtcEngine==null)return;
        rtcEngine.enableSendDualStream(enable);
        EngineEventReporter.INSTANCE.reportEnableSendDual(enable);
    }

    /**
     * 推流时的发送回退策略
     */
    @Override
    public void setStreamFallback(int option) {
        // 0 disables fallback and 1 falls back to the low video stream. Any other option keeps the
        // previous value, but the raw option is still reported and the kept value is reapplied.
        switch (option){
            case 0:
                streamFallback = StreamFallbackOption.STREAM_FALLBACK_OPTION_DISABLED;
                break;
            case 1:
                streamFallback = StreamFallbackOption.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW;
                break;
        }

        rtcEngine.setSessionConfig(streamFallback);
        EngineEventReporter.INSTANCE.reportPushFallbackStrategy(option);
        LogExtras.INSTANCE.getFallbackExtra().setStreamFallback(streamFallback.getValue());
    }

    /**
     * Forwards the channel and flag to setEnableFlag and reports it under the mute-all-video
     * event.
     */
    @Override
    public void muteRemoteStream(String channel, boolean muteAudio) {
        if (rtcEngine != null) {
            rtcEngine.setEnableFlag(channel, muteAudio);
            EngineEventReporter.INSTANCE.reportMuteAllVideo(channel,muteAudio);
        }


    }

    /**
     * 开关双流订阅
     */
    @Override
    public void setDualStreamRecv(boolean enable) {
        // Same pattern as setDualStreamSend, for receiving.
        if(rtcEngine==null)return;
        rtcEngine.enableRecvDualStream(enable);
        EngineEventReporter.INSTANCE.reportEnableRecieveDual(enable);
    }

    /**
     * 订阅时的回退策略
     */
    @Override
    public void setSubscribeFallback(int option) {

        // 0 disables fallback, 1 falls back to the low stream and 2 falls back to audio only. For
        // example, option 5 after option 2 keeps audio-only while reporting 5.
        switch (option){
            case 0:
                subscribeFallback = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
                break;
            case 1:
                subscribeFallback = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW;
                break;
            case 2:
                subscribeFallback = SubscribeFallbackOption.SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY;
                break;
        }
        rtcEngine.setEncoderConfig(subscribeFallback);
        EngineEventReporter.INSTANCE.reportPullFallbackStrategy(option);
        LogExtras.INSTANCE.getFallbackExtra().setSubscribeFallback(subscribeFallback.getValue());

    }

    /**
     * Forwards session, user and mute flag to setKeyValueBool and reports it; both are skipped
     * without an engine.
     */
    @Override
    public void muteRemoteAudio(String sessionId, String userName, boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.setKeyValueBool(sessionId, userName, mute);
            EngineEventReporter.INSTANCE.reportMuteRemoteAudio(sessionId,userName,mute);
        }
    }

    /**
     * Same as setRemoteView, but uses setMediaOptions. It is called from onVideoFrameSize.
     */
    public void setLocalView(IOnerSDKProxy protocal, final TextureView localView,
                             String uid) {
        protocal.setMediaOptions(channelId,
                new VideoCanvas2(localView, 1, null, uid));
        EngineEventReporter.INSTANCE.reportStartPlayUser(uid);
    }

    @Override
    public void setClientRole(String channel, LiveRole liveRole) {
        if (rtcEngine != null) {
            // RoleConverter maps the app-level LiveRole to the engine's ClientRole before it is
            // applied to the given channel.
            ClientRole role = RoleConverter.INSTANCE.convertRole(liveRole);
            rtcEngine.setSourceConfig(channel, role);
        }
    }

    @Override
    public void setRemoteUserPriority(String stream, RemoteUserPriority policy) {
        // The stream id and policy are passed to setEventListener on the engine.
        if (rtcEngine == null) return;
        rtcEngine.setEventListener(stream, policy);
    }

    /**
     * Reports only when the engine was not reused. A preloaded engine gives state 0 plus the time
     * since creation. For example, created at 10000 ms elapsed and reported at 10750 gives 750 in
     * both the interval and cost_time. Otherwise it reports state 1 with no timing. Exceptions are
     * swallowed.
     */
    public final void reportPreload(boolean reuse, WrappedEngine wrappedEngine) {
        try {
            JSONObject eventInfo = new JSONObject();
            JSONObject monitorInfo = new JSONObject();
            JSONObject scene = new JSONObject();
            JSONObject serveInfo = new JSONObject();
            scene.put("sence", "live");
            if (!reuse) {
                if (wrappedEngine.preload) {
                    eventInfo.put("rtc_engine_preload_state", 0);
                    monitorInfo.put("rtc_engine_preload_interval", (SystemClock.elapsedRealtime() - wrappedEngine.createTime));
                    serveInfo.put("cost_time", (SystemClock.elapsedRealtime() - wrappedEngine.createTime));
                    //state=0代表预加载成功
                    serveInfo.put("state", 0);
                } else {
                    eventInfo.put("rtc_engine_preload_state", 1);
                    serveInfo.put("state", 1);
                }
                EventMonitor.reportServiceEvent("classroom", "classroom_rtc_preload", eventInfo, monitorInfo, scene, serveInfo);
            }
        } catch (Exception e) {

        }
    }

    /**
     * An explicit strategy is converted by RoleConverter. With a null strategy, the config flag
     * chooses between maintaining framerate and maintaining quality. Nothing is applied or
     * reported without an engine.
     */
    @Override
    public void setVideoEncoderConfig(int width, int height, int frameRate, int bitRate, QualityPolicy strategy) {
        if (rtcEngine != null) {
            DegradationPreference mode;
            if (strategy != null) {
                mode = RoleConverter.INSTANCE.convertDegradationMode(strategy);
            } else {
                mode = (ClassroomConfig.getInstance().getBusinessConfig().getRtcConfig().isMaintainFramerate()) ?
                        DegradationPreference.MAINTAIN_FRAMERATE :
                        DegradationPreference.MAINTAIN_QUALITY;
            }
            rtcEngine.setVideoConfig(width, height, frameRate, bitRate, mode);
            EngineEventReporter.INSTANCE.reportRtcResolutionParams(new ResolutionParams(width,height,frameRate,bitRate));
        }
    }

    @Override
    public void setSessionInfo(String thirdPartyId, String channel, String role) {
    }

    @Override
    public boolean sendMessage(String sessionId, String channel, int volume) {

        // The report is sent before the engine call. The result is true only when the engine
        // returns 0.
        EngineEventReporter.INSTANCE.reportRemoteVideoStreamType(sessionId, channel, volume);
        int ret = rtcEngine.setKeyValueInt(sessionId, channel, volume);

        return ret == 0;
    }

    @Override
    public void setLowStreamResolution(int format, int fps, int asr, int input) {
        if(rtcEngine==null)return;
        // The four values are passed to the engine and the report in the same order they arrive.
        rtcEngine.setVideoLowStreamResolution(format, fps, asr, input);
        EngineEventReporter.INSTANCE.reportLowResolutionParams(new ResolutionParams(format,fps,asr,input));
    }




    @Override
    public void setStreamListener(StreamListener listener) {
    }

    @Override
    public void setFieldDataListener(FieldDataListener listener) {
    }

    /**
     * Returns the engine's current PublishOptions as given by getEngineState.
     */
    @Override
    public PublishOptions getEngineStatus() {
        return rtcEngine.getEngineState();
    }

    /**
     * Returns the engine's SubscribeOptions for the given user name.
     */
    @Override
    public SubscribeOptions getRemoteInfo(String userName) {
        return rtcEngine.getStreamStatus(userName);
    }

    @Override
    public void reset() {

    }

    /**
     * Always reports false.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Bound through the broadcaster in the constructor. Most events are forwarded to callback when
     * it is set, but some also feed qualityMonitor, EventMonitor or FrameStats without a callback.
     */
    public RtcEventHandler eventListener = new RtcEventHandler() {
        @Override
        public void onFirstRemoteVideoFrame(String s, String s1, int i) {
            // onError carries i here, 0 from onStatsReport, 1 from onLeaveChannel and 2 from
            // onRecordingStateChanged, so the receiver can tell these sources apart only by value.
            if (callback != null) callback.onError(i);
        }

        @Override
        public void onRtcStatsUpdate(String s, String s1, RtcEventHandler.RtcStats2 rtcStats) {
            // The stats are tagged with the current channelId field, not the strings the engine
            // passes.
            if (callback != null) callback.onStatusInfo(channelId, rtcStats);
        }


        @Override
        public void onMediaRecordStarted(String s, String s1) {
            qualityMonitor.reportScreenStreamRemove();
        }

        @Override
        public void onLiveStreamState(String s, String thirdPartyId, int i) {
            if (callback != null) callback.onRequestResult(s, thirdPartyId, i);
            // Join success is reported on each call with 0, whatever state i holds and whether or
            // not a callback is set.
            qualityMonitor.reportJoinSuccess(s, 0);
        }

        @Override
        public void onMediaRecordStopped(String s, String thirdPartyId, int i) {
            // The launch time is recorded under first_audio_frame with i before the callback
            // check, so it is recorded even without a callback.
            EventMonitor.reportLaunchTime("first_audio_frame", i);

            if (callback != null) callback.onPlayFailed(channelId, thirdPartyId, i);
        }

        @Override
        public void onStatsReport() {
            if (callback != null)
                callback.onError(0);
        }

        @Override
        public void onScreenShareState(String s, String thirdPartyId, int i) {
            if (callback != null) callback.onSeekResult(s, thirdPartyId, i);
        }

        @Override
        public void onCameraFocusChanged(String s, String s1, int x, int y) {
            // When s1 equals the local userId, x goes to recordTouch; otherwise y goes to
            // recordScroll.
            if(TextUtils.equals(s1,userId)){
                FrameStats.INSTANCE.recordTouch(x);
            }else{
                FrameStats.INSTANCE.recordScroll(y);
            }
        }

        @Override
        public void onWarningCode(int i) {

            if (callback != null) {
                callback.onStateChanged(i);
            }
            // Reported on every warning, after the callback forward.
            qualityMonitor.reportFirstLocalAudio();
        }

        @Override
        public void onJsonEvent(String s, JSONObject jsonExtra) {
            // A null payload is dropped. Otherwise fixed app fields and both current fallback
            // options are added before logging, and any exception skips the log.
            if (jsonExtra == null) return;
            try {
                jsonExtra.put("ex_app_role", "student");

                jsonExtra.put("ex_host_id", ClassroomConfig.getInstance().getAppProperty().getHostId());
                jsonExtra.put("ex_channel", ClassroomConfig.getInstance().getAppProperty().getChannel());
                jsonExtra.put("ex_sdk_version", "6.8.2");
                jsonExtra.put("ex_app_version", ClassroomConfig.getInstance().getAppProperty().getAppVersion());
                jsonExtra.put("ex_send_fallback_option",streamFallback);
                jsonExtra.put("ex_pull_fallback_option",subscribeFallback);
                ServiceLogger.INSTANCE.logEvent(s, jsonExtra);
            } catch (Exception e) {
            }
        }


        @Override
        public void onRemoteVideoFrame(String s, String s1, int i1, int i2, int i3) {
        }

        @Override
        public void onVideoFrameSize(String uid, int width, int height, int elapsed) {
            // Only tracks the callback claims get a view. The engine and callback are checked
            // again inside the posted task because it runs later on the main thread.
            if (callback != null && callback.hasTrack(uid)) {
                mainHandler.post(() -> {
                    if (rtcEngine != null) {
                        TextureView textureView = rtcEngine.createRenderView(context);
                        setLocalView(rtcEngine, textureView, uid);
                        if (callback != null) {
                            callback.bindNamedSurface(channelId, uid, textureView, elapsed);
                        }
                    }
                });
            }
            // Reported on every call, including tracks the callback does not claim.
            qualityMonitor.reportFirstRemoteScreenFrame();
        }

        @Override
        public void onLocalVideoFrame(String unionId, String uid, int width, int height, int rotation) {
            // Same flow as onVideoFrameSize, but through setRemoteView, passing rotation where
            // that method passes elapsed.
            if (callback != null && callback.hasTrack(uid)) {
                mainHandler.post(() -> {
                    if(rtcEngine!=null){
                        TextureView textureView =  rtcEngine.createRenderView(context);
                        setRemoteView(rtcEngine, textureView, uid);
                        if(callback!=null){
                            callback.bindNamedSurface(channelId, uid, textureView, rotation);
                        }
                    }
                });
            }
        }

        @Override
        public void onLocalVideoPlayed() {
            // Forwards local video playback as onStart.
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onNetworkQuality(int quality, int txQuality, int rxQuality) {
        }

        @Override
        public void onStatusChanged(int state) {
        }

        @Override
        public void onRemoteVideoStats(String unionId, RtcEventHandler.RemoteVideoStats2 statistics) {
            // Remote video stats are tagged with channelId instead of the reported unionId.
            if (callback != null)
                callback.onEventInfo(channelId, statistics);
        }

        @Override
        public void onLocalVideoStats(RtcEventHandler.LocalVideoStats2 statistics) {
            // Local video stats are forwarded to onNetworkInfo.
            if (callback != null)
                callback.onNetworkInfo(statistics);
        }

        @Override
        public void onLeaveChannel(String thirdPartyId, String channelStats) {
            // Leaving the channel becomes onError(1), whatever the leave stats say.
            if (callback != null) callback.onError(1);
        }

        @Override
        public void onAudioFrozen(String unionId, String channel, int first) {
            // Passes the channelId field first and the engine's channel string second.
            // onAudioResumed below follows the same order.
            if (callback != null) callback.onCompleted(channelId, channel, first);
        }

        @Override
        public void onAudioResumed(String unionId, String channel, int first) {
            if (callback != null) callback.onRecovered(channelId, channel, first);
        }

        @Override
        public void onAudioVolume(RtcEventHandler.UserVolume[] speakers, int totalVolume) {
            // The speaker array and total volume are passed through unchanged.
            if (callback != null) callback.onStreamsChanged(speakers, totalVolume);

        }

        @Override
        public void onRecordingStateChanged() {
            if (callback != null) {
                // Forwarded as onError(2).
                callback.onError(2);
            }
        }

        @Override
        public void onLiveMessage(String uid, String channel, int length) {
            if (callback != null) {
                // Only length is forwarded, as onVolumeChanged. uid and channel are dropped.
                callback.onVolumeChanged(length);
            }

        }

        @Override
        public void onBeforeSend() {
            if (callback != null) {
                // Forwarded as onStop.
                callback.onStop();
            }
        }

    };

}
