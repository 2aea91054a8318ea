/*
 * Adapts the Agora RtcEngine to the RtcVendor interface: most calls check mEngine, convert values
 * and string accounts to Agora constants and integer uids, and return the SDK result, or -1 when
 * no engine exists. SDK events reach mRtcEventHandler, which maps integer uids back to accounts
 * with getOnerStringUid and forwards them to the weakly held RtcVendorHandler. create must run
 * first: it builds the engine and the EGL context every render tool is initialised with, and
 * destroy tears both down. Join state gates live transcoding, which waits in mOnerLiveTranscoding
 * until the join callback replays it. Audio frames, playback mixing and metadata share observers
 * that are registered once.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.util.Base64;
import android.view.SurfaceView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.audio.OnerAudioFrame;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.Agora.utils.AgoraAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.Agora.video.AgoraVideoSinkWrapper;
import com.ss.video.rtc.oner.rtcvendor.Agora.video.render.AgoraRenderTool;
import com.ss.video.rtc.oner.rtcvendor.Agora.video.render.AgoraVideoRenderWrapper;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorInternalEventHandler;
import com.ss.video.rtc.oner.utils.OnerLibraryLoader;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.gl.GlUtils;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.ILogWriter;
import io.agora.rtc.IMetadataObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.gl.EglBase;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kit.render.frame.android.core.library.gl.GlUtilsFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one RtcEngine between create and destroy. Its public fields are shared with
 * the helper objects it builds, such as AgoraRtcRoomWrapper and AgoraVideoSinkWrapper, which both
 * receive this instance.
 */
public class AgoraRtcEngineWrapper implements RtcVendor {

    /**
     * Stays null until create succeeds and is set back to null by destroy. Nearly every method
     * tests it first and returns -1 or false when it is null, but setupLocalVideo and
     * setupRemoteVideo use it without a check, so they need a prior create.
     */
    public RtcEngine mEngine = null;

    public Context mContext;

    public String mAppId;

    /**
     * Both handlers are weak references, so this wrapper does not keep the caller alive. Every
     * forwarding path calls get() again and silently skips the event once the handler has been
     * collected.
     */
    public WeakReference<RtcVendorHandler> mOnerHandler;
    public WeakReference<RtcVendorInternalEventHandler> mOnerInternalEventHandler;

    /**
     * Set only when joinChannel gets 0 from the SDK. While it is true a second joinChannel returns
     * -1 at once; leaveChannel and destroy clear it.
     */
    public boolean mIsInRoom = false;
    /**
     * The local account. getOnerStringUid returns it for uid 0, and it is passed to every
     * OnerReport call and to the local render tool.
     */
    public String mUserId = "";

    /**
     * Records whether the SDK accepted startPreview; leaveChannel reads it to decide whether
     * preview must be stopped.
     */
    public boolean isPreviewStart;
    /**
     * The EGL version is picked in createEglContext from the API level, and mEglContext holds an
     * EGL14 or EGL10 context to match; the cast in createEglContext depends on the two staying in
     * step.
     */
    public GlUtils.EglVersion mEglVersion;
    public GlUtils mGlUtils;
    public Object mEglContext;

    /**
     * Created lazily by setAudioPlayoutMixStream when mixing is first turned on, and fed from the
     * playback callback of mAudioFrameObserver.
     */
    public AgoraAudioPcmMixing mAgoraAudioPcmMixing;

    /**
     * Render target for local video when an external source is in use; pushExternalVideoFrame
     * hands it every frame, and setupLocalVideo installs the render tool that draws them.
     */
    public AgoraVideoRenderWrapper mExtSourceRender = new AgoraVideoRenderWrapper();
    public boolean mUseExtSource = false;

    /**
     * Keys are the accounts of remote users now in the channel. Only the number of entries matters
     * to the event handler: going from 0 to 1 starts the audio output stream and going back to 0
     * stops it.
     */
    public ConcurrentHashMap<String, Integer> mAudioVolumeInfoMap = new ConcurrentHashMap<String, Integer>();
    /**
     * Holds, for each warning code as a string, the time in milliseconds it was last forwarded;
     * needReportOnWarning reads and updates it.
     */
    public ConcurrentHashMap<String, Long> mAgoraOnWarningMap = new ConcurrentHashMap<String, Long>();

    /**
     * Throttle window for repeated warnings: 60 * 1000 = 60000 ms, so one code is forwarded at
     * most once a minute.
     */
    public static final long WARNING_REPORT_INTERVAL = 60 * 1000;
    /**
     * Agora mirror constant for local video, enabled by default. setupLocalVideo reads it when
     * building a render tool, so a mode set before the view exists still takes effect.
     */
    public int mMirrorMode = Constants.VIDEO_MIRROR_MODE_ENABLED;
    /**
     * Only a weak handle on the current local render tool, so this wrapper does not keep the view
     * alive; releaseLocalVideo drops it.
     */
    public WeakReference<AgoraRenderTool> mLocalRenderTool = null;
    /**
     * Wall-clock time of the last joinChannel call, passed to render tools and to
     * mExtSourceRender.
     */
    public long mJoinChannelStartTime = 0;
    /**
     * Wraps the GlUtils context; its base context is passed to init on every render tool this
     * class creates, which is why create must come before any view setup.
     */
    public EglBase mAgoraEglBase = null;

    /**
     * Runs near the end of destroy, after the EGL context is released but before the playback
     * mixing buffer is freed.
     */
    public Runnable mOnDestroyCompletedCallback = null;

    /**
     * When true, user accounts are decimal integers used as Agora uids directly; when false,
     * accounts are mapped to uids through the SDK's user-account lookup.
     */
    public boolean mEnableIntInteract = false;

    public static final String TAG = AgoraRtcEngineWrapper.class.getSimpleName();

    /**
     * Extended data from the last pushed external frame. It is volatile because
     * pushExternalVideoFrame writes it while the metadata observer callback reads it;
     * onReadyToSendMetadata consumes its bytes.
     */
    public volatile ByteBuffer mMetadataReadyToSend;
    /**
     * Per-account FIFO queues of metadata received while no metadata observer is set;
     * getExternalDate drains them one buffer at a time, and destroyEglContext empties them.
     */
    public Map<String, Queue<ByteBuffer>> mExternalQueueMap = new ConcurrentHashMap<>();

    static {
        // Loads the native library when the class is first initialised, before any RtcEngine call
        // from this class can run.
        OnerLibraryLoader.loadAgoraLibrary();
    }

    /**
     * Builds the engine with mRtcEventHandler, then the EGL context, then stores the handler and
     * shares it with mExtSourceRender. The extra bytes are not used. Any exception returns false,
     * and fields assigned before the failure, such as mContext and mAppId, keep their new values.
     * The log writer is installed only if setLoggerMessageLevel set mIsSetLogCallback beforehand.
     */
    @Override
    public boolean create(String appId, byte[] extra, Context context, RtcVendorHandler eventHandler) {
        try {
            mContext = context;
            mAppId = appId;
            mEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler);
            createEglContext();
            mOnerHandler = new WeakReference<RtcVendorHandler>(eventHandler);
            mExtSourceRender.setOnerHandlerRef(mOnerHandler);
            if (mIsSetLogCallback) {
                mEngine.setLogWriter(mLogWriter);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The eglContext string is not used; the view comes from the SDK's own renderer factory.
     */
    @Override
    public SurfaceView createSurfaceView(Context context, String eglContext) {
        return RtcEngine.CreateRendererView(context);
    }

    /**
     * The shared context is not used; the engine gets its own EGL context from createEglContext.
     */
    @Override
    public boolean create(String appId, byte[] extra, Context context, RtcVendorHandler eventHandler, EGLContext sharedContext) {
        return create(appId, extra, context, eventHandler);
    }

    /**
     * Same as the EGL14 overload: the EGL10 shared context is not passed on.
     */
    @Override
    public boolean create(String appId, byte[] extra, Context context, RtcVendorHandler eventHandler, javax.microedition.khronos.egl.EGLContext sharedContext) {
        return create(appId, extra, context, eventHandler);
    }

    /**
     * Does nothing if an EglBase already exists, so a repeated create keeps the first context. On
     * API 17 and later it uses EGL14, below that EGL10, and EglBase wraps the GlUtils context with
     * a plain config; the cast of mEglContext relies on mGlUtils matching mEglVersion.
     */
    private void createEglContext() {
        if (mAgoraEglBase == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mEglVersion = GlUtils.EglVersion.EGL14;
                mGlUtils = GlUtilsFactory.create(mEglVersion);
                mEglContext = mGlUtils.getEglContext();

                mAgoraEglBase = EglBase.createEgl14((EGLContext)mEglContext, EglBase.CONFIG_PLAIN);
            } else {
                mEglVersion = GlUtils.EglVersion.EGL10;
                mGlUtils = GlUtilsFactory.create(mEglVersion);
                mEglContext = mGlUtils.getEglContext();

                mAgoraEglBase = EglBase.createEgl10((javax.microedition.khronos.egl.EGLContext)mEglContext, EglBase.CONFIG_PLAIN);
            }
        }
    }

    /**
     * Releases GlUtils before the EglBase built on its context, then drops pending outgoing
     * metadata and every received metadata queue so a later session starts empty.
     */
    private void destroyEglContext() {
        if (mGlUtils != null) {
            mGlUtils.release();
            mGlUtils = null;
        }

        if (mAgoraEglBase != null) {
            mAgoraEglBase.release();
            mAgoraEglBase = null;
        }
        mMetadataReadyToSend = null;
        if (mExternalQueueMap != null) {
            for (Queue<ByteBuffer> queue : mExternalQueueMap.values()) {
                queue.clear();
            }
            mExternalQueueMap.clear();
        }
    }

    /**
     * A static call that tears down the SDK engine itself, not only this wrapper's reference.
     */
    private void destroyProviderEngine() {
        RtcEngine.destroy();
    }

    // Rounds an unsupported frame rate down to the nearest supported one.
    private int downward(int fps) {
        int[] supportedFps = {1, 7, 10, 15, 24, 30};
        if (fps < 1) {
            return 1;
        }
        if (fps > 30) {
            return 30;
        }
        for (int i = 1; i < supportedFps.length; i++) {
            if (supportedFps[i] > fps) {
                return supportedFps[i - 1];
            }
        }
        return 15;
    }

    /**
     * Maps a frame rate to the SDK enum. Any other value goes through downward, which returns one
     * of the six listed rates, so the recursion ends after one step. Example: 20 becomes 15 and
     * 100 becomes 30.
     */
    private VideoEncoderConfiguration.FRAME_RATE getFrameRate(int fps) {
        switch (fps) {
            case 1:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
            case 7:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
            case 10:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            case 15:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            case 24:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
            case 30:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            default:
                return getFrameRate(downward(fps));
        }
    }

    /**
     * Tear-down order: the audio observer is unregistered first, then the log writer, the metadata
     * observer and the event handler are removed so no SDK callback reaches this object again.
     * Only then is the SDK destroyed, if destroyProvider is true. mEngine is cleared either way,
     * so the wrapper needs a new create afterwards.
     */
    @Override
    public void destroy(boolean destroyProvider) {
        if (mAudioFrameObserver != null) {
            if (mEngine != null) {
                mEngine.registerAudioFrameObserver(null);
            }
            mAudioFrameObserver = null;
        }

        if (mEngine != null) {
            // The log writer is installed only when this flag is set, so only then is it removed;
            // clearing the flag means a later create installs it only after another
            // setLoggerMessageLevel call.
            if (mIsSetLogCallback) {
                mEngine.setLogWriter(null);
                mEngine.releaseLogWriter();
                mIsSetLogCallback = false;
            }
            // A null observer is registered to detach the video metadata observer that joinChannel
            // installed.
            mEngine.registerMediaMetadataObserver(null, 0);
            mEngine.removeHandler(mRtcEventHandler);
        }

        if (destroyProvider) {
            destroyProviderEngine();
        }
        mEngine = null;

        mIsInRoom = false;

        // Local video references are dropped before the EGL context is released.
        releaseLocalVideo();

        destroyEglContext();

        if (mOnDestroyCompletedCallback != null) {
            mOnDestroyCompletedCallback.run();
        }

        if (mAgoraAudioPcmMixing != null) {
            mAgoraAudioPcmMixing.freeAudioMixingBuffer();
        }
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean addEncodedVideoData) {
        // The flag is stored even without an engine, because setupLocalVideo reads it later to
        // pick its render path. addEncodedVideoData is not passed to the SDK.
        mUseExtSource = enable;
        if (mEngine != null) {
            mEngine.setExternalVideoSource(enable, useTexture, pushMode);
        }
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        int result = -1;
        if (mEngine != null) {
            // Live broadcasting also turns on web SDK interoperability before the profile is set.
            // A profile matched by no case leaves result at -1, and any nonzero result, -1
            // included, is reported with the current channel and user.
            switch (channelProfile) {
                case CHANNEL_PROFILE_COMMUNICATION:
                    result = mEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                    break;
                case CHANNEL_PROFILE_LIVE_BROADCASTING:
                    mEngine.enableWebSdkInteroperability(true);
                    result = mEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                    break;
                case CHANNEL_PROFILE_GAME:
                    result = mEngine.setChannelProfile(Constants.CHANNEL_PROFILE_GAME);
                default:
                    break;
            }

            if (result != 0) {
                OnerReport.error(result, "Provider setChannelProfile return error", "", mChannelId, mUserId);
            }
        }
        return result;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        int result = -1;
        if (mEngine != null) {
            switch (role) {
                case CLIENT_ROLE_BROADCASTER:
                    result = mEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    break;
                // Both audience variants map to the SDK's single audience role.
                case CLIENT_ROLE_AUDIENCE_SILENT:
                case CLIENT_ROLE_AUDIENCE:
                    result = mEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                    break;
                default:
                    break;
            }

            if (result != 0) {
                OnerReport.error(result, "Provider setClientRole return error", "", mChannelId, mUserId);
            }
        }
        return result;
    }

    @Override
    public int setLogFilter(OnerDefines.LogFilter filter) {
        // Filters are not applied; the call always reports success.
        return 0;
    }

    @Override
    public int setLogFile(String filePath) {
        int ret = -1;
        if (mEngine != null) {
            // filePath is treated as a directory. Example: "logs" becomes "logs" + File.separator
            // + "agoraSDK.log".
            String logPath = filePath + File.separator + "agoraSDK.log";
            ret = mEngine.setLogFile(logPath);
        }
        return ret;
    }

    /**
     * Returns -1 at once while already in a room. Otherwise it records the account and start time,
     * registers the video metadata observer and turns on user-account callbacks before joining. In
     * integer mode the account must be a decimal string: null returns -1 and a non-numeric one
     * throws from Integer.parseInt. In account mode the local account is registered first and the
     * join goes by account. optionalUid is not used.
     */
    @Override
    public int joinChannel(String token, String channelId, String optionalInfo, String userAccount, String optionalUid) {
        int ret = -1;
        if (mIsInRoom) {
            return -1;
        }
        if (mEngine != null) {
            mUserId = userAccount;
            mJoinChannelStartTime = System.currentTimeMillis();
            mEngine.registerMediaMetadataObserver(mMetadataObserver, IMetadataObserver.VIDEO_METADATA);
            mEngine.setParameters("{\"rtc.sync_user_account_callback\": true}");
            mExtSourceRender.setJoinChannelTime(mJoinChannelStartTime);
            if (mEnableIntInteract) {
                if (userAccount == null) {
                    return -1;
                }
                ret = mEngine.joinChannel(token, channelId, optionalInfo, Integer.parseInt(userAccount));
            } else {
                mEngine.registerLocalUserAccount(mAppId, mUserId);
                ret = mEngine.joinChannelWithUserAccount(token, channelId, userAccount);
            }

            // A failed join is reported, but mChannelId is still updated, so later reports carry
            // the channel that was attempted.
            if (ret != 0) {
                OnerReport.error(ret, "Provider joinChannel return error", "", mChannelId, mUserId);
            }
            mChannelId = channelId;
            mIsInRoom = ret == 0;
        }
        return ret;
    }

    @Override
    public int leaveChannel() {
        int ret = -1;
        if (mEngine != null && mIsInRoom) {
            ret = mEngine.leaveChannel();

            if (isPreviewStart) {
                stopPreview();
            }
        }

        releaseLocalVideo();
        mIsInRoom = false;
        mAudioVolumeInfoMap.clear();

        mExtSourceRender.onLeaveChannel();
        // Clearing this makes later transcoding calls wait again for the next join callback, and
        // any transcoding still pending is dropped.
        mJoinChannelSuccess = false;
        mOnerLiveTranscoding = null;
        if (mAgoraAudioPcmMixing != null) {
            mAgoraAudioPcmMixing.freeAudioMixingBuffer();
        }
        return ret;
    }

    @Override
    public int enableAudio(boolean isStart) {
        int ret = -1;
        if (mEngine != null) {
            if (isStart) {
                ret = mEngine.enableAudio();
            } else {
                ret = mEngine.disableAudio();
            }
        }
        return ret;
    }

    @Override
    public int enableVideo(boolean isStart) {
        int ret = -1;
        if (mEngine != null) {
            if (isStart) {
                ret = mEngine.enableVideo();
            } else {
                ret = mEngine.disableVideo();
            }
        }
        return ret;
    }

    @Override
    public int enableLocalAudio(boolean isStart) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableLocalAudio(isStart);
        }
        return ret;
    }

    @Override
    public int muteLocalAudioStream(boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteLocalAudioStream(isMute);
        }
        return ret;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteAllRemoteAudioStreams(isMute);
        }
        return ret;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setDefaultMuteAllRemoteAudioStreams(isMute);
        }
        return ret;
    }

    @Override
    public int enableLocalVideo(boolean isStart) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableLocalVideo(isStart);
        }
        return ret;
    }

    @Override
    public int muteLocalVideoStream(boolean isMute) {
        if (mEngine != null) {
            return mEngine.muteLocalVideoStream(isMute);
        }
        return -1;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteAllRemoteVideoStreams(isMute);
        }
        return ret;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setDefaultMuteAllRemoteVideoStreams(isMute);
        }
        return ret;
    }

    @Override
    public int setExternalAudioSource(boolean isStart, int sampleRate, int channelCount) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setExternalAudioSource(isStart, sampleRate, channelCount);
        }
        return ret;
    }

    @Override
    public int pushExternalAudioFrame(byte[] frameData, long timestamp, int sampleRate) {
        int ret = -1;
        if (mEngine != null) {
            // The sampleRate argument is not passed on; the SDK uses the rate set by
            // setExternalAudioSource.
            ret = mEngine.pushExternalAudioFrame(frameData, timestamp);
        }
        return ret;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        int ret = -1;
        if (mEngine != null) {
            // Remembered because pullPlaybackAudioFrame turns its length argument into bytes using
            // this channel count.
            mAudioOutputChannels = channels;
            ret = mEngine.setExternalAudioSink(enabled,sampleRate,channels);
        }
        return ret;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] buffer, int lengthInByte) {
        int ret = -1;
        if (mEngine != null) {
            // lengthInByte is scaled by channel count and bytes per sample: 480 with 2 channels
            // and mAudioBitDepth 16 asks the SDK for 480 * 2 * (16 / 8) = 1920 bytes, so the
            // buffer must be at least that large.
            ret = mEngine.pullPlaybackAudioFrame(buffer, lengthInByte *mAudioOutputChannels * (mAudioBitDepth / 8));
        }
        return ret;
    }

    @Override
    public boolean setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setMixedAudioFrameParameters(sampleRate,samplesPerCall);
        }
        return ret == 0;
    }

    @Override
    public int muteRemoteVideoStream(String userAccount, boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            // getAgoraIntUid turns the account into the SDK's integer uid: parsed in integer mode,
            // looked up through the SDK otherwise.
            int uid = getAgoraIntUid(userAccount);
            ret = mEngine.muteRemoteVideoStream(uid, isMute);
        }
        return ret;
    }

    @Override
    public int muteRemoteAudioStream(String userAccount, boolean isMute) {
        int ret = -1;
        if (mEngine != null) {
            int uid = getAgoraIntUid(userAccount);
            ret =  mEngine.muteRemoteAudioStream(uid, isMute);
        }
        return ret;
    }

    @Override
    public int startPreview() {
        if (mEngine != null) {
            // isPreviewStart is true only when the SDK returns 0; this method returns 0 in every
            // case, so callers cannot see a failure here.
            isPreviewStart = mEngine.startPreview() == 0;
        }
        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.adjustPlaybackSignalVolume(volume);
        }
        return ret;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.adjustRecordingSignalVolume(volume);
        }
        return ret;
    }

    @Override
    public int setEnableSpeakerphone(boolean enable) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setEnableSpeakerphone(enable);
        }
        return ret;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        boolean result = false;
        if (mEngine != null) {
            result = mEngine.isSpeakerphoneEnabled();
        }
        return result;
    }

    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean defaultToSpeaker) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        }
        return ret;
    }

    @Override
    public int switchCamera() {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.switchCamera();
        }

        return ret;
    }

    @Override
    public int stopPreview() {
        if (mEngine != null) {
            // isPreviewStart stays true only if the SDK returns nonzero; like startPreview, this
            // method always returns 0.
            isPreviewStart = mEngine.stopPreview() != 0;
        }
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableInEarMonitoring(enabled);
        }
        return ret;
    }

    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        // The converted mode is stored before the engine check, so render tools created later pick
        // it up even if no engine exists yet.
        mMirrorMode = AgoraAttributeConvertUtils.convertToAgoraMirrorMode(mirrorMode);
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setLocalVideoMirrorMode(mMirrorMode);
        }

        // When a local render tool is alive it applies the mirror itself, and 0 is returned
        // whatever the SDK reported.
        AgoraRenderTool localRenderTool = mLocalRenderTool == null ? null : mLocalRenderTool.get();
        if (localRenderTool != null) {
            localRenderTool.setMirror(mMirrorMode == Constants.VIDEO_MIRROR_MODE_ENABLED);
            return 0;
        }
        return ret;
    }

    @Override
    public int enableSendDualStream(boolean enabled) {
        int ret = -1;
        if (mEngine != null) {
            if (enabled) {
                // The SDK parameter che.audio.live_for_comm is set to match the flag before the
                // dual-stream mode changes; only the enableDualStreamMode result is returned.
                mEngine.setParameters("{\"che.audio.live_for_comm\": true}");
                ret = mEngine.enableDualStreamMode(true);
            } else {
                mEngine.setParameters("{\"che.audio.live_for_comm\": false}");
                ret = mEngine.enableDualStreamMode(false);
            }
        }
        return ret;
    }


    @Override
    public int enableRecvDualStream(boolean enabled) {
        // Receiving dual streams needs no setup here; success is returned.
        return 0;
    }

    @Override
    public String getProviderSdkVersion() {
        return RtcEngine.getSdkVersion();
    }

    @Override
    public int setAudioProfile(OnerDefines.OnerAudioProfile profile, OnerDefines.OnerAudioScenario scenario) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setAudioProfile(AgoraAttributeConvertUtils.getAgoraProfile(profile), AgoraAttributeConvertUtils.getAgoraScenario(scenario));
        }
        return ret;
    }

    @Override
    public int setVideoResolution(int width, int height, int fps, int bitrate, OnerDefines.OnerDegradationPrefer prefer) {
        int ret = -1;
        if (mEngine != null) {
            // The fps goes through getFrameRate, so an unsupported rate is rounded down to a
            // supported one, e.g. 20 to 15; orientation is always adaptive.
            VideoEncoderConfiguration videoEncoderConfiguration = new VideoEncoderConfiguration(width, height, getFrameRate(fps), bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
            // Only MAINTAIN_FRAMERATE changes the degradation preference; any other value keeps
            // the configuration's default, and both branches log the value sent.
            if (prefer == OnerDefines.OnerDegradationPrefer.MAINTAIN_FRAMERATE) {
                videoEncoderConfiguration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
                OnerLogUtil.i(TAG, "configuration.degradationPrefer ---->  " + videoEncoderConfiguration.degradationPrefer);
            } else {
                OnerLogUtil.i(TAG, "configuration.degradationPrefer ---->  " + videoEncoderConfiguration.degradationPrefer);
            }
            ret = mEngine.setVideoEncoderConfiguration(videoEncoderConfiguration);
            if (ret != 0) {
                OnerReport.error(ret, "Provider setVideoEncoderConfiguration return error", "", mChannelId, mUserId);
            }
        }
        return ret;
    }

    @Override
    public int setVideoLowStreamResolution(int width, int height, int fps, int bitrate) {
        int ret = -1;
        if (mEngine != null) {
            // Locale.US keeps the numbers as plain ASCII digits whatever the device locale.
            // Example: 320, 180, 15 and 200 produce
            // {"che.video.lowBitRateStreamParameter":{"width":320,"height":180,"frameRate":15,"bitRate":200}}.
            String streamParameter = String.format(
                            Locale.US,
                            "{\"che.video.lowBitRateStreamParameter\":{\"width\":%d,\"height\":%d,\"frameRate\":%d,\"bitRate\":%d}}",
                            width,
                            height,
                            fps,
                            bitrate);
            ret = mEngine.setParameters(streamParameter);
        }
        return ret;
    }

    /**
     * Uses mEngine and mAgoraEglBase without checks, so it needs a prior create. A VideoCanvas
     * with no view is installed first, so the SDK's own local view does not draw alongside the
     * custom tool. The tool takes the canvas's surfaceView if set, else its textureView.
     */
    @Override
    public int setupLocalVideo(OnerVideoCanvas canvas) {
        AgoraRenderTool agoraRenderTool = null;
        getAgoraIntUid(canvas.uid);
        VideoCanvas videoCanvas = new VideoCanvas(null);
        mEngine.setupLocalVideo(videoCanvas);

        boolean isMirror = (mMirrorMode == Constants.VIDEO_MIRROR_MODE_ENABLED);
        int ret = 0;
        // With an external source the tool is neither initialised with EGL here nor registered
        // with the SDK; mExtSourceRender draws the pushed frames into it, and ret stays 0.
        if(mUseExtSource){
            OnerLogUtil.i(TAG, "setupLocalVideo mUseExtSource");
            if(canvas.surfaceView != null) {
                agoraRenderTool = new AgoraRenderTool(canvas.surfaceView, canvas.channelId, mUserId, null);
            } else {
                agoraRenderTool = new AgoraRenderTool(canvas.textureView, canvas.channelId, mUserId, null);
            }

            // Runs after the new tool exists but before it is installed: it drops the old weak
            // reference and detaches mExtSourceRender, so the new tool fully replaces the old one.
            releaseLocalVideo();

            agoraRenderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            agoraRenderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            agoraRenderTool.setMirror(isMirror);

            mExtSourceRender.setVideoRender(agoraRenderTool);
            mLocalRenderTool = new WeakReference<>(agoraRenderTool);
            mEngine.setLocalRenderMode(canvas.renderMode);
        }else {
            if(canvas.surfaceView != null) {
                agoraRenderTool = new AgoraRenderTool(canvas.surfaceView, canvas.channelId, mUserId, null);
            } else {
                agoraRenderTool = new AgoraRenderTool(canvas.textureView, canvas.channelId, mUserId, null);
            }

            releaseLocalVideo();

            // The previous SDK renderer is detached before the new tool is initialised and
            // registered.
            mEngine.setLocalVideoRenderer(null);

            // Every tool shares the one EGL context from createEglContext.
            agoraRenderTool.init(mAgoraEglBase.getEglBaseContext());
            agoraRenderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            agoraRenderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            agoraRenderTool.setMirror(isMirror);

            agoraRenderTool.setJoinChannelTime(mJoinChannelStartTime);
            agoraRenderTool.setOnerHandlerRef(mOnerHandler);
            ret = mEngine.setLocalVideoRenderer(agoraRenderTool);

            mEngine.setLocalRenderMode(canvas.renderMode);

            mLocalRenderTool = new WeakReference<>(agoraRenderTool);
        }

        // Both branches mark the tool as local video.
        agoraRenderTool.bind2LocalVideo(true);
        return ret;
    }

    /**
     * Any existing renderer for the uid is removed first. The canvas is checked for surfaceView,
     * then textureView, then surface, and the first one set is used; with none of them the uid is
     * left with no renderer and -1 is returned. Remote video is never mirrored, and frames report
     * render events through mRenderCallback.
     */
    @Override
    public int setupRemoteVideo(OnerVideoCanvas canvas) {
        int uid = getAgoraIntUid(canvas.uid);
        AgoraRenderTool agoraRenderTool = null;

        mEngine.setRemoteVideoRenderer(uid, null);
        int ret = -1;
        if (canvas.surfaceView != null) {
            agoraRenderTool = new AgoraRenderTool(canvas.surfaceView, canvas.channelId, canvas.uid, mRenderCallback);
            agoraRenderTool.init(mAgoraEglBase.getEglBaseContext());
            agoraRenderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            agoraRenderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            agoraRenderTool.setMirror(false);
            ret = mEngine.setRemoteVideoRenderer(uid, agoraRenderTool);
            mEngine.setRemoteRenderMode(uid, canvas.renderMode);

        } else if (canvas.textureView != null) {
            agoraRenderTool = new AgoraRenderTool(canvas.textureView, canvas.channelId, canvas.uid, mRenderCallback);
            agoraRenderTool.init(mAgoraEglBase.getEglBaseContext());
            agoraRenderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            agoraRenderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            agoraRenderTool.setMirror(false);
            agoraRenderTool.bind2LocalVideo(false);
            ret = mEngine.setRemoteVideoRenderer(uid, agoraRenderTool);
            mEngine.setRemoteRenderMode(uid, canvas.renderMode);
        } else if (canvas.surface != null) {
            agoraRenderTool = new AgoraRenderTool(canvas.surface, canvas.channelId, canvas.uid, mRenderCallback);
            agoraRenderTool.init(mAgoraEglBase.getEglBaseContext());
            agoraRenderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            agoraRenderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            agoraRenderTool.setMirror(false);
            ret =  mEngine.setRemoteVideoRenderer(uid, agoraRenderTool);
            mEngine.setRemoteRenderMode(uid, canvas.renderMode);
        }

        // Marks the tool as remote video whichever view type was used; for textureView this
        // repeats the earlier call.
        if (agoraRenderTool != null) {
            agoraRenderTool.bind2LocalVideo(false);
        }
        return ret;
    }

    @Override
    public int setupLocalScreen(OnerVideoCanvas videoCanvas) {
        return 0;
    }

    @Override
    public int setupRemoteScreen(OnerVideoCanvas remote) {
        return 0;
    }

    /**
     * A null sink detaches the uid's renderer. Otherwise the sink is wrapped with mRenderCallback,
     * the account and the channel, so render events reach the internal event handler.
     */
    @Override
    public int setupRemoteVideoRender(IOnerVideoSink videoSink, String userAccount) {
        int ret = -1;
        if (mEngine != null) {
            int uid = getAgoraIntUid(userAccount);
            if (videoSink == null) {
                ret = mEngine.setRemoteVideoRenderer(uid, null);
            } else {
                ret = mEngine.setRemoteVideoRenderer(uid, new AgoraVideoSinkWrapper(videoSink, this, mRenderCallback, userAccount, mChannelId));
            }
        }
        return ret;
    }

    /**
     * Without an engine this returns -1. A non-null sink first gets an empty VideoCanvas so the
     * SDK's own local view stops, then the wrapped sink becomes the local renderer.
     */
    @Override
    public int setupLocalVideoRender(IOnerVideoSink videoSink, String channelId) {
        if (mEngine != null) {
            int ret = -1;
            if (videoSink == null) {
                ret = mEngine.setLocalVideoRenderer(null);
            } else {
                VideoCanvas videoCanvas = new VideoCanvas(null);
                mEngine.setupLocalVideo(videoCanvas);
                ret = mEngine.setLocalVideoRenderer(new AgoraVideoSinkWrapper(videoSink));
            }
            return ret;
        }
        return -1;
    }

    @Override
    public void setExternalVideoRender(boolean needExternalVideoRender, int externalVideoRenderType) {

    }

    @Override
    public int setVideoCompositingLayout(OnerLiveTranscoding transcoding) {
        // Only after the join callback has set mJoinChannelSuccess: each user's account is mapped
        // to its integer uid and the converted layout is sent. Otherwise the layout is kept in
        // mOnerLiveTranscoding and -1 is returned; onJoinChannelSuccess replays it through
        // enableLiveTranscoding, which also adds the publish URL.
        if (mEngine != null && mJoinChannelSuccess) {
            HashMap<String, Integer> liveTranscoingMapping = new HashMap<>();
            for(Map.Entry<String, OnerLiveTranscoding.TranscodingUser> transcodingUser : transcoding.getTranscodingUsers().entrySet()){
                liveTranscoingMapping.put(transcodingUser.getValue().uid, getAgoraIntUid(transcodingUser.getValue().uid));
            }
            return mEngine.setLiveTranscoding(AgoraAttributeConvertUtils.convertAgoraLiveTranscoding(transcoding, liveTranscoingMapping));
        }
        this.mOnerLiveTranscoding = transcoding;
        return -1;
    }

    /**
     * When not yet joined, the transcoding is kept for onJoinChannelSuccess and 0 is returned.
     * After join the layout is sent, its URL is stored for disableLiveTranscoding, and the stream
     * is published with transcoding on; only the addPublishStreamUrl result is returned.
     */
    @Override
    public int enableLiveTranscoding(OnerLiveTranscoding transcoding) {
        int ret = 0;
        if (mEngine != null && mJoinChannelSuccess) {
            HashMap<String, Integer> liveTranscoingMapping = new HashMap<>();
            for (Map.Entry<String, OnerLiveTranscoding.TranscodingUser> transcodingUser : transcoding.getTranscodingUsers().entrySet()) {
                liveTranscoingMapping.put(transcodingUser.getValue().uid, getAgoraIntUid(transcodingUser.getValue().uid));
            }
            mStreamUrl = transcoding.url;
            mEngine.setLiveTranscoding(AgoraAttributeConvertUtils.convertAgoraLiveTranscoding(transcoding, liveTranscoingMapping));
            ret = mEngine.addPublishStreamUrl(mStreamUrl, true);
        } else {
            this.mOnerLiveTranscoding = transcoding;
        }

        return ret;
    }

    @Override
    public int disableLiveTranscoding() {
        int ret = -1;
        if (mEngine != null) {
           // Removes the URL stored by the last enableLiveTranscoding; before any enable it is the
           // empty string.
           ret = mEngine.removePublishStreamUrl(mStreamUrl);
        }
        return ret;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setLocalPublishFallbackOption(option);
        }
        return ret;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(OnerDefines.OnerSubscribeFallbackOptions option) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setRemoteSubscribeFallbackOption(option.value());
        }
        return ret;
    }

    @Override
    public int setRemoteUserPriority(String userAccount, OnerDefines.OnerRemoteUserPriority userPriority) {
        int ret = -1;
        if (mEngine != null) {
            int uid = getAgoraIntUid(userAccount);
            // Priority starts at 100 and only REMOTE_USER_PRIORITY_HIGH changes it, to 50, so
            // every other option sends 100.
            int priority = 100;
            switch (userPriority) {
                case REMOTE_USER_PRIORITY_HIGH:
                    priority = 50;
                    break;
                default:
                    break;
            }
            ret = mEngine.setRemoteUserPriority(uid, priority);
        }
        return ret;
    }

    @Override
    public int setRemoteVideoStream(String userAccount, int rtcRemoteVideoStreamType) {
        int ret = -1;
        if (mEngine != null) {
            int uid = getAgoraIntUid(userAccount);
            ret = mEngine.setRemoteVideoStreamType(uid, rtcRemoteVideoStreamType);
        }
        return ret;
    }

    @Override
    public int enableAudioVolumeIndication(int intervalInMS, int smooth) {
        int ret = -1;
        if (mEngine != null) {
            // The third argument is always false; callers control only the interval and smoothing.
            ret = mEngine.enableAudioVolumeIndication(intervalInMS,smooth,false);
        }
        return ret;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int stream) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setRemoteDefaultVideoStreamType(stream);
        }
        return ret;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.startAudioMixing(filePath, loopback, replace, cycle);
        }
        return ret;
    }

    @Override
    public int stopAudioMixing() {
        if (mEngine != null) {
            return mEngine.stopAudioMixing();
        }
        return -1;
    }

    @Override
    public int publishScreen() {
        return 0;
    }

    @Override
    public int unPublishScreen() {
        return 0;
    }

    @Override
    public int setBusinessId(String businessId) {
        return -1;
    }

    @Override
    public int setUseTestEnvironment(boolean isUse) {
        return -1;
    }

    @Override
    public RtcRoomAdapter createRoom(String channelId) {
        // User-account callbacks are turned on, the same as in joinChannel, before the extra
        // channel is created. Without an engine it returns null, so callers must check.
        if (mEngine != null) {
            mEngine.setParameters("{\"rtc.sync_user_account_callback\": true}");
            RtcChannel rtcChannel =  mEngine.createRtcChannel(channelId);
            return new AgoraRtcRoomWrapper(this, rtcChannel);
        }
        return null;
    }

    /**
     * The identifier this vendor reports for itself.
     */
    @Override
    public String getName() {
        return "agora";
    }

    @Override
    public void setEngineInternalEventHandler(RtcVendorInternalEventHandler eventHandler) {
        mOnerInternalEventHandler = new WeakReference<RtcVendorInternalEventHandler>(eventHandler);
    }

    @Override
    public void setByteEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy eventHandler) { }

    /**
     * The level is ignored; only the flag is set. Because create installs the log writer only when
     * the flag is set, this has effect only if called before create.
     */
    @Override
    public int setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel logLevel) {
        mIsSetLogCallback = true;
        return 0;
    }

    @Override
    public int setEnvMode(int envMode) {
        return -1;
    }

    @Override
    public void enableExternalAudioDevice(boolean enableExternalAudioDevice) {}

    @Override
    public int setDeviceId(String deviceId) {
        return -1;
    }

    @Override
    public void enableIntInteractVersion(boolean enableIntInteract) {
        // Changes how getAgoraIntUid and getOnerStringUid map accounts, so it should be set before
        // joining; switching it mid-session changes the mapping for uids already seen.
        mEnableIntInteract = enableIntInteract;
    }

    @Override
    public boolean isEnableIntInteractVersion() {
        return mEnableIntInteract;
    }

    @Override
    public void setForceGlobalAPIServer(boolean isForce) { }

    /**
     * Stores one runnable; a later call replaces it, and destroy runs the last one stored.
     */
    @Override
    public int setOnDestroyCompletedCallback(Runnable runnable) {
        mOnDestroyCompletedCallback = runnable;
        return 0;
    }

    /**
     * In integer mode the account is parsed, so null or non-numeric text throws
     * NumberFormatException. In account mode the SDK fills a new UserInfo; without an engine, or
     * for an account the SDK does not know, the uid is whatever UserInfo holds without a lookup.
     */
    public int getAgoraIntUid(String userAccount) {
        if (!mEnableIntInteract) {
            UserInfo info = new UserInfo();
            if (mEngine != null) {
                mEngine.getUserInfoByUserAccount(userAccount, info);
            }
            return info.uid;
        } else {
            return Integer.parseInt(userAccount);
        }

    }

    /**
     * uid 0 always means the local user and returns mUserId in either mode. In integer mode the
     * uid is written as decimal text; otherwise the SDK fills userAccount, which may be null for
     * an unknown uid, so callers such as onMetadataReceived check for null.
     */
    public String getOnerStringUid(int uid) {
        UserInfo info = new UserInfo();
        if (uid == 0) {
            return mUserId;
        }
        if (mEnableIntInteract) {
            return String.valueOf(uid);
        }
        if (mEngine != null) {
            mEngine.getUserInfoByUid(uid, info);
        }
        return info.userAccount;
    }

    /**
     * Allows one report per key per interval. Example: a warning at t=0 is reported, at 30 s it is
     * suppressed, at 60 s it is reported and the time is reset. Suppressed calls do not move the
     * stored time.
     */
    public boolean needReportOnWarning(String warnKey) {
        Long lastTime = mAgoraOnWarningMap.get(warnKey);
        Long nowTime = System.currentTimeMillis();
        if (lastTime != null) {
            if (nowTime - lastTime >= WARNING_REPORT_INTERVAL) {
                mAgoraOnWarningMap.put(warnKey, nowTime);
            } else {
                return false;
            }
        } else {
            mAgoraOnWarningMap.put(warnKey, nowTime);
        }
        return true;
    }

    /**
     * Takes the oldest queued metadata buffer for an account. It returns null when the account has
     * no queue or its queue is empty, so the caller polls.
     */
    public ByteBuffer getExternalDate(String userId){
        if (mExternalQueueMap != null && mExternalQueueMap.containsKey(userId)){
            Queue<ByteBuffer> byteBufferQueue = mExternalQueueMap.get(userId);
            if (byteBufferQueue.size() > 0) {
                return byteBufferQueue.remove();
            }
        }
        return null;
    }

    /**
     * Expects a JSON object whose "agora" array holds SDK parameter strings, and sends each
     * element in order. Only the last element's result is returned, so an earlier failure is
     * hidden by a later success. Malformed JSON or a missing "agora" key throws JSONException,
     * which is caught, and -1 is returned.
     */
    @Override
    public int setParameters(String parameters) {
        int result = -1;
        try {
            JSONObject json = new JSONObject(parameters);
            JSONArray jsonAray = json.getJSONArray("agora");

            if (jsonAray != null && mEngine != null) {
                for (int i = 0; i < jsonAray.length(); i++) {
                    String str = jsonAray.get(i).toString();
                    result = mEngine.setParameters(str);
                }
            }

        } catch (JSONException ignore) {
        }
        return result;
    }

    @Override
    public boolean pushScreenFrame(OnerVideoFrame videoFrame) {
        return false;
    }

    @Override
    public int setMediaMetadataObserver(IOnerMetadataObserver observer) {
        // The observer is held weakly. Once this field is non-null, even if it wraps null,
        // pushExternalVideoFrame refuses extended frame data, while mMetadataObserver queues
        // incoming metadata only while get() returns null.
        mOnerMetadataObserver = new WeakReference<>(observer);
        return 0;
    }

    /**
     * The single SDK audio observer built by registerAgoraAudioFrameObserver; it serves both the
     * app's frame observer and playback mixing.
     */
    public IAudioFrameObserver mAudioFrameObserver;

    public WeakReference<IOnerAudioFrameObserver> mOnerAudioFrameObserver = null;

    public WeakReference<IOnerMetadataObserver> mOnerMetadataObserver = null;

    public boolean mIsSetLogCallback = false;

    /**
     * Defaults used by pullPlaybackAudioFrame to turn its length into bytes; setExternalAudioSink
     * updates the channel count, and the bit depth is fixed at 16.
     */
    public int mAudioOutputChannels = 2;
    public int mAudioBitDepth = 16;

    @Override
    public int registerAudioFrameObserver(IOnerAudioFrameObserver observer) {
        int ret = -1;
        // A non-null observer replaces the weak reference, then the shared SDK observer is
        // registered if it does not exist yet; if it already exists only the reference changes and
        // -1 is returned.
        if (observer != null) {
            mOnerAudioFrameObserver = new WeakReference<>(observer);
            ret = registerAgoraAudioFrameObserver();
        } else {
            if (mEngine != null) {
                // While playback mixing is on, the SDK observer stays registered and 0 is
                // returned, because mixing still needs the playback callback.
                ret = mMixPlaybackAuidoframe ? 0 : mEngine.registerAudioFrameObserver(null);
            }

            mOnerAudioFrameObserver = null;
            // While playback mixing is on, the observer object stays registered and is kept
            // because the mixing path still reads from it.
            if (!mMixPlaybackAuidoframe) {
                mAudioFrameObserver = null;
            }
        }

        return ret;
    }

    /**
     * Builds and registers the SDK observer only once. It returns -1 when the observer already
     * exists or there is no engine; in the latter case the object is still kept, but without
     * registration.
     */
    private int registerAgoraAudioFrameObserver() {
        int result = -1;
        if (mAudioFrameObserver == null) {
            mAudioFrameObserver = new IAudioFrameObserver() {
                @Override
                public boolean onRecordFrame(byte[] byteBuffer, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
                    if (mOnerAudioFrameObserver != null && mOnerAudioFrameObserver.get() != null) {
                        // Each callback wraps the SDK's buffer and format in an OnerAudioFrame and
                        // hands it to the app observer, if that is still reachable.
                        final OnerAudioFrame audioFrame = new OnerAudioFrame(byteBuffer, numOfSamples, bytesPerSample, channels, samplesPerSec);
                        mOnerAudioFrameObserver.get().onRecordAudioFrame(audioFrame);
                    }
                    // Returns true whether or not an app observer is attached.
                    return true;
                }

                @Override
                public boolean onPlaybackFrame(byte[] byteBuffer, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
                    if (mOnerAudioFrameObserver != null && mOnerAudioFrameObserver.get() != null) {
                        final OnerAudioFrame audioFrame = new OnerAudioFrame(byteBuffer, numOfSamples, bytesPerSample, channels, samplesPerSec);
                        mOnerAudioFrameObserver.get().onPlaybackAudioFrame(audioFrame);
                    }
                    // Mixing runs after the app observer has been given the frame, and only while
                    // mixing is on and the mixer exists.
                    if (mMixPlaybackAuidoframe) {
                        if (mAgoraAudioPcmMixing != null) {
                            mAgoraAudioPcmMixing.mixPcmStreamData(byteBuffer, samplesPerSec, channels);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onMixedFrame(byte[] byteBuffer, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {
                    // Mixed and per-user pre-mix frames are not observed; both callbacks return
                    // false without reading the buffer.
                    return false;
                }

                @Override
                public boolean onPlaybackFrameBeforeMixing(byte[] byteBuffer, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec, int uid) {
                    return false;
                }
            };
            if (mEngine != null) {
                result = mEngine.registerAudioFrameObserver(mAudioFrameObserver);
            }
        }

        return result;
    }

    /**
     * Flag shared by the SDK observer, registerAudioFrameObserver and the mixing accessors.
     * mixVolume keeps the last requested volume so a mixer created later starts with it.
     */
    public boolean mMixPlaybackAuidoframe = false;
    public float mixVolume = 0.5f;

    @Override
    public int adjustAudioPlayoutMixPower(float mixVolume){
        // The volume is kept even when no mixer exists yet, and 0 is returned in that case.
        this.mixVolume = mixVolume;
        if (mAgoraAudioPcmMixing != null) {
            return mAgoraAudioPcmMixing.adjustAudioPlayoutMixPower(mixVolume);
        }
        return 0;
    }
    @Override
    public int setAudioPlayoutMixStream(boolean isMixing, int sampleRate, int sampleByteSize) {
        // Turning mixing on registers the SDK observer, sends sampleRate, sampleByteSize, 2 and
        // 1024 as the playback frame parameters, and creates the mixer once with the stored
        // volume; a later call with other rates keeps the first mixer. Turning it off only clears
        // the flag, leaving the observer and mixer in place. Always returns 0.
        mMixPlaybackAuidoframe = isMixing;

        if (mMixPlaybackAuidoframe) {
            registerAgoraAudioFrameObserver();
            if (mEngine != null) {
                mEngine.setPlaybackAudioFrameParameters(sampleRate, sampleByteSize, 2, 1024);
            }

            if (mAgoraAudioPcmMixing == null) {
                mAgoraAudioPcmMixing = new AgoraAudioPcmMixing(sampleRate, sampleByteSize);
                mAgoraAudioPcmMixing.adjustAudioPlayoutMixPower(mixVolume);
            }
        }

        return 0;
    }

    @Override
    public int getAudioMixingStreamCachedFrameNum(){
       // The flag is set to true only by setAudioPlayoutMixStream, which creates the mixer in the
       // same call, so the mixer exists whenever this branch runs.
       if (mMixPlaybackAuidoframe){
           return mAgoraAudioPcmMixing.getAudioMixingStreamCachedFrameNum();
       }
       return 0;
    }

    @Override
    public boolean pushAudioMixingStreamData(byte[] stream,int length){
        if (mMixPlaybackAuidoframe){
            // The length argument is not used; the whole array is handed to the mixer, and false
            // is returned while mixing is off.
            return mAgoraAudioPcmMixing.pushAudioMixingStreamData(stream);
        }
        return false;
    }

    /**
     * Registered for video metadata by joinChannel and detached by destroy. Incoming data goes to
     * the app's observer when one is reachable; otherwise it is queued per account for
     * getExternalDate.
     */
    public IMetadataObserver mMetadataObserver = new IMetadataObserver() {
        @Override
        public void onMetadataReceived(byte[] buffer, int remoteUid, long timeStampMs) {
            IOnerMetadataObserver metadataObserver =  (mOnerMetadataObserver == null ? null : mOnerMetadataObserver.get());
            if (metadataObserver != null){
                metadataObserver.onMetadataReceived(buffer, getOnerStringUid(remoteUid), timeStampMs);
            } else { // for queue
                // Without an observer, data from a uid that maps to no account is logged and
                // dropped, since the queues are keyed by account.
                String userId = getOnerStringUid(remoteUid);
                if (userId == null) {
                    OnerLogUtil.w("AgoraEngine", "getUserAccountByUid uid:" + remoteUid + "userAccount is null");
                    return;
                }

                if (mExternalQueueMap.containsKey(userId)) { //有来自这用户的数据
                    mExternalQueueMap.get(userId).add(ByteBuffer.wrap(buffer));
                } else {
                    // The first message from an account creates its ConcurrentLinkedQueue, which
                    // the SDK callback fills and getExternalDate empties.
                    Queue<ByteBuffer> queue = new ConcurrentLinkedQueue<>();
                    mExternalQueueMap.put(userId,queue);
                    queue.add(ByteBuffer.wrap(buffer));
                }
            }
        }

        @Override
        public byte[] onReadyToSendMetadata(long timeStampMs) {
            IOnerMetadataObserver metadataObserver =  (mOnerMetadataObserver == null ? null : mOnerMetadataObserver.get());
            if (metadataObserver != null){
                return metadataObserver.onReadyToSendMetadata(timeStampMs);
            } else {
                // The volatile field is read once so the buffer cannot change mid-copy. Copying
                // moves the buffer's position, so after one send remaining() is 0 and later calls
                // send empty arrays until a new frame brings new data. Example: a 1500-byte buffer
                // at position 0 gets its limit set to 1024 and sends those 1024 bytes; the rest is
                // never sent.
                ByteBuffer buf = mMetadataReadyToSend;
                if (buf != null) {
                    int maxSize = getMaxMetadataSize();
                    if (buf.remaining() > maxSize) {
                        ((Buffer) buf).limit(maxSize);
                    }
                    byte[] bytes = new byte[buf.remaining()];
                    buf.get(bytes, 0, bytes.length);
                    return bytes;
                } else {
                    return new byte[0];
                }
            }
        }

        @Override
        public int getMaxMetadataSize() {
            // The most bytes onReadyToSendMetadata hands out per call.
            return 1024;
        }
    };

    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame videoFrame, boolean toEngine) {
        // Every frame goes to the local external-source renderer first, even when toEngine is
        // false or the call later returns false.
        mExtSourceRender.renderVideoFrame(AgoraAttributeConvertUtils.convertVideoFrame(videoFrame));

        if (videoFrame.videoFrameExtendedData != null) {
            // This tests the WeakReference field, not its target, so after any
            // setMediaMetadataObserver call, even with null, extended data is reported with code
            // 1213 and the frame is not pushed to the engine.
            if (mOnerMetadataObserver != null) {
                OnerReport.error(1213, "push extended data on video frame with using metadata observer", "", mChannelId, mUserId);
                return false;
            } else {
                mMetadataReadyToSend = videoFrame.videoFrameExtendedData;
            }
        }

        // The frame is converted again for the engine. false is returned when toEngine is false,
        // when there is no engine, or when the SDK rejects the frame.
        return toEngine && (mEngine != null && mEngine.pushExternalVideoFrame(AgoraAttributeConvertUtils.convertVideoFrame(videoFrame)));
    }

    @Override
    public long sendRoomMessage(String message) {
        return 0;
    }

    @Override
    public long sendUserMessage(String uid, String message) {
        return 0;
    }

    @Override
    public long sendRoomBinaryMessage(byte[] message) {
        return 0;
    }

    @Override
    public long sendUserBinaryMessage(String uid, byte[] message) {
        return 0;
    }

    /**
     * Receives raw SDK log bytes while installed by create. They are Base64-encoded as one NO_WRAP
     * line and forwarded at debug level with an "[agora_sdk_log]: " prefix; null content, a
     * logCount of 0 or less, or a collected handler sends nothing. Always returns 0.
     */
    public ILogWriter mLogWriter = new ILogWriter() {
        @Override
        public int writeLog(byte[] content, long logCount) {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {

                if (content == null || logCount <= 0) {
                    return 0;
                }
                final String data = Base64.encodeToString(content, Base64.NO_WRAP);
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onLoggerMessage(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_DEBUG, "[agora_sdk_log]: " + data, null);
                }
            }
            return 0;
        }
    };

    /**
     * Set by enableLiveTranscoding and read by disableLiveTranscoding.
     */
    public String mStreamUrl = ""; //用于保存当transcoding的地址

    /**
     * Set to true inside the worker task posted by onJoinChannelSuccess, not on the callback
     * thread, and cleared by leaveChannel; transcoding calls read it to decide between sending now
     * and deferring.
     */
    public boolean mJoinChannelSuccess = false;
    public String mChannelId = "";
    /**
     * Transcoding stored while not yet joined; the join callback replays it once and clears it,
     * and leaveChannel drops it.
     */
    public OnerLiveTranscoding mOnerLiveTranscoding = null;

    /**
     * Per-account remote audio state passed to convertRemoteAudioStats on each stats callback;
     * onUserOffline removes the account's entry.
     */
    public Map<String, com.ss.video.rtc.oner.stats.RemoteAudioStats> mRemoteAudioStatsMap = new ConcurrentHashMap<>();

    /* SDK event handler */
    public IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Each warning code is forwarded at most once per WARNING_REPORT_INTERVAL, together with
        // its converted code.
        @Override
            public void onWarning(int warn) {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    String warnKey = String.valueOf(warn);
                    if (needReportOnWarning(warnKey)) {
                        rtcVendorHandler.onWarning(warn, AgoraAttributeConvertUtils.convertErrorCode(warn));
                    }
                }
            }

        @Override
        public void onError(int err) {
            // SDK error 1009 is dropped without being forwarded; every other code is forwarded raw
            // and converted.
            if (err == 1009) {
                return;
            }

                int convertedErrCode = AgoraAttributeConvertUtils.convertErrorCode(err);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onError(err, convertedErrCode);
                }
        }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

                // The flag change and the replay of pending transcoding run on a worker thread, so
                // a transcoding call made just after this callback may still see
                // mJoinChannelSuccess false and be deferred.
                OnerThreadpool.postToWorker(() -> {
                    mJoinChannelSuccess = true;
                    if (mOnerLiveTranscoding != null){
                        enableLiveTranscoding(mOnerLiveTranscoding);
                        mOnerLiveTranscoding = null;
                    }
                });

                // If the lookup gives null, String.valueOf below turns it into the text "null".
                final String strUid = getOnerStringUid(uid);

                final RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onJoinChannelSuccess(channel, String.valueOf(strUid), elapsed);
                    // Audio input is started for the joined channel right after the join is
                    // reported.
                    rtcVendorHandler.startAudioInputStream(channel);
                }
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onLeaveChannel(AgoraAttributeConvertUtils.convertRtcStats(stats));
                }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onClientRoleChanged(oldRole, newRole);
                }

                // After a switch to audience, a worker task turns local video back on when the
                // shared engine data says video, local video and preview are all enabled.
                if (newRole == Constants.CLIENT_ROLE_AUDIENCE) {
                    OnerThreadpool.postToWorker(() -> {
                        if (mEngine != null && OnerEngineData.instance().enableVideo &&
                                OnerEngineData.instance().enableLocalVideo &&
                                OnerEngineData.instance().startPreview) {
                            mEngine.enableLocalVideo(true);
                        }
                    });
                }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Putting 0 for a user who is already present only overwrites the entry, so the count
            // of remote users does not grow; the map is updated even when the handler has been
            // collected.
            final String userId = getOnerStringUid(uid);
            mAudioVolumeInfoMap.put(userId, 0);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserJoined(userId, elapsed);

                    // The first remote user to appear starts audio output for the main channel.
                    if(mAudioVolumeInfoMap.size() == 1){
                        rtcVendorHandler.startAudioOutputStream(mChannelId);
                    }
                }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Removing an unknown account is harmless; the map and the stats entry are cleared
            // before the handler is consulted.
            final String userId = getOnerStringUid(uid);
            mAudioVolumeInfoMap.remove(userId);
            mRemoteAudioStatsMap.remove(userId);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserOffline(userId, reason);

                    // Audio output stops when the last remote user leaves.
                    if(mAudioVolumeInfoMap.size() == 0){
                        rtcVendorHandler.stopAudioOutputStream();
                    }
                }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            final String userId = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserMuteAudio(userId, muted);
                }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            final String userId = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserMuteVideo(userId, muted);
                }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            final String userId = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserEnableVideo(userId, enabled);
                }
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            final String userId = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onUserEnableLocalVideo(userId, enabled);
                }
        }

        @Override
            public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
                String strUid = "";
                // uid 0 is the local user and maps to mUserId.
                if (uid == 0) {
                    strUid = mUserId;
                } else {
                    strUid = getOnerStringUid(uid);
                }

                RtcVendorHandler rtcVendorHandler =  mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onVideoSizeChanged(strUid, width, height, rotation);
                }
            }

        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
            String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    // nothing is forwarded for this event
                }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    // Each decode event is forwarded twice, as first decoded and as first frame;
                    // the SDK's own first-frame callback above does nothing.
                    rtcVendorHandler.onFirstRemoteVideoDecoded(strUid, width, height, elapsed);
                    rtcVendorHandler.onFirstRemoteVideoFrame(strUid, width, height, elapsed);
                }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onRejoinChannelSuccess(channel, String.valueOf(strUid), elapsed);
                }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
           RtcVendorHandler rtcVendorHandler =  mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                int convertedUpNetworkQuality = AgoraAttributeConvertUtils.convertToOnerNetworkQuality(txQuality);
                int convertedDownNetworkQuality = AgoraAttributeConvertUtils.convertToOnerNetworkQuality(rxQuality);
                // uid 0 is the local user; any other uid goes through the account lookup.
                if (uid == 0) {
                    rtcVendorHandler.onNetworkQuality(mUserId, convertedUpNetworkQuality, convertedDownNetworkQuality);
                } else {
                    rtcVendorHandler.onNetworkQuality(getOnerStringUid(uid), convertedUpNetworkQuality, convertedDownNetworkQuality);
                }
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
                RtcVendorHandler rtcVendorHandler =  mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onNetworkTypeChanged(type);
                }
        }

        @Override
            public void onLocalVideoStateChanged(int state, int reason) {
                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onLocalVideoStateChanged(state, reason);
                }
            }

        @Override
        public void onLocalAudioStateChanged(int state, int reason) {
                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onLocalAudioStateChanged(state, reason);
                }
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            final String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onRemoteSubscribeFallbackToAudioOnly(strUid, isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason.Unknown);
                }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            final String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onRemoteAudioStateChanged(strUid, state, reason, elapsed);
                }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            final String strUid = getOnerStringUid(uid);

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onRemoteVideoStateChanged(strUid, state, reason, elapsed);
                }
        }

        @Override
        public void onStreamPublished(String url, int error) {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onStreamPublished(url, error);
                }
        }

        @Override
        public void onPublishAudioStateChanged(String channel, int oldState, int newState, int elapsed) {
            // Audio publish reports are sent for any channel, unlike video below: entering state 2
            // reports a begin, and moving from 2 to 3 reports success. The user id comes from the
            // global engine, or "" when there is none.
            OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
            String myUserId = engine == null ? "" : engine.getUserId();
            if(newState == 2){
                OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_AUDIO, channel, myUserId);
            } else if(oldState == 2 && newState == 3){
                OnerReport.publishMediaSuccess(OnerReport.EVENT.PUBLISH_AUDIO_SUCCESS, channel, myUserId);
            }
        }

        @Override
        public void onPublishVideoStateChanged(String channel, int oldState, int newState, int elapsed) {
            // Video publish reports are limited to the main channel joined through joinChannel;
            // channels created by createRoom are skipped.
            if (channel != null && channel.equals(mChannelId)) {
                OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
                String myUserId = engine == null ? "" : engine.getUserId();
                if(newState == 2){
                    OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_VIDEO, channel, myUserId);
                } else if(oldState == 2 && newState == 3){
                    OnerReport.publishMediaSuccess(OnerReport.EVENT.PUBLISH_VIDEO_SUCCESS, channel, myUserId);
                }
            }
        }

        @Override
        public void onSubscribeVideoStateChanged(String channel, int uid, int oldState, int newState, int elapsed) {
            // The same rule as publishing: entering state 2 reports a begin and moving from 2 to 3
            // reports success, for any channel.
            final String strUid = getOnerStringUid(uid);

            OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
            String myUserId = engine == null ? "" : engine.getUserId();
            //后台上报SUBSCRIBE_VIDEO侦测正在订阅状态机
            if(newState == 2){
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, strUid, channel, myUserId);
            } else if(oldState == 2 && newState == 3){
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, strUid, channel, myUserId);
            }
        }

        @Override
        public void onSubscribeAudioStateChanged(String channel, int uid, int oldState, int newState, int elapsed) {
            // Audio subscriptions follow the same state rule as video, with audio event types.
            final String strUid = getOnerStringUid(uid);

            OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
            String myUserId = engine == null ? "" : engine.getUserId();
            //后台上报SUBSCRIBE_AUDIO侦测正在订阅状态机
            if(newState == 2){
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, strUid, channel, myUserId);
            } else if(oldState == 2 && newState == 3){
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, strUid, channel, myUserId);
            }
        }

        @Override
        public void onRtcStats(RtcStats s) {

            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onRtcStats(AgoraAttributeConvertUtils.convertRtcStats(s));
            }
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onLocalAudioStats(AgoraAttributeConvertUtils.convertLocalAudioStats(stats));
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {

            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onLocalVideoStats(AgoraAttributeConvertUtils.convertLocalVideoStats(stats));
            }
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            // The account is resolved first because the converter keys its running state in
            // mRemoteAudioStatsMap by account.
            String strUid = getOnerStringUid(stats.uid);

            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onRemoteAudioStats(AgoraAttributeConvertUtils.convertRemoteAudioStats(stats, mRemoteAudioStatsMap, strUid));
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            String strUid = getOnerStringUid(stats.uid);

            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onRemoteVideoStats(AgoraAttributeConvertUtils.convertRemoteVideoStats(stats, strUid));
            }
        }

        @Override
        public void onConnectionLost() {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onConnectionLost();
                }
        }

        @Override
        public void onConnectionInterrupted() {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onConnectionInterrupted();
            }
        }

        @Override
            public void onRtmpStreamingStateChanged(String url, int state, int errorCode) {
            }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onConnectionBanned() {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onConnectionBanned();
                }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onFirstLocalAudioFrame(elapsed);
                }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            final String strUid = getOnerStringUid(uid);

            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onFirstRemoteAudioFrame(strUid, elapsed);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
            if (rtcVendorHandler != null) {
                rtcVendorHandler.onFirstLocalVideoFrame(width, height, elapsed);
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onAudioRouteChanged(routing);
                }
        }

        @Override
        public void onAudioMixingFinished() {

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onAudioMixingFinished();
                }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {

                // An empty or null speaker list forwards nothing.
                if (speakers == null || speakers.length == 0) {
                    return;
                }

                final int SPEAKER_NUM = speakers.length;
                com.ss.video.rtc.oner.audio.AudioVolumeInfo[] audioVolumes = new com.ss.video.rtc.oner.audio.AudioVolumeInfo[SPEAKER_NUM];

                int index = 0;
                int tempTotalVolume = 0;
                // Entries for uid 0, the local user, get the main channel id written into the SDK
                // object. The total forwarded is the sum of the listed volumes, not the SDK's
                // totalVolume: volumes 40 and 60 give 100.
                for (int i = 0; i < speakers.length; i++) {
                    AudioVolumeInfo audioVolumeInfo = speakers[i];
                    if (audioVolumeInfo.uid == 0) {
                        audioVolumeInfo.channelId = mChannelId;
                    }
                    audioVolumes[index++] = new com.ss.video.rtc.oner.audio.AudioVolumeInfo(audioVolumeInfo.channelId, getOnerStringUid(audioVolumeInfo.uid), audioVolumeInfo.volume);
                    tempTotalVolume += audioVolumeInfo.volume;
                }

                RtcVendorHandler rtcVendorHandler = mOnerHandler == null ? null : mOnerHandler.get();
                if (rtcVendorHandler != null) {
                    rtcVendorHandler.onAudioVolumeIndication(audioVolumes, tempTotalVolume);
                }
        }
        };


    /**
     * Passed to remote render tools and sink wrappers; it forwards each render event to the weakly
     * held internal event handler and skips it once that handler is gone.
     */
    public RtcVendor.RenderCallback mRenderCallback = new RtcVendor.RenderCallback() {
        @Override
        public void onVideoFrameRender(String userId, String channelId, boolean isLocalView) {

            RtcVendorInternalEventHandler engineInternalEventHandler = mOnerInternalEventHandler == null ? null : mOnerInternalEventHandler.get();
            if (engineInternalEventHandler != null) {
                engineInternalEventHandler.onVideoFrameRender(userId, channelId, isLocalView);
            }
        }

        @Override
        public void onVideoRenderStart(String userId, String channelId, boolean isLocalView) {

            RtcVendorInternalEventHandler engineInternalEventHandler = mOnerInternalEventHandler == null ? null : mOnerInternalEventHandler.get();
            if (engineInternalEventHandler != null) {
                engineInternalEventHandler.onVideoRenderStart(userId, channelId, isLocalView);
            }
        }

        @Override
        public void onVideoRenderStop(String userId, String channelId, boolean isLocalView) {

            RtcVendorInternalEventHandler engineInternalEventHandler = mOnerInternalEventHandler == null ? null : mOnerInternalEventHandler.get();
            if (engineInternalEventHandler != null) {
                engineInternalEventHandler.onVideoRenderStop(userId, channelId, isLocalView);
            }
        }
    };

    /**
     * Called before new local video is set up, on leave and on destroy. It drops the weak handle
     * without releasing the tool itself, and detaches mExtSourceRender from the tool even when no
     * handle was held.
     */
    private void releaseLocalVideo(){
        if (mLocalRenderTool != null){
            OnerLogUtil.i(TAG, "releaseLocalVideo mLocalRenderTool");
            mLocalRenderTool.clear();
            mLocalRenderTool = null;
        }

        mExtSourceRender.setVideoRender(null);
    }
}
