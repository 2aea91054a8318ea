package com.ss.video.rtc.oner.onerengineimpl;

import android.text.TextUtils;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.engine.TransCodingState;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.DeviceTestManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import java.util.List;
import java.util.Locale;

/**
 * Each public call reports itself on the caller's thread, then does the work as a task on the
 * worker thread. A return of 0 means the task was queued, not applied. -1 comes only from argument
 * checks made before queuing. Settings saved in mOnerEngineData are kept even while mRtcEngine is
 * null. Calls that save nothing only take effect when an engine exists at run time.
 */
public class OnerEngineImpl extends OnerEngine {

    //channel
    public String mChannel = "";

    //userId
    public String mUserId = "";

    //rtc engine
    public RtcEngineWrapper mRtcEngine = null;

    //engine state
    public StateEnum mState = StateEnum.IDLE;

    public OnerEngineData mOnerEngineData = OnerEngineData.instance();

    public VideoProcessManager mVideoProcessManager = null;

    public NativeEngineEventHandler mFrameListener = null;

    /**
     * Gates every call into mVideoProcessManager for effect paths, hand detection and
     * re-initialisation.
     */
    public boolean mUseEffect = false;

    public OnerEffectData mOnerEffectData = null;

    public DeviceTestManager mDeviceTestManager = null;

    /**
     * Together with captureWidth == 0, this lets setVideoResolution rebuild the capture pipeline.
     */
    public boolean mOnerCapture = false;

    /**
     * Set to true when setVideoResolution rebuilds capture. No method shown here resets it.
     */
    public boolean mIsVideoReset = false;

    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{type:%d}", type), "setRemoteDefaultVideoStreamType", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "setRemoteDefaultVideoStreamType : " + type);
            // Stored before forwarding so the value is kept even without an engine.
            mOnerEngineData.remoteDefaultVideoStreamType = type;
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteDefaultVideoStreamType(type);
            }
        });
        return 0;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(final OnerDefines.OnerSubscribeFallbackOptions options) {
        OnerReport.sdkOnerAPICall(0, "{option: " + options +"}",
                "setRemoteSubscribeFallbackOption", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "set remote subscribe fallback option: " + options);
            // Kept in mOnerEngineData so the option survives a missing engine.
            mOnerEngineData.mSubscribeFallbackOptions = options;
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteSubscribeFallbackOption(options);
            }
        });
        return 0;
    }

    @Override
    public int setRemoteUserPriority(final String uid,
                                     final OnerDefines.OnerRemoteUserPriority priority) {
        // Both arguments are checked before anything is queued. A null fails at once with -1 and
        // leaves stored state unchanged.
        if (uid == null || priority == null) {
            OnerReport.sdkOnerAPICall(-1, "{}", "setRemoteUserPriority",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{uid:%s, priority:%s}", uid, priority),
                "setRemoteUserPriority", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "set remote user priority: " + priority);
            // Priorities are kept per uid, so a later call for the same uid replaces the earlier
            // one.
            mOnerEngineData.mRemoteUserPriority.put(uid, priority);
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteUserPriority(uid, priority);
            }
        });
        return 0;
    }

    @Override
    public int setRemoteVideoStream(final String userId, final int type) {
        // Only the uid is checked. type is passed through without a range check.
        if (userId == null) {
            OnerReport.sdkOnerAPICall(-1, "{uid:null}", "setRemoteVideoStream",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{user_id:%s,type:%d}", userId, type), "setRemoteVideoStream", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(),
                    "setRemoteVideoStream, uid:%s , type:%d", userId, type));
            // The stream type is not stored. It only applies if an engine exists when the task
            // runs.
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteVideoStream(userId, type);
            }
        });
        return 0;
    }

    @Override
    public void setUseTestEnvironment(final boolean isTestEnvironment) {
        OnerReport.sdkOnerAPICall(0, String.format("{is_test:%b}", isTestEnvironment),
                "setUseTestEnvironment", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "setUseTestEnvironment  isTestEnvironment:" + isTestEnvironment);
            // Stored first so the choice is kept if no engine exists yet.
            mOnerEngineData.isUseTestEnvironment = isTestEnvironment;

            if (mRtcEngine != null) {
                mRtcEngine.setUseTestEnvironment(isTestEnvironment);
            }
        });
    }

    @Override
    public void setVideoCompositingLayout(final OnerLiveTranscoding transcoding){

        if (transcoding == null) {
            OnerReport.sdkOnerAPICall(-1, "{transcoding:null}", "setVideoCompositingLayout",
                    mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{transcoding:%s}", transcoding.toString()),
                "setVideoCompositingLayout", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setVideoCompositingLayout  transcoding:%s", transcoding.toString()));
            // The layout is stored only if the transcoding state accepts UPDATE_LAYOUT. It is
            // still forwarded to mRtcEngine either way.
            if (mOnerEngineData.transCodingState.updateTransCodingState(TransCodingState.State.UPDATE_LAYOUT)) {
                mOnerEngineData.onerLiveTranscoding = transcoding;
            }

            if (mRtcEngine != null) {
                mRtcEngine.setVideoCompositingLayout(transcoding);
            }
        });
    }

    @Override
    public void setVideoEffectPath(List<String> path) {
        // An empty list is rejected the same way as null, with -1 in the report.
        if (path == null || path.size() == 0) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}", "setVideoEffectPath",
                    mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, "{}", "setVideoEffectPath", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d("OnerEngineImpl", "setVideoEffectPath: " + path.toString());
            if (mOnerEffectData != null) {
                mOnerEffectData.addEffectPath(path);
            }

            // The path is always saved into the effect data. It reaches the live manager only when
            // effects are on.
            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.setVideoEffectPath(path);
            }
        });
    }

    @Override
    public int setVideoLowStreamResolution(final int w, final int h, final int fps,
                                           final int kbps){
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{width:%d, height:%d, frame_rate:%d, bitrate:%d}", w, h, fps, kbps),"setVideoLowStreamResolution",mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(), "setVideoLowStreamResolution  width:%d, height:%d, frameRate:%d, bitrate:%d",
                    w, h, fps, kbps));
            // The values are stored as given, with no range check. Zero or negative sizes reach
            // the engine unchanged.
            mOnerEngineData.videoLowStreamVideoPreset = new OnerVideoPreset(w, h, fps, kbps);

            if (mRtcEngine != null) {
                mRtcEngine.setVideoLowStreamResolution(w, h, fps, kbps);
            }
        });
        return 0;
    }

    @Override
    public int setVideoResolution(final int width,
                                  final int height,
                                  final int frameRate, final int bitrate, final OnerDefines.OnerDegradationPrefer prefer) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{width:%d, height:%d, frameRate:%d, bitrate:%d, prefer:%s}", width, height, frameRate, bitrate, prefer == null ? "" : prefer ), "setVideoResolution", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(),
                    "set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d, prefer:%s", width, height, frameRate, bitrate, prefer));
            mOnerEngineData.videoPreset = new OnerVideoPreset(width, height, frameRate, bitrate, prefer);

            // Rebuild the capture pipeline so the new resolution takes effect
            if (mOnerCapture && mVideoProcessManager != null && mOnerEngineData.captureWidth == 0) {
                // Capture stops before release so the old manager is torn down while idle. The
                // replacement reuses the same mFrameListener, so frames keep reaching the same
                // handler.
                mVideoProcessManager.stopCapture();
                mVideoProcessManager.release();
                mIsVideoReset = true;

                mVideoProcessManager = new VideoProcessManager(getEglContext(), mFrameListener);
                // Effects are initialised on the new manager before capture is re-enabled.
                // Otherwise the first frames of the new pipeline would run without the effect
                // setup.
                if (mUseEffect) {
                    mOnerEffectData.initEffect(mVideoProcessManager);
                }
                enableEffectVideoCapture();

            }

            if (mRtcEngine != null) {
                mRtcEngine.setVideoResolution(width, height, frameRate, bitrate, prefer);
            }
        });
        return 0;
    }

    @Override
    public int setupLocalScreen(final OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_canvas:null}", "setupLocalScreen",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(
                "{video_canvas:%s}", videoCanvas.toString()), "setupLocalScreen",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup local video screen videoCanvas:%s", videoCanvas.toString()));
            // The canvas is saved into mOnerEngineData before it is forwarded.
            mOnerEngineData.localScreenVideoCanvas = videoCanvas;

            if (mRtcEngine != null) {
                mRtcEngine.setupLocalScreen(videoCanvas);
            }

        });
        return 0;
    }

    @Override
    public int setupLocalVideo(final OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_canvas:null}", "setupLocalVideo",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(
                "{video_canvas:%s}", videoCanvas.toString()), "setupLocalVideo",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup local video videoCanvas:%s", videoCanvas.toString()));
            mOnerEngineData.localVideoCanvas = videoCanvas;
            if (mRtcEngine != null) {
                mRtcEngine.setupLocalVideo(videoCanvas);
            }
        });
        return 0;
    }

    @Override
    public int setupLocalVideoRender(final IOnerVideoSink videoSink, final String id) {
        // id is not checked here and may be stored and forwarded as null. setupRemoteVideoRender
        // does reject a null id.
        if (videoSink == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_sink:null}", "setupLocalVideoRender",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, "",
                "setupLocalVideoRender", mChannel, mUserId);

        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "setup local video video sink");
            mOnerEngineData.localVideoSink = videoSink;
            mOnerEngineData.localVideoSinkUid = id;
            if (mRtcEngine != null) {
                mRtcEngine.setupLocalVideoRender(videoSink, id);
            }
        });
        return 0;
    }

    @Override
    public int setupRemoteScreen(final OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_canvas:null}", "setupRemoteScreen",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(
                "{video_canvas:%s}", videoCanvas.toString()), "setupRemoteScreen",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup remote video screen videoCanvas:%s", videoCanvas.toString()));
            // Saved into mOnerEngineData, unlike the canvas in setupRemoteVideo.
            mOnerEngineData.remoteScreenVideoCanvas = videoCanvas;

            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteScreen(videoCanvas);
            }
        });
        return 0;
    }

    @Override
    public int setupRemoteVideo(final OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_canvas:null}", "setupRemoteVideo",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(
                "{video_canvas:%s}", videoCanvas.toString()), "setupRemoteVideo",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("setup remote video videoCanvas:%s", videoCanvas.toString()));
            // The remote canvas is not kept in mOnerEngineData. If mRtcEngine is null when the
            // task runs, the setup is dropped, unlike setupLocalVideo.
            if (mRtcEngine != null) {
                // This overwrites channelId on the caller's canvas object whenever a channel is
                // set. With an empty channel the canvas keeps its own value.
                if (!TextUtils.isEmpty(mChannel)) {
                    videoCanvas.channelId = mChannel;
                }

                mRtcEngine.setupRemoteVideo(videoCanvas);
            }
        });
        return 0;
    }

    @Override
    public int setupRemoteVideoRender(final IOnerVideoSink videoSink, final String id) {
        // The report says video_sink:null even when only id was null.
        if (videoSink == null || id == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_sink:null}", "setupRemoteVideoRender",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{uid:%s}", id), "setupRemoteVideoRender", mChannel, mUserId);

        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "setup local video video sink");
            // Remote sinks are not kept in mOnerEngineData, so this only applies if an engine
            // exists.
            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteVideoRender(videoSink, id);
            }
        });
        return 0;
    }

    @Override
    public int startAudioMixing(final String filePath, final boolean isLocalPlayBack,
                                final boolean isSend, final int loopCount) {
        // Only filePath is checked. loopCount and the flags are forwarded unchanged.
        if (filePath == null) {
            OnerReport.sdkOnerAPICall(-1, "{file:null}", "startAudioMixing",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{file:%s, look_back:%b, replace:%b, cycle:%d}",
                filePath, isLocalPlayBack, isSend, loopCount), "startAudioMixing",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startAudioMixing");
            // Mixing is not stored. With no engine at run time the request is lost.
            if (mRtcEngine != null) {
                mRtcEngine.startAudioMixing(filePath, isLocalPlayBack, isSend, loopCount);
            }
        });
        return 0;
    }

    @Override
    public void startAudioRecordingDeviceTest(final int indicationInterval) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{interval:%d}", indicationInterval), "startAudioRecordingDeviceTest",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            // Device tests run only while the state is IDLE. The state is read when the task runs,
            // not when the call is made. Any other state drops the request without a report.
            if (StateEnum.IDLE != mState) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.startAudioRecordingDeviceTest(indicationInterval);
            }
        });
    }

    @Override
    public void startNetworkTest(final int expectedBandwidth) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{time:%d}", expectedBandwidth), "startNetworkTest",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            if (StateEnum.IDLE != mState) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.startNetworkTest(expectedBandwidth);
            }
        });
    }

    @Override
    public void startPlaybackDeviceTest(final String path) {
        if (path == null) {
            OnerReport.sdkOnerAPICall(-1, "{file_path:null}", "startPlaybackDeviceTest",
                    mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{file_path:%s}", path), "startPlaybackDeviceTest",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            if (StateEnum.IDLE != mState) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.startPlaybackDeviceTest(path);
            }
        });
    }

    @Override
    public void startPreview() {
        OnerReport.sdkOnerAPICall(0, "", "startPreview", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startPreview");
            // The flag is stored before capture is enabled, so preview state is kept even if
            // mRtcEngine is null.
            mOnerEngineData.startPreview = true;
            enableEffectVideoCapture();

            if (mRtcEngine != null) {
                mRtcEngine.startPreview();
            }
        });
    }

    @Override
    public void startVideoDeviceTest(final int indicationInterval, final OnerVideoCanvas testView) {
        if (testView == null) {
            OnerReport.sdkOnerAPICall(-1, "{test_view:null}", "startVideoDeviceTest",
                    mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{camera_id:%d}", indicationInterval), "startVideoDeviceTest",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            if (StateEnum.IDLE != mState) {
                return;
            }
            if (mDeviceTestManager != null) {
                // Before the test starts, the camera test is set to the width, height and fps of
                // the stored preset. Without a preset, the manager's own test resolution is used.
                if (mOnerEngineData.videoPreset != null) {
                    mDeviceTestManager.setVideoTestResulation(mOnerEngineData.videoPreset.getWidth(), mOnerEngineData.videoPreset.getHeight(), mOnerEngineData.videoPreset.getFps());

                }
                mDeviceTestManager.startVideoDeviceTest(indicationInterval, testView);
            }
        });
    }

    @Override
    public void startVideoEffectHandDetect(final int mS) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{time:%d}", mS), "startVideoEffectHandDetect",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(), "startVideoEffectHandDetect:%d", mS));
            if (mOnerEffectData != null) {
                // The flag is recorded even while effects are off. Detection itself starts only
                // when effects are on and a manager exists.
                mOnerEffectData.enableHandDetect = true;
            }

            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.startHandDetect(mS);
            }
        });
    }

    @Override
    public int stopAudioMixing() {
        OnerReport.sdkOnerAPICall(0, "", "stopAudioMixing", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopAudioMixing");
            if (mRtcEngine != null) {
                mRtcEngine.stopAudioMixing();
            }
        });
        return 0;
    }

}
