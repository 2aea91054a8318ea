package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.configure.ConfigParameters;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.data.ProviderInfo;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.RtcProvider;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.scene.cohost.LiveEventObserver;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.oner.video.render.RendererCommon;
import com.ss.video.rtc.render.RtcTextureVideoFrame;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerEngineImpl extends OnerEngine {

    public String mAppId;
    public String mBusinessId = "";
    public String mChannel = "";
    public String mUserId = "";
    public String mToken;
    public int mServiceLevel = -1;
    public String mSubSdk;
    public Context mContext;
    public RtcEngineWrapper mRtcEngine = null;
    public StateEnum mState = StateEnum.IDLE;
    public Provider mProvider = new Provider();
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    public ConcurrentHashMap<String, ProviderInfo> mProviderInfoMap = new ConcurrentHashMap<>();
    public VideoProcessManager mVideoProcessManager = null;
    public EglBase mRootEglBase = null;
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;
    public volatile int mCameraAngle;
    /**
     * Zero means no join is waiting for the timeout check. The field is volatile because the
     * delayed timer task reads it from a worker thread.
     */
    public volatile long joinChannelTime = 0L;
    public boolean mIsFrontCamera = true;
    public boolean mOnerCapture = false;

    public boolean openSignalingRequest = true;
    public boolean mIsVideoReset = false;

    /**
     * Guards frame conversion against concurrent changes to the root EGL state.
     */
    public final Object eglContextLock = new Object();
    public volatile boolean hasEglContext = false;

    public RtcPhoneStateListener mPhoneStateListener;
    public Looper phoneSatelooper;

    private void sendJoinRoomSignaling() {
        // send joinRoom signaling
        JSONObject signalingMessage = new JSONObject();
        try {
            signalingMessage.put("appID", mAppId);
            signalingMessage.put("businessID", mBusinessId);
            signalingMessage.put("roomID", mChannel);
            signalingMessage.put("userID", mUserId);
            signalingMessage.put("provider", mProvider.name);
        } catch (JSONException e) {
            // If building the message fails, no joinRoom signaling is sent at all.
            return;
        }
        SignalingRequest signalingRequest = SignalingRequest.builder()
                .setRoomId(mChannel)
                .setSignaling("joinRoom")
                .setMessage(signalingMessage).setAck(args -> OnerLogUtil.i("OnerEngineImpl", "join room response:" + Arrays.toString(args)))
                .build();
        OnerEventDispatcher.post(signalingRequest);
    }

    /**
     * Unlike joinRoom, the leaveRoom message carries no provider name.
     */
    private void sendLeaveRoomSignaling() {
        // send leaveRoom signaling
        JSONObject signalingMessage = new JSONObject();
        try {
            signalingMessage.put("appID", mAppId);
            signalingMessage.put("businessID", mBusinessId);
            signalingMessage.put("roomID", mChannel);
            signalingMessage.put("userID", mUserId);
        } catch (JSONException e) {
            return;
        }
        SignalingRequest signalingRequest = SignalingRequest.builder()
                .setRoomId(mChannel)
                .setSignaling("leaveRoom")
                .setMessage(signalingMessage).setAck(args -> OnerLogUtil.i("OnerEngineImpl", "leave room response:" + Arrays.toString(args)))
                .build();
        OnerEventDispatcher.post(signalingRequest);
    }

    /**
     * Reports are dropped while the engine is IDLE.
     */
    private void sendSignalingReport(JSONObject signalingMessage) {
        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport when current is idle");
            return;
        }
        OnerLogUtil.i("OnerEngineImpl", "start sendSignalingReport");
        SignalingRequest signalingRequest = SignalingRequest.builder()
                .setSignaling("report")
                .setRoomId(mChannel)
                .setMessage(signalingMessage)
                .setAck(args -> {
                    // Only a JSONObject in the first ack argument is parsed, and parsing runs on a
                    // worker thread. A 200 code is logged as success.
                    if (args != null && args[0] instanceof JSONObject) {
                        OnerThreadpool.postToWorker(() -> {
                            GetRtcServiceResponse response = GetRtcServiceResponse.fromSignaling((JSONObject) args[0]);
                            if (response != null && 200 == response.code) {
                                OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport ack 200, success");
                            } else {
                                OnerLogUtil.i("OnerEngineImpl", "sendSignalingReport ack " + (response == null ? null : response.code));
                            }
                        });
                    } else {
                        OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                    }
                })
                .build();
        OnerEventDispatcher.post(signalingRequest);
    }

    private void setOpenSignalingRequest(boolean openSignalingRequest) {
        this.openSignalingRequest = openSignalingRequest;
    }

    private void setupTimeoutTimer() {
        joinChannelTime = System.currentTimeMillis();
        OnerThreadpool.postToWorkDelayed(() -> {
            // A zero joinChannelTime, or an engine back in IDLE, cancels the pending warning
            // without removing the delayed task.
            if (joinChannelTime != 0 && mState != StateEnum.IDLE) {
                long deltaTime = System.currentTimeMillis() - joinChannelTime;
                // The timer always fires about 5000 ms after it is armed, so this window only
                // passes for the join that armed it. A join at t warns at about t+5000. If
                // setupTimeoutTimer runs again at t+3000, the old timer sees about 2000 ms and
                // stays silent.
                if (deltaTime > 4600L && deltaTime < 5400L) {
                    if (mOnerEngineHandlerProxy != null) {
                        mOnerEngineHandlerProxy.onWarning(-3000, -3000);
                    }
                }
            }
        }, 5, TimeUnit.SECONDS);
    }

    private void unregisterPhoneStateListener(Context context) {
        if (mPhoneStateListener == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            if (phoneSatelooper != null) {
                Handler handler = new Handler(phoneSatelooper);
                // The field is cleared by a task posted to phoneSatelooper, so callbacks already
                // queued on that looper run first. Without a looper the listener is unregistered
                // but the field stays set.
                handler.post(() -> mPhoneStateListener = null);
            }
        }
    }

    /**
     * Effects are enabled only when this SDK captures and a process manager exists. The "agora"
     * and "zego" engines turn the video format on, and any other engine name turns it off.
     */
    private void updateEffectCapture() {
        if (!(mOnerCapture && mVideoProcessManager != null)) {
            return;
        }
        int enableEffect = 1;
        switch (mRtcEngine.getName()) {
            case "agora":
                enableEffect = 0;
                break;
            case "zego":
                enableEffect = 1;
                break;
            default:
                enableEffect = -1;
                break;
        }
        if (enableEffect == 0 || enableEffect == 1) {
            mVideoProcessManager.setEnableVideoFormat(true);
        } else {
            mVideoProcessManager.setEnableVideoFormat(false);
        }
    }

    @Override
    public void addVideoEffectPath(List<String> effectPath) {
        // A null or empty list is reported with -1 and dropped without touching effect state.
        if (effectPath == null || effectPath.size() == 0) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}",
                    "addVideoEffectPath", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, "{}",
                "addVideoEffectPath", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "addVideoEffectPath: " + effectPath.toString());
            // The paths are recorded in mOnerEffectData even when effects are off. They reach the
            // process manager only while mUseEffect is set.
            if (mOnerEffectData != null) {
                mOnerEffectData.addEffectPath(effectPath);
            }
            if (mUseEffect) {
                if (mVideoProcessManager != null) {
                    mVideoProcessManager.addVideoEffectPath(effectPath);
                }
            }
        });
    }

    @Override
    public int adjustAudioPlayoutMixPower(float volume) {
        OnerReport.sdkOnerAPICall(0, "{volume:" + volume + "}",
                "adjustAudioPlayoutMixPower", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "adjustAudioPlayoutMixPower");
            // The mix volume is saved even when no engine exists yet. All adjust methods return 0
            // before the worker applies the value.
            mOnerEngineData.mixVolume = volume;
            if (mRtcEngine != null) {
                mRtcEngine.adjustAudioPlayoutMixPower(volume);
            }
        });

        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        OnerReport.sdkOnerAPICall(0, "{volume:" + volume + "}",
                "adjustPlaybackSignalVolume", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "adjustPlaybackSignalVolume");
            if (mRtcEngine != null) {
                mRtcEngine.adjustPlaybackSignalVolume(volume);
            }
        });

        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        OnerReport.sdkOnerAPICall(0, "{volume:" + volume + "}",
                "adjustRecordingSignalVolume", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "adjustRecordingSignalVolume");
            if (mRtcEngine != null) {
                mRtcEngine.adjustRecordingSignalVolume(volume);
            }
        });

        return 0;
    }

    /**
     * In AUTO mode, mirroring follows the front camera unless an enabled external video source is
     * in use while this SDK is not capturing. In ENABLED mode it follows the front camera, and any
     * other mode yields false.
     */
    public boolean checkNeedMirror() {
        boolean isMirror = false;
        if (mOnerEngineData != null) {
            if (mOnerEngineData.mirrorMode == OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_AUTO) {
                if (!mOnerCapture) {
                    if (mOnerEngineData.externalVideoSource == null
                            || !mOnerEngineData.externalVideoSource.enable) {
                        isMirror = mIsFrontCamera;
                    } else {
                        isMirror = false;
                    }
                } else {
                    isMirror = mIsFrontCamera;
                }
            } else if (mOnerEngineData.mirrorMode == OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED) {
                isMirror = mIsFrontCamera;
            }
            // Listeners hear only about a change from the stored isMirror. This method does not
            // update the stored value.
            if (isMirror != mOnerEngineData.isMirror && mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onMirrorStateChanged(isMirror);
            }
        }
        return isMirror;
    }

    /**
     * The reset flag stays set until both the engine and the process manager exist, so a later
     * call applies the effect data again.
     */
    public void checkVideoReset() {
        if (mIsVideoReset) {
            if (mRtcEngine != null && mVideoProcessManager != null) {
                mOnerEffectData.setEffectData(mContext, mRtcEngine,
                        mVideoProcessManager, mCameraAngle);
                mIsVideoReset = false;
            }
        }
    }

    @Override
    public int configureEngine(String token, String channelID, String userID, String serverParams) {
        return configureEngineInternal(token, channelID, userID, serverParams, -1);
    }

    public int configureEngineWithProviderSDKParameters(ConfigParameters config, OnerEngineHandler handler, LiveEventObserver liveEventObserver) {
        if (config == null) {
            return -1;
        }
        OnerReport.addRoomInfo(config.providerChannel, config.providerUserId, "");
        // Channel and user are stored at once so the API-call report below carries them before the
        // worker reassigns them.
        this.mChannel = config.providerChannel;
        this.mUserId = config.providerUserId;
        OnerReport.sdkOnerAPICall(0,
                String.format(Locale.getDefault(), "{token:%s, room_id:%s, user_id:%s, service_level:%d}",
                        config.providerToken, config.providerChannel, config.providerUserId, Integer.valueOf(-1)),
                "configureEngineWithProviderSDKParameters", config.providerChannel, config.providerUserId);
        // The method returns 0 before any validation runs. Invalid input is reported only through
        // the handler's onError on the worker thread.
        OnerThreadpool.postToWorker(() -> {
            if (mRtcEngine != null) {
                // Any existing engine is destroyed first. The cached sub-engine for this subSdk is
                // torn down and dropped only when its appId differs from the new one.
                mRtcEngine.destroy(false);
                if (mProviderInfoMap != null && config.providerAppId != null &&
                        config.subSdk != null && mProviderInfoMap.containsKey(config.subSdk)) {
                    ProviderInfo lastProvider = mProviderInfoMap.get(config.subSdk);
                    if (!lastProvider.appId.equals(config.providerAppId)) {
                        OnerLogUtil.i("OnerEngineImpl", String.format("provider: %s appID change %s to %s",
                                lastProvider.providerName, lastProvider.appId, config.providerAppId));
                        OnerEngineImpl.destroySubEngine(lastProvider.providerName);
                        mProviderInfoMap.remove(config.subSdk);
                    }
                }
                mRtcEngine = null;
            }
            // A null channel or user, or a channel longer than 64 characters, aborts configuration
            // with error 1210.
            if (config.providerChannel == null || config.providerUserId == null ||
                    (config.providerChannel != null && config.providerChannel.length() > 64)) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.onError(1210, 1210);
                }
                return;
            } else if (config.subSdk != null && RtcProvider.isValidProvider(config.subSdk)) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.onError(1207, 1210);
                }
            }
            if (liveEventObserver != null) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.setLiveEventObserver(liveEventObserver);
                }
            }
            if (config.providerAppId == null) {
                mOnerEngineHandlerProxy.onError(1202, 1202);
                return;
            }
            // The provider entry is cached by subSdk so a later configure can tell whether the
            // appId changed.
            mProviderInfoMap.put(config.subSdk, new ProviderInfo(config.subSdk, config.providerAppId));
            // 1. update engine state
            mState = StateEnum.CONFIGURE;
            // 2. update engine entities
            mToken = config.providerToken;
            mChannel = config.providerChannel;
            mUserId = config.providerUserId;
            mServiceLevel = -1;
            mSubSdk = config.subSdk;
            mAppId = config.providerAppId;
            // 3. update provider info
            mProvider.appId = mAppId;
            mProvider.userId = mUserId;
            mProvider.name = mSubSdk;
            mProvider.token = mToken;
            mProvider.sign = config.providerSign;
            mProvider.roomId = mChannel;
            mProvider.traceId = config.traceId;
            mProvider.enableInteractIntIdMode = config.enableInteractIntIdMode;
            // set AppId
            OnerReport.setOnerAppId(mAppId);
            OnerReport.addRoomInfo(config.providerChannel, config.providerUserId,
                    UUID.randomUUID().toString());
            OnerReport.setRtcAppId(mAppId);
            OnerReport.setOnerProvider(mSubSdk);
            if (config.useTestEnvironment) {
                setUseTestEnvironment(true);
            }
            if (config.useGlobalServer) {
                OnerEngine.mGlobalApiState = 2;
            }
            // createEngine runs only after state, fields and mProvider are all assigned.
            createEngine();
            RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
            OnerEngineContext.instance().setAppId(mAppId);
        });
        return 0;
    }

    public OnerVideoFrame convertVideoFrame(RtcTextureVideoFrame rtcTextureVideoFrame) {
        synchronized (eglContextLock) {
            // Returns no frame when a context is expected but the root EGL base or its context is
            // gone. Frame building holds eglContextLock for the whole conversion.
            if (hasEglContext && (mRootEglBase == null || mRootEglBase.getEGlContext() == null)) {
                return null;
            }
            OnerVideoFrame onerVideoFrame = new OnerVideoFrame();
            onerVideoFrame.syncMode = true;
            onerVideoFrame.transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(rtcTextureVideoFrame.mat);
            // stride is taken from the frame width, not from a separate row pitch.
            onerVideoFrame.stride = rtcTextureVideoFrame.width;
            onerVideoFrame.height = rtcTextureVideoFrame.height;
            onerVideoFrame.rotation = rtcTextureVideoFrame.rotation;
            onerVideoFrame.eglContext14 = (EGLContext) mRootEglBase.getEGlContext();
            // Only RGB textures get format 10; every other texture type is tagged 11.
            if (rtcTextureVideoFrame.textureType == RtcTextureVideoFrame.Type.RGB) {
                onerVideoFrame.format = 10;
            } else {
                onerVideoFrame.format = 11;
            }
            onerVideoFrame.textureID = rtcTextureVideoFrame.textureId;
            // Converts wall-clock milliseconds to nanoseconds by multiplying by 1,000,000, so 1500
            // ms becomes 1,500,000,000 ns.
            onerVideoFrame.timeStamp = System.currentTimeMillis() * TimeUnit.MILLISECONDS.toNanos(1);
            return onerVideoFrame;
        }
    }

}
