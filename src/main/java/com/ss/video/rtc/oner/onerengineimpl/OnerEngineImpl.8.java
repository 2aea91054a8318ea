package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.OnerSignalingController;
import com.ss.video.rtc.oner.utils.AppUtils;
import com.ss.video.rtc.oner.utils.DeviceTestManager;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerNetworkUtils;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.video.OnerVideoEffectInfo;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import java.util.Locale;
import java.util.UUID;

/**
 * Engine facade. Public calls report synchronously on the caller's thread, then queue their work
 * on the worker thread through OnerThreadpool.postToWorker. Engine state is only changed inside
 * those worker tasks, so calls take effect in the order they were made.
 */
public class OnerEngineImpl extends OnerEngine {
    public Context mContext;
    public String mAppId;
    public String mChannel = "";
    public String mUserId = "";
    public RtcEngineWrapper mRtcEngine = null;
    public StateEnum mState = StateEnum.IDLE;
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    public Provider mProvider = new Provider();
    public Looper phoneSatelooper;
    public RtcPhoneStateListener mPhoneStateListener;
    public boolean mIsUseOnerSigning = true;
    public OnerSignalingController mSignalingController;
    public VideoProcessManager mVideoProcessManager = null;
    public NativeEngineEventHandler mFrameListener = null;
    public OnerReportObserver mOnerReportObserver;
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;
    public boolean mIsFrontCamera = true;
    public RtcChannelState mRtcChannelState = new RtcChannelState();
    public DeviceTestManager mDeviceTestManager = null;
    public EGLContext mEglContext;

    public boolean mOnerCapture = false;
    public boolean mIsVideoReset = false;
    public volatile boolean hasEglContext = false;

    /**
     * Forwards SDK log lines to the app handler. The proxy is null until the constructor's worker
     * task runs, and lines logged before then are dropped. Exceptions from the app callback are
     * swallowed so that logging cannot throw into the SDK.
     */
    public OnerLogUtil.LoggerSink mLoggerSink = (level, fileLog, consoleLog) -> {
        try {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onLoggerMessage(level, fileLog, consoleLog);
            }
        } catch (Exception e) {
            // ignore
        }
    };

    /**
     * Only initOnerContext runs on the caller's thread. Everything else is deferred to the worker,
     * so fields such as mOnerEngineHandlerProxy and mDeviceTestManager stay null until that task
     * runs. This is why later methods null-check them.
     */
    public OnerEngineImpl(Context context, String appId, OnerEngineHandler handler) {
        initOnerContext(context);
        OnerThreadpool.postToWorker(() -> {
            mContext = context;
            OnerContextManager.instance().setContext(mContext);
            mAppId = appId;
            mIsUseOnerSigning = true;
            hasEglContext = true;

            OnerConfigureManager.instance().setAppId(mAppId);
            OnerConfigureManager.instance().setForceGlobalAPIServer(mGlobalApiState);
            OnerConfigureManager.instance().setEnv(envMode);

            mSignalingController = new OnerSignalingController(OnerEngineImpl.this);
            mSignalingController.connect();
            OnerEventDispatcher.register(mSignalingController);
            mOnerEngineHandlerProxy = new OnerEngineHandlerProxy(OnerEngineImpl.this, appId, handler);
            mOnerReportObserver = new OnerReportObserver();
            mOnerEngineHandlerProxy.setOnerReportObserver(mOnerReportObserver);
            AppUtils.synIsDebug(mContext.getApplicationContext());
            OnerLogUtil.setLoggerSink(mLoggerSink);
            initEglContext(null);
            OnerNetworkUtils.registerReceiver(context);
            // The listener is created inside the registered runnable rather than here.
            // mPhoneStateListener stays null until that runnable has run.
            phoneSatelooper = RtcPhoneStateListener.register(() -> {
                mPhoneStateListener = new RtcPhoneStateListener(context, OnerEngineImpl.this);
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }

                // A null boxed value means the app never chose a routing. Only routings set
                // explicitly before this point are replayed onto the new listener.
                if (null != mOnerEngineData && null != mOnerEngineData.routeToSpeakerphone) {
                    if (null != mPhoneStateListener) {
                        mPhoneStateListener.setDefaultRouter2Speaker(mOnerEngineData.routeToSpeakerphone);
                    }
                }
                if (null != mOnerEngineData && null != mOnerEngineData.enableSpeakerphone) {
                    if (null != mPhoneStateListener) {
                        mPhoneStateListener.setSpeakerphoneOn(mOnerEngineData.enableSpeakerphone);
                    }
                }
            });
            mDeviceTestManager = new DeviceTestManager(mOnerEngineHandlerProxy, mContext);
            OnerEventDispatcher.register(OnerEngineImpl.this);
            OnerEngineContext.instance().setAppId(mAppId);

        });
    }

    /**
     * Same as the other constructor, but mEglContext is stored before initEglContext(eglContext).
     * Later code such as getEglContext() can then share the caller's GL context.
     */
    public OnerEngineImpl(Context context, String appId, OnerEngineHandler handler, EGLContext eglContext) {
        initOnerContext(context);
        OnerThreadpool.postToWorker(() -> {
            mContext = context;
            OnerContextManager.instance().setContext(mContext);
            mAppId = appId;
            mIsUseOnerSigning = true;
            hasEglContext = true;

            OnerConfigureManager.instance().setAppId(mAppId);
            OnerConfigureManager.instance().setForceGlobalAPIServer(mGlobalApiState);
            OnerConfigureManager.instance().setEnv(envMode);

            mEglContext = eglContext;
            mSignalingController = new OnerSignalingController(OnerEngineImpl.this);
            mSignalingController.connect();
            OnerEventDispatcher.register(mSignalingController);
            mOnerEngineHandlerProxy = new OnerEngineHandlerProxy(OnerEngineImpl.this, appId, handler);
            mOnerReportObserver = new OnerReportObserver();
            mOnerEngineHandlerProxy.setOnerReportObserver(mOnerReportObserver);
            AppUtils.synIsDebug(mContext.getApplicationContext());
            OnerLogUtil.setLoggerSink(mLoggerSink);
            initEglContext(eglContext);
            OnerNetworkUtils.registerReceiver(context);
            phoneSatelooper = RtcPhoneStateListener.register(() -> {
                mPhoneStateListener = new RtcPhoneStateListener(context, OnerEngineImpl.this);
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }

                if (null != mOnerEngineData && null != mOnerEngineData.routeToSpeakerphone) {
                    if (null != mPhoneStateListener) {
                        mPhoneStateListener.setDefaultRouter2Speaker(mOnerEngineData.routeToSpeakerphone);
                    }
                }
                if (null != mOnerEngineData && null != mOnerEngineData.enableSpeakerphone) {
                    if (null != mPhoneStateListener) {
                        mPhoneStateListener.setSpeakerphoneOn(mOnerEngineData.enableSpeakerphone);
                    }
                }
            });
            mDeviceTestManager = new DeviceTestManager(mOnerEngineHandlerProxy, mContext);
            OnerEventDispatcher.register(OnerEngineImpl.this);
            OnerEngineContext.instance().setAppId(mAppId);
        });
    }

    @Override
    public int configureEngine(String appId, String roomId, String userId, int env) {
        return configureEngineInternal(appId, roomId, userId, null, env);
    }

    @Override
    public int configureEngine(String appId, String roomId, String userId) {
        return configureEngineInternal(appId, roomId, userId, null, -1);
    }

    @Override
    public void startPreview(int width, int height, int frameRate) {
        // Reported immediately with the current channel and user, before the worker applies
        // anything.
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{width:%d, height:%d, frame_rate:%d}", width, height, frameRate),
                "startPreview", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startPreview");
            // Capture settings are kept in mOnerEngineData even when no engine exists yet. The
            // engine only starts its preview here if mRtcEngine is already created.
            mOnerEngineData.startPreview = true;
            mOnerEngineData.captureWidth = width;
            mOnerEngineData.captureHeight = height;
            mOnerEngineData.captureFrameRate = frameRate;
            initVideoEffectInternal();
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.startPreview();
            }
        });
    }

    public void logEnableAutoSubscribe(boolean enable) {
        OnerLogUtil.i("OnerEngineImpl", String.format("enableAutoSubscribe enable:%b", enable));
    }

    @Override
    public void stopPreview() {
        OnerReport.sdkOnerAPICall(0, "", "stopPreview", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopPreview");
            mOnerEngineData.startPreview = false;
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.stopPreview();
            }
        });
    }

    @Override
    public void stopVideoDeviceTest() {
        OnerReport.sdkOnerAPICall(0, "", "stopVideoDeviceTest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            // Device tests are only stopped while IDLE. In any other state the request is silently
            // ignored.
            if (mState != StateEnum.IDLE) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.stopVideoDeviceTest();
            }
        });
    }

    @Override
    public void stopPlaybackDeviceTest() {
        OnerReport.sdkOnerAPICall(0, "", "stopPlaybackDeviceTest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mState != StateEnum.IDLE) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.stopPlaybackDeviceTest();
            }
        });
    }

    @Override
    public void stopNetworkTest() {
        OnerReport.sdkOnerAPICall(0, "", "stopNetworkTest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mState != StateEnum.IDLE) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.stopNetworkTest();
            }
        });
    }

    @Override
    public void stopAudioRecordingDeviceTest() {
        OnerReport.sdkOnerAPICall(0, "", "stopAudioRecordingDeviceTest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mState != StateEnum.IDLE) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.stopAudioRecordingDeviceTest();
            }
        });
    }

    @Override
    public void stopVideoEffectHandDetect() {
        OnerReport.sdkOnerAPICall(0, "", "stopVideoEffectHandDetect", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopVideoEffectHandDetect");
            // The flag is updated even with effects off. Only the live processor call depends on
            // mUseEffect.
            if (mOnerEffectData != null) {
                mOnerEffectData.enableHandDetect = false;
            }
            if (mUseEffect) {
                if (mVideoProcessManager != null) {
                    mVideoProcessManager.stopHandDetect();
                }
            }
        });
    }

    @Override
    public int switchCamera() {
        OnerReport.sdkOnerAPICall(0, "", "switchCamera", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            // With own capture, the processor switches the camera. Otherwise the mirror mode is
            // recomputed from the new facing and applied right after the engine switches.
            mIsFrontCamera = !mIsFrontCamera;
            if (mOnerCapture) {
                if (mVideoProcessManager != null) {
                    mVideoProcessManager.switchCamera();
                }
            } else {
                mOnerEngineData.isMirror = checkNeedMirror();
                if (mRtcEngine != null) {
                    mRtcEngine.switchCamera();
                    mRtcEngine.setLocalVideoMirrorMode(mOnerEngineData.isMirror ? OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED : OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED);
                }
            }
        });
        // Returns 0 before the switch runs, so failures are not reported to the caller.
        return 0;
    }

    @Override
    public int unPublishScreen() {
        OnerReport.sdkOnerAPICall(0, "", "unPublishScreen", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d("OnerEngineImpl", "unPublishScreen ");
            mOnerEngineData.unPublishScreen = true;
            if (null != mRtcEngine) {
                mRtcEngine.unPublishScreen();
            }
        });
        return 0;
    }

    /**
     * Switches to another RTC provider. A provider with the same name is a no-op. mRtcEngine must
     * be non-null, since it is dereferenced unconditionally. When shouldReport is false, the stage
     * callbacks and the room-info refresh on rejoin are skipped.
     */
    public void updateRtcProvider(Provider provider, boolean shouldReport) {
        if (provider.name.equals(mProvider.name)) {
            OnerLogUtil.i("OnerEngineImpl", "Update rtc provider while the same");
            return;
        }
        OnerReport.onerUpdateRtcProviderReport(0, "Start : switch from " + mProvider.name + " to " + provider.name, getRoomId(), getUserId());
        if (mOnerEngineHandlerProxy != null && shouldReport) {
            mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.RELEASE_ORIGINAL_ENGINE);
            mOnerEngineHandlerProxy.onRtcProviderSwitchStart(mProvider);
        }
        // Remote users are taken offline before the swap, so the app sees them leave the old
        // engine.
        makeAllUsersOffline();
        mProvider = provider;
        if (mOnerCapture) {
            if (mVideoProcessManager != null) {
                mVideoProcessManager.stopCapture();
                mVideoProcessManager.release();
                // The processor is rebuilt with the same EGL context and frame listener.
                // mIsVideoReset records that the rebuild happened, and effects are reinitialised
                // on the new instance.
                mIsVideoReset = true;
                mVideoProcessManager = new VideoProcessManager(getEglContext(),
                        mFrameListener);
                if (mUseEffect) {
                    mOnerEffectData.initEffect(mVideoProcessManager);
                }
            }
        }
        // Once the old engine is destroyed, create the new one and rejoin the channel
        mRtcEngine.setOnDestroyCompletedCallback(() -> {
            // Rejoin runs on the worker, after the old engine has finished destroying.
            OnerThreadpool.postToWorker(() -> {
                mProvider = provider;
                OnerReport.setOnerProvider(mProvider.name);
                if (mOnerEngineHandlerProxy != null && shouldReport) {
                    mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.JOIN_NEW_ENGINE);
                }
                boolean result = createEngine();
                // If creation fails the engine is not joined, and the channel state stays left.
                if (!result) return;
                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                updateRtcProviderJoinChannel(shouldReport);
                // Channel state is marked joined only after the join call. This mirrors
                // leaveChannel below.
                mRtcChannelState.joinChannel();
                RtcEngineFactory.setEngineAfterJoinChannel(mRtcEngine, mOnerEngineData);
            });
        });
        // The order is leave, then mark left, then destroy. The destroy callback then performs the
        // rejoin.
        updateRtcProviderDestroyEngine();
        mRtcChannelState.leaveChannel();
        mRtcEngine.destroy(true);

        // The reporting app id is cleared, and the new provider name is reported right away,
        // before the new engine exists.
        OnerReport.setRtcAppId("");
        OnerReport.setOnerProvider(mProvider.name);
    }

    public void updateRtcProviderDestroyEngine() {
        mRtcEngine.leaveChannel();
    }

    public void updateRtcProviderJoinChannel(boolean isSwitchRtc) {
        if (isSwitchRtc) {
            // Each reported switch gets a fresh random UUID in the room info.
            OnerReport.updateRoomInfo(getRoomId(), getUserId(), UUID.randomUUID().toString());
            OnerReport.joinRoom(0, "update provider", getRoomId(), getUserId());
        }
        // The join uses the token, room, user and trace id of the new provider, not mChannel or
        // mUserId.
        mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId, mProvider.traceId);
    }

    @Override
    public OnerVideoEffectInfo getVideoEffectValue(String effectPath, String key) {
        return null;
    }

    @Override
    public void updateVideoEffect(String effectPath, String key, float value) {
        // An empty path or key is reported with code -1, and nothing is queued.
        if (TextUtils.isEmpty(effectPath) || TextUtils.isEmpty(key)) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}", "updateVideoEffect", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{effect_path:%s, key:%s, value:%f}", effectPath, key, value),
                "updateVideoEffect", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEffectData != null) {
                // The parameter is stored even with effects off. The live processor is only
                // updated when mUseEffect is set.
                mOnerEffectData.addEffectParameter(effectPath, key, value);
            }
            if (mUseEffect) {
                if (mVideoProcessManager != null) {
                    mVideoProcessManager.updateVideoEffect(effectPath, key, value);
                }
            }
        });
    }

    @Override
    public int setRemoteRenderMode(String peerId, OnerDefines.RenderMode renderMode) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode renderMode) {
        return 0;
    }

    @Override
    public void setVideoEncoderMode(boolean onerCapture) {

    }

    private boolean isValidIdChar(char c) {
        if (c >= 'a' && c <= 'z') {
            return true;
        }
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        if (c >= '0' && c <= '9') {
            return true;
        }
        return '@' == c || '.' == c || '_' == c || '-' == c;
    }
}
