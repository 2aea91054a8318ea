/*
 * Runs a process-wide live co-host RTC engine on top of OnerEngineImpl. parseRTCExtInfo, reached
 * through setRtcExtInfo, reads a JSON ext-info string into static fields: credentials in
 * sLiveRtcExtInfo, host lists, the video mode and its presets, and the transcoding callback
 * interval. configureEngine then turns those statics into provider parameters and vendor-specific
 * settings, applies the video settings through configVideoParam, and hands everything to the base
 * class. Because the state is static and shared, setRtcExtInfo must run before configureEngine,
 * and destroyLiveRTCEngine and onLeaveChannel clear most of it again. Join and offline events
 * switch remote streams between type 0 and type 1 around a user-count threshold, and a delayed
 * task reports a publish result if no publish callback arrives in time after
 * enableLiveTranscoding.
 */
package com.ss.video.rtc.oner.scene.cohost;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.Base64;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.configure.ConfigParameters;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.live.LiveInfo;
import com.ss.video.rtc.oner.onerengineimpl.GetRtcServiceResponse;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.ExceptionUtils;
import com.ss.video.rtc.oner.utils.LibraryLoaderHelper;
import com.ss.video.rtc.oner.utils.OnerLibraryLoader;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Normally obtained through createLiveRTCEngine, which keeps one instance in sInstance, and passes
 * itself as the observer argument when configureEngine hands off to
 * configureEngineWithProviderSDKParameters.
 */
public class LiveRtcEngine extends OnerEngineImpl implements LiveEventObserver  {
    public static final String TAG = "LiveRtcEngine";

    /**
     * Read and written only under the LiveRtcEngine.class lock in createLiveRTCEngine and
     * destroyLiveRTCEngine.
     */
    public static LiveRtcEngine sInstance;
    /**
     * Set from "rtc_video_param_mode" by parseLiveRtcVideoParam and read by configVideoParam,
     * getRtcVideoResolution and setLiveVideoResolution.
     */
    public static int sLiveVideoMode = 0; //0:业务层自定 1:服务端下发参数 2:大小流 3:1v1混流
    public static boolean sDualStreamMode = false;
    /**
     * Applied by configVideoParam in mode 2 as the default remote stream type; comes from
     * "remote_default_stream_type".
     */
    public static int sRemoteDefaultStreamType = 0;
    /**
     * Only the value 1 turns on the automatic stream switching in onUserJoined and onUserOffline.
     */
    public static int sEnableAutoSwitchDualStreamMode = 0;
    /**
     * Remote user count at or above which every remote stream is switched to type 1; it can be
     * overwritten with 0 when "auto_switch_user_num" is missing.
     */
    public static int sSwitchDualStreamModeThreshold = 2;
    /**
     * Copied from LiveInfo.mixType in configureEngine; in mode 3 the value 1 selects the client
     * mix preset and any other value selects the server mix preset.
     */
    public static int sMixStreamType = 0;

    /**
     * Active single-stream preset, used by configVideoParam in every mode except 2 and returned by
     * getRtcVideoResolution as the fallback.
     */
    public static OnerVideoPreset sLiveVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
    public static OnerVideoPreset sHDLiveVideoPreset = OnerDefines.LiveVideoPreset.HD_LIVE_VIDEO_PRESET;
    public static OnerVideoPreset sSDLiveVideoPreset = OnerDefines.LiveVideoPreset.SD_LIVE_VIDEO_PRESET;
    /**
     * Client and server mix presets are filled only in mode 3, and one of them is copied into
     * sLiveVideoPreset according to sMixStreamType.
     */
    public static OnerVideoPreset sClientMixVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
    public static OnerVideoPreset sServerMixVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
    /**
     * Host lists are replaced only by non-empty arrays in the ext info and are sent to the engine
     * only when the vendor resolves to "byte".
     */
    public static String[] sApiServerHost;
    public static String[] sAccessServerHost;
    public static String[] sSignalServerHost;
    /**
     * Only ever set to true here; resetLiveRtcParam leaves it unchanged, so once true it stays
     * true for the life of the process.
     */
    public static boolean sForceGlobalApiServer;
    /**
     * Concurrent set of remote user ids, so the loops in onUserJoined and onUserOffline can
     * iterate while other threads add or remove users.
     */
    public static Set<String> sRemoteUserSet = new ConcurrentSkipListSet<String>();
    public static LiveRTCExtInfo sLiveRtcExtInfo = new LiveRTCExtInfo();
    /**
     * Seconds the transcoding timer waits before reporting on its own; overridable through
     * "rtc_other" and not restored by resetLiveRtcParam.
     */
    public static int sMaxTranscodingCbIntervalSecond = 5;
    /**
     * Set only by setLiveVideoResolution in mode 0, and cleared on leave and destroy.
     */
    public OnerVideoPreset mCustomVideoPreset = null;

    /**
     * Pending delayed publish report scheduled by enableLiveTranscoding; it is cancelled and
     * cleared by stopLiveTranscodingTimer.
     */
    public ScheduledFuture<?> mLiveTranscodingFuture = null;

    /**
     * Maps 1 to "agora" and 2 to "zego"; every other value, including 0 from a missing key and the
     * 4 used by getVendorName, yields "byte".
     */
    public static String getVendor(int vendor) {
        switch(vendor) {
            case 1:
                return "agora";
            case 2:
                return "zego";
            default:
                return "byte";
        }
    }

    public int configureEngine(LiveInfo info, OnerEngineHandler handler) {
        if (handler != null) {
            // The handler is set on the worker thread, so it may not be in place yet when this
            // method returns.
            OnerThreadpool.postToWorker(()->{
                if(mOnerEngineHandlerProxy != null)
                    mOnerEngineHandlerProxy.setHandler(handler);
            });
        }
        sMixStreamType = info.mixType;
        // The mode-3 preset is chosen again here because sMixStreamType only becomes known now;
        // parseLiveRtcVideoParam made its choice with whatever mix type was stored earlier.
        if(3 == sLiveVideoMode) {
            if(1 == sMixStreamType) {
                sLiveVideoPreset = sClientMixVideoPreset;
            }
            else {
                sLiveVideoPreset = sServerMixVideoPreset;
            }
        }
        // Every provider field comes from the statics written by parseRTCExtInfo, so calling this
        // without a successful setRtcExtInfo sends the values left by reset.
        ConfigParameters providerParameters = new ConfigParameters.Builder()
                .setProviderAppId(sLiveRtcExtInfo.appID)
                .setProviderToken(sLiveRtcExtInfo.token)
                .setProviderChannel(sLiveRtcExtInfo.channelId)
                .setProviderSign(sLiveRtcExtInfo.appSignature)
                .setProviderUserId(sLiveRtcExtInfo.interactId)
                .setSubSdk(getVendor(sLiveRtcExtInfo.vendor))
                .setTraceId(sLiveRtcExtInfo.userId)
                .setEnableInteractIdMode(sLiveRtcExtInfo.interactIdMode == 1 ? true : false)
                .setUseGlobalServer(sForceGlobalApiServer)
                .build();

        // A zego app ID equal to this constant switches the provider to its test environment.
        // appID must parse as a long here, and thanks to the && short circuit it is parsed only
        // when the vendor is zego.
        if((getVendor(sLiveRtcExtInfo.vendor).equals("zego")) &&
            (Long.parseLong(sLiveRtcExtInfo.appID) == 4019304094L))
            providerParameters.useTestEnvironment = true;

        if(getVendor(sLiveRtcExtInfo.vendor).equals("agora")) {
            // For agora, sends vendor parameters that enable the extra FEC scheme and a key frame
            // interval of 1, then disables both publish and subscribe fallback.
            setParameters("{\"agora\": [{\"che.video.moreFecSchemeEnable\":true}, {\"che.video.keyFrameInterval\": 1}]}");
            setLocalPublishFallbackOption(OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED.value());
            setRemoteSubscribeFallbackOption(OnerDefines.OnerSubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED);
        }
        else if(getVendor(sLiveRtcExtInfo.vendor).equals("byte")) {
            // Only non-empty host lists are written. With none configured, an empty "evrilix"
            // object is still sent.
            JSONObject root = new JSONObject();
            JSONObject evrilix = new JSONObject();
            try {
                if((sApiServerHost != null) && (sApiServerHost.length > 0)) {
                    evrilix.put("config_hosts", new JSONArray(Arrays.asList(sApiServerHost)));
                }
                if((sSignalServerHost != null) && (sSignalServerHost.length > 0)) {
                    evrilix.put("signaling_hosts", new JSONArray(Arrays.asList(sSignalServerHost)));
                }
                if((sAccessServerHost != null) && (sAccessServerHost.length > 0)) {
                    evrilix.put("access_hosts", new JSONArray(Arrays.asList(sAccessServerHost)));
                }
                // The hosts go under the "evrilix" key; "api_hosts" from the ext info is written
                // out as "config_hosts".
                root.put("evrilix", evrilix);
            } catch(JSONException e) {
                // On this early return neither configVideoParam nor the provider configuration has
                // run, although the handler post and the mode-3 preset change already took effect.
                return -1;
            }
            setParameters(root.toString());
        }

        // Video resolution and dual-stream settings are applied before the provider configuration
        // is handed to the base class.
        configVideoParam();
        configureEngineWithProviderSDKParameters(providerParameters, handler, this);
        return 0;
    }

    /**
     * Takes effect only in mode 0; in other modes the request is ignored and 0 is still returned.
     * The stored preset is what getRtcVideoResolution returns in mode 0.
     */
    public int setLiveVideoResolution(int width, int height, int frameRate, int bitRate) {
        if (LiveRtcEngine.sLiveVideoMode == 0) {
            mCustomVideoPreset = new OnerVideoPreset(width, height, frameRate, bitRate);
            setVideoResolution(width, height, frameRate, bitRate, null);
        }
        return 0;
    }

    /**
     * Creation is lazy under the class lock, so later calls return the existing instance and
     * ignore their arguments. The thread pool is started before the constructor and the
     * broadcaster role is set right after it.
     */
    public static LiveRtcEngine createLiveRTCEngine(Context context,
                                                    OnerEngineHandler handler,
                                                    EGLContext sharedContext) {
        synchronized (LiveRtcEngine.class) {
            if (sInstance == null) {
                OnerThreadpool.startup();
                sInstance = new LiveRtcEngine(context, handler, sharedContext);
                sInstance.setClientRole(OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER);
            }
            return sInstance;
        }
    }

    public LiveRtcEngine(Context context, OnerEngineHandler handler, EGLContext sharedContext) {
        super(context, handler, sharedContext);
    }

    /**
     * Static parameters and ext info are reset even when no instance exists, so this call also
     * clears state left behind by earlier parsing.
     */
    public static void destroyLiveRTCEngine() {
        synchronized (LiveRtcEngine.class) {
            if (sInstance != null) {
                sInstance.mCustomVideoPreset = null;
                sInstance.doDestroy();
                sInstance = null;
            }
            sLiveRtcExtInfo.reset();
            resetLiveRtcParam();
        }
    }

    /**
     * Passes an empty string as the base constructor's second argument; this constructor does not
     * go through the singleton.
     */
    public LiveRtcEngine(Context context, OnerEngineHandler handler) {
        super(context, "", handler);
    }

    /**
     * Delegates to isSupportServerMixStream and therefore always returns true.
     */
    public static boolean isSupportExternalAudioSource(String rtcExtInfo) {
        return isSupportServerMixStream(rtcExtInfo);
    }

    public LiveRTCExtInfo getRtcExtInfo() {
        return sLiveRtcExtInfo;
    }

    /**
     * Returns true for any argument, including null.
     */
    public static boolean isSupportServerMixStream(String rtcExtInfo) {
        return true;
    }

    /**
     * Returns 0 after a parse and -1 for null, empty or unparsable input.
     */
    public int setRtcExtInfo(String rtcExtInfo) {
        return parseRTCExtInfo(rtcExtInfo);
    }

    /**
     * Synchronized so that concurrent leave, publish and enable calls do not race on the field.
     * cancel(false) does not interrupt a report that is already running, and both paths leave the
     * field null.
     */
    private synchronized void stopLiveTranscodingTimer() {
        if (mLiveTranscodingFuture == null) {
            return;
        }

        if (!mLiveTranscodingFuture.isDone() && !mLiveTranscodingFuture.isCancelled()) {
            mLiveTranscodingFuture.cancel(false);
            mLiveTranscodingFuture = null;
            return;
        }

        mLiveTranscodingFuture = null;
    }

    /**
     * A non-empty channel from the ext info overrides whatever channelId the caller put on the
     * canvas.
     */
    @Override
    public int setupLocalVideo(OnerVideoCanvas canvas) {
        if (sLiveRtcExtInfo.channelId != null && !sLiveRtcExtInfo.channelId.equals("")) {
            canvas.channelId = sLiveRtcExtInfo.channelId;
        }
        return super.setupLocalVideo(canvas);
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas canvas) {
        if (sLiveRtcExtInfo.channelId != null && !sLiveRtcExtInfo.channelId.equals("")) {
            canvas.channelId = sLiveRtcExtInfo.channelId;
        }
        return super.setupRemoteVideo(canvas);
    }

    @Override
    public void setVideoCompositingLayout(OnerLiveTranscoding lti) {
        // A positive mix bitrate from "rtc_mix_param" replaces the caller's kBitRate; 0 leaves it
        // as passed.
        if (sLiveRtcExtInfo.mixMaxBitrateKbps > 0 && lti != null && lti.videoConfig != null) {
            lti.videoConfig.kBitRate = sLiveRtcExtInfo.mixMaxBitrateKbps;
        }
        super.setVideoCompositingLayout(lti);
    }

    /**
     * In mode 0 a custom resolution wins over the preset, mode 2 reports the HD (primary) preset,
     * and every other mode reports sLiveVideoPreset.
     */
    public OnerVideoPreset getRtcVideoResolution() {
        switch(sLiveVideoMode) {
            case 0: return mCustomVideoPreset != null ? mCustomVideoPreset : sLiveVideoPreset;
            case 2: return sHDLiveVideoPreset;
            default: return sLiveVideoPreset;
        }
    }

    /**
     * Reads live_rtc_video_param.rtc_mix_type from the ext info. A missing object or key, or a
     * non-integer value, gives 2, and so does any value outside 0–3; for example 5 yields 2 while
     * 1 yields 1.
     */
    public static int getMixType(String rtcExtInfo) {
        try {
            JSONObject root = new JSONObject(rtcExtInfo);
            JSONObject live_rtc_video_param = root.getJSONObject("live_rtc_video_param");
            int type = live_rtc_video_param.getInt("rtc_mix_type");
            if(type < 0 || type > 3)
                type = 2;   //default always server mix
            return type;
        }
        catch(JSONException e) {
            OnerLogUtil.w(TAG, "parseRTCExtInfo happen exception" + e.getStackTrace().toString());
        }
        return 2;
    }

    @Override
    public void leaveChannel() {
        // The pending report is cancelled before leaving, so it cannot fire for a channel that is
        // being left.
        stopLiveTranscodingTimer();
        super.leaveChannel();
    }

    /**
     * Clears the custom preset and all resettable statics, including sLiveRtcExtInfo, so
     * setRtcExtInfo has to run again before the next configureEngine.
     */
    @Override
    public void onLeaveChannel() {
        mCustomVideoPreset = null;
        resetLiveRtcParam();
    }

    @Override
    public void enableLiveTranscoding(OnerLiveTranscoding lti) {
        if (sLiveRtcExtInfo.mixMaxBitrateKbps > 0 && lti != null && lti.videoConfig != null) {
            lti.videoConfig.kBitRate = sLiveRtcExtInfo.mixMaxBitrateKbps;
        }

        // Any earlier timer is cancelled first, so only the latest layout can produce a report.
        stopLiveTranscodingTimer();
        // With the default interval of 5, if onStreamPublished has not cancelled this task within
        // 5 seconds and the channel is still joined, the handler gets a timeout for lti.url
        // followed by a published call with error 0.
        mLiveTranscodingFuture = OnerThreadpool.postToWorkDelayed(() -> {
            if ((mOnerEngineHandlerProxy != null)
                    && (mRtcChannelState.getChannelState() == RtcChannelState.ChannelState.JOIN_CHANNEL_SUCCESS)) {
                mOnerEngineHandlerProxy.onStreamPublishTimeout(lti.url, sMaxTranscodingCbIntervalSecond);
                mOnerEngineHandlerProxy.onStreamPublished(lti.url, 0);
            }
        }, sMaxTranscodingCbIntervalSecond, TimeUnit.SECONDS);
        super.enableLiveTranscoding(lti);
    }

    @Override
    public void onStreamPublished(String url, int error) {
        stopLiveTranscodingTimer();
    }

    /**
     * Pushes the presets for the current mode into the engine; configureEngine calls it before the
     * provider configuration.
     */
    private void configVideoParam() {
        switch(sLiveVideoMode) {
            case 0:
            case 1:
            case 3:
                // Modes 0, 1 and 3 share one path; a null preset skips the call and leaves the
                // engine resolution as it was.
                if (sLiveVideoPreset != null)
                    setVideoResolution(sLiveVideoPreset.getWidth(), sLiveVideoPreset.getHeight(),
                            sLiveVideoPreset.getFps(), sLiveVideoPreset.getBandwidth(), null);
                break;
            case 2:
                // Mode 2 sends an HD primary stream plus an SD low stream, enables dual-stream
                // receive, and sets the default remote stream type, but only when both presets are
                // non-null.
                if ((sHDLiveVideoPreset != null) && (sSDLiveVideoPreset != null)) {
                    setVideoResolution(sHDLiveVideoPreset.getWidth(), sHDLiveVideoPreset.getHeight(),
                            sHDLiveVideoPreset.getFps(), sHDLiveVideoPreset.getBandwidth(), null);
                    enableSendDualStream(true);
                    setVideoLowStreamResolution(sSDLiveVideoPreset.getWidth(), sSDLiveVideoPreset.getHeight(),
                            sSDLiveVideoPreset.getFps(), sSDLiveVideoPreset.getBandwidth());
                    enableRecvDualStream(true);
                    setRemoteDefaultVideoStreamType(sRemoteDefaultStreamType);
                }
                break;
            default:
                OnerLogUtil.e(TAG, "live vieo mode is error, live mode: " + sLiveVideoMode);
                OnerReport.error(-1, "live vieo mode is error, live mode: " + sLiveVideoMode, "", sLiveRtcExtInfo.channelId, sLiveRtcExtInfo.interactId);
                // Any other mode is logged, reported, and then falls back to sLiveVideoPreset.
                setVideoResolution(sLiveVideoPreset.getWidth(), sLiveVideoPreset.getHeight(),
                        sLiveVideoPreset.getFps(), sLiveVideoPreset.getBandwidth(), null);
                break;
        }
    }

    /**
     * Loads the vendor's native libraries and then reflectively calls that SDK's static version
     * method; the class object passed to invoke is ignored for a static method. Any failure is
     * logged and yields "", and an unknown type also yields "".
     */
    public static String getSubProviderVersion(String type) {
        switch(type) {
            case "agora": {
                try {
                    OnerLibraryLoader.loadAgoraLibrary();
                    Class<?> clz = Class.forName("io.agora.rtc.RtcEngine");
                    Method method = clz.getMethod("getSdkVersion");
                    String version = (String)method.invoke(clz);
                    return version;
                } catch (Exception e) {
                    OnerLogUtil.e(TAG, "getSubProviderVersion happen exception" + ExceptionUtils.stackTrace(e));
                }
                break;
            }
            case "zego": {
                try {
                    OnerLibraryLoader.loadZegoLibrary();
                    Class<?> clz = Class.forName("com.zego.zegoliveroom.ZegoLiveRoom");
                    Method method = clz.getMethod("version");
                    String version = (String)method.invoke(clz);
                    return version;

                } catch (Exception e) {
                    OnerLogUtil.e(TAG, "getSubProviderVersion happen exception" + ExceptionUtils.stackTrace(e));
                }

                break;
            }
            case "byte": {
                try {
                    // For "byte" the audio library is loaded before the main library.
                    OnerLibraryLoader.loadByteAudioLibrary();
                    OnerLibraryLoader.loadByteLibrary();
                    Class<?> clz = Class.forName("com.ss.video.rtc.engine.RtcEngine");
                    Method method = clz.getMethod("getSdkVersion");
                    String version = (String)method.invoke(clz);
                    return version;
                } catch (Exception e) {
                    OnerLogUtil.e(TAG, "getSubProviderVersion happen exception" + ExceptionUtils.stackTrace(e));
                }
                break;
            }
            default:
                OnerLogUtil.e(TAG, "getSubProviderVersion provider type error :" + type);
                return  "";
        }
        return  "";
    }

    /**
     * vendor starts at 4, so a missing "live_rtc_engine_config" object, a missing "rtc_vendor" key
     * or a parse failure all resolve to "byte".
     */
    public static String getVendorName(String rtcExtInfo) {
        int vendor = 4;
        try {
            JSONObject input = new JSONObject(rtcExtInfo);
            if (input.has("live_rtc_engine_config")) {
                JSONObject rtcEngineConfig = input.getJSONObject("live_rtc_engine_config");
                if (rtcEngineConfig.has("rtc_vendor"))
                    vendor = rtcEngineConfig.optInt("rtc_vendor");
            }
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "getVendorName happen exception" + e.getStackTrace().toString());
        }
        return getVendor(vendor);
    }

    private int parseRTCExtInfo(String rtcExtInfo) {
        OnerLogUtil.i(TAG, "rtcExtInfo length:" + (rtcExtInfo == null ? 0 : rtcExtInfo.length()));
        if (rtcExtInfo == null || rtcExtInfo.equals("")) {
            // A null or empty string makes the handler receive onError(1214, 1214) on the worker
            // thread, and nothing static changes.
            OnerThreadpool.postToWorker(()->{
                if(mOnerEngineHandlerProxy != null)
                    mOnerEngineHandlerProxy.onError(1214, 1214);
            });
            return -1;
        }
        // Only the JSONObject constructor here throws JSONException, so -1 means the text is not a
        // JSON object, or the app signature is not valid Base64. Every opt lookup falls back to "" or 0 instead.
        try {
            JSONObject input = new JSONObject(rtcExtInfo);
            // Without "live_rtc_engine_config" the credentials and host lists keep their earlier
            // values, and only the audio, video and other sections are read.
            JSONObject liveRtcEngineConfig = input.optJSONObject("live_rtc_engine_config");

            if (liveRtcEngineConfig != null) {
                sLiveRtcExtInfo.appSignature = Base64.decode(liveRtcEngineConfig.optString("rtc_app_sign") == null ? null : liveRtcEngineConfig.optString("rtc_app_sign"), Base64.DEFAULT);
                sLiveRtcExtInfo.appID = liveRtcEngineConfig.optString("rtc_app_id");
                sLiveRtcExtInfo.token = liveRtcEngineConfig.optString("rtc_token");
                // A missing "rtc_vendor" becomes 0, which getVendor maps to "byte".
                sLiveRtcExtInfo.vendor = liveRtcEngineConfig.optInt("rtc_vendor");
                sLiveRtcExtInfo.channelId = liveRtcEngineConfig.optString("rtc_channel_id");
                sLiveRtcExtInfo.interactId = liveRtcEngineConfig.optString("rtc_user_id");
                sLiveRtcExtInfo.interactIdMode = liveRtcEngineConfig.optInt("rtc_user_id_mode");
                sLiveRtcExtInfo.vendorName = getVendor(sLiveRtcExtInfo.vendor);

                // Each of the three host arrays replaces its static only when present and
                // non-empty, so a partial "rtc_host" leaves the other lists as they were. The
                // shared serverList is cleared after each use so its entries do not carry over.
                if(liveRtcEngineConfig.optJSONObject("rtc_host") != null) {
                    JSONObject evrilixHost = liveRtcEngineConfig.optJSONObject("rtc_host").optJSONObject("evrilix");
                    JSONArray serverArray;
                    List<String> serverList = new ArrayList<>();
                    if(evrilixHost != null) {
                        serverArray = evrilixHost.optJSONArray("api_hosts");
                        if((serverArray != null) && (serverArray.length() > 0)) {
                            for (int i = 0; i < serverArray.length(); i++) {
                                serverList.add(serverArray.optString(i));
                            }
                            sApiServerHost = serverList.toArray(new String[serverList.size()]);
                            serverList.clear();
                        }
                        serverArray = evrilixHost.optJSONArray("signaling_hosts");
                        if((serverArray != null) && (serverArray.length() > 0)) {
                            for (int i = 0; i < serverArray.length(); i++) {
                                serverList.add(serverArray.optString(i));
                            }
                            sSignalServerHost = serverList.toArray(new String[serverList.size()]);
                            serverList.clear();
                        }
                        serverArray = evrilixHost.optJSONArray("access_hosts");
                        if((serverArray != null) && (serverArray.length() > 0)) {
                            for (int i = 0; i < serverArray.length(); i++) {
                                serverList.add(serverArray.optString(i));
                            }
                            sAccessServerHost = serverList.toArray(new String[serverList.size()]);
                            serverList.clear();
                        }
                    }
                }
                // Only the value 1 has an effect; 0 or a missing key does not clear an earlier
                // true.
                if(liveRtcEngineConfig.optInt("force_global_api_server") == 1) {
                    sForceGlobalApiServer = true;
                }
                sLiveRtcExtInfo.userId = liveRtcEngineConfig.optString("user_id");
            }

            // Parsed from the whole input regardless of whether the engine config section was
            // present.
            OnerEngineData.instance().mByteAudioConfig = GetRtcServiceResponse.parseByteAudioConfig(input);

            // 解析liveRTCVideoParam配置
            JSONObject liveRTCVideoParam = input.optJSONObject("live_rtc_video_param");
            parseLiveRtcVideoParam(liveRTCVideoParam);

            JSONObject rtcOther = input.optJSONObject("rtc_other");
            // The "rtc_other" section is read last and only touches the transcoding callback
            // interval.
            parseLiveRtcOther(rtcOther);
        } catch (JSONException | IllegalArgumentException e) {
            OnerLogUtil.w(TAG, "parseRTCExtInfo happen exception" + e.getStackTrace().toString());
            return -1;
        }

        OnerLogUtil.i(TAG, "rtcExtInfo parsed sAppID:" + sLiveRtcExtInfo.appID + " rtc_vendor" +
                sLiveRtcExtInfo.vendor + " rtc_app_sign:" + sLiveRtcExtInfo.appSignature + " mChannelId:" + sLiveRtcExtInfo.channelId + " mUserId" +
                sLiveRtcExtInfo.interactId + " mEnableInteractIdIntMode" + sLiveRtcExtInfo.interactIdMode + " mTraceId" + sLiveRtcExtInfo.userId);
        return 0;
    }

    /**
     * Missing keys become 0, so with auto switching on and no "auto_switch_user_num" the threshold
     * is 0 and the first join already switches to type 1. A missing HD or SD object falls back to
     * the built-in preset.
     */
    private void parseRtcDualStreamParam(JSONObject rtcDualStreamParam) {
        if (rtcDualStreamParam != null) {
            sRemoteDefaultStreamType = rtcDualStreamParam.optInt("remote_default_stream_type");
            sEnableAutoSwitchDualStreamMode = rtcDualStreamParam.optInt("is_auto_switch");
            sSwitchDualStreamModeThreshold = rtcDualStreamParam.optInt("auto_switch_user_num");
            sHDLiveVideoPreset = parseVideoPreset(rtcDualStreamParam.optJSONObject("hd_video_param")) != null ?
                    parseVideoPreset(rtcDualStreamParam.optJSONObject("hd_video_param")) : OnerDefines.LiveVideoPreset.HD_LIVE_VIDEO_PRESET;
            sSDLiveVideoPreset = parseVideoPreset(rtcDualStreamParam.optJSONObject("sd_video_param")) != null ?
                    parseVideoPreset(rtcDualStreamParam.optJSONObject("sd_video_param")) : OnerDefines.LiveVideoPreset.SD_LIVE_VIDEO_PRESET;
        }
    }

    /**
     * Each missing field becomes 0, for example {"width":720} gives 720x0 at 0 fps and 0 kbps; a
     * null object gives null.
     */
    private OnerVideoPreset parseVideoPreset(JSONObject videoResParam) {
        return videoResParam != null ?
                new OnerVideoPreset(videoResParam.optInt("width"),
                videoResParam.optInt("height"),
                videoResParam.optInt("fps"),
                videoResParam.optInt("bitrate_kbps")) : null;
    }

    /**
     * A missing "video_bitrate_kbps" stores 0, which turns off the bitrate cap in
     * enableLiveTranscoding and setVideoCompositingLayout.
     */
    private void parseRtcMixParam(JSONObject rtcMixParam) {
        if (rtcMixParam != null) {
            sLiveRtcExtInfo.mixMaxBitrateKbps = rtcMixParam.optInt("video_bitrate_kbps");
        }
    }

    private void parseLiveRtcVideoParam(JSONObject liveRTCVideoParam) {
        if(liveRTCVideoParam != null) {
            // A missing "rtc_video_param_mode" yields 0. Mode 0 and any value outside 1–3 take the
            // default branch, which puts back the default preset.
            sLiveVideoMode = liveRTCVideoParam.optInt("rtc_video_param_mode");
            switch(sLiveVideoMode) {
                case 1: {
                    JSONObject byteVideoParam = liveRTCVideoParam.optJSONObject("rtc_video_param_server_define");
                    if (byteVideoParam != null) {
                        // If the object exists, every missing field in it becomes 0 through
                        // parseVideoPreset.
                        sLiveVideoPreset = parseVideoPreset(byteVideoParam);
                    }
                    break;
                }
                case 2: {
                    JSONObject rtcDualStreamParam = liveRTCVideoParam.optJSONObject("rtc_dual_stream_param");
                    if (rtcDualStreamParam != null) {
                        parseRtcDualStreamParam(rtcDualStreamParam);
                    }
                    break;
                }
                case 3: {
                    JSONObject clientMixPreset = liveRTCVideoParam.optJSONObject("rtc_video_param_1v1_client");
                    if(clientMixPreset != null) {
                        sClientMixVideoPreset = parseVideoPreset(clientMixPreset);
                    }
                    JSONObject serverMixPreset = liveRTCVideoParam.optJSONObject("rtc_video_param_1v1_server");
                    if(serverMixPreset != null) {
                        sServerMixVideoPreset = parseVideoPreset(serverMixPreset);
                    }
                    // This choice uses the mix type stored at this point; configureEngine makes
                    // the same choice again once LiveInfo supplies the real type.
                    if(sMixStreamType == 1) {
                        sLiveVideoPreset = sClientMixVideoPreset;
                    }
                    else {
                        sLiveVideoPreset = sServerMixVideoPreset;
                    }
                    break;
                }
                default: {
                    final int videoParamMode = sLiveVideoMode;
                    OnerLogUtil.e(TAG, "sLiveVideoMode type error, sLiveVideoMode:" + videoParamMode);
                    OnerReport.error(-1, "sLiveVideoMode type error, sLiveVideoMode:" + videoParamMode, "", sLiveRtcExtInfo.channelId, sLiveRtcExtInfo.interactId);
                    sLiveVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
                    break;
                }
            }
            // The mix bitrate is read in every mode, not only in mode 3.
            JSONObject rtcMixParam = liveRTCVideoParam.optJSONObject("rtc_mix_param");
            if(rtcMixParam != null) {
                parseRtcMixParam(rtcMixParam);
            }
        }
    }

    /**
     * Restores the mode, dual-stream settings, mix type, main, HD and mix presets and host lists,
     * empties the remote user set, and resets the ext info. sSDLiveVideoPreset,
     * sForceGlobalApiServer and sMaxTranscodingCbIntervalSecond are left unchanged.
     */
    public static void resetLiveRtcParam() {
        sRemoteUserSet.clear();
        sLiveVideoMode = 0;
        sDualStreamMode = false;
        sRemoteDefaultStreamType = 0;
        sEnableAutoSwitchDualStreamMode = 0;
        sSwitchDualStreamModeThreshold = 2;
        sMixStreamType = 0;
        sClientMixVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
        sServerMixVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
        sLiveVideoPreset = OnerDefines.LiveVideoPreset.DEFAULT_LIVE_VIDEO_PRESET;
        sHDLiveVideoPreset = OnerDefines.LiveVideoPreset.HD_LIVE_VIDEO_PRESET;
        sApiServerHost = null;
        sAccessServerHost = null;
        sSignalServerHost = null;

        sLiveRtcExtInfo.reset();
    }

    private void parseLiveRtcOther(JSONObject rtcOther) {
        if(rtcOther == null) {
            return;
        }
        // The key must be present to override the interval; a present but non-numeric value
        // becomes 0.
        if(rtcOther.has("max_transcoding_cb_interval_second")) {
            sMaxTranscodingCbIntervalSecond = rtcOther.optInt("max_transcoding_cb_interval_second");
        }
    }

    @Override
    public void setOnerEngineHandler(OnerEngineHandler handler) {
        // Like configureEngine, the handler is swapped on the worker thread rather than on the
        // calling one.
        OnerThreadpool.postToWorker(()->{
            if(mOnerEngineHandlerProxy != null)
                mOnerEngineHandlerProxy.setHandler(handler);
        });
    }

    @Override
    public void onUserOffline(String userId) {
        // Example with threshold 2 and auto switching on: A and B are on type 1; when B leaves,
        // the size drops to 1, below 2, so the default and A's stream go back to type 0. This is
        // repeated on every later departure while below the threshold.
        sRemoteUserSet.remove(userId);
        if ((sRemoteUserSet.size() < sSwitchDualStreamModeThreshold) && (sEnableAutoSwitchDualStreamMode == 1)) {
            setRemoteDefaultVideoStreamType(0);
            for (String userName : sRemoteUserSet) {
                setRemoteVideoStream(userName, 0);
            }
        }
    }

    @Override
    public void onUserJoined(String userId) {
        // Once the set size reaches the threshold, each join sends type 1 again to every tracked
        // user, not only to the newcomer; a duplicate id does not increase the size.
        sRemoteUserSet.add(userId);
        if ((sRemoteUserSet.size() >= sSwitchDualStreamModeThreshold) && (sEnableAutoSwitchDualStreamMode == 1)) {
            setRemoteDefaultVideoStreamType(1);
            for (String userName : sRemoteUserSet) {
                setRemoteVideoStream(userName, 1);
            }
        }
    }

    public static void setLibraryLoader(LibraryLoaderHelper.LibraryLoader loader) {
        // Delegates to LibraryLoaderHelper, which keeps the loader as a static setting shared by
        // the whole process.
        LibraryLoaderHelper.setLibraryLoader(loader);
    }

    public boolean isDualStream() {
        // Reports the static flag, which resetLiveRtcParam puts back to false.
        return sDualStreamMode;
    }
}
