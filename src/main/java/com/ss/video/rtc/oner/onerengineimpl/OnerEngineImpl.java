/*
 * Provides the engine facade an app calls to configure, join and leave a real-time room, and
 * forwards each setting to whichever provider engine (RtcEngineWrapper) is current. Most public
 * methods log an API report, record the setting in the shared OnerEngineData and post the real
 * work to the OnerThreadpool worker, so settings made before an engine exists are replayed when
 * createEngine builds one. The engine state goes from IDLE to CONFIGURE on configuration and to
 * IN_ROOM on join, and returns to IDLE on leave or destroy. The provider choice arrives as a
 * getRTCService signaling reply or as an HTTP reply event, and updateRtcProvider tears the engine
 * down and rejoins on a different provider. An optional own-capture path (VideoProcessManager)
 * runs camera frames through effects and pushes them into the engine as texture frames, sharing a
 * root EGL context guarded by eglContextLock.
 */
package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Looper;
import android.text.TextUtils;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.data.ProviderInfo;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.RtcProvider;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.OnerSignalingController;
import com.ss.video.rtc.oner.utils.AppUtils;
import com.ss.video.rtc.oner.utils.DeviceTestManager;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.video.OnerHandDetectResult;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.render.RtcTextureVideoFrame;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import media.video.render.gl.egl.base.factory.EglBaseFactory;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.ss.video.rtc.oner.configure.ConfigParameters;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.scene.cohost.LiveEventObserver;
import com.ss.video.rtc.oner.video.render.RendererCommon;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.TextureView;
import com.bytedance.bae.base.ContextUtils;
import com.ss.video.rtc.oner.data.LocalByteAudioConfig;
import com.ss.video.rtc.oner.engine.TransCodingState;
import com.ss.video.rtc.oner.report.FeedbackClient;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.utils.OnerNetworkUtils;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import java.util.concurrent.Future;
import android.os.Build;
import android.util.Pair;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.user.OnerUserInfo;
import com.ss.video.rtc.oner.utils.TokenUtils;
import com.ss.video.rtc.oner.utils.TransformUtils;
import com.ss.video.rtc.oner.video.OnerInfoStickerData;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.event.AIResultEvent;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.report.OnerOneClickHelpOption;
import org.greenrobot.eventbus.Subscribe;
import com.ss.video.rtc.oner.data.AudioMixSettings;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandler;
import com.ss.video.rtc.oner.video.IOnerMetadataObserver;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.video.OnerVideoEffectInfo;

public class OnerEngineImpl extends OnerEngine
{
    public static final String TAG = "OnerEngineImpl";
    /**
     * Same bound as the literal limit in getRtcServiceWithRetry, where a 5xx reply is retried
     * while the retry count is still at most 10.
     */
    public static final int GET_RTC_SERVICE_RETRY_TIMES = 10;
    /**
     * Static, so every instance and every engine built by createEngine gets the same external
     * render setting through setExternalVideoRender.
     */
    public static boolean useExternalVideoRender = true;
    public static int externalVideoRenderType = 2;
    /**
     * Empty means no business id; createEngine forwards it only when non-empty, and leaveChannel
     * resets it to empty.
     */
    public String mBusinessId = "";
    public String mChannel = "";
    public String mUserId = "";
    /**
     * Combined with the app id, channel and user id by TokenUtils.buildToken when getRtcService
     * builds its request.
     */
    public String mToken;
    public String mAppId;
    public String mSubSdk;
    /**
     * -1 means no service level was given; getRtcService then leaves the "serviceLevel" key out of
     * the request.
     */
    public int mServiceLevel = -1;
    /**
     * Volatile because onVideoFrameUpdate writes it on the frame callback thread while worker
     * tasks read it to place and rotate stickers.
     */
    public volatile int mCameraAngle;
    public EGLContext mEglContext;
    public OnerEngineInternalEventHandlerProxy mOnerEngineInternalEventHandlerProxy;
    public OnerReportObserver mOnerReportObserver;
    public RtcPhoneStateListener mPhoneStateListener;
    public OnerSignalingController mSignalingController;
    /**
     * Looper returned by RtcPhoneStateListener.register; unregisterPhoneStateListener posts the
     * clearing of mPhoneStateListener onto it.
     */
    public Looper phoneSatelooper;
    /**
     * Null until createEngine succeeds and again after destroy or a provider switch, which is why
     * each worker task checks it before use.
     */
    public RtcEngineWrapper mRtcEngine = null;
    public StateEnum mState = StateEnum.IDLE;
    /**
     * Holds every setting so that createEngine and RtcEngineFactory can replay them onto a newly
     * created engine.
     */
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    /**
     * Makes the join_getRTCService state report go out once per configuration;
     * configureEngineInternal and leaveChannel reset it.
     */
    public boolean mIsReportGetRtcServiceState = false;
    /**
     * Maps a sub SDK name to the ProviderInfo (name and app id) last configured for it, so a
     * reconfigure can tell when that provider's app id changed and doDestroy can destroy the
     * cached sub engines.
     */
    public ConcurrentHashMap<String, ProviderInfo> mProviderInfoMap = new ConcurrentHashMap<>();
    /**
     * True in the app-id constructors; the EGL-only constructor clears it, which makes
     * isSameChannel always true.
     */
    public boolean mIsUseOnerSigning = true;
    public VideoProcessManager mVideoProcessManager = null;
    /**
     * Set by the initVideoEffect variants; effect commands reach the VideoProcessManager only
     * while this is true, although they are always recorded in mOnerEffectData.
     */
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;
    /**
     * Time of the last joinChannel in milliseconds; 0 means no join is waiting, which silences the
     * timer from setupTimeoutTimer.
     */
    public volatile long joinChannelTime = 0L;
    /**
     * Toggled by switchCamera and reset to true by the camera open and close callbacks;
     * checkNeedMirror reads it.
     */
    public boolean mIsFrontCamera = true;
    public RtcChannelState mRtcChannelState = new RtcChannelState();
    /**
     * Only used to thin out the log line in pushExternalVideoFrame.
     */
    public int mPushVideoFrameCnt = 0;
    public DeviceTestManager mDeviceTestManager = null;
    /**
     * True once initVideoEffectInternal has switched to the engine's own camera capture;
     * pushExternalVideoFrame then rejects app frames and setExternalVideoSource forces a fully
     * enabled source.
     */
    public boolean mOnerCapture = false;
    /**
     * When false, getRtcService sends only the HTTP request and skips the getRTCService signaling
     * path.
     */
    public boolean openSignalingRequest = true;
    /**
     * Set whenever the VideoProcessManager is rebuilt; checkVideoReset clears it after reapplying
     * mOnerEffectData, triggered by the first effect state event with event 0 and code 0.
     */
    public boolean mIsVideoReset = false;
    /**
     * True in the app-id constructors, which build the root EGL base; convertVideoFrame then drops
     * frames while that root context is missing.
     */
    public volatile boolean hasEglContext = false;

    /**
     * Provider chosen for the current session (name, app id, sign, token, room, user and trace
     * id); joins and rejoins take their arguments from it, not from mChannel and mUserId.
     */
    public Provider mProvider = new Provider();
    public Context mContext;
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    // for send log to handler
    public OnerLogUtil.LoggerSink mLoggerSink = (level, message, throwable ) -> {
        // Any exception from the app's logging callback is swallowed so a failing handler cannot
        // break the code that is logging.
        try{
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onLoggerMessage(level, message, throwable);
            }
        }catch (Exception e){}
    };

    /**
     * Builds an engine without the signaling service: only the context registration runs on the
     * calling thread, so OnerEngineContext knows this engine at once, and the rest runs on the
     * worker; no signaling controller, root EGL base, phone listener or device test manager is
     * created here, so the device test methods do nothing.
     */
    public OnerEngineImpl(Context context, OnerEngineHandler Listener, EGLContext eglContext) {

        initOnerContext(context);
        OnerThreadpool.postToWorker( () -> {
            mContext = context;
            mEglContext = eglContext;
            OnerContextManager.instance().setContext(context);
            mOnerEngineHandlerProxy = new OnerEngineHandlerProxy(this, "", Listener );
            mOnerReportObserver = new OnerReportObserver();
            mOnerEngineHandlerProxy.setOnerReportObserver(mOnerReportObserver);
            AppUtils.synIsDebug(context.getApplicationContext());

            OnerLogUtil.setLoggerSink(mLoggerSink);

            OnerEventDispatcher.register(this);
            // With signaling off, isSameChannel always reports the same session, so joinChannel
            // rejoins any engine that already exists.
            mIsUseOnerSigning = false;
            hasEglContext = false;
        });
    }

    /**
     * Validates on the calling thread and returns -1 after reporting and raising onError; on
     * success it returns 0 before the worker task runs, so onConfigureEngineSuccess arrives later
     * and a configure made outside IDLE is only logged. For example a 65-character channel fails
     * with 1210, and an unknown sub SDK name fails with 1207.
     */
    private int configureEngineInternal(String token, String channel, String userId, String sdk, int serviceLevel)
    {
        // the token is a secret, so reports only show that one was given
        String reportedToken = TextUtils.isEmpty(token) ? token : "******";
        if(channel.length() > 64) {
            OnerReport.sdkOnerAPICall( 
                    -1, 
                    String.format(Locale.getDefault(),"{token:%s, room_id:%s, user_id:%s, service_level:%d}",reportedToken, 
                            channel, userId, serviceLevel), 
                    "configureEngine",
                    channel, 
                    userId);

            if(mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(1210, 1210);
            }
            return -1;
        }

        // A null sdk skips the provider check, and getRtcService then sends an empty provider so
        // the server chooses.
        if((sdk != null) && !RtcProvider.isValidProvider(sdk)) {
            OnerReport.sdkOnerAPICall( 
                    -1, 
                    String.format(Locale.getDefault(),"{token:%s, room_id:%s, user_id:%s, service_level:%d}",reportedToken, 
                            channel, userId, serviceLevel), 
                    "configureEngine",
                    channel, 
                    userId);

            if(mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(1207, 1207);
            }
            return -1;
        }

        OnerReport.addRoomInfo( channel, userId, "");
        OnerReport.sdkOnerAPICall( 
            0, 
            String.format(Locale.getDefault(),"{token:%s, room_id:%s, user_id:%s, service_level:%d}",reportedToken, 
                    channel, userId, serviceLevel), 
            "configureEngine",
            channel, 
            userId);
        // Set here as well as on the worker so that API reports made before the queued task runs
        // already carry the new room and user.
        mChannel = channel;
        mUserId = userId;

        OnerThreadpool.postToWorker( () -> {
            // Only IDLE may configure; a second configure without leaving is dropped here even
            // though the caller already received 0.
            if( mState != StateEnum.IDLE ) {
                OnerLogUtil.w(TAG, "configure only allowed in IDLE state");
                return;
            }
            mState = StateEnum.CONFIGURE;

            mToken = token;
            mChannel = channel;
            mUserId = userId;
            mSubSdk = sdk;
            mServiceLevel = serviceLevel;

            // Cleared so the first successful service reply of this configuration is reported once
            // by reportGetRtcService.
            mIsReportGetRtcServiceState = false;
            // The reply arrives asynchronously and is handled by onGetRtcServiceSuccess; false
            // marks it as not a reconnect.
            getRtcService( false );

            if (mOnerEngineHandlerProxy != null)
            {
                // Fires once the request has been sent, before any provider reply or engine
                // creation.
                mOnerEngineHandlerProxy.onConfigureEngineSuccess();
            }
        });
        return 0;
    }

    private void destroyEglContext() {
        // Taken under the lock so convertVideoFrame and getEglContext never use a base that is
        // being released; afterwards getEglContext returns null.
        synchronized (eglContextLock) {
            if (mRootEglBase != null) {
                mRootEglBase.release();
            }
            mRootEglBase = null;
        }
    }

    /**
     * Each recognised provider name is passed unchanged to RtcEngineFactory.destroyProviderEngine;
     * any other name is only logged.
     */
    public static void destroySubEngine(String provider) {
        switch (provider) {
            case "byte":
                RtcEngineFactory.destroyProviderEngine("byte");
                break;
            case "zego":
                RtcEngineFactory.destroyProviderEngine("zego");
                break;
            case "agora":
                RtcEngineFactory.destroyProviderEngine("agora");
                break;
            default:
                OnerLogUtil.e(TAG, "destroySubEngine provider type error provider:" + provider);
                break;
        }
    }

    /**
     * Capture runs only while video is enabled, preview is started and local video is enabled; if
     * any of the three is off the capture is stopped. Every method that changes one of these flags
     * calls this afterwards, and nothing happens until own capture, a VideoProcessManager and an
     * engine all exist.
     */
    private void enableEffectVideoCapture() {

        boolean enableCapture = mOnerEngineData.enableVideo && mOnerEngineData.startPreview && mOnerEngineData.enableLocalVideo;
        if (mOnerCapture && mVideoProcessManager != null && mRtcEngine != null) {
            if (enableCapture) {
                // The video format choice depends on the engine's name, so it is skipped while the
                // engine has none.
                if(!TextUtils.isEmpty(mRtcEngine.getName())) {
                    updateEffectCapture();
                }
                // An explicit size from startPreview(width, height, frameRate) wins when all three
                // values are non-zero; for example startPreview(1280, 720, 30) captures 1280x720
                // at 30 fps, while plain startPreview uses the videoPreset from
                // setVideoResolution.
                if (mOnerEngineData.captureHeight != 0 && mOnerEngineData.captureWidth != 0 && mOnerEngineData.captureFrameRate != 0) {
                    mVideoProcessManager.startCapture(mOnerEngineData.captureWidth, mOnerEngineData.captureHeight,
                            mOnerEngineData.captureFrameRate);
                } else {
                    mVideoProcessManager.startCapture(mOnerEngineData.videoPreset.getWidth(), mOnerEngineData.videoPreset.getHeight(), mOnerEngineData.videoPreset.getFps());
                }
            } else {
                mVideoProcessManager.stopCapture();
            }
        }
    }

    private void initEglContext(Object object) {
        // A null argument builds a standalone root context; an EGL10 or EGL14 context from the app
        // is shared so textures from either side can be used by both; any other object also gets a
        // standalone context.
        synchronized (eglContextLock) {
            if (object == null) {
                mRootEglBase = EglBaseFactory.create();
                return;
            }
            if (object instanceof javax.microedition.khronos.egl.EGLContext) {
                mRootEglBase = EglBaseFactory.createEgl10((javax.microedition.khronos.egl.EGLContext) object, EglBase.CONFIG_PLAIN);
            } else if (object instanceof android.opengl.EGLContext) {
                mRootEglBase = EglBaseFactory.createEgl14((android.opengl.EGLContext) object, EglBase.CONFIG_PLAIN);
            } else {
                mRootEglBase = EglBaseFactory.create();
            }
        }
    }

    /**
     * Runs on the calling thread, before any worker task, so OnerEngineContext holds the
     * application context and this engine immediately.
     */
    private void initOnerContext(Context context) {
        OnerEngineContext.instance().setContext(context.getApplicationContext());
        OnerEngineContext.instance().setEngine(this);
    }

    /**
     * Guards mRootEglBase, which is created and released on the worker but read on the frame
     * callback thread in convertVideoFrame.
     */
    public final Object eglContextLock = new Object();
    public EglBase mRootEglBase = null;
    /**
     * Kept so a rebuilt VideoProcessManager in setVideoResolution or updateRtcProvider reuses the
     * same callbacks; leaveChannel and doDestroy clear it.
     */
    public NativeEngineEventHandler mFrameListener = null;

    /**
     * Switches to own capture: the external video source is set fully on so that createEngine
     * configures a new engine to accept pushed textures, and the VideoProcessManager with its
     * callbacks is built only on the first call, later calls reuse it. The manager receives the
     * root EGL context, or null when no root base was built.
     */
    private void initVideoEffectInternal() {
        mOnerCapture = true;
        mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(true, true, true, true);

        if (mVideoProcessManager == null) {
            // Callbacks come from the capture and effect threads; most re-post to the worker so
            // they run in order with the API tasks, but onVideoFrameUpdate and onCameraSwitch run
            // on the calling thread.
            mFrameListener = new NativeEngineEventHandler() {
                @Override
                public void onEffectStateChanged(int event, int code) {
                    OnerThreadpool.postToWorker( () -> {
                        // While a rebuild is pending, the first event 0 with code 0 reapplies the
                        // effect data instead of being forwarded; every other event goes to the
                        // app's handler.
                        if (event == 0 &&
                                code == 0 &&
                                mIsVideoReset) {
                            checkVideoReset();
                        } else {
                            if (mOnerEngineHandlerProxy != null) {
                                mOnerEngineHandlerProxy.onVideoEffectState(event, code);
                            }
                        }
                    });
                }

                @Override
                public void onNetworkTestResult(int type, int code, float speed) {
                }

                @Override
                public void onHandDetectResult(OnerHandDetectResult result) {
                    OnerThreadpool.postToWorker( () -> {
                        if (mOnerEngineHandlerProxy != null) {
                            mOnerEngineHandlerProxy.onHandDetectResult(result);
                        }
                    });
                }

                @Override
                public void onCameraOpen() {
                    OnerThreadpool.postToWorker( () -> {
                        // Opening the camera resets the front-camera flag, matching the reset in
                        // onCameraClosed.
                        mIsFrontCamera = true;
                        // With no mirror mode set by setLocalVideoMirrorMode, the engine's mirror
                        // setting is left untouched.
                        if (mOnerEngineData.mirrorMode == null) {
                            return;
                        }

                        mOnerEngineData.isMirror = checkNeedMirror();
                        if (mRtcEngine != null) {
                            mRtcEngine.setLocalVideoMirrorMode(mOnerEngineData.isMirror? OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED : OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED);
                        }

                    });

                }

                @Override
                public void onCameraClosed() {
                    OnerThreadpool.postToWorker( () -> {
                        mIsFrontCamera = true;
                    });
                }

                @Override
                public void onVideoFrameUpdate(RtcTextureVideoFrame frame) {
                    // Read once into a local so a concurrent null assignment on the worker cannot
                    // hit between the check and the push.
                    RtcEngineWrapper rtcEngine = mRtcEngine;
                    if (rtcEngine != null ) {
                        OnerVideoFrame videoFrame = convertVideoFrame(frame);
                        
                        // convertVideoFrame yields null while the root EGL context is missing, and
                        // such frames are dropped.
                        if (videoFrame == null) {
                            return;
                        }
                        // the camera angle is used to update the effect stickers
                        if (mCameraAngle != frame.rotation) {
                            // Stickers are re-laid on the worker only when the rotation changes,
                            // for example from 0 to 90 after the device turns.
                            mCameraAngle = frame.rotation;
                            OnerThreadpool.postToWorker( () -> {
                                if (mOnerEffectData != null) {
                                    mOnerEffectData.updateInfoSticker(mContext, mRtcEngine, mVideoProcessManager, mCameraAngle);
                                }
                            });
                        }
                        rtcEngine.pushExternalVideoFrame(videoFrame);
                    }
                }

                @Override
                public void onCameraError() {
                    OnerThreadpool.postToWorker( () -> {
                        if (mOnerEngineHandlerProxy != null) {
                            // Camera errors, starts and stops are reported as local video state
                            // pairs 3/1, 1/0 and 0/0 respectively.
                            mOnerEngineHandlerProxy.onLocalVideoStateChanged(3, 1);
                        }
                    });
                }

                @Override
                public void onCameraStarted() {
                    OnerThreadpool.postToWorker( () -> {
                        if (mOnerEngineHandlerProxy != null) {
                            mOnerEngineHandlerProxy.onLocalVideoStateChanged(1, 0);
                        }
                    });
                }

                @Override
                public void onCameraStopped() {
                    OnerThreadpool.postToWorker( () -> {
                        if (mOnerEngineHandlerProxy != null) {
                            mOnerEngineHandlerProxy.onLocalVideoStateChanged(0, 0);
                        }
                    });
                }

                @Override
                public void onCameraSwitch() {
                    // Runs on the callback thread; the mirror state follows the camera flag
                    // already toggled by switchCamera.
                    mOnerEngineData.isMirror = checkNeedMirror();
                    if (mRtcEngine != null) {
                        mRtcEngine.setLocalVideoMirrorMode(mOnerEngineData.isMirror? OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED : OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED);
                    }
                }

            };

            mVideoProcessManager = new VideoProcessManager(getEglContext(), mFrameListener);
        }
    }

    /**
     * 判断是否是同一个session
     */
    private boolean isSameChannel() {
        // With signaling off every join counts as the same session. Otherwise room and user must
        // match the provider, plus the provider name when a sub SDK was given; for example
        // mChannel "r1", mUserId "u1" and no sub SDK match a provider with room "r1" and user "u1"
        // regardless of its name.
        if (!mIsUseOnerSigning) {
            return true;
        }
        if (mProvider != null && mChannel != null && mUserId != null) {
            if (!TextUtils.isEmpty(mSubSdk)) {
                return (mChannel.equals(mProvider.roomId) && mUserId.equals(mProvider.userId) && mSubSdk.equals(mProvider.name));
            } else {
                return (mProvider.roomId.equals(mChannel) && mProvider.userId.equals(mUserId));
            }
        } else {
            return false;
        }
    }

    /**
     * 判断id是否合法，合法的格式规定如下：
     * 1。长度<=128
     * 2。每个字符都通过 isValidIdChar 检查
     *
     * @param id user id or room id
     * @return valid or not
     */
    private boolean isValidId(String id) {
        // For example "biz-01.A@x" passes, "biz 01" fails at the space, and a 129-character id
        // fails on length before any character is checked.
        if (id == null) {
            return false;
        }
        int length = id.length();
        if (length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!isValidIdChar(id.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the worker for a signaling reply with code 200 and for an HTTP reply event; what it
     * does depends on the state: IDLE ignores a late reply, CONFIGURE creates or replaces the
     * engine, IN_ROOM also joins or switches provider, and UPDATE_PROVIDER only switches.
     * reconnect is passed on to updateRtcProvider to decide whether the switch is reported to the
     * app.
     */
    private void onGetRtcServiceSuccess( GetRtcServiceResponse response, boolean reconnect ) {
        OnerLogUtil.i(TAG, "get rtc service success in state:" + mState + ", event:" + response );
        // Any successful reply clears the join timeout, so setupTimeoutTimer's warning is not
        // raised even when the reply is then ignored.
        joinChannelTime = 0;
        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i(TAG, "get rtc service success but state is IDLE");
            return;
        }
        // Report context is updated before branching so reports raised while creating the engine
        // carry the new app id and provider.
        OnerReport.setRtcAppId( response.appID );
        OnerReport.setOnerProvider( response.provider );
        OnerReport.setEnableRtcApiReport(response.enableRtcApiReport);
        reportGetRtcService();
        if( mState == StateEnum.CONFIGURE ) {
            OnerLogUtil.i(TAG, "get rtc service success state is CONFIGURE");

            // 已创建RTC引擎，判断当前RTC提供商变化
            if (mRtcEngine!=null) {
                // Same provider as the engine already built: keep it and all of its settings.
                if (TextUtils.equals(mProvider.name, response.provider)) {
                    OnerLogUtil.i(TAG, "get rtc service success . No need to update engine");
                } else {
                    // The new engine is built only after the old one reports its destruction
                    // complete, and that work is posted to the worker so it runs in order with
                    // other tasks; until then mRtcEngine is null, calls only update
                    // OnerEngineData, and setEngineBeforeJoinChannel replays them onto the new
                    // engine.
                    mRtcEngine.setOnDestroyCompletedCallback(() -> {
                        OnerThreadpool.postToWorker( () -> {
                            // 更新rtc引擎选择结果
                            mProvider = Provider.from(response);
                            // createEngine has already set the state to IDLE when it returns
                            // false.
                            if (!createEngine()) {
                                return;
                            }
                            RtcEngineFactory.setEngineBeforeJoinChannel( mRtcEngine, mOnerEngineData );
                        });
                    });
                    mRtcEngine.destroy(true);
                    mRtcEngine = null;
                }
            } else {
                OnerLogUtil.i(TAG, "Create engine " + response.provider);
                mProvider = Provider.from(response);
                if (!createEngine()) {
                    return;
                }
                RtcEngineFactory.setEngineBeforeJoinChannel( mRtcEngine, mOnerEngineData );
            }
        }
        else if( mState == StateEnum.IN_ROOM ) {
            OnerLogUtil.i(TAG, "get rtc service success is IN_ROOM ");
            Provider p = Provider.from(response);
           
            // joinChannel was called before any reply arrived, so no engine exists yet; it is
            // created here and then joined below.
            if( mRtcEngine == null ) {
                OnerLogUtil.i(TAG, "Create engine " + response.provider);
                mProvider = p;
                if (!createEngine()) {
                    return;
                }
                RtcEngineFactory.setEngineBeforeJoinChannel( mRtcEngine, mOnerEngineData);
            } else if( !mRtcEngine.isInRoom() ){
                RtcEngineFactory.setEngineBeforeRejoinChannel( mRtcEngine, mOnerEngineData);
            }
            // The check reads mProvider before it is replaced; after creating the engine just
            // above it equals p, so a first join always takes this branch.
            if( mProvider == null || mProvider.name == null || mProvider.name.equals(response.provider) ) {
                //  更新当前session provider 信息
                mProvider = p;
                // 通知服务器到达房间消息
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel( mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId, mProvider.traceId);
            } else {
                // 切换了底层引擎
                OnerLogUtil.i(TAG, "Update engine " + response.provider);
                // The provider differs from the current engine's, so the engine is switched;
                // updateRtcProvider has already stored p and the assignment after it repeats that.
                updateRtcProvider( p, reconnect );
                mProvider = p;
            }

        } else if( mState == StateEnum.UPDATE_PROVIDER ) {
            // A reply that arrives during a provider update only drives a switch; no join is
            // issued here.
            updateRtcProvider( Provider.from(response), reconnect );
        }
    }

    private void reportGetRtcService() {
        if(!mIsReportGetRtcServiceState){
            mIsReportGetRtcServiceState = true;
            OnerReport.reportState("join_getRTCService", "success", "", getRoomId());
        }
    }

    /**
     * The ack is only logged; if the JSON cannot be built the join signaling is skipped silently
     * while the engine join still goes ahead.
     */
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
     * Carries the same ids as the join message without the provider name; callers must send it
     * before clearing mChannel and mUserId.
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
     * Not sent in IDLE because there is no session to report on; the reply is parsed only to log
     * whether the server answered 200.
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

    /**
     * Each call stamps a new join time and schedules a check 5 seconds later that warns with -3000
     * only when the stamp is still that old. For example, joins at 0 ms and 2000 ms: the first
     * check runs at 5000 ms, sees 3000 ms and stays silent; the second runs at 7000 ms, sees 5000
     * ms and warns.
     */
    private void setupTimeoutTimer() {
        joinChannelTime = System.currentTimeMillis();
        OnerThreadpool.postToWorkDelayed(() -> {
            if (joinChannelTime != 0 && mState != StateEnum.IDLE) {
                long deltaTime = System.currentTimeMillis() - joinChannelTime;
                // The 4600 to 5400 ms window accepts only the timer that matches the current
                // stamp, with room for scheduling delay; a reply or leave resets the stamp to 0
                // and silences it.
                if (deltaTime > 4600L && deltaTime < 5400L) {
                    if (mOnerEngineHandlerProxy != null) {
                        mOnerEngineHandlerProxy.onWarning(-3000, -3000);
                    }
                }
            }
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Stops telephony callbacks first; the field is cleared on the listener's own looper, queued
     * behind any callback already posted there.
     */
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
                handler.post(() -> mPhoneStateListener = null);
            }
        }
    }

    /**
     * Callers have already checked that the engine exists. Two of the provider names in the switch
     * turn the manager's video format option on and any other name turns it off; enableEffect is
     * used only to make that choice.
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

    /**
     * A null or empty list is rejected after a failure report. Paths are recorded in
     * mOnerEffectData, the object this class hands to initEffect and setEffectData when a
     * VideoProcessManager is rebuilt, and applied now only when effects are initialized.
     */
    @Override
    public void addVideoEffectPath(List<String> effectPath) {
        if (effectPath == null || effectPath.size() == 0) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}",
                    "addVideoEffectPath", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, "{}",
                "addVideoEffectPath", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "addVideoEffectPath: " + effectPath.toString());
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

    /**
     * Always returns 0 at once; the volume is stored in OnerEngineData so an engine created later
     * gets it through the replay.
     */
    @Override
    public int adjustAudioPlayoutMixPower(float volume) {
        OnerReport.sdkOnerAPICall(0, "{volume:" + volume + "}",
                "adjustAudioPlayoutMixPower", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "adjustAudioPlayoutMixPower");
            mOnerEngineData.mixVolume = volume;
            if (mRtcEngine != null) {
                mRtcEngine.adjustAudioPlayoutMixPower(volume);
            }
        });

        return 0;
    }

    /**
     * Unlike the mix power, this volume is not saved in OnerEngineData, so it reaches only an
     * engine that exists when the task runs.
     */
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

    /**
     * Like adjustPlaybackSignalVolume, applied only to an engine that exists when the task runs.
     */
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
     * In AUTO mode, without own capture the front camera mirrors only when no enabled external
     * source is set, and with own capture the front camera always mirrors; ENABLED mirrors only
     * the front camera; DISABLED or unset gives false. For example ENABLED with the back camera
     * gives false. The app is told only when the result differs from the stored isMirror, and
     * callers store the result themselves.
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
            if (isMirror != mOnerEngineData.isMirror && mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onMirrorStateChanged(isMirror);
            }
        }
        return isMirror;
    }

    /**
     * Reapplies the recorded effect data to the rebuilt manager with the current camera angle; if
     * the engine or manager is missing the flag stays set and the next event 0 with code 0 tries
     * again.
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

    /**
     * serverParams is passed on as the sub SDK name, and no service level is sent.
     */
    @Override
    public int configureEngine(String token, String channelID, String userID, String serverParams) {
        return configureEngineInternal(token, channelID, userID, serverParams, -1);
    }

    /**
     * Configures a provider directly from app-supplied parameters, skipping the getRTCService
     * request; the state becomes CONFIGURE whatever it was before. Validation happens on the
     * worker, so the call returns 0 unless config is null, and failures reach the app through
     * onError.
     */
    public int configureEngineWithProviderSDKParameters(ConfigParameters config, OnerEngineHandler handler, LiveEventObserver liveEventObserver) {
        if (config == null) {
            return -1;
        }
        OnerReport.addRoomInfo(config.providerChannel, config.providerUserId, "");
        this.mChannel = config.providerChannel;
        this.mUserId = config.providerUserId;
        OnerReport.sdkOnerAPICall(0,
                String.format(Locale.getDefault(), "{token:%s, room_id:%s, user_id:%s, service_level:%d}",
                        config.providerToken, config.providerChannel, config.providerUserId, Integer.valueOf(-1)),
                "configureEngineWithProviderSDKParameters", config.providerChannel, config.providerUserId);
        OnerThreadpool.postToWorker(() -> {
            // An existing engine is destroyed with false; its cached sub engine is destroyed as
            // well only when the provider's app id changed. For example, a map entry with app id
            // "A" and a new app id "B" destroys and removes that entry before the new one is
            // stored.
            if (mRtcEngine != null) {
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
            // Missing room or user, or a room over 64 characters, raises 1210 and stops before any
            // state changes.
            if (config.providerChannel == null || config.providerUserId == null ||
                    (config.providerChannel != null && config.providerChannel.length() > 64)) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.onError(1210, 1210);
                }
                return;
            } else if (config.subSdk != null && !RtcProvider.isValidProvider(config.subSdk)) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.onError(1207, 1210);
                }
            }
            if (liveEventObserver != null) {
                if (mOnerEngineHandlerProxy != null) {
                    mOnerEngineHandlerProxy.setLiveEventObserver(liveEventObserver);
                }
            }
            // Without an app id the engine cannot be created, so configuration stops here.
            if (config.providerAppId == null) {
                mOnerEngineHandlerProxy.onError(1202, 1202);
                return;
            }
            // Records the app id per sub SDK so the next reconfigure can detect a change.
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
            // Sets the shared global API state to 2, the value doDestroy resets to 0.
            if (config.useGlobalServer) {
                OnerEngine.mGlobalApiState = 2;
            }
            // The result is not checked; setEngineBeforeJoinChannel replays the recorded settings
            // onto the new engine.
            createEngine();
            RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
            OnerEngineContext.instance().setAppId(mAppId);
        });
        return 0;
    }

    /**
     * Wraps a capture texture as a synchronous pushed frame tied to the root EGL context; held
     * under eglContextLock so the root base cannot be released during the conversion. Returns null
     * when the app-id constructors built a root base but it is now gone.
     */
    public OnerVideoFrame convertVideoFrame(RtcTextureVideoFrame rtcTextureVideoFrame) {
        synchronized (eglContextLock) {
            if (hasEglContext && (mRootEglBase == null || mRootEglBase.getEGlContext() == null)) {
                return null;
            }
            OnerVideoFrame onerVideoFrame = new OnerVideoFrame();
            onerVideoFrame.syncMode = true;
            // The stride is taken from the frame width, and the texture matrix is converted into
            // the renderer's form.
            onerVideoFrame.transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(rtcTextureVideoFrame.mat);
            onerVideoFrame.stride = rtcTextureVideoFrame.width;
            onerVideoFrame.height = rtcTextureVideoFrame.height;
            onerVideoFrame.rotation = rtcTextureVideoFrame.rotation;
            onerVideoFrame.eglContext14 = (EGLContext) mRootEglBase.getEGlContext();
            // RGB textures get format code 10 and every other texture type 11.
            if (rtcTextureVideoFrame.textureType == RtcTextureVideoFrame.Type.RGB) {
                onerVideoFrame.format = 10;
            } else {
                onerVideoFrame.format = 11;
            }
            onerVideoFrame.textureID = rtcTextureVideoFrame.textureId;
            // Milliseconds times the nanoseconds in one millisecond gives nanoseconds, for example
            // 1,000 ms becomes 1,000,000,000 ns.
            onerVideoFrame.timeStamp = System.currentTimeMillis() * TimeUnit.MILLISECONDS.toNanos(1);
            return onerVideoFrame;
        }
    }

    /**
     * Builds the engine for mProvider.name and applies in order: settings the engine needs before
     * create (environment, ids, render mode, external sources, log level, pass-through parameters,
     * test environment), then create, then the business id, internal handler, id mode and effect
     * capture. A null engine from the factory sets IDLE and returns false; a failed create raises
     * 1504 and returns false.
     */
    public boolean createEngine() {
        ContextUtils.initialize(mContext);
        OnerReport.setRtcAppId(mProvider.appId);
        mRtcEngine = RtcEngineFactory.createEngine(mProvider.name);
        if (null == mRtcEngine) {
            mState = StateEnum.IDLE;
            return false;
        }

        mRtcEngine.setEnvMode(OnerEngine.envMode);
        mRtcEngine.setRoomId(mChannel);
        mRtcEngine.setUserId(mUserId);
        mOnerReportObserver.setProvider(mProvider.name);

        if (null != OnerEngineData.instance().deviceId) {
            mRtcEngine.setDeviceId(OnerEngineData.instance().deviceId);
        }

        mRtcEngine.setExternalVideoRender(useExternalVideoRender, externalVideoRenderType);

        // 初始化createEngine之前的配置
        if (mOnerEngineData.externalVideoSource != null) {
            mRtcEngine.setExternalVideoSource(
                    mOnerEngineData.externalVideoSource.enable,
                    mOnerEngineData.externalVideoSource.useTexture,
                    mOnerEngineData.externalVideoSource.pushMode,
                    mOnerEngineData.externalVideoSource.needRender);
        }

        if (mOnerEngineData.logLevel != null) {
            mRtcEngine.setLoggerMessageLevel(mOnerEngineData.logLevel);
        }

        if (mOnerEngineData.externalAudioSource != null) {
            mRtcEngine.enableExternalAudioDevice(mOnerEngineData.externalAudioSource.enable);
        }

        // 透传参数
        if (mOnerEngineData.parameters != null && mOnerEngineData.parameters.size() > 0) {
            // Every string ever passed to setParameters is replayed in the order it was received.
            for (String parameter : mOnerEngineData.parameters) {
                mRtcEngine.setParameters(parameter);
            }
        }

        mRtcEngine.setUseTestEnvironment(mOnerEngineData.isUseTestEnvironment);

        boolean result = false;
        // With own capture the engine shares the root EGL context so the textures pushed from the
        // capture path are valid in it; otherwise the app's EGL context is used.
        if(mOnerCapture) {
            result = mRtcEngine.create(mProvider.appId, mProvider.sign, mContext, mOnerEngineHandlerProxy, (EGLContext) mRootEglBase.getEGlContext());
        }else {
            result = mRtcEngine.create(mProvider.appId, mProvider.sign, mContext, mOnerEngineHandlerProxy, mEglContext);
        }
        if (!result && mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.onError(1504, 1504);
        }

        OnerReport.reportState("join_subEngine", "success", "create new engine success", getRoomId());

        if (null != mBusinessId && !mBusinessId.equals("")) {
            mRtcEngine.setBusinessId(mBusinessId);
        }

        // 设置属性事件回调
        mRtcEngine.setByteEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);

        //设置Id映射信息
        mRtcEngine.setEnableInteractIntIdMode(mProvider.enableInteractIntIdMode);

        // 设置OnerReport的providerSdkVersion
        OnerReport.setOnerProviderSdkVersion(mRtcEngine.getProviderSdkVersion());
        // Capture can start only now, because its format choice depends on the engine's name.
        enableEffectVideoCapture();
        return result;
    }

    /**
     * Returns a plain TextureView and touches no engine state; creating a View must happen on the
     * thread Android requires.
     */
    @Override
    public TextureView createTextureRenderView(Context context) {
        OnerReport.sdkOnerAPICall(0,
                "", "createTextureRenderView", mChannel, mUserId);
        OnerLogUtil.i("OnerEngineImpl",String.format("create texture render view context:%s",
                context == null?"null":context.toString()));
        return new TextureView(context);
    }

    /**
     * 销毁引擎实例并释放相关资源。
     */
    public void destroyEngine() {
        // Lighter teardown than doDestroy: only the engine, context, app id, logger sink and event
        // registration are dropped, while signaling, effects, the phone listener and network
        // receiver remain.
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "engine destroy");
            OnerReport.sdkOnerAPICall(0,
                    "", "destroy", mChannel, mUserId);
            mState = StateEnum.IDLE;
            if (mRtcEngine != null) {
                mRtcEngine.destroy(true);
                mRtcEngine = null;
            }

            mContext = null;
            mAppId = null;

            /* 解除和日志的绑定 */
            OnerLogUtil.setLoggerSink(null);

            OnerEventDispatcher.unregister(this);
            OnerReport.setEngineId("");
            OnerReport.setOnerProvider("unset");
        });
    }

    /**
     * 关闭音频模块
     */
    @Override
    public void disableAudio() {
        // Recorded so an engine created later also starts with audio disabled.
        OnerReport.sdkOnerAPICall(0,
                "", "disableAudio", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "disableAudio");
            mOnerReportObserver.enableAudio(false);
            mOnerEngineData.enableAudio = false;
            if (null != mRtcEngine) {
                mRtcEngine.enableAudio(false);
            }
        });
    }

    @Override
    public void disableLiveTranscoding() {
        OnerReport.sdkOnerAPICall(0,
                "", "disableLiveTranscoding",mChannel,mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl",String.format("disableLiveTranscoding "));

            mOnerEngineData.transCodingState.updateTransCodingState(TransCodingState.State.IDLE);
            if (mRtcEngine != null) {
                mRtcEngine.disableLiveTranscoding();
            }
        });
    }

    /**
     * 关闭视频模块
     */
    @Override
    public void disableVideo() {
        // Capture is stopped before the engine is told, because the capture check reads
        // enableVideo.
        OnerReport.sdkOnerAPICall(0,
                "", "disableVideo",mChannel,mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "disableVideo");
            mOnerReportObserver.enableVideo(false);
            mOnerEngineData.enableVideo = false;
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.enableVideo(false);
            }
        });
    }

    /**
     * Full teardown. Reports are reset on the calling thread; the rest runs on the worker in this
     * order: system listeners, state and shared flags, pending HTTP requests, signaling, device
     * tests, capture, event and context registration, the engine and its data, cached sub engines,
     * and finally the root EGL context.
     */
    public void doDestroy() {

        OnerReport.reset();
        OnerThreadpool.postToWorker(()-> {
            OnerReport.sdkOnerAPICall(0,
                    "", "destroy", "", "");
            OnerLogUtil.i("OnerEngineImpl", "engine destroy");

            unregisterPhoneStateListener(mContext);
            OnerNetworkUtils.unregisterReceiver(mContext);

            mState = StateEnum.IDLE;

            OnerEngine.mGlobalApiState = 0;

            mRtcChannelState.reset();

            joinChannelTime = 0L;

            // 销毁在请求的http
            HttpRequestController.clear();

            // 销毁信令
            if ( mSignalingController != null) {
                mSignalingController.disconnect();
                OnerEventDispatcher.unregister(mSignalingController);
                mSignalingController = null;
            }

            // 销毁本地音视频测试实例
            if (mDeviceTestManager != null) {
                mDeviceTestManager.destroy();
                mDeviceTestManager = null;
            }
            /**
             * 销毁视频效果相关资源
             */
            if (mVideoProcessManager != null) {
                mVideoProcessManager.stopCapture();
                mFrameListener = null;
                mVideoProcessManager.release();
                mVideoProcessManager = null;
                mOnerEffectData = null;
            }

            /* 解除和日志的绑定 */
            OnerLogUtil.setLoggerSink(null);

            OnerEventDispatcher.unregister(this);
            // 销毁引擎上下文
            OnerEngineContext.instance().destroy();

            if (null != mRtcEngine) {
                mRtcEngine.destroy(true);
                mRtcEngine = null;
            }

            if (null != mOnerEngineData) {
                mOnerEngineData.destory();
                mOnerEngineData = null;
            }

            // The current sub SDK leaves the map because its engine was already destroyed through
            // mRtcEngine just above; every remaining name is destroyed through the factory.
            if (mSubSdk != null) {
                if (mProviderInfoMap.containsKey(mSubSdk)) {
                    mProviderInfoMap.remove(mSubSdk);
                }
            }

            for (String sdkName : mProviderInfoMap.keySet())
                destroySubEngine(sdkName);

            // Released last, after the capture path and engine that used the root context are
            // gone.
            destroyEglContext();

            mProviderInfoMap.clear();
            if (null != mOnerEngineData) {
                mOnerEngineData.reset();
            }
            mContext = null;
            mAppId = null;
        });
    }

    /**
     * 启动音频模块
     */
    @Override
    public void enableAudio() {
        // Recorded so an engine created later also has audio enabled.
        OnerReport.sdkOnerAPICall(0,
                "", "enableAudio", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "enableAudio");
            mOnerReportObserver.enableAudio(true);
            mOnerEngineData.enableAudio = true;
            if (null != mRtcEngine) {
                mRtcEngine.enableAudio(true);
            }
        });
    }
    /**
     * 启动音量提示。
     *
     * @param interval 音量提示的时间间隔
     * @param smooth 音量提示的平滑参数
     *
     * @return 始终返回 0
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        // Stored as a VolumeIndication so a later engine gets the same interval and smoothing.
        String param = String.format(Locale.getDefault(), "{interval:%d, smooth:%d}", interval, smooth);
        OnerReport.sdkOnerAPICall(0,
                param, "enableAudioVolumeIndication", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(), "enableAudioVolumeIndication interval:%d smooth:%d", interval, smooth));
            mOnerEngineData.volumeIndication = new OnerEngineData.VolumeIndication(interval, smooth);
            if (null != mRtcEngine) {
                mRtcEngine.enableAudioVolumeIndication(interval, smooth);
            }
        });
        return 0;
    }

    /**
     * 选择是否开启自动订阅远端音视频流。
     *
     * @param enabled true:     自动订阅
     *                false:    手动订阅
     */
    @Override
    public void enableAutoSubscribe(boolean enabled) {
        // The choice is stored so an engine created later uses the same subscription mode.
        OnerReport.sdkOnerAPICall(0,
                String.format("{enabled:%b}", enabled),
                "enableAutoSubscribe", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableAutoSubscribe enabled:%b", enabled));
            mOnerEngineData.enableAutoSubscribe = enabled;
            if (null != mRtcEngine) {
                mRtcEngine.enableAutoSubscribe(enabled);
            }
        });
    }

    /**
     * 是否启用ByteAudio音频流程
     * @param enableByteAudioMode 是否启用ByteAudio模式
     * @param recordSamplerate 音频录制采样率
     * @param recordChannel 音频录制通道数
     * @param playoutSamplerate 音频播放采样率
     * @param playoutChannel 音频播放通道数
     */
    public void enableByteAudioMode(boolean enableByteAudioMode, int recordSamplerate, int recordChannel, int playoutSamplerate, int playoutChannel) {
        // Unlike the other setters, this runs on the calling thread, writes only OnerEngineData
        // and never calls the current engine; useLocalByteAudioConfig marks the block as set by
        // the app.
        if(null == mOnerEngineData.localByteAudioConfig){
            mOnerEngineData.localByteAudioConfig = new LocalByteAudioConfig();
        }
        mOnerEngineData.localByteAudioConfig.useLocalByteAudioConfig = true;
        mOnerEngineData.localByteAudioConfig.enableByteAudioMode = enableByteAudioMode;
        mOnerEngineData.localByteAudioConfig.recordSamplerate = recordSamplerate;
        mOnerEngineData.localByteAudioConfig.recordChannel = recordChannel;
        mOnerEngineData.localByteAudioConfig.playoutSamplerate = playoutSamplerate;
        mOnerEngineData.localByteAudioConfig.playoutChannel = playoutChannel;
    }

    /**
     * Stored so the in-ear monitoring choice survives an engine switch.
     */
    @Override
    public int enableInEarMonitoring(boolean enabled) {
        String param = String.format("{enabled:%b}", enabled);
        OnerReport.sdkOnerAPICall(0,
                param, "enableInEarMonitoring", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableInEarMonitoring enabled:%b", enabled));
            mOnerEngineData.enableInEarMonitoring = enabled;
            if (null != mRtcEngine) {
                mRtcEngine.enableInEarMonitoring(enabled);
            }
        });
        return 0;
    }

    /**
     * Null is rejected with a failure report. The config is stored only when the transcoding state
     * accepts the move to ENABLE, but the current engine receives it either way.
     */
    @Override
    public void enableLiveTranscoding(final OnerLiveTranscoding config) {
        if (null == config) {
            OnerReport.sdkOnerAPICall(-1,
                    "{transcoding:null}", "enableLiveTranscoding",mChannel,mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0,
                String.format("{transcoding:%s}", config.toString()),
                "enableLiveTranscoding",mChannel,mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl",String.format("enableLiveTranscoding transcoding:%s", config.toString()));

            /* 更新状态并更新/转码推流内部参数 */
            if (mOnerEngineData.transCodingState.updateTransCodingState(TransCodingState.State.ENABLE)){
                mOnerEngineData.onerLiveTranscoding = config;
            }

            if (mRtcEngine != null){
                mRtcEngine.enableLiveTranscoding(config);
            }
        });
    }


    /**
     * 启动/关闭本地音频采集及处理
     *
     * @param enable true : 启动本地音频。
     *               false : 关闭本地音频。
     */
    @Override
    public void enableLocalAudio(boolean enable) {
        // Recorded both in the report observer and in OnerEngineData so new engines and reports
        // agree.
        String param = String.format("{enable:%b}", enable);
        OnerReport.sdkOnerAPICall(0,
                param, "enableLocalAudio", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enable local audio enableLocalAudio:%b" ,enable));
            mOnerReportObserver.enableLocalAudio(enable);
            mOnerEngineData.enableLocalAudio = enable;
            if (null != mRtcEngine) {
                mRtcEngine.enableLocalAudio(enable);
            }
        });
    }

    /**
     * 启动/关闭本地视频采集及发送。
     *
     * @param enable true:启动
     *               false:关闭
     *
     * @return 始终返回 0
     */
    @Override
    public int enableLocalVideo(boolean enable) {
        // Capture is re-evaluated first because it depends on the local video flag.
        String param = String.format("{enable:%b}", enable);
        OnerReport.sdkOnerAPICall(0,
                param, "enableLocalVideo", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableLocalVideo enable:%b", enable));
            mOnerReportObserver.enableLocalVideo(enable);
            mOnerEngineData.enableLocalVideo = enable;
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.enableLocalVideo(enable);
            }
        });
        return 0;
    }

    /**
    * 选择是否开启接收大流视频。
    * **/
    @Override
    public void enableRecvDualStream(boolean enable) {
        // Stored so the receive choice is replayed on a new engine.
        String param = String.format(Locale.getDefault(), "{enable:%b}", enable);
        OnerReport.sdkOnerAPICall(0,
                param, "enableRecvDualStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "enableRecvDualStream : " + enable);
            mOnerEngineData.enableRecvDualStream = enable;
            if (null != mRtcEngine) {
                mRtcEngine.enableRecvDualStream(enable);
            }
        });
    }

    /**
     * 选择是否开启双流模式
     *
     * @param enable 开启
     * **/
    @Override
    public void enableSendDualStream(boolean enable) {
        // Stored so the send choice is replayed on a new engine.
        String param = String.format(Locale.getDefault(), "{enable:%b}", enable);
        OnerReport.sdkOnerAPICall(0,
                param, "enableSendDualStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "enableSendDualStream : " + enable);
            mOnerEngineData.enableSendDualStream = enable;
            if (null != mRtcEngine) {
                mRtcEngine.enableSendDualStream(enable);
            }
        });
    }

    /**
     * 启动视频模块
     */
    @Override
    public void enableVideo() {
        // Capture is re-evaluated first because it depends on enableVideo.
        OnerReport.sdkOnerAPICall(0,
                "", "enableVideo", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "enableVideo");
            mOnerReportObserver.enableVideo(true);
            mOnerEngineData.enableVideo = true;
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.enableVideo(true);
            }
        });
    }

    /**
     * 开启/关闭视频效果
     *
     * @param enable 是否开启视频效果
     */
    @Override
    public void enableVideoEffect(final boolean enable) {
        // The flag is kept in mOnerEffectData even before effects are initialized, and reaches the
        // manager only when effects are in use.
        OnerReport.sdkOnerAPICall(0,
                "{enable:" + enable +"}", "enableVideoEffect", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.d("OnerEngineImpl", "enableVideoEffect: " + enable);
            if (mOnerEffectData != null) {
                mOnerEffectData.enableEffect = enable;
            }
            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.enableEffect(enable);
            }
        });
    }



    /**
     * Runs synchronously on the calling thread and makes no API report.
     */
    @Override
    public int feedback(Context context, int reason, int score, String rtcReporter) {
        return FeedbackClient.feedback(context, reason, score, rtcReporter);
    }

    /**
     * Blocks the caller until the worker answers; 0 is returned when no engine exists or when the
     * task fails.
     */
    @Override
    public int getAudioMixingStreamCachedFrameNum() {
        OnerReport.sdkOnerAPICall(0,
                "", "getAudioMixingStreamCachedFrameNum", mChannel,mUserId);
        Future future = OnerThreadpool.submitWorkerTask(()->{
            OnerLogUtil.i("OnerEngineImpl", "getAudioMixingStreamCachedFrameNum");
            if (null != mRtcEngine) {
                return mRtcEngine.getAudioMixingStreamCachedFrameNum();
            }
            return 0;
        });
        try {
            if (null != future && null != future.get()) {
                return (Integer) future.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs on the calling thread and returns an empty string when no engine exists.
     */
    public String getProviderSdkVersion() {
        if (mRtcEngine != null) {
            return mRtcEngine.getProviderSdkVersion();
        }
        return "";
    }

    /**
     * Builds the getRTCService request from the current session fields and device facts, always
     * starts the parallel HTTP request, and also uses signaling unless it was turned off.
     * forceUpdate is passed through as the reconnect flag; if the JSON cannot be built, no request
     * is sent at all.
     */
    public void getRtcService(boolean forceUpdate) {
        JSONObject paramRtcObj = new JSONObject();
        String token = TokenUtils.buildToken(mToken, mAppId, mChannel, mUserId);

        try {
            paramRtcObj.put("token", token);
            paramRtcObj.put("roomID", mChannel);
            paramRtcObj.put("userID", mUserId);
            // A null sub SDK is sent as an empty provider so the server chooses one.
            String subSdk = (mSubSdk == null ? "" : mSubSdk);
            paramRtcObj.put("provider", subSdk);
            paramRtcObj.put("deviceType", "android");
            paramRtcObj.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
            if (OnerEngineData.instance().deviceId != null) {
                paramRtcObj.put("deviceId", OnerEngineData.instance().deviceId);
            }

            if (mServiceLevel != -1) {
                paramRtcObj.put("serviceLevel", mServiceLevel);
            }

            paramRtcObj.put("businessID", mBusinessId);
            paramRtcObj.put("cpuType", Build.CPU_ABI);
            paramRtcObj.put("deviceModel", Build.MODEL);
            paramRtcObj.put("deviceManufacturer", Build.MANUFACTURER);
            paramRtcObj.put("channelProfile", OnerEngineData.instance().channelProfile.getStringNum());
            paramRtcObj.put("enablePolicy", true);
            paramRtcObj.put("sdkVersion", "319.502.002-extra85");
        } catch (JSONException e) {
            OnerLogUtil.w("OnerEngineImpl", "failed to build get rtc service");
            return;
        }
        HttpRequestController.httpRequestRtcService(token, mSubSdk, mServiceLevel, mChannel, mUserId);
        if (openSignalingRequest) {
            getRtcServiceWithRetry(paramRtcObj, 0, forceUpdate);
        }
    }

    /**
     * Sends one getRTCService request and handles its ack on the worker; nothing is sent once the
     * state is IDLE, which also stops a retry chain after leave. Code 200 goes to
     * onGetRtcServiceSuccess, 4xx is a configuration error, 5xx is retried after one second, and
     * 7xx is a token or parameter error.
     */
    public void getRtcServiceWithRetry(JSONObject paramRtcObj, int retryCount, boolean forceUpdate) {

        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i("OnerEngineImpl", "get rtc service with retry when current is idle");
            return;
        }

        OnerLogUtil.i("OnerEngineImpl", "get rtc service with retry time:" + retryCount);
        OnerEventDispatcher.post(SignalingRequest.builder()
                .setSignaling("getRTCService")
                .setRoomId(mChannel)
                .setMessage(paramRtcObj)
                .setAck(param -> {
                    if (param != null && param[0] instanceof JSONObject) {

                        // Once signaling answers, the parallel HTTP request for this room is
                        // cancelled.
                        HttpRequestController.cancelRtcHttpRequest(getRoomId());
                        OnerThreadpool.postToWorker(() -> {
                            GetRtcServiceResponse response
                                    = GetRtcServiceResponse.fromSignaling((JSONObject)param[0]);
                            if (response == null) {
                                OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                                return;
                            }
                            if (response.code == 200) {
                                onGetRtcServiceSuccess(response, forceUpdate);
                            } else if (response.code >= 400 && response.code < 500) {
                                // configure error
                                OnerReport.error(1044, "getRtcService Fail : configure error. Message : " + response.toString(), "", getRoomId(), getUserId());
                                OnerEventDispatcher.post(new SdkErrorEvent(0, 1044, "configure error"));
                            } else if (response.code >= 500 && response.code < 600) {
                                // Counts 0 to 10 each schedule one more attempt, so a server that
                                // keeps failing gets 11 retries, one second apart, after the first
                                // request before the chain stops at count 11.
                                if (retryCount <= 10) {
                                    OnerThreadpool.postToWorkDelayed(() -> {
                                        getRtcServiceWithRetry(paramRtcObj, retryCount + 1, forceUpdate);
                                    }, 1, TimeUnit.SECONDS);
                                } else {
                                    OnerLogUtil.w("OnerEngineImpl", "retry get rtc service expire max times:" + retryCount);
                                }
                            } else if (response.code >= 700 && response.code < 800) {
                                OnerLogUtil.w("OnerEngineImpl", "get rtc service with bad token");
                                OnerReport.error(1049, "getRtcService Fail : bad token. Message : " + response.toString(), "", getRoomId(), getUserId());
                                // 702 maps to error 1210, 704 to 1211 and any other 7xx code to
                                // 1049.
                                if (response.code == 702) {
                                    OnerEventDispatcher.post(new SdkErrorEvent(0, 1210, "wrong channel id"));
                                } else if (response.code == 704) {
                                    OnerEventDispatcher.post(new SdkErrorEvent(0, 1211, "wrong configure parameters"));
                                } else {
                                    OnerEventDispatcher.post(new SdkErrorEvent(0, 1049, "bad token"));
                                }
                            }
                        });
                    } else {
                        OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                    }
                })
                .build());
    }

    /**
     * An HTTP reply is handled exactly like a successful signaling reply, always as a
     * non-reconnect.
     */
    public void httpProviderResponseHandler(OnUpdateProviderEvent updateEvent) {
        OnerLogUtil.d("OnerEngineImpl", "handle http rtc response");
        onGetRtcServiceSuccess(updateEvent.response, false);
    }

    /**
     * Blocks until the worker answers; null means effects are not initialized or the task failed.
     */
    @Override
    public String getEffectSDKVersion() {
        OnerReport.sdkOnerAPICall(0,"","getEffectSDKVersion",mChannel,mUserId);
        Future<String> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "getEffectSDKVersion");
                    if (mUseEffect && null != mVideoProcessManager) {
                        return mVideoProcessManager.getEffectSDKVersion();
                    }
                    return null;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Null or empty paths are rejected after a failure report. On the worker the effect data is
     * created once, effects and own capture are switched on, and the manager must exist before the
     * path is passed to it.
     */
    @Override
    public void initVideoEffect(String path) {

        if (null == path || path.length() == 0) {
            OnerReport.sdkOnerAPICall(-1,"{init_path:null}","initVideoEffect",mChannel,mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0,String.format(Locale.getDefault(),"{init_path:%s}", path),"initVideoEffect",mChannel,mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "initVideoEffect");
            if (null == mOnerEffectData) {
                mOnerEffectData = new OnerEffectData();
            }
            mUseEffect = true;
            initVideoEffectInternal();
            mOnerEffectData.initPath = path;
            mVideoProcessManager.initEffectWithPath(path);
        });
    }

    /**
     * The zero-handle check runs on the worker, so a success report is logged even for a handle of
     * 0, which is then ignored.
     */
    @Override
    public void initVideoEffectWithHandle(long handle) {
        OnerReport.sdkOnerAPICall(0,"{}","initVideoEffectWithHandle",mChannel,mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (handle == 0) {
                return;
            }
            OnerLogUtil.i("OnerEngineImpl", "initVideoEffectWithHandle");
            if (null == mOnerEffectData) {
                mOnerEffectData = new OnerEffectData();
            }
            mUseEffect = true;
            initVideoEffectInternal();
            mOnerEffectData.initHandle = handle;
            mVideoProcessManager.initEffectWithHandle(handle);
        });
    }

    /**
     * Blocks until the worker answers and returns 0 on any failure. The new sticker gets an
     * initial rotation of 0 adjusted for the camera angle, and the value returned is the one
     * mOnerEffectData.updateAddress gives for the native address; the other sticker methods hand
     * that value back to mOnerEffectData to get the native address.
     */
    @Override
    public long infoStickerAdd(String path) {
        if (null == path || path.length() == 0) {

            OnerReport.sdkOnerAPICall(-1,"{sticker_path:null}","infoStickerAdd",mChannel,mUserId);
            return 0;
        }
        OnerReport.sdkOnerAPICall(0,String.format(Locale.getDefault(),"{sticker_path:%s}", path),"infoStickerAdd",mChannel,mUserId);

        Future<Long> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerAdd");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return 0L;
                        }
                        mOnerEffectData.addInfoSticker(path);
                        long returnValue = mVideoProcessManager.infoStickerAdd(path);
                        if (returnValue != 0) {
                            float setInfoStickerRotation = 0.0f;
                            setInfoStickerRotation =
                                    TransformUtils.formatSetInfoStickerDataRotation(mContext,
                                            mRtcEngine,
                                            setInfoStickerRotation, mCameraAngle);
                            mVideoProcessManager.infoStickerSetRotation(returnValue,
                                    setInfoStickerRotation);
                            returnValue = mOnerEffectData.updateAddress(path, returnValue);
                        }
                        return returnValue;
                    }
                    return 0L;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    /**
     * A handle mOnerEffectData does not know yields address 0, and nothing is removed.
     */
    @Override
    public void infoStickerRemove(long handle) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerRemove");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                long address = mOnerEffectData.removeInfoSticker(handle);
                if (address != 0) {
                    mVideoProcessManager.infoStickerRemove(address);
                }
            }
        });
    }

    /**
     * Visibility is recorded by handle and forwarded only when the handle maps to a native
     * address.
     */
    @Override
    public void infoStickerSetVisible(long handle, boolean visible) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetVisible");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                long address = mOnerEffectData.setInfoStickerVisible(handle, visible);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetVisible(address, visible);
                }
            }
        });
    }

    /**
     * The app's coordinates are recorded as given and converted by TransformUtils for the engine
     * and camera angle before reaching the native sticker.
     */
    @Override
    public void infoStickerSetPosition(long handle, float x, float y) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetPosition");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }

                long address = mOnerEffectData.setInfoStickerPosition(handle, x, y);
                Pair<Float, Float> setInfoStickerPositionAndVideoEncoderConfig =
                        TransformUtils.formatSetInfoStickerDataPosition(mContext, mRtcEngine,
                                x, y, mCameraAngle);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetPosition(address,
                            setInfoStickerPositionAndVideoEncoderConfig.first,
                            setInfoStickerPositionAndVideoEncoderConfig.second);
                }
            }
        });
    }

    /**
     * Scale needs no camera conversion, so the same values are recorded and forwarded.
     */
    @Override
    public void infoStickerSetScale(long handle, float scaleX, float scaleY) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetVisible");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                long address = mOnerEffectData.setInfoStickerScale(handle, scaleX, scaleY);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetScale(address, scaleX, scaleY);
                }
            }
        });
    }

    /**
     * The raw angle is recorded, and the native sticker gets the angle converted for the camera
     * angle.
     */
    @Override
    public void infoStickerSetRotation(long handle, float rotate) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetRotation");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                long address = mOnerEffectData.setInfoStickerAngle(handle, rotate);
                if (address != 0) {
                    float setInfoStickerDataRotation =
                            TransformUtils.formatSetInfoStickerDataRotation(mContext, mRtcEngine,
                                    rotate, mCameraAngle);
                    mVideoProcessManager.infoStickerSetRotation(address,
                            setInfoStickerDataRotation);
                }
            }
        });
    }

    /**
     * Z order is recorded by handle and forwarded only when the handle maps to a native address.
     */
    @Override
    public void infoStickerSetZOrder(long handle, int zOrder) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetZOrder");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                long address = mOnerEffectData.setInfoStickerZOrder(handle, zOrder);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetZOrder(address, zOrder);
                }

            }
        });
    }

    /**
     * Blocks until the worker answers; the native position is converted back to app coordinates in
     * place before it is returned, and null means unknown handle, effects off or failure.
     */
    @Override
    public OnerInfoStickerData infoStickerGetPosition(long handle) {
        Future<OnerInfoStickerData> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetPosition");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return null;
                        }
                        long address = mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return null;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetPosition(address);
                        TransformUtils.formatGetInfoStickerDataPosition(mContext, mRtcEngine,
                                onerInfoStickerData, mCameraAngle);
                        return onerInfoStickerData;
                    }
                    return null;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returned without camera conversion, unlike position, bounding box and rotation.
     */
    @Override
    public OnerInfoStickerData infoStickerGetScale(long handle) {
        Future<OnerInfoStickerData> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetScale");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return null;
                        }
                        long address =
                                mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return null;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetScale(address);
                        return onerInfoStickerData;
                    }
                    return null;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The box is converted to app coordinates and the converted object is returned.
     */
    @Override
    public OnerInfoStickerData infoStickerGetBoundingBox(long handle) {
        Future<OnerInfoStickerData> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetBoundingBox");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return null;
                        }
                        long address =
                                mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return null;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetBoundingBox(address);
                        return TransformUtils.formatGetInfoStickerBoundingBox(mContext, mRtcEngine,
                                onerInfoStickerData, mCameraAngle);
                    }
                    return null;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the rotation field is converted back from the camera-adjusted angle.
     */
    @Override
    public OnerInfoStickerData infoStickerGetRotation(long handle) {
        Future<OnerInfoStickerData> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetRotation");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return null;
                        }
                        long address =
                                mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return null;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetRotation(address);
                        float formatGetInfoStickerDataRotation =
                                TransformUtils.formatGetInfoStickerDataRotation(mContext,
                                        mRtcEngine, onerInfoStickerData.getRotation(), mCameraAngle);
                        onerInfoStickerData.setRotation(formatGetInfoStickerDataRotation);
                        return onerInfoStickerData;
                    }
                    return null;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * When no data is available the task yields the Integer 0; the cast then throws, the catch
     * absorbs it and null is returned, so callers see null in every failure case.
     */
    @Override
    public OnerInfoStickerData infoStickerGetZOrder(long handle) {
        Future<Object> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetZOrder");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return 0;
                        }
                        long address =
                                mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return 0;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetZOrder(address);
                        return onerInfoStickerData;
                    }
                    return 0;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return (OnerInfoStickerData) jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The same constant is sent as sdkVersion in getRTCService requests and help reports.
     */
    @Override
    public String getSdkVersion() {
        OnerReport.sdkOnerAPICall(0,"","getSdkVersion",mChannel,mUserId);
        return "319.502.002-extra85";
    }

    @Override
    public String getEngineName() {
        if (mRtcEngine != null) {
            return mRtcEngine.getName();
        }
        return "";
    }

    /**
     * Blocks until the worker has copied role and local audio and video flags from OnerEngineData;
     * null only when the task fails.
     */
    @Override
    public OnerUserInfo getLocalUserInfo() {
        Future<OnerUserInfo> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetPosition");
                    OnerUserInfo userInfo = new OnerUserInfo();
                    if (mOnerEngineData != null) {
                        userInfo.clientRole = mOnerEngineData.clientRole;
                        userInfo.isLocalAudioEnabled = mOnerEngineData.enableLocalAudio;
                        userInfo.isLocalVideoEnabled = mOnerEngineData.enableLocalVideo;
                        userInfo.isLocalAudioMuted = mOnerEngineData.muteLocalAudio;
                        userInfo.isLocalVideoMuted = mOnerEngineData.muteLocalVideo;
                    }
                    return userInfo;
                });
        if (null!=jobFuture){
            try {
                if (null!=jobFuture.get()){
                    return jobFuture.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Never null, so reports and signaling always get a string.
     */
    public String getRoomId() {
        return mChannel == null ? "" : mChannel;
    }

    public String getUserId() {
        return mUserId == null ? "" : mUserId;
    }

    @Override
    public String getBusinessId() {
        return mBusinessId;
    }

    public RtcChannelState getRtcChannelState() {
        return mRtcChannelState;
    }

    /**
     * Null before initEglContext has run or after destroyEglContext.
     */
    public EglBase.Context getEglContext() {
        synchronized (eglContextLock) {
            if (mRootEglBase != null) {
                return mRootEglBase.getEglBaseContext();
            }
        }
        return null;
    }

    /**
     * Reports the stored mirror result, not a value read from the engine.
     */
    @Override
    public boolean isLocalVideoMirrorOn() {
        return mOnerEngineData != null && mOnerEngineData.isMirror;
    }

    /**
     * Reads the engine synchronously on the calling thread; false when no engine exists.
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        OnerReport.sdkOnerAPICall(0, "", "isSpeakerphoneEnabled", mChannel, mUserId);
        return mRtcEngine != null ? mRtcEngine.isSpeakerphoneEnabled() : false;
    }

    /**
     * A fresh UUID is attached to the room info for each join attempt. On the worker a duplicate
     * join while IN_ROOM is only warned about; otherwise the state becomes IN_ROOM, and an
     * existing engine for the same session joins at once, while without one the join happens when
     * the service reply reaches onGetRtcServiceSuccess. Either way the 5-second timeout starts.
     */
    @Override
    public int joinChannel(final String optionalInfo) {
        OnerReport.updateRoomInfo(mChannel, mUserId, UUID.randomUUID().toString());
        OnerReport.sdkOnerAPICall(0, "", "joinChannel", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("join channel optionalInfo:%s", optionalInfo));

            if (mState == StateEnum.IN_ROOM) {
                OnerLogUtil.i("OnerEngineImpl", "join channel when state is IN_ROOM");
                OnerReport.warning(-1, "{message: duplicate joinChannel}",
                        "joinChannel", mChannel, mUserId);
                return;
            }
            // 上报统计信息，进房操作
            OnerReport.joinRoom(0, "", getRoomId(), getUserId());
            // 修改引擎状态为： 房间内
            mState = StateEnum.IN_ROOM;
            mRtcChannelState.joinChannel();
            // 进房参数设置
            mOnerEngineData.optionalInfo = optionalInfo;
            // 如果已经进过同一房间，需要重置引擎状态后重新进房
            if (mRtcEngine != null && isSameChannel()) {
                RtcEngineFactory.setEngineBeforeRejoinChannel(mRtcEngine, mOnerEngineData);
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId,
                        mProvider.traceId);
            }
            // 开启超时计时器
            setupTimeoutTimer();
        });
        return 0;
    }

    /**
     * Report room info and business id are cleared on the calling thread. The engine leaves its
     * room but is kept, so the next configuration's service reply finds it and compares provider
     * names; capture, effects, mixing and per-room data are dropped.
     */
    @Override
    public void leaveChannel() {
        OnerReport.sdkOnerAPICall(0, "", "leaveChannel", mChannel, mUserId);
        OnerReport.removeRoomInfo(mChannel);
        OnerReport.setRtcBusinessId("");
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "oner engine leave channel");
            // 改变引擎状态
            mState = StateEnum.IDLE;
            mRtcChannelState.leaveChannel();
            joinChannelTime = 0;
            // 如果有房间，引擎执行离房操作
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            // 释放视效处理
            if (mVideoProcessManager != null) {
                mVideoProcessManager.stopCapture();
                mFrameListener = null;
                mVideoProcessManager.release();
                mVideoProcessManager = null;
                mOnerEffectData = null;
            }
            // 关闭音频混音
            setAudioPlayoutMixStream(false,0,0);
            mOnerEngineData.resetDataFromLeaveRoom();
            mUseEffect = false;
            mOnerCapture = false;
            HttpRequestController.clear();
            // Must run before mChannel and mUserId are cleared below, because the leave message is
            // built from them.
            sendLeaveRoomSignaling();

            mIsReportGetRtcServiceState = false;
            mOnerReportObserver.reset();
            mBusinessId = "";
            mChannel = "";
            mUserId = "";
            mSubSdk = "";
            HttpRequestController.setBusinessId("");
        });
    }

    /**
     * Tells the app that every remote user left, used before the engine is switched to a new
     * provider.
     */
    public void makeAllUsersOffline() {
        if(mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.makeAllUsersOffline();
        }
    }

    /**
     * Stored so an engine created later mutes all remote audio too.
     */
    @Override
    public int muteAllRemoteAudioStreams(final boolean mute) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteAllRemoteAudioStreams", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute all remote audio streams mute:%b", mute));
            mOnerEngineData.muteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteAudioStreams(mute);
            }
        });
        return 0;
    }

    /**
     * Stored so an engine created later mutes all remote video too.
     */
    @Override
    public int muteAllRemoteVideoStreams(final boolean mute) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteAllRemoteVideoStreams", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteAllRemoteVideoStreams mute:%b", mute));
            mOnerEngineData.muteAllRemoteVideo = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteVideoStreams(mute);
            }
        });
        return 0;
    }

    /**
     * Recorded for reports and for replay onto new engines.
     */
    @Override
    public void muteLocalAudioStream(boolean mute) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteLocalAudioStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute local audio stream mute:%b", mute));
            mOnerReportObserver.muteLocalAudioStream(mute);
            mOnerEngineData.muteLocalAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalAudioStream(mute);
            }
        });
    }

    /**
     * Recorded for reports and for replay onto new engines.
     */
    @Override
    public int muteLocalVideoStream(final boolean mute) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteLocalVideoStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteLocalVideoStream muted:%b", mute));
            mOnerReportObserver.muteLocalVideoStream(mute);
            mOnerEngineData.muteLocalVideo = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalVideoStream(mute);
            }
        });
        return 0;
    }

    /**
     * A null uid is rejected; per-user mutes are not saved in OnerEngineData and so do not carry
     * over to a new engine.
     */
    @Override
    public int muteRemoteAudioStream(final String uid, final boolean mute) {
        if (uid == null) {
            OnerReport.sdkOnerAPICall(-1, "{user_id:null}", "muteRemoteAudioStream", mChannel, mUserId);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, String.format("{user_id:%s,muted:%b}", uid, mute), "muteRemoteAudioStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute remote audio stream uid:%s muted:%b", uid, mute));
            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteAudioStream(uid, mute);
            }
        });
        return 0;
    }

    /**
     * A null uid is rejected; like audio, per-user video mutes are not saved for replay.
     */
    @Override
    public int muteRemoteVideoStream(final String uid, final boolean mute) {
        if (uid == null) {
            OnerReport.sdkOnerAPICall(-1, "{user_id:null}", "muteRemoteVideoStream", mChannel, mUserId);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, String.format("{user_id:%s, mute:%b}", uid, mute), "muteRemoteVideoStream", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("muteRemoteVideoStream uid:%s muted:%b", uid, mute));
            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteVideoStream(uid, mute);
            }
        });
        return 0;
    }

    /**
     * EventBus subscriber; a missing result object is delivered as "{}".
     */
    @Subscribe
    public void onAIResultEvent(AIResultEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEngineHandlerProxy != null) {
                String resultString = event.resultJson == null ? "{}" : event.resultJson.toString();
                mOnerEngineHandlerProxy.onAIResult(event.type, resultString);
            }
        });
    }

    /**
     * Runs on the posting thread, not the worker, unlike the other subscribers here.
     */
    @Subscribe
    public void onLogReportEvent(LogReportEvent event) {
        if (mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.onLogReport(event.type, event.log);
        }
    }

    /**
     * The error code is passed as both arguments of onError.
     */
    @Subscribe
    public void onRtcErrorEvent(SdkErrorEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(event.error, event.error);
            }
        });
    }

    /**
     * An UPDATE event switches provider and reports the switch to the app; any other type carries
     * an HTTP service reply.
     */
    @Subscribe
    public void onUpdateRtcProvider(OnUpdateProviderEvent event) {
        if (event == null) {
            return;
        }
        OnerThreadpool.postToWorker(() -> {
            if (event.type.equals(OnUpdateProviderEvent.Type.UPDATE)) {
                // update provider
                updateRtcProvider(Provider.from(event), true);
            } else {
                httpProviderResponseHandler(event);
            }
        });
    }

    /**
     * Success and failure are both reported, and either one returns UPDATE_PROVIDER to IN_ROOM.
     */
    @Subscribe
    public void onUpdateRtcProviderSuccess(UpdateRtcProviderResultEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (event.result == 0) {
                OnerReport.onerUpdateRtcProviderReport(0, "Success", getRoomId(), getUserId());
            } else {
                OnerReport.onerUpdateRtcProviderReport(1, "Error", getRoomId(), getUserId());
            }
            if (mState == StateEnum.UPDATE_PROVIDER) {
                mState = StateEnum.IN_ROOM;
            }
        });
    }

    /**
     * After a socket reconnect the service is requested again with forceUpdate, which becomes the
     * reconnect flag in onGetRtcServiceSuccess.
     */
    @Subscribe
    public void onWebSocketReconnected(WebSocketEvent event) {
        if (event == null || !"reconnect".equals(event.type)) {
            return;
        }
        OnerThreadpool.postToWorker(() -> {
            if (mState == StateEnum.IDLE) {
                OnerLogUtil.i("OnerEngineImpl", "reconnect when current is idle");
                return;
            }
            getRtcService(true);
        });
    }

    /**
     * A null option is ignored. userID prefers the provider's user id over mUserId, and the report
     * is dropped if the JSON cannot be built or the engine is IDLE.
     */
    @Override
    public void oneClickForHelpWithMessage(OnerOneClickHelpOption option) {
        if (option == null) {
            return;
        }
        OnerThreadpool.postToWorker(() -> {
            JSONObject object = new JSONObject();
            try {
                object.put("appID", mAppId);
                object.put("businessID", mBusinessId);
                object.put("roomID", mChannel);
                if (mProvider != null) {
                    object.put("userID", mProvider.userId);
                } else {
                    object.put("userID", mUserId);
                }
                object.put("rtcUserID", mUserId);
                // Seconds, for example 1,700,000,000,123 ms becomes 1,700,000,000.
                object.put("ts", System.currentTimeMillis() / 1000);
                object.put("comments", option.getComments());
                object.put("type", option.getType().getValue());
                if (option.getExtraInfo() != null) {
                    object.put("extraInfo", option.getExtraInfo().toString());
                }
                object.put("deviceType", "android");
                object.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
                object.put("cpuType", Build.CPU_ABI);
                object.put("deviceModel", Build.MODEL);
                object.put("sdkVersion", "319.502.002-extra85");
                object.put("deviceId", OnerEngineData.instance().deviceId);
            } catch (JSONException e) {
                OnerLogUtil.w("OnerEngineImpl", "faild to build signaling report");
                return;
            }
            sendSignalingReport(object);
        });
    }

    /**
     * The flag is recorded so a new engine publishes the screen too.
     */
    @Override
    public int publishScreen() {
        OnerReport.sdkOnerAPICall(0, "", "publishScreen", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d("OnerEngineImpl", "publishScreen ");
            // 设置推屏状态
            mOnerEngineData.publishScreen = true;
            if (mRtcEngine != null) {
                mRtcEngine.publishScreen();
            }
        });
        return 0;
    }

    /**
     * Synchronous on the calling thread; -1 when no engine exists.
     */
    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        if (mRtcEngine != null) {
            return mRtcEngine.pullPlaybackAudioFrame(data, lengthInByte);
        }
        return -1;
    }

    /**
     * Always returns true, even when no engine takes the data.
     */
    @Override
    public boolean pushAudioMixingStreamData(byte[] data, int lengthInByte) {
        if (mRtcEngine != null) {
            mRtcEngine.pushAudioMixingStreamData(data, lengthInByte);
        }
        return true;
    }

    /**
     * Synchronous on the calling thread; -1 when no engine exists.
     */
    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp, int lengthInByte) {
        if (mRtcEngine != null) {
            return mRtcEngine.pushExternalAudioFrame(data, timestamp, lengthInByte);
        }
        return -1;
    }

    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame frame) {
        /*
          用于打印日志，间隔为 帧率 * 60 帧：
          未设置视频参数时按30计，帧率为0时按15计。
         */
        int printStartCnt = 30;
        if (mOnerEngineData != null && mOnerEngineData.videoPreset != null) {
            printStartCnt = mOnerEngineData.videoPreset.getFps() != 0 ? mOnerEngineData.videoPreset.getFps() : 15;
        }
        // With a preset of 15 fps this logs every 900th call, and with no preset every 1800th.
        if (mPushVideoFrameCnt % (printStartCnt * 60) == 0) {
            OnerLogUtil.i("OnerEngineImpl", "pushExternalVideoFrame call cnt:" + mPushVideoFrameCnt);
        }
        mPushVideoFrameCnt ++;

        // Frames from the app are refused while own capture is active, because the capture path
        // already pushes its own frames.
        if (mRtcEngine != null && frame != null && !mOnerCapture) {
            return mRtcEngine.pushExternalVideoFrame(frame);
        } else {
            OnerLogUtil.w("OnerEngineImpl", "pushExternalVideoFrame error rtcEngine:" + mRtcEngine + " frame:" + frame + " useEffect:" + mUseEffect);
            return false;
        }
    }

    /**
     * Synchronous on the calling thread; false when no engine or frame.
     */
    @Override
    public boolean pushScreenFrame(OnerVideoFrame frame) {
        if (mRtcEngine != null && frame != null) {
            return mRtcEngine.pushScreenFrame(frame);
        }
        return false;
    }

    /**
     * A null observer is rejected; the observer is stored for replay onto new engines.
     */
    @Override
    public int registerAudioFrameObserver(final IOnerAudioFrameObserver observer) {
        if (observer == null) {
            OnerReport.sdkOnerAPICall(-1, "{observer:null}", "registerAudioFrameObserver", mChannel, mUserId);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, "", "registerAudioFrameObserver", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "registerAudioFrameObserver");
            mOnerEngineData.audioFrameObserver = observer;
            if (mRtcEngine != null) {
                mRtcEngine.registerAudioFrameObserver(observer);
            }
        });
        return 0;
    }

    /**
     * Removal is recorded in mOnerEffectData even when effects are off, so a rebuilt manager does
     * not get the paths back.
     */
    @Override
    public void removeVideoEffectPath(final List<String> effectPath) {
        if (effectPath == null || effectPath.size() == 0) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}", "removeVideoEffectPath", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, "{}", "removeVideoEffectPath", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d("OnerEngineImpl", "removeVideoEffectPath: " + effectPath.toString());
            if (mOnerEffectData != null) {
                mOnerEffectData.removeEffectPath(effectPath);
            }
            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.removeVideoEffectPath(effectPath);
            }
        });
    }

    /**
     * The request text is parsed on the worker, and invalid JSON is only logged. A valid ack is
     * reposted as an AIResultEvent, which onAIResultEvent hands to the app.
     */
    @Override
    public void sendAIRequest(String request) {
        if (request == null) {
            OnerReport.sdkOnerAPICall(-1, "{request:null}", "sendAIRequest", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, String.format("{request:%s}", request), "sendAIRequest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            try {
                JSONObject aiRequestMessage = new JSONObject(request);
                OnerEventDispatcher.post(SignalingRequest.builder()
                        .setSignaling("AIRequest")
                        .setRoomId(mChannel)
                        .setMessage(aiRequestMessage)
                        .setAck(objects -> {
                            if (objects == null || !(objects[0] instanceof JSONObject)) {
                                OnerLogUtil.w("OnerEngineImpl", "bad get rtc service response");
                                return;
                            }
                            OnerEventDispatcher.post(new AIResultEvent(OnerDefines.ResultType.SEND_RESULT, (JSONObject) objects[0]));
                        })
                        .build()
                );
            } catch (JSONException e) {
                OnerLogUtil.e("OnerEngineImpl", "sendAIRequest e: " + e.getMessage());
            }
        });
    }

    /**
     * Synchronous on the calling thread; -1 when no engine exists.
     */
    @Override
    public long sendRoomBinaryMessage(byte[] buffer) {
        OnerLogUtil.i("OnerEngineImpl", "send room binary message, length: " + buffer.length);

        if (mRtcEngine != null) {
            return mRtcEngine.sendRoomBinaryMessage(buffer);
        }
        return -1;
    }

    /**
     * Synchronous; -1 when no engine exists.
     */
    @Override
    public long sendUserMessage(String userId, String message) {
        if (mRtcEngine != null) return mRtcEngine.sendUserMessage(userId, message);
        return -1;
    }

    @Override
    public long sendUserBinaryMessage(String userId, byte[] message) {
        if (mRtcEngine != null) return mRtcEngine.sendUserBinaryMessage(userId, message);
        return -1;
    }

    /**
     * Synchronous; -1 when no engine exists.
     */
    @Override
    public long sendRoomMessage(String message) {
        OnerLogUtil.i(TAG, "send room message : " + message);
        if (mRtcEngine != null) return mRtcEngine.sendRoomMessage(message);
        return -1;
    }

    /**
     * A null path is rejected; the path is stored for replay onto new engines.
     */
    @Override
    public void setLogFile(String logFile) {

        if (logFile == null) {
            OnerReport.sdkOnerAPICall(-1, "{log_file:null}", "setLogFile", mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{log_file:%s}", logFile), "setLogFile", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.logFile = logFile;

            if (mRtcEngine != null) mRtcEngine.setLogFile(logFile);
        });
    }

    /**
     * A null filter is rejected; the filter is stored for replay onto new engines.
     */
    @Override
    public void setLogFilter(OnerDefines.LogFilter logFilter) {

        if (logFilter == null) {
            OnerReport.sdkOnerAPICall(-1, "{log_filter:null}", "setLogFilter", mChannel, mUserId);
            return;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{log_filter:%s}", logFilter.name()), "setLogFilter", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            mOnerEngineData.logFilter = logFilter;

            if (mRtcEngine != null) mRtcEngine.setLogFilter(logFilter);
        });

    }

    /**
     * The handler is wrapped in a new proxy, which createEngine also hands to every engine built
     * later.
     */
    @Override
    public void setEngineInternalEventHandler(OnerEngineInternalEventHandler byteEngineInternalEventHandler) {

        OnerReport.sdkOnerAPICall(0, "", "setEngineInternalEventHandler", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "set engine internal event handler");
            mOnerEngineInternalEventHandlerProxy = new OnerEngineInternalEventHandlerProxy(byteEngineInternalEventHandler);
            if (mRtcEngine != null) {
                mRtcEngine.setByteEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);
            }
        });
    }

    /**
     * Swaps the app handler inside the existing proxy, so engines already holding the proxy see
     * the new handler.
     */
    @Override
    public void setOnerEngineHandler(OnerEngineHandler byteEngineHandler) {

        OnerThreadpool.postToWorker(() -> {
            mOnerEngineHandlerProxy.setHandler(byteEngineHandler);
        });
    }

    /**
     * Null or invalid ids return -1 with report code 1212. A valid id returns 0 at once, but on
     * the worker it is refused with error 1213 while IN_ROOM, since it can no longer change there.
     */
    @Override
    public int setBusinessId(String businessId) {

        if (businessId == null) {
            OnerReport.sdkOnerAPICall(1212,
                    "{business_id:null}", "setBusinessId", mChannel, mUserId);
            return -1;
        }
        if (!isValidId(businessId)) {
            OnerReport.sdkOnerAPICall(1212,
                    "{business_id:invalid}", "setBusinessId", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0,
                String.format(Locale.getDefault(), "{business_id:%s}", businessId),
                "setBusinessId", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            // The report business id is updated before the room check, so it changes even when the
            // id is refused.
            OnerReport.setRtcBusinessId(businessId);

            // The business id can no longer change once the room is joined
            if (mState == StateEnum.IN_ROOM) {

                OnerReport.error(1213,
                        "{message:state in room}", "setBusinessId", mChannel, mUserId);
                return;
            }

            mBusinessId = businessId;
            HttpRequestController.setBusinessId(mBusinessId);

            if (mRtcEngine != null) mRtcEngine.setBusinessId(businessId);
        });

        return 0;
    }

    /**
     * Each accepted string is appended to the list createEngine replays; repeats are kept and
     * replayed in order.
     */
    @Override
    public int setParameters(String parameters) {
        if (parameters == null) {
            OnerReport.sdkOnerAPICall(-1, "{parameters:null}", "setParameters", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{parameters:%s}", parameters), "setParameters", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "setParameters : " + parameters);

            if (parameters != null) {
                mOnerEngineData.parameters.add(parameters);
                if (mRtcEngine != null) {
                    mRtcEngine.setParameters(parameters);
                }
            }
        });

        return 0;
    }

    /**
     * Stored so createEngine enables the external audio device on a new engine as well.
     */
    @Override
    public void setExternalAudioSource(final boolean enable, final int sampleRate, final int channels) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channels),
                "setExternalAudioSource", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format(Locale.getDefault(), "setExternalAudioSource enable:%b sampleRate:%d channels:%d", enable, sampleRate, channels));

            mOnerEngineData.externalAudioSource = new OnerEngineData.ExternalAudioSource(enable, sampleRate, channels);
            if (mRtcEngine != null) mRtcEngine.setExternalAudioSource(enable, sampleRate, channels);
        });
    }

    /**
     * Stored as an ExternalAudioSink for later engines.
     */
    @Override
    public void setExternalAudioSink(final boolean enable, final int sampleRate, final int channels) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b, sample_rate:%d, channels:%d}", enable, sampleRate, channels),
                "setExternalAudioSink", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format(Locale.getDefault(), "setExternalAudioSink enable:%b sampleRate:%d channels:%d", enable, sampleRate, channels));

            mOnerEngineData.externalAudioSink = new OnerEngineData.ExternalAudioSink(enable, sampleRate, channels);
            if (mRtcEngine != null) mRtcEngine.setExternalAudioSink(enable, sampleRate, channels);
        });
    }

    /**
     * syncMode is recorded and forwarded in the needRender slot.
     */
    @Override
    public void setExternalVideoSource(final boolean enable, final boolean useTexture,
                                       final boolean pushMode, final boolean syncMode) {

        OnerReport.sdkOnerAPICall(0, String.format("{enable:%b, use_texture:%b, push_mode:%b, need_render:%b}", enable, useTexture, pushMode, syncMode),
                "setExternalVideoSource", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setExternalVideoSource enable:%b useTexture:%b pushMode:%b needRender:%b", enable, useTexture, pushMode, syncMode));

            // With the engine's own capture, the external source is always fully enabled
            if (mOnerCapture) {
                mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(true, true, true, true);
                if (mRtcEngine != null) mRtcEngine.setExternalVideoSource(true, true, true, true);
            } else {
                mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(enable, useTexture, pushMode, syncMode);
                if (mRtcEngine != null) mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode, syncMode);
            }
            // The source affects AUTO mirroring, so the stored mirror state is recomputed.
            mOnerEngineData.isMirror = checkNeedMirror();
        });
    }

    /**
     * Applied to the phone listener, the device tests and the engine, and stored so a phone
     * listener created later gets it.
     */
    @Override
    public int setEnableSpeakerphone(final boolean enabled) {

        OnerReport.sdkOnerAPICall(0, String.format("{enable:%b}", enabled), "setEnableSpeakerphone", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setEnableSpeakerphone enable:%b", enabled));

            mOnerEngineData.enableSpeakerphone = enabled;
            if (mPhoneStateListener != null) mPhoneStateListener.setSpeakerphoneOn(enabled);
            if (mDeviceTestManager != null) mDeviceTestManager.setEnableSpeakerphone(enabled);
            if (mRtcEngine != null) mRtcEngine.setEnableSpeakerphone(enabled);
        });
        return 0;
    }

    /**
     * The device tests receive this route flag through their speakerphone setter.
     */
    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        OnerReport.sdkOnerAPICall(0, String.format("{routeToSpeakerphone:%b}", defaultToSpeaker),
                "setDefaultAudioRoutetoSpeakerphone", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultAudioRoutetoSpeakerphone routeToSpeakerphone:%b", defaultToSpeaker));

            mOnerEngineData.routeToSpeakerphone = defaultToSpeaker;
            if (mPhoneStateListener != null) mPhoneStateListener.setDefaultRouter2Speaker(defaultToSpeaker);
            if (mDeviceTestManager != null) mDeviceTestManager.setEnableSpeakerphone(defaultToSpeaker);
            if (mRtcEngine != null) mRtcEngine.setDefaultAudioRouteToSpeakerphone(defaultToSpeaker);
        });
        return 0;

    }

    /**
     * Stored so a new engine mixes with the same sample rate and channel count.
     */
    @Override
    public void setAudioPlayoutMixStream(final boolean enable, final int sampleRate, final int channels) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{enable:%b,enable:%d,enable:%d}",
                enable, sampleRate, channels), "setAudioPlayoutMixStream", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "setAudioPlayoutMixStream");

            mOnerEngineData.enableMixAudio = enable;
            mOnerEngineData.sampleRate = sampleRate;
            mOnerEngineData.channelNum = channels;
            if (mRtcEngine != null) mRtcEngine.setAudioPlayoutMixStream(enable, sampleRate, channels);
        });
    }

    /**
     * Always returns true; the settings are stored for replay.
     */
    @Override
    public boolean setMixedAudioFrameParameters(int sampleRate, int channel) {

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{samples:%d, channels:%d}",
                sampleRate, channel), "setMixedAudioFrameParameters", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "setMixedAudioFrameParameters");

            mOnerEngineData.audioMixSettings = new AudioMixSettings(sampleRate, channel);
            if (mRtcEngine != null) mRtcEngine.setMixedAudioFrameParameters(sampleRate, channel);
        });

        return true;
    }

    /**
     * Stored as the default for remote users who join later and for new engines.
     */
    @Override
    public void setDefaultMuteAllRemoteAudioStreams(final boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted),
                "setDefaultMuteAllRemoteAudioStreams", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultMuteAllRemoteAudioStreams muted:%b", muted));

            mOnerEngineData.defaultMuteAllRemoteAudio = muted;
            if (mRtcEngine != null) mRtcEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        });
    }

    /**
     * Stored as the default for remote users who join later and for new engines.
     */
    @Override
    public int setDefaultMuteAllRemoteVideoStreams(final boolean muted) {

        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", muted), "setDefaultMuteAllRemoteVideoStreams",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("setDefaultMuteAllRemoteVideoStreams mute:%b", muted));

            mOnerEngineData.defaultMuteAllRemoteVideo = muted;
            if (mRtcEngine != null) mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        });
        return 0;
    }

    /**
     * Both values are required; they are stored together for replay.
     */
    @Override
    public int setAudioProfile(final OnerDefines.OnerAudioProfile profile, final OnerDefines.OnerAudioScenario scenario) {

        if (profile == null || scenario == null) {

            OnerReport.sdkOnerAPICall(-1, "", "setAudioProfile", mChannel, mUserId);

            return -1;
        }

        OnerReport.sdkOnerAPICall(0, "{profile:" + profile + "scenario: " + scenario + "}", "setAudioProfile", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setAudioProfile: profile " + profile
                    + " scenario " + scenario);

            mOnerEngineData.onerAudioProfile = profile;
            mOnerEngineData.onerAudioScenario = scenario;
            if (mRtcEngine != null) mRtcEngine.setAudioProfile(profile, scenario);
        });
        return 0;
    }

    /**
     * A null profile is rejected; the profile is also sent in getRTCService requests, so it should
     * be set before configuring.
     */
    @Override
    public int setChannelProfile(final OnerDefines.ChannelProfile profile) {
        if (profile == null) {
            OnerReport.sdkOnerAPICall(-1, "{profile:null}", "setChannelProfile", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{channel_profile:%d}",
                profile.ordinal()), "setChannelProfile", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("set channel profile:%s", profile));

            mOnerEngineData.channelProfile = profile;
            mOnerReportObserver.setChannelProfile(profile);
            if (mRtcEngine != null) mRtcEngine.setChannelProfile(profile);
        });
        return 0;
    }

    /**
     * A null role is rejected; the role is stored for replay and reported by getLocalUserInfo.
     */
    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        if (role == null) {
            OnerReport.sdkOnerAPICall(-1, "{client_role:null}", "setClientRole", mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{client_role:%s}", role.name()), "setClientRole", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, String.format("set client role %s", role));

            mOnerReportObserver.setClientRole(role);

            mOnerEngineData.clientRole = role;

            enableEffectVideoCapture();

            if (mRtcEngine != null) mRtcEngine.setClientRole(role);
        });
        return 0;
    }

    /**
     * Runs on the calling thread, not the worker, and returns the engine's own result when an
     * engine exists.
     */
    @Override
    public int setMediaMetadataObserver(IOnerMetadataObserver observer) {
        if (observer == null) {
            OnerReport.sdkOnerAPICall(-1, "{observer:null}", "setMediaMetadataObserver",
                    mChannel, mUserId);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, "", "setMediaMetadataObserver", mChannel, mUserId);

        OnerLogUtil.i(TAG, "setMediaMetadataObserver");

        mOnerEngineData.onerMetadataObserver = observer;
        if (mRtcEngine != null) return mRtcEngine.setMediaMetadataObserver(observer);
        return 0;
    }

    /**
     * The report is made on the worker, and a null mode is then ignored. The engine always gets an
     * explicit ENABLED or DISABLED; AUTO is resolved here by checkNeedMirror.
     */
    @Override
    public int setLocalVideoMirrorMode(final OnerDefines.MirrorMode mirrorMode) {

        OnerThreadpool.postToWorker(() -> {

            OnerReport.sdkOnerAPICall(0, "{MirrorMode:%s}" + (mirrorMode == null ? "null" : mirrorMode.name()), "setLocalVideoMirrorMode",
                    mChannel, mUserId);

            if (mirrorMode == null) return;

            mOnerEngineData.mirrorMode = mirrorMode;
            mOnerEngineData.isMirror = checkNeedMirror();
            if (mRtcEngine != null) mRtcEngine.setLocalVideoMirrorMode(mOnerEngineData.isMirror ? OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_ENABLED : OnerDefines.MirrorMode.VIDEO_MIRROR_MODE_DISABLED);
        });

        return 0;
    }

    /**
     * Stored for replay onto new engines.
     */
    @Override
    public int setLocalPublishFallbackOption(int option) {

        OnerReport.sdkOnerAPICall(0, "{option: " + option + "}", "setLocalPublishFallbackOption",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {

            OnerLogUtil.i(TAG, "set publish fallback option: " + option);

            mOnerEngineData.publicFallbackOption = option;
            if (mRtcEngine != null) mRtcEngine.setLocalPublishFallbackOption(option);
        });

        return 0;
    }

    /**
     * Stored for replay onto new engines.
     */
    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{type:%d}", type), "setRemoteDefaultVideoStreamType", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "setRemoteDefaultVideoStreamType : " + type);
            mOnerEngineData.remoteDefaultVideoStreamType = type;
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteDefaultVideoStreamType(type);
            }
        });
        return 0;
    }

    /**
     * Stored for replay onto new engines.
     */
    @Override
    public int setRemoteSubscribeFallbackOption(final OnerDefines.OnerSubscribeFallbackOptions options) {
        OnerReport.sdkOnerAPICall(0, "{option: " + options +"}",
                "setRemoteSubscribeFallbackOption", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "set remote subscribe fallback option: " + options);
            mOnerEngineData.mSubscribeFallbackOptions = options;
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteSubscribeFallbackOption(options);
            }
        });
        return 0;
    }

    /**
     * Null uid or priority is rejected; priorities are kept per user in a map for replay.
     */
    @Override
    public int setRemoteUserPriority(final String uid,
                                     final OnerDefines.OnerRemoteUserPriority priority) {
        if (uid == null || priority == null) {
            OnerReport.sdkOnerAPICall(-1, "{}", "setRemoteUserPriority",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{uid:%s, priority:%s}", uid, priority),
                "setRemoteUserPriority", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "set remote user priority: " + priority);
            mOnerEngineData.mRemoteUserPriority.put(uid, priority);
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteUserPriority(uid, priority);
            }
        });
        return 0;
    }

    /**
     * A null user id is rejected; the stream type is sent only to the current engine.
     */
    @Override
    public int setRemoteVideoStream(final String userId, final int type) {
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
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteVideoStream(userId, type);
            }
        });
        return 0;
    }

    /**
     * Stored so createEngine applies the same environment to a new engine before create.
     */
    @Override
    public void setUseTestEnvironment(final boolean isTestEnvironment) {
        OnerReport.sdkOnerAPICall(0, String.format("{is_test:%b}", isTestEnvironment),
                "setUseTestEnvironment", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "setUseTestEnvironment  isTestEnvironment:" + isTestEnvironment);
            mOnerEngineData.isUseTestEnvironment = isTestEnvironment;

            if (mRtcEngine != null) {
                mRtcEngine.setUseTestEnvironment(isTestEnvironment);
            }
        });
    }

    /**
     * The layout is stored only when the transcoding state accepts UPDATE_LAYOUT, but the engine
     * receives it either way.
     */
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
            if (mOnerEngineData.transCodingState.updateTransCodingState(TransCodingState.State.UPDATE_LAYOUT)) {
                mOnerEngineData.onerLiveTranscoding = transcoding;
            }

            if (mRtcEngine != null) {
                mRtcEngine.setVideoCompositingLayout(transcoding);
            }
        });
    }

    /**
     * Recorded through the same addEffectPath used by addVideoEffectPath, while the manager
     * receives setVideoEffectPath.
     */
    @Override
    public void setVideoEffectPath(List<String> path) {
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

            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.setVideoEffectPath(path);
            }
        });
    }

    /**
     * Stored as a preset for the low stream of new engines.
     */
    @Override
    public int setVideoLowStreamResolution(final int w, final int h, final int fps,
                                           final int kbps){
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{width:%d, height:%d, frame_rate:%d, bitrate:%d}", w, h, fps, kbps),"setVideoLowStreamResolution",mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(), "setVideoLowStreamResolution  width:%d, height:%d, frameRate:%d, bitrate:%d",
                    w, h, fps, kbps));
            mOnerEngineData.videoLowStreamVideoPreset = new OnerVideoPreset(w, h, fps, kbps);

            if (mRtcEngine != null) {
                mRtcEngine.setVideoLowStreamResolution(w, h, fps, kbps);
            }
        });
        return 0;
    }

    /**
     * The new preset is stored first. With own capture and no explicit capture size, the capture
     * pipeline is rebuilt at the new preset, and mIsVideoReset makes the first effect-ready event
     * reapply the effect data; an explicit capture size from startPreview keeps the current
     * pipeline.
     */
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
                mVideoProcessManager.stopCapture();
                mVideoProcessManager.release();
                mIsVideoReset = true;

                mVideoProcessManager = new VideoProcessManager(getEglContext(), mFrameListener);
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

    /**
     * A null canvas is rejected; the canvas is stored so a new engine shows the local screen there
     * too.
     */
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
            mOnerEngineData.localScreenVideoCanvas = videoCanvas;

            if (mRtcEngine != null) {
                mRtcEngine.setupLocalScreen(videoCanvas);
            }

        });
        return 0;
    }

    /**
     * A null canvas is rejected; the canvas is stored so a new engine renders local video there
     * too.
     */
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

    /**
     * A null sink is rejected; sink and id are stored for new engines.
     */
    @Override
    public int setupLocalVideoRender(final IOnerVideoSink videoSink, final String id) {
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

    /**
     * A null canvas is rejected; the canvas is stored for new engines.
     */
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
            mOnerEngineData.remoteScreenVideoCanvas = videoCanvas;

            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteScreen(videoCanvas);
            }
        });
        return 0;
    }

    /**
     * The canvas is not stored, so it is dropped when no engine exists; the current channel id is
     * stamped on it before it is passed on.
     */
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
            if (mRtcEngine != null) {
                if (!TextUtils.isEmpty(mChannel)) {
                    videoCanvas.channelId = mChannel;
                }

                mRtcEngine.setupRemoteVideo(videoCanvas);
            }
        });
        return 0;
    }

    /**
     * Both sink and id are required; the sink goes only to the current engine.
     */
    @Override
    public int setupRemoteVideoRender(final IOnerVideoSink videoSink, final String id) {
        if (videoSink == null || id == null) {
            OnerReport.sdkOnerAPICall(-1, "{video_sink:null}", "setupRemoteVideoRender",
                    mChannel, mUserId);
            return -1;
        }

        OnerReport.sdkOnerAPICall(0, String.format("{uid:%s}", id), "setupRemoteVideoRender", mChannel, mUserId);

        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "setup local video video sink");
            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteVideoRender(videoSink, id);
            }
        });
        return 0;
    }

    /**
     * A null path is rejected; mixing is started only on an engine that exists when the task runs.
     */
    @Override
    public int startAudioMixing(final String filePath, final boolean isLocalPlayBack,
                                final boolean isSend, final int loopCount) {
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
            if (mRtcEngine != null) {
                mRtcEngine.startAudioMixing(filePath, isLocalPlayBack, isSend, loopCount);
            }
        });
        return 0;
    }

    /**
     * Device tests run only while IDLE, and only with the manager built by the app-id
     * constructors.
     */
    @Override
    public void startAudioRecordingDeviceTest(final int indicationInterval) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{interval:%d}", indicationInterval), "startAudioRecordingDeviceTest",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            if (StateEnum.IDLE != mState) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.startAudioRecordingDeviceTest(indicationInterval);
            }
        });
    }

    /**
     * Runs only while IDLE, through the device test manager.
     */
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

    /**
     * A null path is rejected; the test runs only while IDLE.
     */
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

    /**
     * Sets the preview flag before checking capture, because capture needs it.
     */
    @Override
    public void startPreview() {
        OnerReport.sdkOnerAPICall(0, "", "startPreview", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startPreview");
            mOnerEngineData.startPreview = true;
            enableEffectVideoCapture();

            if (mRtcEngine != null) {
                mRtcEngine.startPreview();
            }
        });
    }

    /**
     * A null view is rejected; the test uses the preset from setVideoResolution when one is set,
     * and runs only while IDLE.
     */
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
                if (mOnerEngineData.videoPreset != null) {
                    mDeviceTestManager.setVideoTestResulation(mOnerEngineData.videoPreset.getWidth(), mOnerEngineData.videoPreset.getHeight(), mOnerEngineData.videoPreset.getFps());

                }
                mDeviceTestManager.startVideoDeviceTest(indicationInterval, testView);
            }
        });
    }

    /**
     * The flag is recorded so detection can be restored, and detection starts only while effects
     * are in use.
     */
    @Override
    public void startVideoEffectHandDetect(final int mS) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{time:%d}", mS), "startVideoEffectHandDetect",
                mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format(Locale.getDefault(), "startVideoEffectHandDetect:%d", mS));
            if (mOnerEffectData != null) {
                mOnerEffectData.enableHandDetect = true;
            }

            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.startHandDetect(mS);
            }
        });
    }

    /**
     * Only acts on an engine that exists when the task runs.
     */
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

    /**
     * Full setup with signaling: the worker connects the signaling controller, creates the handler
     * proxy, builds a standalone root EGL context, registers the network receiver and phone
     * listener, and builds the device test manager. This instance subscribes to events last, so
     * events arrive only after everything else is ready.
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
            // The phone listener is built on its own looper and picks up any speakerphone settings
            // made before it existed.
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

    /**
     * Same setup as the app-id constructor, except that the root EGL context shares the app's EGL
     * context and that context is kept for engines created without own capture.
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

    /**
     * Passes appId into the token slot and env into the service-level slot of
     * configureEngineInternal, with no sub SDK.
     */
    @Override
    public int configureEngine(String appId, String roomId, String userId, int env) {
        return configureEngineInternal(appId, roomId, userId, null, env);
    }

    @Override
    public int configureEngine(String appId, String roomId, String userId) {
        // Passes appId into the token slot, with no sub SDK and no service level.
        return configureEngineInternal(appId, roomId, userId, null, -1);
    }

    /**
     * Stores an explicit capture size, which enableEffectVideoCapture prefers over the preset, and
     * switches to own capture before capture is checked.
     */
    @Override
    public void startPreview(int width, int height, int frameRate) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{width:%d, height:%d, frame_rate:%d}", width, height, frameRate),
                "startPreview", mChannel, mUserId);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "startPreview");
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

    /**
     * Only logs the choice; no state changes.
     */
    public void logEnableAutoSubscribe(boolean enable) {
        OnerLogUtil.i("OnerEngineImpl", String.format("enableAutoSubscribe enable:%b", enable));
    }

    /**
     * Clearing the preview flag makes enableEffectVideoCapture stop capture.
     */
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

    /**
     * Stops only while IDLE, like the start methods.
     */
    @Override
    public void stopVideoDeviceTest() {
        OnerReport.sdkOnerAPICall(0, "", "stopVideoDeviceTest", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mState != StateEnum.IDLE) {
                return;
            }
            if (mDeviceTestManager != null) {
                mDeviceTestManager.stopVideoDeviceTest();
            }
        });
    }

    /**
     * Stops only while IDLE.
     */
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

    /**
     * Stops only while IDLE.
     */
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

    /**
     * Stops only while IDLE.
     */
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

    /**
     * The flag is recorded even when effects are off.
     */
    @Override
    public void stopVideoEffectHandDetect() {
        OnerReport.sdkOnerAPICall(0, "", "stopVideoEffectHandDetect", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "stopVideoEffectHandDetect");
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

    /**
     * The camera flag flips first. With own capture the manager switches and the mirror is set
     * later by onCameraSwitch; otherwise the engine switches and gets the recomputed mirror mode.
     */
    @Override
    public int switchCamera() {
        OnerReport.sdkOnerAPICall(0, "", "switchCamera", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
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
        return 0;
    }

    /**
     * The flag is recorded so a new engine knows the screen was unpublished.
     */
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
     * Does nothing when the name matches the current provider. Otherwise it reports the start,
     * marks remote users offline, stores the new provider, rebuilds own capture, and registers the
     * rebuild callback before the old engine leaves and is destroyed, so the completion is never
     * missed. shouldReport controls the app callbacks and the new join report.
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
        makeAllUsersOffline();
        mProvider = provider;
        // The capture pipeline is rebuilt so it is not tied to the engine being destroyed;
        // mIsVideoReset makes the first effect-ready event reapply the effect data.
        if (mOnerCapture) {
            if (mVideoProcessManager != null) {
                mVideoProcessManager.stopCapture();
                mVideoProcessManager.release();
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
            // Posted to the worker so the new engine is built in order with queued API tasks.
            OnerThreadpool.postToWorker(() -> {
                mProvider = provider;
                OnerReport.setOnerProvider(mProvider.name);
                if (mOnerEngineHandlerProxy != null && shouldReport) {
                    mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.JOIN_NEW_ENGINE);
                }
                // A failed createEngine leaves the state at IDLE and no join happens.
                boolean result = createEngine();
                if (!result) return;
                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                updateRtcProviderJoinChannel(shouldReport);
                // The channel state is marked joined again, matching the leave recorded before
                // destruction.
                mRtcChannelState.joinChannel();
                RtcEngineFactory.setEngineAfterJoinChannel(mRtcEngine, mOnerEngineData);
            });
        });
        updateRtcProviderDestroyEngine();
        mRtcChannelState.leaveChannel();
        mRtcEngine.destroy(true);

        // Cleared until the new engine's createEngine sets the new app id.
        OnerReport.setRtcAppId("");
        OnerReport.setOnerProvider(mProvider.name);
    }

    /**
     * Leaves the room without destroying the engine; updateRtcProvider destroys it afterwards.
     */
    public void updateRtcProviderDestroyEngine() {
        mRtcEngine.leaveChannel();
    }

    /**
     * When reporting, a fresh session UUID and a join report are recorded before the new engine
     * joins with the provider's token, room, user and trace id.
     */
    public void updateRtcProviderJoinChannel(boolean isSwitchRtc) {
        if (isSwitchRtc) {
            OnerReport.updateRoomInfo(getRoomId(), getUserId(), UUID.randomUUID().toString());
            OnerReport.joinRoom(0, "update provider", getRoomId(), getUserId());
        }
        mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId, mProvider.traceId);
    }

    /**
     * Always returns null.
     */
    @Override
    public OnerVideoEffectInfo getVideoEffectValue(String effectPath, String key) {
        return null;
    }

    /**
     * Empty path or key is rejected; the value is recorded in mOnerEffectData and applied now only
     * when effects are in use.
     */
    @Override
    public void updateVideoEffect(String effectPath, String key, float value) {
        if (TextUtils.isEmpty(effectPath) || TextUtils.isEmpty(key)) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}", "updateVideoEffect", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                "{effect_path:%s, key:%s, value:%f}", effectPath, key, value),
                "updateVideoEffect", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEffectData != null) {
                mOnerEffectData.addEffectParameter(effectPath, key, value);
            }
            if (mUseEffect) {
                if (mVideoProcessManager != null) {
                    mVideoProcessManager.updateVideoEffect(effectPath, key, value);
                }
            }
        });
    }

    /**
     * Returns 0 without doing anything.
     */
    @Override
    public int setRemoteRenderMode(String peerId, OnerDefines.RenderMode renderMode) {
        return 0;
    }

    /**
     * Returns 0 without doing anything.
     */
    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode renderMode) {
        return 0;
    }

    @Override
    public void setVideoEncoderMode(boolean onerCapture) {

    }

    /**
     * Accepts ASCII letters, digits and the four characters '@', '.', '_' and '-'; any other
     * character, including a space or a non-ASCII letter, is refused.
     */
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
