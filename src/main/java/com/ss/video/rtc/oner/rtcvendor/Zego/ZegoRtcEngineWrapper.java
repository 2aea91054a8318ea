/*
 * Adapts the vendor-neutral RtcVendor calls onto ZegoLiveRoomEngine and relays the engine's events
 * back to the caller. create() builds a private EGL context, applies the external-source and
 * render flags stored so far, creates the engine with mZegoLiveRoomEngineEventHandler and keeps
 * the caller's RtcVendorHandler in a weak reference. Most later calls check mEngine and return -1
 * or do nothing when it is null. The join flags, the mirror state and the pending transcoding
 * config carry state from joinChannel through onJoinChannelSuccess to leaveChannel and destroy.
 * While a metadata observer is set, a worker-thread loop polls it every 33 ms and hands each
 * payload to mZegoMediaSideInfo.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.view.SurfaceView;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.multiengine.RtcRoomAdapter;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.rtcvendor.RtcVendor;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorHandler;
import com.ss.video.rtc.oner.rtcvendor.RtcVendorInternalEventHandler;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.callback.IZegoLiveRoomLogHookCallBack;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.callback.ZegoLiveRoomEngineDestroyCompletionCallback;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.engine.IZegoLiveRoomEngineEventHandler;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.engine.ZegoLiveRoomEngine;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoLiveRoomVideoCanvas;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoLiveRoomVideoFrame;
import com.ss.video.rtc.oner.rtcvendor.Zego.ZegoLiveRoom.video.ZegoVideoEncoderConfiguration;
import com.ss.video.rtc.oner.rtcvendor.Zego.render.ZegoVideoRender;
import com.ss.video.rtc.oner.rtcvendor.Zego.render.ZegoVideoSink;
import com.ss.video.rtc.oner.rtcvendor.Zego.render.ZegoVideoSinkWrapper;
import com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoAttributeConvertUtils;
import com.ss.video.rtc.oner.utils.LibraryLoaderHelper;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.gl.GlUtils;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.oner.video.render.MediaIO;
import com.ss.video.rtc.oner.video.render.VideoRenderTool;
import com.ss.video.rtc.oner.video.render.VideoRenderWrapper;

import app.rtc.vendor.shared.core.gl.factory.GlUtilsFactory;
import app.rtc.vendor.shared.core.render.egl.EglCreator;
import app.rtc.vendor.shared.core.sideinfo.callback.ZegoSideInfoCallback;
import d.b0.a.j.b;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ZegoRtcEngineWrapper implements RtcVendor {
    public static final String TAG = "ZegoRtcEngineWrapper";
    /**
     * Both handlers are weak references, so once the caller drops its handler, every event meant
     * for it is skipped without error.
     */
    public WeakReference<RtcVendorInternalEventHandler> mOnerInternalEventHandler = null;
    public WeakReference<RtcVendorHandler> mOnerHandler = null;

    public boolean mEnableSendDualStream = false;
    public boolean mEnableRecvDualStream = false;
    public int mDefaultRecvVideoStream = 0;
    public EglBase mEglBase = null;
    public ZegoLiveRoomEngine mEngine = null;
    public String mUserId = "";
    public boolean mUseExtVideoSource = false;
    public boolean mUseTexture = false;
    public boolean mUseExtAudioSource = false;
    public long mJoinChannelStartTime = 0;
    public boolean mIsInRoom = false;
    public Context mContext = null;
    public String mAppId = null;
    /**
     * Created in create(); it makes each ZegoVideoSink and keeps it under a user id, so removeView
     * and removeAllView in leave, offline and destroy can find it.
     */
    public ZegoVideoRender mRenderHepler = null;
    public Runnable mOnDestroyCompletedCallback = null;
    public boolean mIsLocalMirror = false;
    public boolean mEnableIntInteractVersion = false;
    /**
     * Holds the value from convertMirrorMode; 1 turns mIsLocalMirror on, and leaveChannel puts it
     * back to 2.
     */
    public int mMirrorMode = 2;
    /**
     * Receives every pushed external frame for local display, and keeps the join time and handler
     * reference used while rendering.
     */
    public VideoRenderWrapper mExtSourceRender = new VideoRenderWrapper();
    public String mStreamUrl = "";
    /**
     * audio parameters
     */
    public int mAudioOutputChannels = 2;
    /**
     * Used with mAudioOutputChannels in pullPlaybackAudioFrame to turn a sample count into a byte
     * count.
     */
    public int mAudioBitDepth = 16;
    /**
     * This flag and externalVideoRenderType reach the engine only inside create(), so
     * setExternalVideoRender must be called before create to have any effect.
     */
    public boolean useExternalVideoRender = true;
    public int externalVideoRenderType = 2;
    public boolean mUseTestEnvironment = false;
    /**
     * Rate saved by setExternalAudioSource and used as the divisor in pushExternalAudioFrame; a
     * stored value of zero would make that division throw ArithmeticException.
     */
    public int mExternalAudioSamples = 44100;
    public int mExternalAudioChannels = 1;
    public boolean mEnableExternalAudio = false;
    public GlUtils.EglVersion mEglVersion;
    public GlUtils mGlUtils;
    public WeakReference<VideoRenderTool> mLocalRenderTool = null;
    public ZegoVideoSink mLocalVideoSink = null;
    /**
     * Its a(...) calls take the buffers built in sendSeiMessageTiming and pushExternalVideoFrame;
     * leave and destroy call a(null) and a(false, false, 1, 1, 0) on it.
     */
    public b mZegoMediaSideInfo = new b();
    /**
     * Keyed by string; getExternalDate pops one buffer from a key's queue, and destroy empties
     * every queue and then the map.
     */
    public Map<String, Queue<ByteBuffer>> mExternalQueueMap = new ConcurrentHashMap<>();
    public IOnerMetadataObserver mOnerMetadataObserver = null;
    /**
     * Copied into each LocalVideoStats as targetKBitrate; no shown code changes it from 0.
     */
    public int mTargetKBitrate = 0;
    public boolean mIsSetLogCallback = false;
    public Object mEglContext;
    public OnerLiveTranscoding mOnerLiveTranscoding = null;
    /**
     * Set on a worker thread after onJoinChannelSuccess and cleared by leaveChannel; until then
     * enableLiveTranscoding only stores its config.
     */
    public boolean mJoinChannelSuccess = false;
    public String mChannelId = "";

    static {
        // Each native library loads in its own try, so if the first fails the second is still
        // tried and the class still initializes; the failure is only logged.
        final String[] librarys = {"zegoliveroom", "nativecutplane"};
        for (int i = 0; i < librarys.length; i++) {
            try {
                LibraryLoaderHelper.loadLibrary(librarys[i]);
            } catch (Throwable e) {
                OnerLogUtil.e("ZegoEngine", "Load library failed: " + librarys[i]);
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean isEnableIntInteractVersion() {
        return mEnableIntInteractVersion;
    }

    /**
     * mZegoDestoryCallback runs mOnDestroyCompletedCallback once the engine reports destruction,
     * so that callback fires only when destroy(true) is used.
     */
    private void destroyProviderEngine() {
        ZegoLiveRoomEngine.destroy(mZegoDestoryCallback);
    }

    @Override
    public String getProviderSdkVersion() {
        return ZegoLiveRoomEngine.getSdkVersion();
    }

    @Override
    public void startPreview() {
        if (null != mEngine) {
            mEngine.startPreview();
        }

    }

    @Override
    public void stopPreview() {
        if (null != mEngine) {
            mEngine.stopPreview();
        }

    }


    /**
     * Drops the external-source preview: clears the weak reference and detaches the renderer from
     * mExtSourceRender so later pushed frames are not drawn.
     */
    private void releaseLocalVideo() {
        if (mLocalRenderTool != null) {
            mLocalRenderTool.clear();
            mLocalRenderTool = null;
        }
        mExtSourceRender.setVideoRender(null);

    }

    @Override
    public void disableLiveTranscoding() {
        // Removes the URL saved by the last enableLiveTranscoding; the URL stays in mStreamUrl
        // afterwards.
        if (mEngine != null) {
            mEngine.removePublishStreamUrl(mStreamUrl, true);
        }
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        if (null != mEngine) {
            return mEngine.isSpeakerphoneEnabled();
        }
        return false;
    }

    @Override
    public int stopAudioMixing() {
        // Returns -1 whether or not the engine was present, so the result cannot show success; the
        // same holds for the volume, in-ear, mute-video and volume-indication methods below.
        if (null != mEngine) {
            mEngine.stopAudioMixing();
        }
        return -1;
    }

    @Override
    public int switchCamera() {
        if (null != mEngine) {
            return mEngine.switchCamera();
        }
        return -1;
    }

    @Override
    public void setOnDestroyCompletedCallback(Runnable r) {
        mOnDestroyCompletedCallback = r;
    }

    @Override
    public void setUseTestEnvironment(boolean testEnv) {
        mUseTestEnvironment = testEnv;
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        if (null != mEngine) {
            mEngine.enableLocalAudio(enabled);
        }
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        if (null != mEngine) {
            mEngine.muteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        if (null != mEngine) {
            mEngine.muteLocalAudioStream(muted);
        }
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        if (null != mEngine) {
            mEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public void setEngineInternalEventHandler(RtcVendorInternalEventHandler handler) {
        this.mOnerInternalEventHandler = new WeakReference<>(handler);
    }

    @Override
    public void setForceGlobalAPIServer(boolean forceGlobal) {
        if (null != mEngine) {
            mEngine.setForceGlobalAPIServer(forceGlobal);
        }
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        if (null != mEngine) {
            mEngine.adjustPlaybackSignalVolume(volume);
        }
        return -1;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        if (null != mEngine) {
            mEngine.adjustRecordingSignalVolume(volume);
        }
        return -1;
    }

    @Override
    public void enableAudio(boolean enabled) {
        if (null != mEngine) {
            if (enabled) {
                mEngine.enableAudio();
            } else {
                mEngine.disableAudio();
            }
        }
    }

    @Override
    public void enableExternalAudioDevice(boolean enabled) {
        mUseExtAudioSource = enabled;
        // The flag is stored even without an engine; create() passes it to
        // enableExternalAudioSource, so calling this first still takes effect.
        if (null != mEngine) {
            ZegoLiveRoomEngine.enableExternalAudioSource(enabled);
        }
    }

    @Override
    public int enableInEarMonitoring(boolean b) {
        if (null == mEngine) {
            return -1;
        }
        mEngine.enableInEarMonitoring(b);
        return -1;
    }

    @Override
    public void enableIntInteractVersion(boolean bEnable) {

        mEnableIntInteractVersion = bEnable;

        if (null != mEngine) {
            mEngine.enableIntInteractVersion(bEnable);
        }
    }

    @Override
    public int enableLocalVideo(boolean enabled) {

        if (null != mEngine) {
            return mEngine.enableLocalVideo(enabled);
        }

        return -1;
    }


    @Override
    public void enableRecvDualStream(boolean enable) {

    }

    @Override
    public void enableSendDualStream(boolean enabled) {
        // Only true is passed on; calling with false leaves any dual-stream mode already enabled
        // in place.
        if (enabled && null != mEngine) {
            mEngine.enableDualStreamMode(true);
        }
    }

    @Override
    public void enableVideo(boolean enabled) {

        if (null != mEngine) {
            if (enabled) {
                mEngine.enableVideo();
            } else {
                mEngine.disableVideo();
            }
        }
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {

        if (null != mEngine) {
            return mEngine.muteAllRemoteVideoStreams(muted);
        }

        return -1;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {

        if (null != mEngine) {
            mEngine.muteLocalVideoStream(muted);
        }

        return -1;
    }

    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean enabled) {

        if (null != mEngine) {
            return mEngine.setDefaultAudioRouteToSpeakerphone(enabled);
        }

        return -1;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {

        if (null != mEngine) {
            mEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        }

        return -1;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {

        if (null != mEngine) {
            return mEngine.setEnableSpeakerphone(enabled);
        }

        return -1;
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter filter) {

    }

    @Override
    public void setLoggerMessageLevel(OnerDefines.OnerRtcLogLevel level) {
        // The level argument is ignored; the hook is installed once and stays until destroy()
        // removes it and clears this flag.
        if (mIsSetLogCallback) {
            return;
        }
        // Every SDK log line is forwarded at INFO level with a prefix, whatever its real level,
        // and only while the weakly held handler is alive.
        ZegoLiveRoomEngine.setLogHook(new IZegoLiveRoomLogHookCallBack() {
            @Override
            public void onLogHook(String log) {

                if (mOnerHandler != null) {
                    RtcVendorHandler handler = mOnerHandler.get();
                    if (handler != null) {
                        handler.onLoggerMessage(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO, "[zego_sdk_log]: " + log, null);
                    }
                }
            }
        });
        mIsSetLogCallback = true;
    }


    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        if (null == mEngine) {
            return -1;
        }

        return mEngine.setRemoteDefaultVideoStreamType(type);
    }

    @Override
    public void enableLiveTranscoding(OnerLiveTranscoding transcoding) {
        // Applies the layout and publishes its URL only after the join has succeeded; otherwise
        // the config is kept and replayed from onJoinChannelSuccess.
        if (mEngine != null && mJoinChannelSuccess) {
            mStreamUrl = transcoding.url;
            mEngine.setLiveTranscoding(ZegoAttributeConvertUtils.convertOnerLiveTranscoding(transcoding));
            mEngine.addPublishStreamUrl(mStreamUrl, true);
        } else {
            // Only the latest deferred config is kept; a second call before the join replaces the
            // first, and leaveChannel discards it.
            mOnerLiveTranscoding = transcoding;
        }
    }

    @Override
    public void setLogFile(String logFile) {
        String onerLog = logFile + File.separator + "zego.log";
    }


    @Override
    public int setMediaMetadataObserver(IOnerMetadataObserver observer) {
        // Needs an engine: without one the observer is not stored and no metadata loop starts.
        if (mEngine == null) {
            return -1;
        }

        mOnerMetadataObserver = observer;

        // Setting null returns at once; a running loop reads the field on its next tick, sees null
        // and stops without rescheduling.
        if (mOnerMetadataObserver == null) {
            return 0;
        }

        mZegoMediaSideInfo.a(true, false, 1, 1, 0);

        // Starts the 33 ms polling chain; each call starts a new chain.
        sendSeiMessageTiming();

        return 0;
    }

    @Override
    public int setMediaServerAddr(String s) {
        return -1;
    }

    @Override
    public void setVideoCompositingLayout(OnerLiveTranscoding mOnerLiveTranscoding) {
        // Unlike enableLiveTranscoding, this skips the join check and reuses the URL from the last
        // enableLiveTranscoding call.
        if (this.mEngine != null) {
            this.mEngine.setLiveTranscoding(ZegoAttributeConvertUtils.convertOnerLiveTranscoding(mOnerLiveTranscoding));
            this.mEngine.addPublishStreamUrl(this.mStreamUrl, true);
        } else {
            this.mOnerLiveTranscoding = mOnerLiveTranscoding;
        }
    }

    public ByteBuffer getExternalDate(String sei) {
        ByteBuffer byteBuffer = null;
        // Removes and returns the head of the queue for the key; returns null when the key is
        // absent or its queue is empty.
        if (mExternalQueueMap != null && mExternalQueueMap.containsKey(sei)) {
            Queue<ByteBuffer> queue = mExternalQueueMap.get(sei);
            if (queue.size() > 0) {
                byteBuffer = queue.remove();
            }
        }

        return byteBuffer;
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        int code = -1;
        if (mEngine != null) {
            // Communication maps to 0 and live broadcasting to 1; any other profile leaves code at
            // -1, which is then reported as an error.
            switch (channelProfile) {
                case CHANNEL_PROFILE_COMMUNICATION:
                    code = mEngine.setChannelProfile(0);
                    break;
                case CHANNEL_PROFILE_LIVE_BROADCASTING:
                    code = mEngine.setChannelProfile(1);
                    break;
            }

            if (code != 0) {
                OnerReport.error(code, "Provider setChannelProfile return error", mChannelId, mUserId);
            }
        }
        return code;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole clientRole) {
        int code = -1;
        if (mEngine != null) {
            // Both audience kinds map to 2 and broadcaster maps to 1, so the silent-audience
            // distinction is not passed to the engine.
            switch (clientRole) {
                case CLIENT_ROLE_BROADCASTER:
                    code = mEngine.setClientRole(1);
                    break;
                case CLIENT_ROLE_AUDIENCE:
                case CLIENT_ROLE_AUDIENCE_SILENT:
                    code = mEngine.setClientRole(2);
                    break;
            }

            if (code != 0) {
                OnerReport.error(code, "Provider setClientRole return error", mChannelId, mUserId);
            }
        }

        return code;
    }

    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        int code = -1;
        if (mEngine != null) {
            // The converted mode goes to the engine, the local ZegoVideoSink and the
            // external-source preview, so all three show the same mirroring; without an engine
            // nothing changes.
            mMirrorMode = ZegoAttributeConvertUtils.convertMirrorMode(mirrorMode);
            code = mEngine.setLocalVideoMirrorMode(mMirrorMode);
            if (mLocalVideoSink != null) {
                mLocalVideoSink.setMirrorMode(mMirrorMode);
            }
            mIsLocalMirror = mMirrorMode == 1;
            if (mLocalRenderTool != null && mLocalRenderTool.get() != null) {
                mLocalRenderTool.get().setMirror(mIsLocalMirror);
            }
        }

        return code;
    }


    @Override
    public void destroy(boolean destroyProviderEngine) {

        // Removing the log hook first keeps SDK logs from being forwarded during teardown.
        if (mIsSetLogCallback) {
            ZegoLiveRoomEngine.setLogHook(null);
            mIsSetLogCallback = false;
        }

        // With false the provider engine is left running and mOnDestroyCompletedCallback never
        // fires, but mEngine is still set to null below.
        if (destroyProviderEngine) {
            destroyProviderEngine();
        }

        releaseLocalVideo();

        if (mRenderHepler != null) {
            mRenderHepler.removeAllView();
            mRenderHepler.unInit();
        }
        // Clearing the observer ends the 33 ms metadata loop on its next tick.
        if (mOnerMetadataObserver != null) {
            mOnerMetadataObserver = null;
        }
        if (mZegoMediaSideInfo != null) {
            mZegoMediaSideInfo.a(null);
            mZegoMediaSideInfo.a(false, false, 1, 1, 0);
        }

        if (mExternalQueueMap != null) {
            for (Queue<ByteBuffer> queue : mExternalQueueMap.values()) {
                queue.clear();
            }
            mExternalQueueMap.clear();
        }


        // EGL objects are released only after the renderers above have been removed and
        // uninitialized.
        destroyEglContext();
        mEngine = null;
        mIsInRoom = false;
    }

    private void destroyEglContext() {
        if (mGlUtils != null) {
            mGlUtils.release();
            mGlUtils = null;
        }

        if (mEglBase != null) {
            mEglBase.release();
            mEglBase = null;
        }
    }

    @Override
    public RtcRoomAdapter createRoom(String roomId) {
        return null;
    }

    @Override
    public int setParameters(String parameters) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas videoCanvas) {
        // Canvas renderMode 2 becomes Zego mode 0 and every other value becomes 1, e.g. 1 maps to
        // 1 and 3 maps to 1.
        int renderMode = videoCanvas.renderMode == 2 ? 0 : 1;
        if (mEngine == null) {
            return -1;
        }
        if (videoCanvas.surfaceView != null) {
            // Each call builds a new sink and stores it under the canvas uid in mRenderHepler;
            // mRenderCallback reports render start, stop and frames for that uid.
            ZegoVideoSink renderer = mRenderHepler.genRenderer();
            renderer.setView(videoCanvas.surfaceView);
            renderer.setRenderMode(renderMode);
            renderer.setMirrorMode(2); //去除左右镜像
            renderer.setRoomId(videoCanvas.channelId);
            renderer.setRenderCallback(videoCanvas.uid, mRenderCallback);
            renderer.setBufferType(1);
            renderer.setPixelFormat(1);
            mRenderHepler.addRenderer(videoCanvas.uid, renderer);
            // The engine's result is returned; a canvas with neither a surface nor a texture view
            // returns -1.
            return mEngine.setRemoteVideoRenderer(videoCanvas.uid, renderer);
        } else if (videoCanvas.textureView != null) {
            ZegoVideoSink renderer = mRenderHepler.genRenderer();
            renderer.setView(videoCanvas.textureView);
            renderer.setMirrorMode(2);//去除左右镜像
            renderer.setBufferType(1);
            renderer.setPixelFormat(1);
            renderer.setRenderMode(renderMode);
            renderer.setRoomId(videoCanvas.channelId);
            renderer.setRenderCallback(videoCanvas.uid, mRenderCallback);
            mRenderHepler.addRenderer(videoCanvas.uid, renderer);
            return mEngine.setRemoteVideoRenderer(videoCanvas.uid, renderer);
        }

        return -1;
    }

    @Override
    public int setupRemoteScreen(OnerVideoCanvas videoCanvas) {
        return 0;
    }

    @Override
    public int setupLocalVideo(OnerVideoCanvas videoCanvas) {
        // Same mapping as remote video: canvas renderMode 2 becomes 0, anything else becomes 1.
        int renderMode = videoCanvas.renderMode == 2 ? 0 : 1;
        ZegoLiveRoomVideoCanvas canvas = new ZegoLiveRoomVideoCanvas(null, renderMode, mUserId);
        mEngine.setupLocalVideo(canvas);
        // With an external video source, local display goes through a VideoRenderTool fed by
        // pushExternalVideoFrame instead of a ZegoVideoSink; a canvas without a surface view uses
        // its texture view.
        if (mUseExtVideoSource) {
            VideoRenderTool videoRender;
            if (videoCanvas.surfaceView != null) {
                videoRender = new VideoRenderTool(videoCanvas.surfaceView, videoCanvas.channelId, mUserId, null);
            } else {
                videoRender = new VideoRenderTool(videoCanvas.textureView, videoCanvas.channelId, mUserId, null);
            }
            // The old preview is released before the new one is attached, so only one
            // external-source renderer receives frames.
            releaseLocalVideo();
            videoRender.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            videoRender.setPixelFormat(MediaIO.PixelFormat.I420);
            videoRender.setMirror(mIsLocalMirror);
            videoRender.bind2LocalVideo(true);
            mExtSourceRender.setVideoRender(videoRender);
            mLocalRenderTool = new WeakReference<>(videoRender);
            // This branch passes the raw canvas renderMode, not the mapped value, and returns -1
            // after finishing setup.
            mEngine.setLocalRenderMode(videoCanvas.renderMode);
            return -1;
        }

        if (mEngine != null) {
            if (videoCanvas.surfaceView != null) {
                ZegoVideoSink renderer = mRenderHepler.genRenderer();
                renderer.setView(videoCanvas.surfaceView);
                renderer.setMirrorMode(mMirrorMode);
                renderer.setBufferType(1);
                renderer.setPixelFormat(1);
                renderer.setRenderMode(renderMode);
                renderer.setRoomId(videoCanvas.channelId);
                mRenderHepler.addRenderer(mUserId, renderer);
                int code = mEngine.setLocalVideoRenderer(renderer);
                // Kept so setLocalVideoMirrorMode can update this sink's mirroring later.
                mLocalVideoSink = renderer;
                return code;
            } else if (videoCanvas.textureView != null) {
                ZegoVideoSink renderer = mRenderHepler.genRenderer();
                renderer.setView(videoCanvas.textureView);
                renderer.setMirrorMode(mMirrorMode);
                renderer.setBufferType(1);
                renderer.setPixelFormat(1);
                renderer.setRenderMode(renderMode);
                renderer.setRoomId(videoCanvas.channelId);
                mRenderHepler.addRenderer(mUserId, renderer);
                int code = mEngine.setLocalVideoRenderer(renderer);
                mLocalVideoSink = renderer;
                return code;
            }
        }
        return -1;
    }

    @Override
    public int setupLocalScreen(OnerVideoCanvas videoCanvas) {
        return 0;
    }

    @Override
    public SurfaceView createSurfaceView(Context context, String s) {
        return new SurfaceView(context);
    }

    @Override
    public void setApiServerHost(String[] strings, String s) {
    }

    @Override
    public int registerAudioFrameObserver(IOnerAudioFrameObserver iOnerAudioFrameObserver) {
        return 0;
    }

    @Override
    public void muteRemoteAudioStream(String peerId, boolean muted) {
        if (null != mEngine) {
            mEngine.muteRemoteAudioStream(peerId, muted);
        }

    }

    @Override
    public void setExternalVideoRender(boolean customizedRender, int renderType) {
        useExternalVideoRender = customizedRender;
        externalVideoRenderType = renderType;
    }

    @Override
    public int enableAudioVolumeIndication(int i, int i1) {
        if (null != mEngine) {
            mEngine.enableAudioVolumeIndication(i);
        }
        return -1;
    }

    @Override
    public int muteRemoteVideoStream(String peerId, boolean muted) {
        if (null != mEngine) {
            return mEngine.muteRemoteVideoStream(peerId, muted);
        }
        return -1;
    }

    private void sendSeiMessageTiming() {
        //send SEI
        OnerThreadpool.postToWorker(() -> {
            IOnerMetadataObserver observer = mOnerMetadataObserver;
            if (observer != null && mZegoMediaSideInfo != null) {
                long timeStamp = System.currentTimeMillis();
                byte[] sideInfo = observer.onReadyToSendMetadata(timeStamp);
                if (sideInfo == null) {
                    return;
                }
                // 超过1024字节时截断
                if (sideInfo.length > 1024) {
                    byte[] tmpSideInfo = new byte[1024];
                    System.arraycopy(sideInfo, 0, tmpSideInfo, 0, 1024);
                    sideInfo = tmpSideInfo;
                }

                // A direct buffer is filled and flipped so position 0 and limit equal the payload
                // length before a() receives it.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sideInfo.length);
                byteBuffer.put(sideInfo);
                byteBuffer.flip();
                mZegoMediaSideInfo.a(byteBuffer, sideInfo.length, false, 0);
            }
        });

        // The next tick is scheduled from the caller's thread at once, not after the worker
        // finishes, giving roughly one poll every 33 ms while an observer is set.
        if (mOnerMetadataObserver != null && mZegoMediaSideInfo != null) {
            OnerThreadpool.postToWorkDelayed(() -> sendSeiMessageTiming(), 33, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int sampleRate) {
        int code = -1;
        if (mEngine != null) {
            // The argument is a per-channel sample count turned into bytes, e.g. 480 samples, 2
            // channels and 16-bit depth give 480 × 2 × 2 = 1920 bytes.
            sampleRate = sampleRate * mAudioOutputChannels;
            code = mEngine.pullPlaybackAudioFrame(data, (mAudioBitDepth / 8) * sampleRate);
        }
        return code;
    }

    @Override
    public int setLocalPublishFallbackOption(int i) {

        return 0;
    }

    @Override
    public void setDeviceId(String s) {
    }

    @Override
    public void setBusinessId(String s) {

    }

    @Override
    public void sendCustomMessage(String s) {

    }

    @Override
    public int setupLocalVideoRender(IOnerVideoSink iOnerVideoSink, String channelId) {
        // A null sink detaches the local renderer; otherwise the caller's sink is wrapped for the
        // engine. Returns 0 even when there is no engine.
        if(null != mEngine){
            if (iOnerVideoSink == null) {
                mEngine.setLocalVideoRenderer(null);
            } else {
                ZegoVideoSinkWrapper zegoVideoSinkWrapper = new ZegoVideoSinkWrapper(iOnerVideoSink);
                mEngine.setLocalVideoRenderer(zegoVideoSinkWrapper);
            }
        }

        return 0;
    }

    @Override
    public int setupRemoteVideoRender(IOnerVideoSink iOnerVideoSink, String channelId) {
        if(null != mEngine){
            if (iOnerVideoSink == null) {
                // channelId is used as the stream key, and the wrapper also gets this wrapper and
                // that id.
                mEngine.setRemoteVideoRenderer(channelId, null);
            } else {
                ZegoVideoSinkWrapper zegoVideoSinkWrapper = new ZegoVideoSinkWrapper(iOnerVideoSink,this, channelId);
                mEngine.setRemoteVideoRenderer(channelId, zegoVideoSinkWrapper);
            }
        }

        return 0;
    }

    public int getIntFrom(ByteBuffer byteBuffer, int length) {
        // Reads the first four bytes as a big-endian int whatever the length, unless length is 0;
        // the buffer must hold at least four bytes.
        if (length == 0) {
            return -1;
        }

        int r1 = (byteBuffer.get(0) & 0xff) << 24;
        int r2 = (byteBuffer.get(1) & 0xff) << 16;
        int r3 = (byteBuffer.get(2) & 0xff) << 8;
        int r4 = byteBuffer.get(3) & 0xff;

        // Example: bytes 00 00 01 02 give 0x00000102 = 258.
        int result = r1 | r2 | r3 | r4;
        return result;
    }


    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame videoFrame, boolean isSendToEngine) {
        boolean sendSuccess = false;
        // Returns false at once when setExternalVideoSource has not enabled an external source, so
        // nothing is rendered or sent.
        if (!mUseExtVideoSource) {
            return false;
        }
        ZegoLiveRoomVideoFrame frame = ZegoAttributeConvertUtils.convertVideoFrame(videoFrame);
        // The frame is drawn locally before any send, so the preview shows it even when
        // isSendToEngine is false.
        if (mExtSourceRender != null) {
            mExtSourceRender.renderVideoFrame(videoFrame);
        }

        ByteBuffer byteBuffer = videoFrame.videoFrameExtendedData;
        if (byteBuffer != null) {
            // Extended data and a metadata observer are exclusive: the frame is then neither sent
            // nor its data queued, and an error is reported.
            if (mOnerMetadataObserver != null) {
                sendSuccess = false;
                OnerReport.error(1213, "push extended data on video frame with using metadata observer", mChannelId, mUserId);
                return sendSuccess;
            }
            int maxBufferLen = 1024 * 4;
            // Sends the data in 4096-byte segments and advances the source buffer, e.g. 10000
            // bytes go as 4096, 4096 and 1808; exactly 4096 goes as one segment through the tail
            // branch.
            while (byteBuffer.remaining() > maxBufferLen) {
                byte[] byteArray = new byte[maxBufferLen];
                byteBuffer.get(byteArray);
                ByteBuffer byteBufferSeg = ByteBuffer.allocateDirect(maxBufferLen);
                byteBufferSeg.put(byteArray);
                byteBufferSeg.flip();
                mZegoMediaSideInfo.a(byteBufferSeg, maxBufferLen, false, 0);
            }

            if (byteBuffer.remaining() > 0) {
                int len = byteBuffer.remaining();
                byte[] byteArray = new byte[len];
                byteBuffer.get(byteArray);
                ByteBuffer byteBufferSeg = ByteBuffer.allocateDirect(len);
                byteBufferSeg.put(byteArray);
                byteBufferSeg.flip();
                mZegoMediaSideInfo.a(byteBufferSeg, len, false, 0);
            }
        }
        // Returns true only when the frame went to the engine and it returned 0; extended data
        // alone still returns false.
        if (isSendToEngine && mEngine != null) {
            int code = mEngine.pushExternalVideoFrame(frame);
            sendSuccess = code == 0;
        }
        return sendSuccess;
    }


    @Override
    public int pushExternalAudioFrame(byte[] audioFrame, long l, int sampleRate) {
        int result = -1;
        if (mEngine != null) {
            // Converts the count using the stored rate with integer division, e.g. 441 samples at
            // 44100 give 10, and 440 give 9.
            sampleRate = 1000 * sampleRate / mExternalAudioSamples;
            result = mEngine.pushExternalAudioFrame(audioFrame, sampleRate, l);
        }
        return result;
    }


    @Override
    public boolean pushScreenFrame(OnerVideoFrame frame) {
        return false;
    }

    @Override
    public long sendMessage(String uid, String message) {
        return 0;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channel) {
        int result = -1;
        if (mEngine != null) {
            // The channel count is stored only when an engine exists; pullPlaybackAudioFrame uses
            // it in its byte-size calculation.
            mAudioOutputChannels = channel;
            result = mEngine.setExternalAudioSink(enabled, sampleRate, channel);
        }
        return result;
    }

    @Override
    public int setAudioProfile(OnerDefines.OnerAudioProfile profile, OnerDefines.OnerAudioScenario scenario) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channelCount) {
        // Rate and channels are stored even without an engine, so pushExternalAudioFrame uses them
        // once an engine exists.
        mExternalAudioSamples = sampleRate;
        mExternalAudioChannels = channelCount;
        int code = -1;
        if (mEngine != null) {
            code = mEngine.setExternalAudioSource(enabled, sampleRate, channelCount);
        }

        return code;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        int code = -1;
        if (mEngine != null) {
            code = mEngine.startAudioMixing(filePath, loopback, replace, cycle);
        }
        return code;
    }

    @Override
    public void setVideoLowStreamResolution(int width, int height, int frameRate, int bitrate) {

    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean ignoredFlag, boolean ignoredOption) {
        // Flags are stored first so that create() applies them if no engine exists yet; the last
        // two arguments are not used.
        mUseExtVideoSource = enable;
        mUseTexture = useTexture;
        if (mEngine != null) {
            ZegoLiveRoomEngine.setExternalVideoSource(enable, useTexture);

            // Enabling an external source also sends mZegoMediaSideInfo the same a(true, false, 1,
            // 1, 0) call as setMediaMetadataObserver.
            if (enable) {
                mZegoMediaSideInfo.a(true, false, 1, 1, 0);
            }
        }
    }

    @Override
    public boolean setMixedAudioFrameParameters(int i, int i1) {
        return false;
    }

    @Override
    public int setRemoteVideoStream(String peerId, int streamType) {
        if (null != mEngine) {
            return mEngine.setRemoteVideoStreamType(peerId, streamType);
        }

        return -1;
    }

    @Override
    public void setByteEngineInternalEventHandler(OnerEngineInternalEventHandlerProxy proxy) {
    }

    @Override
    public boolean create(String appId, byte[] signKey, Context context, RtcVendorHandler handler, EGLContext eglContext) {
        // The EGL context given here is not used; create() always builds its own context in
        // createEglContext.
        return create(appId, signKey, context, handler);
    }

    private void createEglContext() {
        // Runs only while mEglBase is null, so a second create keeps the first context; EGL14 is
        // always selected.
        if (mEglBase == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            mEglVersion = GlUtils.EglVersion.EGL14;
            mGlUtils = GlUtilsFactory.createGlUtils(mEglVersion);
            mEglContext = mGlUtils.getEglContext();
            // The EglBase shares the context from mGlUtils, which is cast to the android.opengl
            // type.
            mEglBase = EglCreator.createEglBase((EGLContext) mEglContext, EglBase.CONFIG_PLAIN);
        }
    }

    @Override
    public boolean create(String appId, byte[] signKey, Context context, RtcVendorHandler handler, javax.microedition.khronos.egl.EGLContext eglContext) {
        return create(appId, signKey, context, handler);
    }

    @Override
    public int joinChannel(String token, String channelId, String optionalInfo, String userID, String extraInfo) {
        // While mIsInRoom is set, a second join returns -1. The flag is set only when the provider
        // join succeeds.
        if (mIsInRoom) {
            return -1;
        }
        int result = -1;
        if (mEngine != null) {
            mUserId = userID;
            mChannelId = channelId;
            // The join start time goes to mExtSourceRender even when the join fails.
            mJoinChannelStartTime = System.currentTimeMillis();
            result = mEngine.joinChannel(token, channelId, userID, extraInfo);
            mExtSourceRender.setJoinChannelTime(mJoinChannelStartTime);
            // Only a 0 result marks the room as joined; mJoinChannelSuccess waits for the success
            // event.
            mIsInRoom = result == 0;
            if (result != 0) {
                OnerReport.error(result, "Provider joinChannel return error", mChannelId, mUserId);
            }
        }
        return result;
    }

    @Override
    public void leaveChannel() {

        this.mEngine.stopPreview();
        mRenderHepler.removeAllView();
        // Clearing the observer stops the metadata loop, as destroy does.
        mOnerMetadataObserver = null;

        // The provider leave call is skipped when the last join did not succeed.
        if (null != mEngine && mIsInRoom) {
            mEngine.leaveChannel();
        }
        releaseLocalVideo();

        if (mZegoMediaSideInfo != null) {
            mZegoMediaSideInfo.a(null);
            mZegoMediaSideInfo.a(false, false, 1, 1, 0);
        }

        // Mirror state returns to its initial values, so the next join starts unmirrored until
        // setLocalVideoMirrorMode is called again.
        mIsLocalMirror = false;
        mMirrorMode = 2;
        mIsInRoom = false;
        mJoinChannelSuccess = false;
        mOnerLiveTranscoding = null;
        mExtSourceRender.onLeaveChannel();
    }

    @Override
    public void setEnvMode(int i) {

    }

    @Override
    public boolean create(String appId, byte[] signKey, Context context, RtcVendorHandler handler) {
        try {
            mContext = context;
            mAppId = appId;
            // The EGL context is created before the engine; if a later step throws, that context
            // stays set and is reused on the next create.
            createEglContext();
            // A non-numeric appId throws NumberFormatException here, and the catch below returns
            // false before any engine exists.
            long zegoAppId = Long.parseLong(mAppId);
            // Settings that must exist before the engine are pushed here from fields set earlier,
            // such as external render, external source and external audio.
            ZegoLiveRoomEngine.setExternalVideoRender(useExternalVideoRender, externalVideoRenderType);
            ZegoLiveRoomEngine.setLogFilter(2);
            ZegoLiveRoomEngine.setExternalVideoSource(mUseExtVideoSource, mUseTexture);
            ZegoLiveRoomEngine.enableExternalAudioSource(mUseExtAudioSource);
            // Engine events go to mZegoLiveRoomEngineEventHandler; mUseTestEnvironment must be set
            // before this line to matter.
            mEngine = ZegoLiveRoomEngine.create(mContext, zegoAppId, signKey, mUseTestEnvironment, mZegoLiveRoomEngineEventHandler);
            mRenderHepler = new ZegoVideoRender(context);
            mRenderHepler.init();
            mOnerHandler = new WeakReference<>(handler);
            mExtSourceRender.setOnerHandlerRef(mOnerHandler);
            // mZegoMediaSideInfo receives a ZegoSideInfoCallback bound to this wrapper once the
            // engine is created.
            mZegoMediaSideInfo.a(new ZegoSideInfoCallback(this));
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public String getName() {
        return "zego";
    }

    private ByteBuffer getByteBufferFrom(ByteBuffer byteBuffer, int length) {
        if (length == 0) {
            return null;
        }
        // Copies bytes 4 through length−1 into a new heap buffer, e.g. length 10 gives 6 bytes; a
        // length below 4 gives a negative array size and throws.
        int offset = 4;
        byte[] byteArray = new byte[length - offset];
        for (int i = offset; i < length; i++) {
            byteArray[i - offset] = byteBuffer.get(i);
        }

        return ByteBuffer.wrap(byteArray);
    }

    @Override
    public int setVideoResolution(int width, int height, int frameRate, int bitrate, OnerDefines.OnerDegradationPrefer degradationPrefer) {
        // Only MAINTAIN_FRAMERATE maps to 1; every other preference maps to 0.
        int preference = degradationPrefer == OnerDefines.OnerDegradationPrefer.MAINTAIN_FRAMERATE ? 1 : 0;
        int code = -1;
        if (mEngine != null) {
            code = mEngine.setVideoEncoderConfiguration(new ZegoVideoEncoderConfiguration(
                    new ZegoVideoEncoderConfiguration.VideoDimensions(width, height),
                    frameRate,
                    bitrate,
                    0,
                    preference
            ));
            if (code != 0) {
                OnerReport.error(code, "Provider setVideoEncoderConfiguration return error", mChannelId, mUserId);
            }
        }
        return code;
    }

    @Override
    public int publishScreen() {
        return 0;
    }

    @Override
    public int unPublishScreen() {
        return 0;
    }

    /**
     * Receives engine events and forwards most to the weakly held RtcVendorHandler, converting
     * codes, stats and qualities through ZegoAttributeConvertUtils.
     */
    public IZegoLiveRoomEngineEventHandler mZegoLiveRoomEngineEventHandler = new IZegoLiveRoomEngineEventHandler() {

        /**
         * 混音播放完毕
         */
        @Override
        public void onAudioMixingFinished() {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onAudioMixingFinished();
            }
        }

        /**
         * 当前房间的连接被禁止
         */
        @Override
        public void onConnectionBanned() {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onConnectionBanned();
            }
        }

        /**
         * 与服务器的连接发生了中断
         */
        @Override
        public void onConnectionInterrupted() {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onConnectionInterrupted();
            }
        }

        /**
         * 网络连接丢失
         */
        @Override
        public void onConnectionLost() {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onConnectionLost();
            }
        }

        /**
         * 离开房间时的回调
         */
        @Override
        public void onLeaveChannel() {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onLeaveChannel(null);
            }
        }

        /**
         * 音频输出路由类型更改后的回调。
         *
         * @param i 当前音频播放设备类型
         */
        @Override
        public void onAudioRouteChanged(int i) {
            if (null != mOnerHandler.get()) {
                mOnerHandler.get().onAudioRouteChanged(ZegoAttributeConvertUtils.convertToOnerAudioRoutingCode(i));
            }
        }

        /**
         * 本地第一帧音频帧发送后的回调
         *
         * @param elapsed 耗时（毫秒）
         */
        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onFirstLocalAudioFrame(elapsed);
            }
        }

        /**
         * 网络类型变更后的回调
         *
         * @param networkType 最新的网络类型
         */
        @Override
        public void onNetworkTypeChanged(int networkType) {

            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onNetworkTypeChanged(networkType);
            }
        }

        /**
         * 产生警告信息时的回调
         *
         * @param i 警告码
         */
        @Override
        public void onWarning(int i) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onWarning(i);
            }
        }

        /**
         * 房间中本地用户与其他用户音量大小的回调
         *
         * @param zegoLiveRoomAudioVolumeInfoArray {@link ZegoLiveRoomAudioVolumeInfo}数组（音量值 + 对应的用户 ID）
         */
        @Override
        public void onAudioVolumeIndication(ZegoLiveRoomAudioVolumeInfo[] zegoLiveRoomAudioVolumeInfoArray) {

            // Empty or null arrays send no callback, so the handler sees nothing rather than an
            // all-zero total.
            if (zegoLiveRoomAudioVolumeInfoArray == null || zegoLiveRoomAudioVolumeInfoArray.length == 0) {
                return;
            }

            com.ss.video.rtc.oner.audio.AudioVolumeInfo[] localAudioVolumeInfos = new com.ss.video.rtc.oner.audio.AudioVolumeInfo[zegoLiveRoomAudioVolumeInfoArray.length];
            int totalMixVolume = 0;
            for (int i = 0; i < zegoLiveRoomAudioVolumeInfoArray.length; i++) {
                ZegoLiveRoomAudioVolumeInfo info = zegoLiveRoomAudioVolumeInfoArray[i];
                localAudioVolumeInfos[i] = new com.ss.video.rtc.oner.audio.AudioVolumeInfo(info.uid, info.volume);
                // The total is a plain sum, e.g. volumes 30 and 50 give totalMixVolume 80.
                totalMixVolume = totalMixVolume + info.volume;
            }

            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onAudioVolumeIndication(localAudioVolumeInfos, totalMixVolume);
            }
        }

        /**
         * 产生错误时的事件回调
         *
         * @param errorCode 错误码
         */
        @Override
        public void onError(int errorCode) {
            // Events with this code are dropped before conversion and never reach the handler.
            if (errorCode == 20001) {
                return;
            }
            int onerErrorCode = ZegoAttributeConvertUtils.convertErrorCode(errorCode);

            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onError(onerErrorCode);
            }
        }

        /**
         * 房间中本地用户媒体相关信息时的回调
         *
         * @param stats   @{@link ZegoLiveRoomLocalVideoStats}视频相关 media 媒体信息
         */
        @Override
        public void onLocalVideoStats(ZegoLiveRoomLocalVideoStats stats) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                com.ss.video.rtc.oner.stats.LocalVideoStats localVideoStats = ZegoAttributeConvertUtils.convertLocalVideoStats(stats);

                // Overwrites the converted target bitrate with mTargetKBitrate.
                localVideoStats.targetKBitrate = mTargetKBitrate;

                mOnerHandler.get().onLocalVideoStats(localVideoStats);

                com.ss.video.rtc.oner.stats.LocalAudioStats localAudioStats = new com.ss.video.rtc.oner.stats.LocalAudioStats();

                localAudioStats.sentKBitrate = stats.audioSentBitrate;
                mOnerHandler.get().onLocalAudioStats(localAudioStats);
            }
        }

        /**
         * 房间中对端用户媒体相关信息时的回调
         *
         * @param stats     @{@link ZegoLiveRoomRemoteVideoStats}对应发送端的媒体信息
         */
        @Override
        public void onRemoteVideoStats(ZegoLiveRoomRemoteVideoStats stats) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onRemoteVideoStats(ZegoAttributeConvertUtils.convertRemoteVideoStats(stats));

                // One engine event yields both a video and an audio stats callback; the audio one
                // carries only uid, bitrate and delay.
                com.ss.video.rtc.oner.stats.RemoteAudioStats remoteAudioStats = new com.ss.video.rtc.oner.stats.RemoteAudioStats();
                remoteAudioStats.uid = stats.uid;
                remoteAudioStats.receivedKBitrate = stats.audioReceivedBitrate;
                remoteAudioStats.e2eDelay = stats.audioDelay;
                mOnerHandler.get().onRemoteAudioStats(remoteAudioStats);
            }
        }

        /**
         * 房间中对端第一帧音频帧解码完成后的回调，不向上层转发
         *
         * @param uid   媒体流ID
         * @param elapsed 耗时（毫秒）
         */
        @Override
        public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
            if (null != mOnerHandler) {
                mOnerHandler.get();
            }
        }

        /**
         * 房间连接状态更新回调
         *
         * @param stateCode 变化后的状态码
         */
        @Override
        public void onConnectionStateChanged(int stateCode, int errorCode) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onConnectionStateChanged(stateCode, errorCode);
            }
        }

        /**
         * 本地视频预览回调
         *
         * @param errorCode 错误码
         */
        @Override
        public void onLocalVideoStateChanged(int state, int errorCode) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onLocalVideoStateChanged(mUserId, state);
            }
        }

        /**
         * 远端视频流的状态改变时的回调
         *
         * @param streamID       流ID
         * @param playStateCode 变更后的流状态
         */
        @Override
        public void onRemoteVideoStateChanged(String streamID, int playStateCode) {
        }

        /***
         * 远端用户下线后的回调
         * *
         * @param userID 用户ID
         */
        @Override
        public void onUserOffline(String userID) {
            // Events for the local user are ignored, so only remote departures remove views and
            // notify.
            if (mUserId.equals(userID)) {
                return;
            }

            // The view is removed before the handler is told, and even when no handler is alive.
            mRenderHepler.removeView(userID);

            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onUserOffline(userID, 1);
            }
        }

        /**
         * 角色切换回调
         * 用户角色分为：主播和观众。
         *
         * @param oldRole 旧角色
         * @param newRole 新角色
         */
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onFirstRemoteAudioFrame(String userID, int elapsed) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onFirstRemoteAudioFrame(userID, elapsed);
            }
        }

        @Override
        public void onUserMuteAudio(String userId, boolean muted) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onUserMuteAudio(userId, muted);
            }
        }

        @Override
        public void onUserMuteVideo(String userId, boolean muted) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onUserMuteVideo(userId, muted);
            }
        }

        @Override
        public void onNetworkQuality(String userID, int quality) {
            int onerQuality = ZegoAttributeConvertUtils.convertToOnerNetworkQuality(quality);
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                // Quality goes in the first slot for the local user and the second for others,
                // e.g. a remote user with converted quality 3 is reported as (userID, 0, 3).
                if(mUserId.equals(userID)) {
                    mOnerHandler.get().onNetworkQuality(userID, onerQuality, 0);
                }else{
                    mOnerHandler.get().onNetworkQuality(userID,0,onerQuality);
                }
            }
        }

        /**
         * 远端用户上线后的回调
         * *
         * @param userID 用户ID
         */
        @Override
        public void onUserJoined(String userID, int elapsed) {
            // The local user's own join event is filtered out, matching onUserOffline.
            if (mUserId.equals(userID)) {
                return;
            }
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onUserJoined(userID, elapsed);
            }
        }

        /**
         * 本地第一帧视频帧的回调
         *
         * @param width  分辨率：宽
         * @param height 分辨率：高
         */
        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
            }
        }

        /**
         * 重新连接服务器成功回调
         * *
         */
        @Override
        public void onReJoinChannel(String s, String s1, int i) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onRejoinChannelSuccess(s, s1, i);
            }
        }

        /**
         * 视频大小分辨率改变回调
         * * *
         */
        @Override
        public void onVideoSizeChanged(String s, int i, int i1) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onVideoSizeChanged(s, i, i1, 0);
            }
        }

        /**
         * 加入房间成功回调
         *
         * @param room
         * @param userID
         */
        @Override
        public void onJoinChannelSuccess(String room, String userID, int elapsed) {

            // The flag is set on a worker thread, so the handler call below may run before it is
            // set; a deferred transcoding config is replayed there and then cleared.
            OnerThreadpool.postToWorker(() -> {
                mJoinChannelSuccess = true;

                if (mOnerLiveTranscoding != null) {
                    enableLiveTranscoding(mOnerLiveTranscoding);
                    mOnerLiveTranscoding = null;
                }
            });
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onJoinChannelSuccess(room, userID, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(String s, int i, int i1, int i2) {
            if (null != mOnerHandler && null != mOnerHandler.get()) {
                mOnerHandler.get().onFirstRemoteVideoDecoded(s, i, i1, i2);
                // One decode event raises both first-decoded and first-frame callbacks, so the
                // engine's own onFirstRemoteVideoFrame below is left empty.
                mOnerHandler.get().onFirstRemoteVideoFrame(s, i, i1, i2);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(String s, int i) {
        }

    };

    /**
     * Runs only when destroy(true) asked the engine to destroy itself; the callback may be null.
     */
    public ZegoLiveRoomEngineDestroyCompletionCallback mZegoDestoryCallback = new ZegoLiveRoomEngineDestroyCompletionCallback() {
        @Override
        public void onDestroyCompletion() {
            if (mOnDestroyCompletedCallback != null) {
                mOnDestroyCompletedCallback.run();
            }

        }
    };

    /**
     * Given only to the remote sinks made in setupRemoteVideo; events go to the weakly held
     * internal handler and are dropped when it is gone.
     */
    public RenderCallback mRenderCallback = new RenderCallback() {
        @Override
        public void onVideoFrameRender(String roomId, String streamId) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoFrameRender(roomId, streamId);
            }
        }

        @Override
        public void onVideoRenderStart(String roomId, String streamId) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoRenderStart(roomId, streamId);
            }
        }

        @Override
        public void onVideoRenderStop(String roomId, String streamId) {
            if (mOnerInternalEventHandler != null && mOnerInternalEventHandler.get() != null) {
                mOnerInternalEventHandler.get().onVideoRenderStop(roomId, streamId);
            }
        }
    };

}
