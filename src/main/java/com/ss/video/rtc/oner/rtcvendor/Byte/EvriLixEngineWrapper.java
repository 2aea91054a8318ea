/*
 * Adapts one RtcEngine instance to the RtcVendor interface. The static block loads the native
 * libraries, and a create overload builds the engine plus an EGL base for video sinks. Nearly
 * every other method forwards to mEngine and returns -1, false or nothing while it is null. Engine
 * events reach the anonymous handler fields, which convert vendor types and forward them to a
 * weakly held RtcVendorHandler. Shared state links calls to callbacks: stream maps for manual
 * dual-stream subscription, metadata queues in both directions, and a transcoding retry counter.
 * The expected order is create, configuration, joinChannel, leaveChannel, destroy.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.util.Pair;
import android.view.SurfaceView;

import com.ss.video.rtc.engine.EvriLixSysStats;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.IAudioFrameObserver;
import com.ss.video.rtc.engine.IMetadataObserver;
import com.ss.video.rtc.engine.IRtcRoom;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.VideoStreamDescription;
import com.ss.video.rtc.engine.handler.IRtcEngineAudioDeviceEventHandler;
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;
import com.ss.video.rtc.engine.handler.IRtcEngineInternalEventHandler;
import com.ss.video.rtc.engine.live.LiveTranscoding;
import com.ss.video.rtc.engine.loader.RtcNativeLibraryLoader;
import com.ss.video.rtc.engine.utils.ByteAudioFrame;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.audio.OnerAudioFrame;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.Byte.utils.ByteAttributeConvertUtils;
import com.ss.video.rtc.oner.rtcvendor.Byte.video.ByteVideoSink;
import com.ss.video.rtc.oner.rtcvendor.Byte.video.ByteVideoSinkWrapper;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorInternalEventHandler;
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch;
import com.ss.video.rtc.oner.utils.ByteUtils;
import com.ss.video.rtc.oner.utils.LibraryLoaderHelper;
import com.ss.video.rtc.oner.utils.OnerLibraryLoader;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.oner.video.render.MediaIO;
import com.ss.video.rtc.oner.video.render.VideoRenderTool;
import com.ss.video.rtc.oner.video.render.VideoRenderWrapper;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kit.render.frame.api.core.media.egl.UriMatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public RtcVendor method here depends on create having succeeded first; until then mEngine
 * is null and the engine-backed methods return their failure value without touching the engine.
 */
public class EvriLixEngineWrapper implements RtcVendor {
    static {
        // Runs once, when the class is first initialised, so both libraries are loaded before any
        // RtcEngine call in this class; the audio library is loaded ahead of the main one.
        OnerLibraryLoader.loadByteAudioLibrary();
        OnerLibraryLoader.loadByteLibrary();
    }

    public static String TAG = "EvriLixEngineWrapper";
    /**
     * Set by joinChannel only when the engine returns 0, and cleared by leaveChannel (when an
     * engine exists) and by destroy; it blocks a second join and gates setRemoteVideoStream.
     */
    public boolean mIsInRoom = false;

    public Context mContext = null;
    public String mAppId = null;
    /**
     * Held weakly, so every callback below checks both the reference and get(); once the
     * application releases its handler, events are dropped without error.
     */
    public WeakReference<RtcVendorHandler> mOnerHandler = null;
    /**
     * Only stored by enableSendDualStream; it takes effect at the next setVideoResolution or
     * setVideoLowStreamResolution call, which decide whether one or two profiles are sent.
     */
    public boolean mEnableSendDualStream = false;
    /**
     * The main-stream profile from the last setVideoResolution call; setVideoLowStreamResolution
     * needs it non-null before it can resend the pair.
     */
    public VideoStreamDescription mStreamDescription = null;
    /**
     * When set, this explicit low-stream profile replaces the aspect-ratio preset that
     * getLowStreamDescription would otherwise pick.
     */
    public VideoStreamDescription mLowStreamDescription = null;

    /**
     * True means manual subscription: onStreamAdd and setRemoteVideoStream subscribe each stream
     * themselves and choose its video layer.
     */
    public boolean mEnableRecvDualStream = false;
    /**
     * Layer type used for new streams when no per-user request is pending; getSubIndex reads 0 as
     * the highest-bitrate layer and any other value as the lowest.
     */
    public int mDefaultRecvVideoStream = 0;
    /**
     * Remote userId to its latest ByteStream, filled only while receive dual stream is on, so
     * setRemoteVideoStream can resubscribe with a different layer. Keyed by userId alone, so a
     * user's camera and screen streams share one entry.
     */
    public ConcurrentHashMap<String, ByteStream> mStreamTypeMap = new ConcurrentHashMap<>();
    /**
     * Layer types requested through setRemoteVideoStream for users whose stream has not arrived
     * yet; onStreamAdd consumes an entry and onUserOffline discards it.
     */
    public ConcurrentHashMap<String, Integer> mStreamBuffer = new ConcurrentHashMap<>();
    //记录订阅流和子流的关系
    public ConcurrentHashMap<String, String> mStreamMap = new ConcurrentHashMap<>();
    public RtcEngine mEngine;

    /**
     * Its EGL context is handed to remote and screen sinks; setupRemoteVideo, setupRemoteScreen
     * and setupLocalScreen call getEglBaseContext on it, so they rely on create having built it.
     */
    public EglBase mByteEglBase = null;
    /**
     * Defaults to mirrored; applied to every local sink or render tool created afterwards and
     * pushed to the current ones by setLocalVideoMirrorMode.
     */
    public boolean mIsMirrorMode = true;
    /**
     * The last local sink created, kept so mirror changes can reach it; setupLocalScreen also
     * writes here, replacing the camera sink.
     */
    public ByteVideoSink mLocalVideo = null;
    public boolean mEnableIntInteractVersion = false;
    public WeakReference<IOnerAudioFrameObserver> mOnerAudioFrameObserver = null;
    public WeakReference<IOnerMetadataObserver> mOnerMetadataObserver = null;
    public boolean mIsRegisterAudioFrameObserver = false;
    public WeakReference<RtcVendorInternalEventHandler> mOnerInternalEventHandler;
    public WeakReference<OnerEngineInternalEventHandlerProxy> mByteInternalEventHandler;

    // external data
    public String mChannelId = "";

    /**
     * Outgoing extended data queued by pushExternalVideoFrame and drained by
     * onReadyToSendMetadata, at most 1024 bytes per call.
     */
    public Queue<ByteBuffer> mExternalDataList = new ConcurrentLinkedQueue<>();

    /**
     * Incoming metadata per remote uid, filled only when no metadata observer is registered and
     * drained one payload at a time by getExternalDate.
     */
    public Map<String, Queue<ByteBuffer>> mExternalQueueMap = new ConcurrentHashMap<>();

    public String mUserId = "";

    /**
     * Low-stream presets read through getWidth, getHeight, getFps and getBandwidth;
     * getLowStreamDescription picks the entry whose width-to-height ratio is closest to the main
     * stream's.
     */
    public static OnerVideoPreset[] LowStreamDescription = new OnerVideoPreset[]{
            new OnerVideoPreset(160, 160, 15, 68, null),   //1:1
            new OnerVideoPreset(120, 160, 15, 45, null),      //3:4
            new OnerVideoPreset(160, 120, 15, 45, null),      //4:3
            new OnerVideoPreset(108, 192, 15, 50, null),      //9:16
            new OnerVideoPreset(192, 108, 15, 50, null),      //16:9
    };

    /**
     * True when a create overload received a non-null EGL context; passed to the engine with every
     * pushed external video frame.
     */
    public boolean mIsDirectEncode = false;
    /**
     * Set by setExternalVideoSource even without an engine; it selects the render-tool path in
     * setupLocalVideo, local rendering in pushExternalVideoFrame and hides onFirstLocalVideoFrame.
     */
    public boolean mIsExtVideoSource = false;

    /**
     * Renders pushed external frames locally when the external source is on; create hands it the
     * vendor handler reference.
     */
    public VideoRenderWrapper mExtSourceRender = new VideoRenderWrapper();
    public WeakReference<VideoRenderTool> mLocalRenderTool = null;

    /**
     * Gain applied to 16-bit samples in pushAudioMixingStreamData; adjustAudioPlayoutMixPower
     * accepts values from 0 to 1 inclusive, and 1.0 skips the scaling loop.
     */
    public float mixVolume = 1.0f;

    /**
     * Upper bound on consecutive transcoding retries in handleTransCodeError; mTransCodeCnt counts
     * them and is reset by enable, disable and any non-retry result.
     */
    public static final int TRANS_CODING_MAX_TIMES = 3;
    public int mTransCodeCnt = 0;
    /**
     * The converted transcoding config, kept so handleTransCodeError can re-enable it and
     * setVideoCompositingLayout can update its layout; null means transcoding is off.
     */
    public LiveTranscoding mLiveTransCoding = null;

    @Override
    public String getName() {
        return "byte";
    }

    @Override
    public String getProviderSdkVersion() {
        return RtcEngine.getSdkVersion();
    }

    public IMetadataObserver mByteMetadataObserver = new IMetadataObserver() {
        // With an observer registered the payload goes straight to it; otherwise it is wrapped
        // without copying and appended to the uid's queue, the first message for a uid creating
        // that queue.
        @Override
        public void onMetadataReceived(byte[] bytes, String uid, long l) {
            IOnerMetadataObserver onerMetadataObserver = mOnerMetadataObserver == null ? null : mOnerMetadataObserver.get();
            if (onerMetadataObserver != null) {
                onerMetadataObserver.onMetadataReceived(bytes, uid, l);
            } else {
                if (mExternalQueueMap.containsKey(uid)) {
                    Queue<ByteBuffer> bufferQueue = mExternalQueueMap.get(uid);
                    bufferQueue.add(ByteBuffer.wrap(bytes));
                } else {
                    Queue<ByteBuffer> queue = new ConcurrentLinkedQueue<>();
                    mExternalQueueMap.put(uid, queue);
                    queue.add(ByteBuffer.wrap(bytes));
                }
            }
        }

        // Observer first; otherwise sends the head of mExternalDataList in slices of at most 1024
        // bytes. A 2500-byte buffer yields 1024, then 1024, then its last 452 bytes, and only that
        // final call removes it, since get advances the buffer's position. With nothing queued an
        // empty array is returned.
        @Override
        public byte[] onReadyToSendMetadata(long l) {
            IOnerMetadataObserver onerMetadataObserver = mOnerMetadataObserver == null ? null : mOnerMetadataObserver.get();
            if (onerMetadataObserver != null) {
                return onerMetadataObserver.onReadyToSendMetadata(l);
            }
            if (!mExternalDataList.isEmpty()) {
                ByteBuffer byteBuffer = mExternalDataList.peek();
                // Strictly greater, so a buffer with exactly 1024 bytes left goes to the else
                // branch and is removed in the same call.
                if (byteBuffer.remaining() > 1024) {
                    byte[] b = new byte[1024];
                    byteBuffer.get(b, 0, 1024);
                    return b;
                } else {
                    mExternalDataList.remove(byteBuffer);
                    byte[] b = new byte[byteBuffer.remaining()];
                    byteBuffer.get(b, 0, byteBuffer.remaining());
                    return b;
                }
            }
            return new byte[]{};
        }
    };

    /**
     * Returns and removes the oldest payload received for uid while no observer was set, or null
     * when the uid has no queue or it is empty; each payload is handed out once.
     */
    public ByteBuffer getExternalDate(String uid) {
        if (mExternalQueueMap != null && mExternalQueueMap.containsKey(uid)) {
            Queue<ByteBuffer> bufferQueue = mExternalQueueMap.get(uid);
            if (bufferQueue.size() > 0) {
                ByteBuffer byteBuffer = bufferQueue.remove();
                return byteBuffer;
            }
        }
        return null;
    }

    /**
     * Registered with the engine only in setExternalAudioSource; each callback reports state 1 for
     * a start and 0 for a stop to the vendor handler.
     */
    public IRtcEngineAudioDeviceEventHandler mAudioDeviceEventHandler = new IRtcEngineAudioDeviceEventHandler() {
        @Override
        public void onAudioDevicePlayoutStart() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioDevicePlayoutStateChanged(1);
            }
        }

        @Override
        public void onAudioDevicePlayoutStop() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioDevicePlayoutStateChanged(0);
            }
        }

        @Override
        public void onAudioDeviceRecordStart() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioDeviceRecordStateChanged(1);
            }
        }

        @Override
        public void onAudioDeviceRecordStop() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioDeviceRecordStateChanged(0);
            }
        }
    };

    /**
     * Each frame is copied field by field into a new OnerAudioFrame; samples is assigned by
     * reference, so the observer sees the engine's own sample object. Only recorded frames carry a
     * uid, the local mUserId.
     */
    public IAudioFrameObserver mAudioFrameObserver = new IAudioFrameObserver() {
        @Override
        public void onRecordAudioFrame(ByteAudioFrame audioFrame) {
            if (mOnerAudioFrameObserver != null && mOnerAudioFrameObserver.get() != null) {
                OnerAudioFrame onerAudioFrame = new OnerAudioFrame();
                onerAudioFrame.uid = mUserId;
                onerAudioFrame.bytesPerSample = audioFrame.bytesPerSample;
                onerAudioFrame.channels = audioFrame.channels;
                onerAudioFrame.numOfSamples = audioFrame.numOfSamples;
                onerAudioFrame.samples = audioFrame.samples;
                onerAudioFrame.samplesPerSec = audioFrame.samplesPerSec;

                mOnerAudioFrameObserver.get().onRecordAudioFrame(onerAudioFrame);
            }
        }

        @Override
        public void onPlaybackAudioFrame(ByteAudioFrame audioFrame) {
            if (mOnerAudioFrameObserver != null && mOnerAudioFrameObserver.get() != null) {
                OnerAudioFrame onerAudioFrame = new OnerAudioFrame();
                onerAudioFrame.bytesPerSample = audioFrame.bytesPerSample;
                onerAudioFrame.channels = audioFrame.channels;
                onerAudioFrame.numOfSamples = audioFrame.numOfSamples;
                onerAudioFrame.samples = audioFrame.samples;
                onerAudioFrame.samplesPerSec = audioFrame.samplesPerSec;
                mOnerAudioFrameObserver.get().onPlaybackAudioFrame(onerAudioFrame);
            }
        }

        @Override
        public void onPlaybackAudioFrameBeforeMixing(String uid, ByteAudioFrame audioFrame) {
        }
        @Override
        public void onMixedAudioFrame(ByteAudioFrame audioFrame) {
            if (mOnerAudioFrameObserver != null && mOnerAudioFrameObserver.get() != null) {
                OnerAudioFrame onerAudioFrame = new OnerAudioFrame();
                onerAudioFrame.bytesPerSample = audioFrame.bytesPerSample;
                onerAudioFrame.channels = audioFrame.channels;
                onerAudioFrame.numOfSamples = audioFrame.numOfSamples;
                onerAudioFrame.samples = audioFrame.samples;
                onerAudioFrame.samplesPerSec = audioFrame.samplesPerSec;
                mOnerAudioFrameObserver.get().onMixedAudioFrame(onerAudioFrame);
            }
        }
    };

    /**
     * Passed into remote sinks and sink wrappers; it forwards render start, stop and per-frame
     * events to the internal event handler, dropping them when none is set or it was collected.
     */
    public RenderCallback mRenderCallback = new RenderCallback() {
        @Override
        public void onVideoRenderStart(String roomId, String userId, boolean isScreen) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoRenderStart(roomId, userId, isScreen);
            }
        }

        @Override
        public void onVideoRenderStop(String roomId, String userId, boolean isScreen) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoRenderStop(roomId, userId, isScreen);
            }
        }

        @Override
        public void onVideoFrameRender(String roomId, String userId, boolean isScreen) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoFrameRender(roomId, userId, isScreen);
            }
        }
    };

    /**
     * Set on the engine in every create overload; it forwards the ICE mux flag to the proxy given
     * to setByteEngineInternalEventHandler.
     */
    public IRtcEngineInternalEventHandler mRtcInternalEventHandler = new IRtcEngineInternalEventHandler() {
        @Override
        public void onPeerConnectionICEMux(boolean enabled) {
            if (mByteInternalEventHandler != null && mByteInternalEventHandler.get() != null) {
                mByteInternalEventHandler.get().onPeerConnectionICEMux(enabled);
            }
        }
    };

    /**
     * Passed to RtcEngine.create and set again right after, so every create path routes engine
     * events through this object.
     */
    public IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        // Forwards the raw engine code together with its converted counterpart; the conversion
        // runs even when no handler is listening.
        @Override
        public void onError(int err) {
            int onerErrorCode = ByteAttributeConvertUtils.convertErrorCode(err);
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onError(err, onerErrorCode);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        // Warnings go through the same code conversion as errors.
        @Override
        public void onWarning(int warn) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                int onerWarnCode = ByteAttributeConvertUtils.convertErrorCode(warn);
                mOnerHandler.get().onWarning(warn, onerWarnCode);
            }
        }

        // The engine's totalVolume is not used; the reported total is the sum of per-speaker
        // volumes, so speakers at 30 and 50 give 80. Each entry is tagged with the current
        // mChannelId, and an empty or null array sends nothing.
        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers == null || speakers.length == 0) {
                return;
            }
            com.ss.video.rtc.oner.audio.AudioVolumeInfo[] infos = new com.ss.video.rtc.oner.audio.AudioVolumeInfo[speakers.length];
            int sumVolume = 0;
            for (int i = 0; i < speakers.length; i++) {
                infos[i] = new com.ss.video.rtc.oner.audio.AudioVolumeInfo(mChannelId,speakers[i].uid,speakers[i].volume);
                sumVolume += speakers[i].volume;
            }
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioVolumeIndication(infos, sumVolume);
            }
        }

        // The engine's stats are not forwarded; the handler receives null.
        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLeaveChannel(null);
            }
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRtcStats(ByteAttributeConvertUtils.convertRtcStats(stats));
            }
        }

        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onNetworkQuality(uid, ByteAttributeConvertUtils.convertToOnerNetworkQuality(txQuality), ByteAttributeConvertUtils.convertToOnerNetworkQuality(rxQuality));
            }
        }

        @Override
        public void onPerformanceAlarms(int _alarm, IRtcEngineEventHandler.SourceWantedData data) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onPerformanceAlarms(_alarm, ByteAttributeConvertUtils.convertSourceWantedData(data));
            }
        }

        @Override
        public void onSysStats(EvriLixSysStats stats) {
            ByteAttributeConvertUtils.convertSysStats(stats);
        }

        @Override
        public void onNetworkTypeChanged(int networkType) {
            if (mOnerHandler != null) {
                RtcVendorHandler vendorHandler = mOnerHandler.get();
                if (vendorHandler != null) {
                    vendorHandler.onNetworkTypeChanged(networkType);
                }
            }
        }

        @Override
        public void onConnectionLost() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionLost();
            }
        }

        @Override
        public void onConnectionInterrupted() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionStateChanged(int type, int reason) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onConnectionStateChanged(type, reason);
            }
        }

        @Override
        public void onUserMuteAudio(String uid, boolean muted) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onAudioMixingFinished();
            }
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLocalVideoStats(ByteAttributeConvertUtils.convertLocalVideoStats(stats));
            }
        }

        @Override
        public void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLocalAudioStats(ByteAttributeConvertUtils.convertLocalAudioStats(stats));
            }
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStats(ByteAttributeConvertUtils.convertRemoteVideoStats(stats));
            }
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteAudioStats(ByteAttributeConvertUtils.convertRemoteAudioStats(stats));
            }
        }

        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteAudioStateChanged(uid, state, reason, elapsed);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStateChanged(uid, state, reason, elapsed);
            }
        }

        @Override
        public void onLocalVideoStateChanged(int state, int code) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLocalVideoStateChanged(state, code);
            }
        }

        // After notifying the handler, drops any pending layer request for the user and posts the
        // removal of its remote render to the worker thread instead of running it on the callback
        // thread.
        @Override
        public void onUserOffline(String uid, int reason) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserOffline(uid, reason);
            }
            mStreamBuffer.remove(uid);
            // remove remote video render;
            OnerThreadpool.postToWorker(() -> {
                setupRemoteVideoRender(null, uid);
            });
        }

        @Override
        public void onUserEnableLocalVideo(String uid, boolean enabled) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserEnableLocalVideo(uid, enabled);
            }
        }

        @Override
        public void onUserEnableLocalAudio(String uid, boolean enabled) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserEnableLocalAudio(uid, enabled);
            }
        }

        // The engine reports elapsed as a long; it is narrowed to int for the vendor handler.
        @Override
        public void onFirstRemoteAudioFrame(String uid, long elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteAudioFrame(uid, (int)elapsed);
            }
        }

        // This one engine event produces both the decoded and the first-frame callbacks, in that
        // order; the engine's own onFirstRemoteVideoDecoded below does not forward anything.
        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                mOnerHandler.get().onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }

        @Override
        public void onFirstLocalScreenFrame(int width, int height, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstLocalScreenFrame(width, height, elapsed);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            if (mIsExtVideoSource) {//使用外部数据编码，在不通知app
                return;
            }
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstLocalAudioFrame(elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {

        }

        @Override
        public void onFirstRemoteScreenFrame(String uid, int width, int height, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onFirstRemoteScreenFrame(uid, width, height, elapsed);
            }
        }

        @Override
        public void onLoginCompletion(int state, ByteStream[] streams) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLoginCompletion(state, ByteAttributeConvertUtils.convertOnerStreamInfo(streams));
            }
        }

        // Every publish result goes through the transcoding retry logic rather than straight to
        // the handler.
        @Override
        public void onStreamPublished(String url, int errorCode) {
            handleTransCodeError(url, errorCode);
        }

        @Override
        public void onStreamPublishSucceed(String uid, boolean isScreen) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onStreamPublishSucceed(uid, isScreen);
            }
        }

        // Reports only successful subscriptions, and only for media whose begin timestamp was set
        // by an earlier onStreamAdd; the report name is looked up in mStreamMap under uid + "_" +
        // isScreen.
        @Override
        public void onStreamSubscribed(SubscribeState state, String uid, SubscribeConfig config) {
            if (state == SubscribeState.SUBSCRIBE_STATE_SUCCESS) {
                OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
                String roomId = engine == null ? "" : engine.getRoomId();
                String userId = engine == null ? "" : engine.getUserId();
                if (config.subAudio && beginSubscribeAudioTime != 0) {
                    long endTime = System.currentTimeMillis();
                    if (uid != null) {
                        String name = mStreamMap.get(uid + "_" + config.isScreen);
                        OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, name, roomId, userId);
                    }
                }
                if (config.subVideo && beginSubscribeVideoTime != 0) {
                    long endTime = System.currentTimeMillis();
                    if (uid != null) {
                        String name = mStreamMap.get(uid + "_" + config.isScreen);
                        OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, name, roomId, userId);
                    }
                }
            }
        }

        // Fields of this anonymous handler, written at the end of each onStreamAdd; they stay 0
        // until the first stream arrives, which suppresses success reports before then.
        long beginSubscribeAudioTime;
        long beginSubscribeVideoTime;

        // Records the stream key, subscribes it in manual mode, sends begin-subscribe reports for
        // audio and video, and tells the handler about screen streams.
        @Override
        public void onStreamAdd(ByteStream stream) {
            if (stream == null) {
                return;
            }
            mStreamMap.put(stream.userId + "_" + stream.isScreen, stream.userId);
            // A pending request overrides the default. After setRemoteVideoStream("u1", 1) before
            // u1 publishes, this takes 1, removes the entry, and getSubIndex selects u1's
            // lowest-bitrate layer.
            if (mEnableRecvDualStream) {
                int videoIndex = mDefaultRecvVideoStream;
                if (mStreamBuffer.containsKey(stream.userId)) {
                    videoIndex = mStreamBuffer.remove(stream.userId);
                }
                // Stored before subscribing so a later setRemoteVideoStream can resubscribe this
                // user with another layer.
                mStreamTypeMap.put(stream.userId, stream);
                SubscribeConfig subscribeConfig = new SubscribeConfig();
                subscribeConfig.subAudio = true;
                subscribeConfig.subVideo = true;
                subscribeConfig.isScreen = stream.isScreen;
                subscribeConfig.videoIndex = getSubIndex(stream, videoIndex);
                mEngine.subscribeStream(stream.userId, subscribeConfig);
            }
            OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
            String roomId = engine == null ? "" : engine.getRoomId();
            String userId = engine == null ? "" : engine.getUserId();
            if (stream.isScreen) {
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, stream.userId, roomId, userId);
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, stream.userId, roomId, userId);
                if (mOnerHandler != null && mOnerHandler.get() != null) {
                    mOnerHandler.get().onScreenStreamAdd(stream.userId);
                }
            } else {
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, stream.userId, roomId, userId);
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, stream.userId, roomId, userId);
            }
            // Both timestamps are set on every stream add, whichever kind of stream it is.
            beginSubscribeAudioTime = System.currentTimeMillis();
            beginSubscribeVideoTime = System.currentTimeMillis();
        }

        // Removes the stream's key from mStreamMap and, in manual mode, its entry in
        // mStreamTypeMap; only screen streams raise a handler callback.
        @Override
        public void onStreamRemove(ByteStream stream, RtcStreamRemoveReason reason) {
            if (stream == null) {
                return;
            }
            mStreamMap.remove(stream.userId + "_" + stream.isScreen);
            if (mEnableRecvDualStream) {
                mStreamTypeMap.remove(stream.userId);
            }
            if (stream.isScreen) {
                if (mOnerHandler != null && mOnerHandler.get() != null) {
                    mOnerHandler.get().onScreenStreamRemove(stream.userId, ByteAttributeConvertUtils.convertToOnerRtcStreamRemoveReason(reason));
                }
            }

        }

        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onVideoSizeChanged(uid, width, height, rotation);
            }
        }

        @Override
        public void onLogReport(String logType, JSONObject log) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLogReport(logType, log);
            }
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onLocalAudioStateChanged(state, error);
            }
        }

        @Override
        public void onUserMessageReceived(String uid, String message) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMessageReceived(uid, message);
            }
        }

        @Override
        public void onUserBinaryMessageReceived(String uid, ByteBuffer message) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserBinaryMessageReceived(uid, message);
            }
        }

        @Override
        public void onUserMessageSendResult(long msgId, int error) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onUserMessageSendResult(msgId, error);
            }
        }

        @Override
        public void onRoomMessageReceived(String uid, String message) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRoomMessageReceived(uid, message);
            }
        }

        @Override
        public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRoomBinaryMessageReceived(uid, message);
            }
        }

        @Override
        public void onRoomMessageSendResult(long msgId, int error) {
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                mOnerHandler.get().onRoomMessageSendResult(msgId, error);
            }
        }


        // Forwards the converted switch, then derives fallback callbacks. Enabled to disabled
        // reports audio-only fallback with true, disabled to enabled reports it with false. With
        // both enabled, a higher after index reports low-stream fallback with true and a lower one
        // with false; an equal index, or both disabled, adds nothing.
        @Override
        public void onRemoteStreamSwitch(RemoteStreamSwitch streamSwitch) {
            if (mOnerHandler == null) {
                return;
            }

            RtcVendorHandler vendorHandler = mOnerHandler.get();
            if(vendorHandler==null)
                return;

            OnerRemoteStreamSwitch onerRemoteStreamSwitch = ByteAttributeConvertUtils.convertOnerRemoteStreamSwitch(streamSwitch);

            vendorHandler.onRemoteStreamSwitch(onerRemoteStreamSwitch);

            boolean switchToLowStream = streamSwitch.before_enable && !streamSwitch.after_enable;
            boolean switchToNotSubscribe = !streamSwitch.before_enable && streamSwitch.after_enable;
            boolean changeStream = streamSwitch.before_enable &&  streamSwitch.after_enable;

            if(switchToLowStream){
                vendorHandler.onRemoteSubscribeFallbackToAudioOnly(streamSwitch.uid, true, onerRemoteStreamSwitch.reason);
            }else if(switchToNotSubscribe){
                vendorHandler.onRemoteSubscribeFallbackToAudioOnly(streamSwitch.uid, false, onerRemoteStreamSwitch.reason);
            }else if(changeStream){
                boolean toMediaStream = streamSwitch.after_video_index > streamSwitch.before_video_index;
                boolean toLowStream = streamSwitch.after_video_index < streamSwitch.before_video_index;
                if(toMediaStream || toLowStream){
                    vendorHandler.onRemoteSubscribeFallbackToLowStream(streamSwitch.uid,toMediaStream,onerRemoteStreamSwitch.reason);
                }
            }

        }
    };

    /**
     * When a LibraryLoaderHelper loader exists, installs a loader that returns true for every
     * library name without loading anything, so the engine treats all its libraries as present.
     */
    private void checkLibraryLoader() {
        if (LibraryLoaderHelper.hasLoader()) {
            RtcEngine.setRtcNativeLibraryLoader(new RtcNativeLibraryLoader() {
                @Override
                public boolean load(String libName) {
                    return true;
                }
            });
        }
    }

    /**
     * Leaves an existing EGL base untouched; otherwise builds a standalone one with EGL14 on API
     * 17 and above and EGL10 below, sharing no context.
     */
    private void createEglContext() {
        if (mByteEglBase == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mByteEglBase = UriMatcher.createEgl14((EGLContext) null, EglBase.CONFIG_PLAIN);
            } else {
                mByteEglBase = UriMatcher.createEgl10((javax.microedition.khronos.egl.EGLContext) null, EglBase.CONFIG_PLAIN);
            }
        }
    }

    /**
     * Builds on any API level. A null context gives a standalone EGL10 context, and an existing
     * mByteEglBase is kept.
     */
    private void createEglContext(javax.microedition.khronos.egl.EGLContext _eglContext) {
        if (mByteEglBase == null) {

            if (_eglContext == null) {
                mByteEglBase = UriMatcher.createEgl10(EglBase.CONFIG_PLAIN);
            } else {
                mByteEglBase = UriMatcher.createEgl10(_eglContext, EglBase.CONFIG_PLAIN);
            }
        }
    }

    /**
     * Only acts on API 17 and above; on older devices mByteEglBase stays null when it was null
     * before.
     */
    private void createEglContext(EGLContext _eglContext) {
        if (mByteEglBase == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            OnerLogUtil.w(TAG, "createEglContext eglContext:" + _eglContext);
            if (_eglContext == null) {
                mByteEglBase = UriMatcher.createEgl14(EglBase.CONFIG_PLAIN);
            } else {
                mByteEglBase = UriMatcher.createEgl14(_eglContext, EglBase.CONFIG_PLAIN);
            }
        }
    }


    /**
     * Releases and clears the EGL base, so a later create builds a new one; calling it twice does
     * nothing the second time.
     */
    private void destroyEglContext() {
        if (mByteEglBase != null) {
            mByteEglBase.release();
            mByteEglBase = null;
        }
    }

    /**
     * The name argument is not used; each call returns a new plain SurfaceView.
     */
    @Override
    public SurfaceView createSurfaceView(Context context, String name) {
        return new SurfaceView(context);
    }

    @Override
    public void enableExternalAudioDevice(boolean enable) {
    }

    /**
     * The handler reference is stored before engine creation, so it stays set even when creation
     * fails and false is returned with mEngine null.
     */
    @Override
    public boolean create(String appId, byte[] appSign, Context context, RtcVendorHandler eventHandler) {
        this.mContext = context;
        this.mAppId = appId;
        createEglContext();
        mOnerHandler = new WeakReference<>(eventHandler);
        checkLibraryLoader();
        mEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler);
        if (mEngine == null) {
            return false;
        }
        mExtSourceRender.setOnerHandlerRef(mOnerHandler);
        mEngine.setRtcEngineEventHandler(mRtcEventHandler);
        mEngine.setRtcEngineInternalEventHandler(mRtcInternalEventHandler);
        return true;
    }

    /**
     * A non-null EGL10 context turns on direct encoding and becomes both the shared context of the
     * EGL base and the context given to the engine.
     */
    @Override
    public boolean create(String appId, byte[] appSign, Context context, RtcVendorHandler eventHandler,javax.microedition.khronos.egl.EGLContext eglContext) {
        OnerLogUtil.w(TAG, "create eglContext:" + eglContext);
        this.mContext = context;
        this.mAppId = appId;
        mIsDirectEncode = eglContext == null ? false : true;
        createEglContext(eglContext);
        mOnerHandler = new WeakReference<>(eventHandler);
        checkLibraryLoader();
        mEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler, eglContext);
        if (mEngine == null) {
            return false;
        }
        mExtSourceRender.setOnerHandlerRef(mOnerHandler);
        mEngine.setRtcEngineEventHandler(mRtcEventHandler);
        mEngine.setRtcEngineInternalEventHandler(mRtcInternalEventHandler);
        return true;
    }

    /**
     * Same flow as the EGL10 overload, with an EGL14 context.
     */
    @Override
    public boolean create(String appId, byte[] appSign, Context context, RtcVendorHandler eventHandler, EGLContext eglContext) {
        OnerLogUtil.w(TAG, "create eglContext:" + eglContext);
        this.mContext = context;
        this.mAppId = appId;
        mIsDirectEncode = eglContext == null ? false : true;
        createEglContext(eglContext);
        mOnerHandler = new WeakReference<>(eventHandler);
        checkLibraryLoader();
        mEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler, eglContext);
        if (mEngine == null) {
            return false;
        }
        mExtSourceRender.setOnerHandlerRef(mOnerHandler);
        mEngine.setRtcEngineEventHandler(mRtcEventHandler);
        mEngine.setRtcEngineInternalEventHandler(mRtcInternalEventHandler);
        return true;
    }

    /**
     * Order matters: local render is released while references still exist, the global engine is
     * destroyed only on request, then the EGL base and both metadata stores are cleared. mEngine
     * is nulled even when the provider is kept.
     */
    @Override
    public void destroy(boolean destroyProvider) {
        if (mLocalVideo != null) {
            mLocalVideo = null;
        }
        releaseLocalVideo();
        // RtcEngine.destroy is static, so it tears down the provider engine rather than this
        // wrapper's reference.
        if (destroyProvider) {
            destroyProviderEngine();
        }
        destroyEglContext();
        mIsInRoom = false;
        mEngine = null;
        mLocalVideo = null;
        if (mExternalDataList != null) {
            mExternalDataList.clear();
        }
        if (mExternalQueueMap != null) {
            Set<Map.Entry<String, Queue<ByteBuffer>>> entrySet = mExternalQueueMap.entrySet();
            for (Map.Entry<String, Queue<ByteBuffer>> entry : entrySet) {
                Queue<ByteBuffer> value = entry.getValue();
                value.clear();
            }
            mExternalQueueMap.clear();
        }
    }

    /**
     * Clears the local render tool reference and detaches the external-source renderer, so frames
     * pushed later are not drawn on a released view.
     */
    private void releaseLocalVideo() {
        if (mLocalRenderTool != null) {
            mLocalRenderTool.clear();
            mLocalRenderTool = null;
        }
        mExtSourceRender.setVideoRender(null);
    }

    private void destroyProviderEngine() {
        RtcEngine.destroy();
    }

    @Override
    public void setForceGlobalAPIServer(boolean useGlobalService) {
    }

    /**
     * Returns 0 once the callback is handed to an engine and -1 when there is none.
     */
    @Override
    public int setOnDestroyCompletedCallback(Runnable onDestroyCompletedListener) {
        int ret = -1;
        if (mEngine != null) {
            mEngine.setOnDestroyCompletedCallback(onDestroyCompletedListener);
            ret = 0;
        }
        return ret;
    }

    /**
     * Expects a JSON object whose "evrilix" member is forwarded as a string. Null or empty input
     * returns 0 without an engine call. Malformed JSON or a missing member returns -1.
     */
    @Override
    public int setParameters(String specialString) {
        if (specialString == null || specialString.isEmpty()) {
            return 0;
        }
        int ret = -1;
        try {
            // Given {"evrilix":{"a":1},"b":2}, only {"a":1} is passed to the static setParameters;
            // other top-level keys are ignored.
            JSONObject jsonObject = new JSONObject(specialString);
            JSONObject evriLixObj = jsonObject.getJSONObject("evrilix");
            if (evriLixObj != null) {
                ret = RtcEngine.setParameters(evriLixObj.toString());
            }
        } catch (JSONException e) {
        }
        return ret;
    }

    @Override
    public int setUseTestEnvironment(boolean test) {
        return -1;
    }

    /**
     * Maps 1, 2 and 3 to the three engine environments; any other value returns -1 without calling
     * the engine.
     */
    @Override
    public int setEnvMode(int envMode) {
        int ret = -1;
        switch (envMode) {
            case 1:
                ret = RtcEngine.setEnv(RtcEngine.EvriLixEnv.kEvriLixEnvProduct);
                break;
            case 2:
                ret = RtcEngine.setEnv(RtcEngine.EvriLixEnv.kEvriLixEnvBOE);
                break;
            case 3:
                ret = RtcEngine.setEnv(RtcEngine.EvriLixEnv.kEvriLixEnvTest);
                break;
        }
        return ret;
    }

    @Override
    public int setLogFile(String filePath) {
        return -1;
    }

    @Override
    public int setLogFilter(OnerDefines.LogFilter filter) {
        return -1;
    }


    /**
     * Like the other pass-throughs here, returns the engine's result or -1 when create has not run
     * or failed.
     */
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
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.stopAudioMixing();
        }
        return ret;
    }

    @Override
    public int setAudioProfile(OnerDefines.OnerAudioProfile profile, OnerDefines.OnerAudioScenario scenario) {
        return -1;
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
    public int adjustPlaybackSignalVolume(int volume) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.adjustPlaybackSignalVolume(volume);
        }
        return ret;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableAudioVolumeIndication(interval, smooth);
        }
        return ret;
    }

    /**
     * The engine call's result is discarded; 0 is returned whether or not an engine exists.
     */
    @Override
    public int setAudioPlayoutMixStream(boolean onlyListenToMixStream, int uidCount, int cycle) {
        if (mEngine != null) {
            mEngine.setAudioPlayoutMixStream(onlyListenToMixStream, uidCount, cycle);
        }
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enable) {
        return 0;
    }

    /**
     * A true argument turns local video on and unmutes local and all remote video; false does the
     * opposite. All three calls are made and 0 is returned regardless of their results.
     */
    @Override
    public int enableVideo(boolean muted) {
        if (mEngine != null) {
            if (muted) {
                mEngine.enableLocalVideo(true);
                mEngine.muteLocalVideoStream(false);
                mEngine.muteAllRemoteVideoStreams(false);
            } else {
                mEngine.enableLocalVideo(false);
                mEngine.muteLocalVideoStream(true);
                mEngine.muteAllRemoteVideoStreams(true);
            }
        }
        return 0;
    }

    /**
     * Same pattern as enableVideo for audio: true enables capture and unmutes local and all remote
     * audio, false reverses all three.
     */
    @Override
    public int enableAudio(boolean muted) {
        if (mEngine != null) {
            if (muted) {
                mEngine.enableLocalAudio(true);
                mEngine.muteLocalAudioStream(false);
                mEngine.muteAllRemoteAudioStreams(false);
            } else {
                mEngine.enableLocalAudio(false);
                mEngine.muteLocalAudioStream(true);
                mEngine.muteAllRemoteAudioStreams(true);
            }
        }
        return 0;
    }

    /**
     * Maps the three priorities one to one; any other value falls back to the engine's low
     * priority.
     */
    @Override
    public int setRemoteUserPriority(String s, OnerDefines.OnerRemoteUserPriority onerHigh) {
        int ret = -1;
        if (mEngine != null) {
            RtcEngine.RemoteUserPriority userPriority;
            switch(onerHigh) {
                case REMOTE_USER_PRIORITY_LOW:
                    userPriority = RtcEngine.RemoteUserPriority.REMOTE_USER_PRIORITY_LOW;
                    break;
                case REMOTE_USER_PRIORITY_MEDIUM:
                    userPriority = RtcEngine.RemoteUserPriority.REMOTE_USER_PRIORITY_MEDIUM;
                    break;
                case REMOTE_USER_PRIORITY_HIGH:
                    userPriority = RtcEngine.RemoteUserPriority.REMOTE_USER_PRIORITY_HIGH;
                    break;
                default:
                    userPriority = RtcEngine.RemoteUserPriority.REMOTE_USER_PRIORITY_LOW;
                    break;
            }
            ret = mEngine.setRemoteUserPriority(s,userPriority);
        }
        return ret;
    }

    /**
     * Stored weakly; only onPeerConnectionICEMux uses it.
     */
    @Override
    public void setByteEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy eventHandler) {
        mByteInternalEventHandler = new WeakReference<>(eventHandler);
    }

    @Override
    public void setEngineInternalEventHandler(RtcVendorInternalEventHandler eventHandler) {
        mOnerInternalEventHandler = new WeakReference<>(eventHandler);
    }

    @Override
    public void setExternalVideoRender(boolean enable, int bufferType) {

    }

    /**
     * The flag is stored before the engine check, so it still steers setupLocalVideo and
     * pushExternalVideoFrame even when no engine exists.
     */
    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean isScreenShare,boolean isSync) {
        mIsExtVideoSource = enable;
        if (mEngine != null) {
            mEngine.setExternalVideoSource(enable, useTexture, isScreenShare, isSync);
        }
    }

    /**
     * Installs the audio device handler before switching the device so start and stop events are
     * reported; the single channel count fills both channel arguments. The engine's boolean
     * becomes 0 or -1.
     */
    @Override
    public int setExternalAudioSource(boolean enable, int sampleRate, int channels) {
        int ret = -1;
        if (mEngine != null) {
            mEngine.setAudioDeviceEventHandler(mAudioDeviceEventHandler);
            boolean result = mEngine.setExternalAudioDevice(enable, sampleRate, channels, channels);
            if (result) {
                ret = 0;
            }
        }
        return ret;
    }

    @Override
    public int setExternalAudioSink(boolean enable, int sampleRate, int channels) {
        return 0;
    }

    /**
     * Setting an observer routes incoming and outgoing metadata through it and bypasses both
     * queues. A null argument still creates a non-null WeakReference, so pushExternalVideoFrame
     * keeps refusing extended data while metadata falls back to the queues.
     */
    @Override
    public int setMediaMetadataObserver(IOnerMetadataObserver metadataObserver) {
        mOnerMetadataObserver = new WeakReference<>(metadataObserver);
        return 0;
    }

    @Override
    public boolean setMixedAudioFrameParameters(int sampleRate, int channels) {
        if (mEngine != null) {
            return mEngine.setMixedAudioFrameParameters(sampleRate, channels);
        }
        return false;
    }

    /**
     * Converts the engine's boolean result to 0 for success and -1 for failure or no engine.
     */
    @Override
    public int pullPlaybackAudioFrame(byte[] audioData, int length) {
        int ret = -1;
        if (mEngine != null) {
            boolean result = mEngine.pullExternalAudioFrame(audioData, length);
            if (result) {
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * The timestamp is not forwarded; the engine receives only the data and sample rate.
     */
    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp, int sampleRate) {
        int ret = -1;
        if (mEngine != null) {
            boolean result = mEngine.pushExternalAudioFrame(data, sampleRate);
            if (result) {
                ret = 0;
            }
        }
        return ret;
    }

    /**
     * Returns null when there is no engine or the engine declines to create the room; otherwise
     * the room is wrapped together with this wrapper.
     */
    @Override
    public RtcRoomAdapter createRoom(String roomId) {
        if (mEngine == null) {
            return null;
        }
        IRtcRoom evriLixRoom = mEngine.createRoom(roomId);
        if (evriLixRoom == null) {
            return null;
        }

        return new EvriLixRoomWrapper(this, roomId, evriLixRoom);
    }

    /**
     * The mute, camera, screen-publish and business-id methods below follow the same rule: the
     * engine's result when it exists, otherwise -1.
     */
    @Override
    public int muteLocalVideoStream(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteLocalVideoStream(muted);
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
    public int muteAllRemoteVideoStreams(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteAllRemoteVideoStreams(muted);
        }
        return ret;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteRemoteVideoStream(uid, muted);
        }
        return ret;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteLocalAudioStream(muted);
        }
        return ret;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteAllRemoteAudioStreams(muted);
        }
        return ret;
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.muteRemoteAudioStream(uid, muted);
        }
        return ret;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        }
        return ret;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        }
        return ret;
    }

    @Override
    public int publishScreen() {
        int ret = -1;
        if (mEngine != null)
            ret = mEngine.publishScreen();
        return ret;
    }

    @Override
    public int unPublishScreen() {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.unpublishScreen();
        }
        return ret;
    }

    @Override
    public int setBusinessId(String businessId) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.setBusinessId(businessId);
        }
        return ret;
    }

    /**
     * Resets the retry counter and keeps the converted config so handleTransCodeError can
     * re-enable it; returns 0 even when no engine exists.
     */
    @Override
    public int enableLiveTranscoding(OnerLiveTranscoding byteTranscoding) {
        if (mEngine != null) {
            mTransCodeCnt = 0;
            mLiveTransCoding = ByteAttributeConvertUtils.convertOnerLiveTranscoding(byteTranscoding);
            mEngine.enableLiveTranscoding(mLiveTransCoding);
        }
        return 0;
    }

    /**
     * Clearing the stored config stops handleTransCodeError from retrying or forwarding publish
     * results.
     */
    @Override
    public int disableLiveTranscoding() {
        if (mEngine != null) {
            mEngine.disableLiveTranscoding();
            mLiveTransCoding = null;
            mTransCodeCnt = 0;
        }
        return 0;
    }

    /**
     * Only stored here and read back by isEnableIntInteractVersion.
     */
    @Override
    public void enableIntInteractVersion(boolean mEnableInt) {
        mEnableIntInteractVersion = mEnableInt;
    }

    @Override
    public boolean isEnableIntInteractVersion() {
        return mEnableIntInteractVersion;
    }

    public boolean isExtVideoSource() {
        return mIsExtVideoSource;
    }

    public RenderCallback getRenderCallback() {
        return mRenderCallback;
    }

    /**
     * Returns null once the vendor handler has been collected.
     */
    public RtcVendorHandler getRtcEventHandler() {
        return mOnerHandler.get();
    }

    /**
     * Stores the user and channel ids before the engine check, so reports use them even when
     * joining fails; optionalInfo and renderMode are not forwarded, and the engine gets null in
     * their place.
     */
    @Override
    public int joinChannel(String accessToken, String channelId, String optionalInfo, String optionalUid, String renderMode) {
        // Returns -1 without touching state while a previous join is still active.
        if (mIsInRoom) {
            return -1;
        }
        mUserId = optionalUid;
        mChannelId = channelId;
        int ret = -1;
        if (null != mEngine) {
            // The metadata observer is registered before joining so metadata arriving with the
            // join reaches it.
            mEngine.registerMetadataObserver(mByteMetadataObserver);
            ret = mEngine.joinChannel(accessToken, channelId, null, optionalUid);
            mIsInRoom = ret == 0;
        }
        // Any non-zero result, including -1 when no engine exists, is reported as an error.
        if (ret != 0) {
            OnerReport.error(ret, "Provider joinChannel return error", "", mChannelId, mUserId);
        }
        return ret;
    }

    /**
     * Clears channel, local sink, stream keys and local render even without an engine;
     * mStreamTypeMap and mStreamBuffer are left as they are.
     */
    @Override
    public int leaveChannel() {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.leaveChannel();
            mIsInRoom = false;
        }
        mChannelId = "";
        mLocalVideo = null;
        mStreamMap.clear();
        releaseLocalVideo();
        mExtSourceRender.onLeaveChannel();
        return ret;
    }

    /**
     * True switches both audio and video to manual subscription, after which onStreamAdd
     * subscribes each stream itself; false restores automatic subscription for both.
     */
    @Override
    public int enableRecvDualStream(boolean enabled) {
        if (mEngine == null) {
            return -1;
        }
        mEnableRecvDualStream = enabled;
        if (mEnableRecvDualStream) {
            mEngine.enableAutoSubscribe(RtcEngine.SubscribeMode.MANUAL_SUBSCRIBE_MODE, RtcEngine.SubscribeMode.MANUAL_SUBSCRIBE_MODE);
        } else {
            mEngine.enableAutoSubscribe(RtcEngine.SubscribeMode.AUTO_SUBSCRIBE_MODE, RtcEngine.SubscribeMode.AUTO_SUBSCRIBE_MODE);
        }
        return 0;
    }

    /**
     * Nothing is sent to the engine here; the flag is read at the next profile change.
     */
    @Override
    public int enableSendDualStream(boolean enabled) {
        mEnableSendDualStream = enabled;
        return 0;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        if (mEngine == null)
            return -1;
        return mEngine.setPublishFallbackOption(option);
    }

    /**
     * Unmatched options keep the DISABLED default.
     */
    @Override
    public int setRemoteSubscribeFallbackOption(OnerDefines.OnerSubscribeFallbackOptions options) {
        int ret = -1;
        if (mEngine != null) {
            RtcEngine.SubscribeFallbackOptions byteOption = RtcEngine.SubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
            switch (options) {
                case SUBSCRIBE_FALLBACK_OPTIONS_DISABLED:
                    byteOption = RtcEngine.SubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_DISABLED;
                    break;
                case SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW:
                    byteOption = RtcEngine.SubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW;
                    break;
                case SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY:
                    byteOption = RtcEngine.SubscribeFallbackOptions.SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY;
                    break;
            }
            ret = mEngine.setRemoteSubscribeFallbackOption(byteOption);
        }
        return ret;
    }

    /**
     * The type is kept only while receive dual stream is on, so enableRecvDualStream(true) must
     * come first; otherwise the call is ignored yet still returns 0.
     */
    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        if (mEngine == null) {
            return -1;
        }
        if (mEnableRecvDualStream) {
            mDefaultRecvVideoStream = type;
        }
        return 0;
    }

    /**
     * Acts only in manual mode while in a room, returning 0 in every case once an engine exists. A
     * known user is resubscribed at once with the requested layer; an unknown one has the type
     * buffered until its stream arrives.
     */
    @Override
    public int setRemoteVideoStream(String uid, int type) {
        if (mEngine == null) {
            return -1;
        }
        if (mEnableRecvDualStream && mIsInRoom) {
            if (mStreamTypeMap.containsKey(uid)) {
                // The map holds at most one stream per userId, so this scan resubscribes that
                // single stream.
                Collection<ByteStream> byteStreams = mStreamTypeMap.values();
                for (ByteStream info : byteStreams) {
                    if (info.userId.equals(uid)) {
                        SubscribeConfig subscribeConfig = new SubscribeConfig();
                        subscribeConfig.subAudio = true;
                        subscribeConfig.subVideo = true;
                        subscribeConfig.isScreen = info.isScreen;
                        subscribeConfig.videoIndex = getSubIndex(info, type);
                        mEngine.subscribeStream(info.userId, subscribeConfig);
                    }
                }
            } else {
                mStreamBuffer.put(uid, type);
            }
        }
        return 0;
    }

    /**
     * Returns the index of the layer with the highest maxKbps for type 0 and the lowest for any
     * other type, keeping the first on ties. For maxKbps 800, 200, 500, type 0 gives 0 and type 1
     * gives 1; an empty list gives 0.
     */
    public int getSubIndex(ByteStream streamInfo, int type) {
        int index = 0;
        if (type == 0) { // high
            int max = 0;
            for (int i = 0; i < streamInfo.videoStreamDescriptions.size(); i++) {
                VideoStreamDescription description = streamInfo.videoStreamDescriptions.get(i);
                if (description.maxKbps > max) {
                    max = description.maxKbps;
                    index = i;
                }
            }
        } else {
            int low = Integer.MAX_VALUE;
            for (int i = 0; i < streamInfo.videoStreamDescriptions.size(); i++) {
                VideoStreamDescription description = streamInfo.videoStreamDescriptions.get(i);
                if (description.maxKbps < low) {
                    low = description.maxKbps;
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Builds the main profile, stores it, then sends it alone or paired with a low-stream profile;
     * any preference other than MAINTAIN_FRAMERATE, including null, maps to MaintainQuality. A
     * non-zero engine result is reported.
     */
    @Override
    public int setVideoResolution(int width, int height, int frameRate, int maxKbps, OnerDefines.OnerDegradationPrefer preference) {
        if (mEngine == null) {
            return -1;
        }
        VideoStreamDescription description = new VideoStreamDescription();
        description.videoSize = new Pair<>(width, height);
        description.frameRate = frameRate;
        description.maxKbps = maxKbps;
        // Stored before encodePreference is set, but it is the same object, so the stored profile
        // also carries the preference.
        mStreamDescription = description;
        int ret = -1;
        if (mEnableSendDualStream) {
            // When an explicit low profile exists, this is that stored object, so its
            // encodePreference is overwritten here as well.
            VideoStreamDescription lowStream = getLowStreamDescription(width, height);
            if (preference == OnerDefines.OnerDegradationPrefer.MAINTAIN_FRAMERATE) {
                description.encodePreference = VideoStreamDescription.EncoderPreference.MaintainFramerate;
                lowStream.encodePreference = VideoStreamDescription.EncoderPreference.MaintainFramerate;
            } else {
                description.encodePreference = VideoStreamDescription.EncoderPreference.MaintainQuality;
                lowStream.encodePreference = VideoStreamDescription.EncoderPreference.MaintainQuality;
            }
            VideoStreamDescription[] descriptions = new VideoStreamDescription[]{description, lowStream};
            ret = mEngine.setVideoProfiles(descriptions);
        } else {
            if (preference == OnerDefines.OnerDegradationPrefer.MAINTAIN_FRAMERATE) {
                description.encodePreference = VideoStreamDescription.EncoderPreference.MaintainFramerate;
            } else {
                description.encodePreference = VideoStreamDescription.EncoderPreference.MaintainQuality;
            }
            VideoStreamDescription[] descriptions = new VideoStreamDescription[]{description};
            ret = mEngine.setVideoProfiles(descriptions);
        }
        if (ret != 0) {
            OnerReport.error(ret, "Provider setVideoResolutions return error", "", mChannelId, mUserId);
        }
        return ret;
    }

    /**
     * Updates the stored transcoding config too, so a retry in handleTransCodeError re-enables it
     * with the new layout; returns 0 whether or not an engine exists.
     */
    @Override
    public int setVideoCompositingLayout(OnerLiveTranscoding layout) {
        if (mEngine != null) {
            LiveTranscoding.Layout byteLayout = ByteAttributeConvertUtils.convertOnerLiveTranscodingLayout(layout);
            if (mLiveTransCoding != null) {
                mLiveTransCoding.setLayout(byteLayout);
            }
            mEngine.setVideoCompositingLayout(byteLayout);
        }

        return 0;
    }

    /**
     * 设置低视频分辨率
     */
    @Override
    public int setVideoLowStreamResolution(int width, int height, int frameRate, int maxKbps){
        mLowStreamDescription = new VideoStreamDescription();
        mLowStreamDescription.videoSize = new Pair<>(width,height);
        mLowStreamDescription.frameRate = frameRate;
        mLowStreamDescription.maxKbps = maxKbps;
        // The profile is always stored but sent at once only when dual sending is on, a main
        // profile exists and an engine exists; otherwise it waits for the next setVideoResolution.
        if (mEnableSendDualStream && mStreamDescription != null && mEngine != null) {
            VideoStreamDescription[] descriptions = new VideoStreamDescription[]{mStreamDescription, mLowStreamDescription};
            mEngine.setVideoProfiles(descriptions);
        }
        return 0;
    }

    // Picks the preset whose aspect ratio is closest to width / height
    private VideoStreamDescription getLowStreamDescription(int width, int height) {

        // An explicit low profile wins over the presets.
        if (this.mLowStreamDescription != null) {
            return mLowStreamDescription;
        }
        // For 1280 by 720 the ratio is about 1.778, which matches the preset at index 4 listed as
        // 192 by 108 exactly. A zero or negative dimension skips the search and uses index 0.
        int bestIndex = 0;
        if (width > 0 && height > 0) {
            float minValue = Float.MAX_VALUE;
            float angle = (float) width / height;
            for (int i = 0; i < LowStreamDescription.length; i++) {
                float temp = LowStreamDescription[i].getWidth() / (float) LowStreamDescription[i].getHeight();
                temp -= angle;
                if (Math.abs(temp) < minValue) {
                    minValue = Math.abs(temp);
                    bestIndex = i;
                }
            }
        }
        VideoStreamDescription previewModel = new VideoStreamDescription();
        previewModel.videoSize = new Pair<>(LowStreamDescription[bestIndex].getWidth(),
                LowStreamDescription[bestIndex].getHeight());
        previewModel.frameRate = LowStreamDescription[bestIndex].getFps();
        previewModel.maxKbps = LowStreamDescription[bestIndex].getBandwidth();
        return previewModel;
    }

    /**
     * External-source mode draws pushed frames through a render tool and returns 1 without an
     * engine call; otherwise an engine-fed local sink is registered and its result returned.
     */
    @Override
    public int setupLocalVideo(OnerVideoCanvas local) {
        int ret = -1;
        if (mEngine == null) {
            return ret;
        }
        if (mIsExtVideoSource) {
            OnerLogUtil.i(TAG, "setupLocalVideo mUseExtSource");
            VideoRenderTool renderTool;
            if (local.surfaceView != null) {
                renderTool = new VideoRenderTool(local.surfaceView, local.channelId, mUserId, null);
            } else {
                renderTool = new VideoRenderTool(local.textureView, local.channelId,mUserId,null);
            }
            // The previous render tool is released before the new one is attached, so only one
            // local view receives frames.
            releaseLocalVideo();
            renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            renderTool.setMirror(mIsMirrorMode);
            renderTool.bind2LocalVideo(true);
            mExtSourceRender.setVideoRender(renderTool);
            mLocalRenderTool = new WeakReference<>(renderTool);
            // The render tool is keyed to the wrapper's mUserId, not the canvas uid.
            ret = 1;
        } else {
            // The local sink gets no EGL context; views are tried in the order surfaceView,
            // textureView, surface.
            ByteVideoSink videoSink = new ByteVideoSink(null, local.channelId, local.uid, true, false, null);
            if (local.surfaceView != null) {
                videoSink.setRenderView(local.surfaceView);
            } else if (local.textureView != null) {
                videoSink.setRenderView(local.textureView);
            } else if (local.surface != null) {
                videoSink.setRenderView(local.surface);
            }
            videoSink.setMirrorMode(mIsMirrorMode);
            ret = mEngine.setupLocalVideoRender(videoSink, local.uid);
            mLocalVideo = videoSink;
        }
        return ret;
    }

    /**
     * A null render detaches the user's remote render; otherwise the sink is wrapped with the
     * render callback and the channel id current at call time.
     */
    @Override
    public int setupRemoteVideoRender(IOnerVideoSink render, String uid) {
        int ret = -1;
        if (mEngine != null) {
            if (render == null) {
                ret = mEngine.setupRemoteVideoRender(null,uid);
            } else {
                ret = mEngine.setupRemoteVideoRender(new ByteVideoSinkWrapper(render,this,mRenderCallback,uid,mChannelId),uid);
            }
        }
        return ret;
    }

    /**
     * Same as the two-argument overload, with the channel given explicitly instead of taken from
     * mChannelId.
     */
    public int setupRemoteVideoRender(IOnerVideoSink render, String channelId, String uid) {
        int ret = -1;
        if (mEngine != null) {
            if (render == null) {
                ret = mEngine.setupRemoteVideoRender(null,channelId,uid);
            } else {
                ret = mEngine.setupRemoteVideoRender(new ByteVideoSinkWrapper(render,this,mRenderCallback,uid,channelId),channelId,uid);
            }
        }
        return ret;
    }

    /**
     * Local wrappers get no render callback, so local render events are not reported.
     */
    @Override
    public int setupLocalVideoRender(IOnerVideoSink render, String uid) {
        int ret = -1;
        if (mEngine != null) {
            if (render == null) {
                ret = mEngine.setupLocalVideoRender(null,uid);
            } else {
                ret = mEngine.setupLocalVideoRender(new ByteVideoSinkWrapper(render),uid);
            }
        }
        return ret;
    }

    /**
     * The sink shares the EGL base context, which must exist; it is registered even when the
     * canvas carries no view.
     */
    @Override
    public int setupRemoteVideo(OnerVideoCanvas remote) {
        int ret = -1;
        if (mEngine == null) {
            return ret;
        }
        ByteVideoSink videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), remote.channelId, remote.uid, false, false, mRenderCallback);
        if (remote.surfaceView != null) {
            videoSink.setRenderView(remote.surfaceView);
        } else if(remote.textureView != null){
            videoSink.setRenderView(remote.textureView);
        } else if (remote.surface != null) {
            videoSink.setRenderView(remote.surface);
        }
        ret = mEngine.setupRemoteVideoRender(videoSink, remote.channelId,remote.uid);
        return ret;
    }

    /**
     * Unlike setupRemoteVideo, registers nothing and returns -1 when the canvas has no view; the
     * screen sink is built with the shared EGL context and the render callback.
     */
    @Override
    public int setupRemoteScreen(OnerVideoCanvas remote) {
        int ret = -1;
        if (mEngine == null) {
            return ret;
        }
        ByteVideoSink videoSink;
        if (remote.surfaceView != null) {
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), remote.channelId, remote.uid, false, true, mRenderCallback);
            videoSink.setRenderView(remote.surfaceView);
            ret = mEngine.setupRemoteScreenRender(videoSink, remote.channelId, remote.uid);
        } else if (remote.textureView != null){
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), remote.channelId, remote.uid, false, true, mRenderCallback);
            videoSink.setRenderView(remote.textureView);
            ret = mEngine.setupRemoteScreenRender(videoSink, remote.channelId, remote.uid);
        } else if (remote.surface != null) {
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), remote.channelId, remote.uid, false, true, mRenderCallback);
            videoSink.setRenderView(remote.surface);
            ret = mEngine.setupRemoteScreenRender(videoSink, remote.channelId, remote.uid);
        }
        return ret;
    }

    /**
     * Registers a local screen sink for the first view present in the canvas, or nothing when none
     * is set.
     */
    @Override
    public int setupLocalScreen(OnerVideoCanvas local) {
        int ret = -1;
        if (mEngine == null) {
            return ret;
        }
        ByteVideoSink videoSink = null;
        if (local.surfaceView != null) {
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), local.channelId, local.uid, true, true, null);
            videoSink.setRenderView(local.surfaceView);
            ret = mEngine.setupLocalScreenRender(videoSink, local.uid);
        } else  if (local.textureView != null){
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), local.channelId, local.uid, true, true, null);
            videoSink.setRenderView(local.textureView);
            ret = mEngine.setupLocalScreenRender(videoSink, local.uid);
        } else if (local.surface != null) {
            videoSink = new ByteVideoSink(mByteEglBase.getEglBaseContext(), local.channelId, local.uid, true, true, null);
            videoSink.setRenderView(local.surface);
            ret = mEngine.setupLocalScreenRender(videoSink, local.uid);
        }
        // mLocalVideo is replaced even with null, so later mirror changes no longer reach the
        // camera sink created by setupLocalVideo.
        mLocalVideo = videoSink;
        return ret;
    }

    /**
     * Any converted mode other than 2 means mirroring; the result is stored for later sinks and
     * applied to the current local sink and render tool.
     */
    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mode) {
        mIsMirrorMode = ByteAttributeConvertUtils.convertToByteMirrorMode(mode) != 2;
        if (mLocalVideo != null) {
            mLocalVideo.setMirrorMode(mIsMirrorMode);
        }
        if (mLocalRenderTool != null && mLocalRenderTool.get() != null) {
            mLocalRenderTool.get().setMirror(mIsMirrorMode);
        }
        return 0;
    }

    @Override
    public int startPreview() {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.startPreview();
        }
        return ret;
    }

    @Override
    public int stopPreview() {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.stopPreview();
        }
        return ret;
    }

    @Override
    public int enableLocalVideo(boolean isEnabled) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableLocalVideo(isEnabled);
        }
        return ret;
    }

    /**
     * Extended data is refused while a metadata observer reference is set, checking the field
     * rather than get(). Otherwise it is queued for the metadata channel, the frame is drawn
     * locally in external-source mode, and it reaches the engine only when syncWithAudio is true.
     */
    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame onerVideoFrame, boolean syncWithAudio) {
        if (onerVideoFrame.videoFrameExtendedData != null  && mOnerMetadataObserver != null) {
            OnerReport.error(1213, "push extended data on video frame with using metadata observer", "", mChannelId, mUserId);
            OnerLogUtil.w(TAG, "pushExternalVideoFrame error videoFrameExtendedData:" + onerVideoFrame.videoFrameExtendedData + " OnerMetadataObserver:" + mOnerMetadataObserver);
            return false;
        }
        boolean ret = false;
        // Queued before the engine push, so the bytes go out through the metadata channel rather
        // than with the frame.
        if (onerVideoFrame.videoFrameExtendedData != null && mOnerMetadataObserver == null) {
            mExternalDataList.add(onerVideoFrame.videoFrameExtendedData);
        }
        if (mExtSourceRender != null && mIsExtVideoSource) {
            mExtSourceRender.renderVideoFrame(onerVideoFrame);
        }
        // Clears the extended data on the caller's frame object before conversion, so the engine
        // never receives it; without an engine or sync, false is returned.
        if (mEngine != null && syncWithAudio) {
            onerVideoFrame.videoFrameExtendedData = null;
            ret = mEngine.pushExternalVideoFrame(ByteAttributeConvertUtils.convertVideoFrame(onerVideoFrame),mIsDirectEncode);
        }
        return ret;
    }

    /**
     * Screen frames cannot carry extended data; such a frame is reported and rejected before
     * reaching the engine.
     */
    @Override
    public boolean pushScreenFrame(OnerVideoFrame onerVideoFrame) {
        if (onerVideoFrame.videoFrameExtendedData != null) {
            OnerReport.error(1213, "push extended data on screen frame", "", mChannelId, mUserId);
            return false;
        }
        boolean ret = false;
        if (mEngine != null) {
            onerVideoFrame.videoFrameExtendedData = null;
            ret = mEngine.pushScreenFrame(ByteAttributeConvertUtils.convertVideoFrame(onerVideoFrame));
        }
        return ret;
    }

    /**
     * Scales the samples in place when the gain is not 1.0, so the caller's array is changed, then
     * pushes it; without an engine nothing is scaled and false is returned.
     */
    @Override
    public boolean pushAudioMixingStreamData(byte[] audioData, int sampleRate) {
        boolean ret = false;
        if (mEngine != null) {
            if (mixVolume != 1.0f) {
                for (int i = 0; i < audioData.length - 1; i = i + 2) {
                    // Each byte pair is one 16-bit sample; the cast truncates toward zero, so gain
                    // 0.5 turns 1000 into 500 and -3 into -1. An odd trailing byte is left
                    // untouched.
                    short p = (short) (ByteUtils.byteToShort(audioData[i], audioData[i + 1]) * mixVolume);
                    byte[] pushData = ByteUtils.shortToByte(p);
                    audioData[i] = pushData[0];
                    audioData[i + 1] = pushData[1];
                }
            }
            ret = mEngine.pushAudioMixingStreamData(audioData, sampleRate);
        }
        return ret;
    }

    /**
     * The engine observer is registered on the first non-null call and unregistered on the first
     * null call after that; other calls only swap the weak target and return -1. A null call
     * leaves the previous weak target in place.
     */
    @Override
    public int registerAudioFrameObserver(IOnerAudioFrameObserver observer) {
        int ret = -1;
        if (mEngine != null) {
            if (observer != null) {
                mOnerAudioFrameObserver = new WeakReference<>(observer);
                if (!mIsRegisterAudioFrameObserver) {
                    mIsRegisterAudioFrameObserver = true;
                    ret = mEngine.registerAudioFrameObserver(mAudioFrameObserver);
                }
            } else {
                if (mIsRegisterAudioFrameObserver) {
                    mIsRegisterAudioFrameObserver = false;
                    ret = mEngine.registerAudioFrameObserver(null);
                }
            }
        }
        return ret;
    }

    /**
     * Both audience roles map to the engine's silent audience; a non-zero result is reported.
     */
    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        if (mEngine == null) return -1;
        int ret = -1;
        switch (role) {
            case CLIENT_ROLE_BROADCASTER:
                ret = mEngine.setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
                break;

            case CLIENT_ROLE_AUDIENCE:
            case CLIENT_ROLE_AUDIENCE_SILENT:
                ret = mEngine.setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);
                break;
        }
        if (ret != 0) {
            OnerReport.error(ret, "Provider setClientRole return error", "", mChannelId, mUserId);
        }
        return ret;
    }

    /**
     * Unmatched profiles and a missing engine leave -1, which is then reported as an error.
     */
    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile profile) {
        int ret = -1;
        if (mEngine != null) {
            switch (profile) {
                case CHANNEL_PROFILE_COMMUNICATION:
                    ret = mEngine.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_COMMUNICATION);
                    break;
                case CHANNEL_PROFILE_LIVE_BROADCASTING :
                    ret = mEngine.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_LIVE_BROADCASTING);
                    break;
                case CHANNEL_PROFILE_GAME :
                    ret = mEngine.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_GAME);
                    break;
                case CHANNEL_PROFILE_CLOUD_GAME :
                    ret = mEngine.setChannelProfile(RtcEngine.CHANNEL_PROFILE_TYPE.CHANNEL_PROFILE_CLOUD_GAME);
                    break;

            }
        }
        if (ret != 0) {
            OnerReport.error(ret, "Provider setChannelProfile return error", "", mChannelId, mUserId);
        }
        return ret;
    }

    @Override
    public int enableLocalAudio(boolean enable) {
        int ret = -1;
        if (mEngine != null) {
            ret = mEngine.enableLocalAudio(enable);
        }
        return ret;
    }

    /**
     * Static engine call, so the log level can be set before create; always returns 0.
     */
    @Override
    public int setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel level) {
        RtcEngine.setLoggerMessageLevel(ByteAttributeConvertUtils.convertByteLogLevel(level));
        return 0;
    }

    /**
     * The message id is returned at once; the delivery result arrives later through
     * onUserMessageSendResult.
     */
    @Override
    public long sendUserBinaryMessage(String uid, byte[] message) {
        long ret = -1;
        if (mEngine != null) {
            ret = mEngine.sendUserBinaryMessage(uid,message);
        }
        return ret;
    }

    @Override
    public long sendUserMessage(String uid, String message) {
        long ret = -1;
        if (mEngine != null) {
            ret = mEngine.sendUserMessage(uid,message);
        }
        return ret;
    }

    @Override
    public long sendRoomBinaryMessage(byte[] message) {
        long ret = -1;
        if (mEngine != null) {
            ret = mEngine.sendRoomBinaryMessage(message);
        }
        return ret;
    }

    @Override
    public long sendRoomMessage(String message) {
        long ret = -1;
        if (mEngine != null) {
            ret = mEngine.sendRoomMessage(message);
        }
        return ret;
    }

    /**
     * Values from 0 to 1 inclusive are stored and return 0; anything else returns -1 and keeps the
     * previous gain. Only pushAudioMixingStreamData uses it.
     */
    @Override
    public int adjustAudioPlayoutMixPower(float volume) {
        int ret = -1;
        if (volume < 0 || volume > 1) {
            return ret;
        }
        mixVolume = volume;
        return 0;
    }

    /**
     * Static engine call, so it works without create; a null id returns -1.
     */
    @Override
    public int setDeviceId(String did) {
        return did == null ? -1 : RtcEngine.setDeviceId(did);
    }

    @Override
    public int getAudioMixingStreamCachedFrameNum() {
        return mEngine != null ? mEngine.getAudioMixingStreamCachedFrameNum() : -1;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return mEngine != null ? mEngine.isSpeakerphoneEnabled(): false;
    }

    @Override
    public int setEnableSpeakerphone(boolean enableSpeakerphone) {
        return mEngine != null ? mEngine.setEnableSpeakerphone(enableSpeakerphone):-1;
    }

    /**
     * Forwards to the same engine call as setEnableSpeakerphone.
     */
    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean defaultRouteToSpeakerphone) {
        return mEngine != null ? mEngine.setEnableSpeakerphone(defaultRouteToSpeakerphone):-1;
    }

    /**
     * Runs on the worker thread and does nothing once the vendor handler is gone. Codes 2 and 3
     * retry while a config exists and fewer than three retries have run: codes 2, 3, 2, 2 give
     * retries 1 to 3, then the fourth is dropped. Any other code resets the counter and, when
     * transcoding is configured, is forwarded, with a non-zero code also raising onError.
     */
    public void handleTransCodeError(String url, int errorCode) {
        OnerLogUtil.i(TAG, "handleTransCodeError url:" + url + " errorCode:" + errorCode);
        OnerThreadpool.postToWorker(()->{
            if (mOnerHandler != null && mOnerHandler.get() != null) {
                if(errorCode != 2 && errorCode != 3){
                    mTransCodeCnt = 0;
                    if(mLiveTransCoding != null) {
                        mOnerHandler.get().onStreamPublished(url, errorCode);
                        if (errorCode != 0) {
                            mOnerHandler.get().onError(1307, 1307);//trans coding error, code is 1307
                        }
                    }
                }else if(mTransCodeCnt < TRANS_CODING_MAX_TIMES && mLiveTransCoding != null){
                    // retry enableLiveTranscoding
                    RtcEngine engine = mEngine;
                    // mEngine is read once into a local so the null check and both calls use the
                    // same engine even if destroy clears the field meanwhile.
                    if (engine != null) {
                        engine.disableLiveTranscoding();
                        engine.enableLiveTranscoding(mLiveTransCoding);
                        mTransCodeCnt++;
                    }
                }
            }
        });
    }

}
