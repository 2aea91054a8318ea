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

public class OnerEngineImpl extends OnerEngine
{
    public static final String TAG = "OnerEngineImpl";
    public static final int GET_RTC_SERVICE_RETRY_TIMES = 10;
    public static boolean useExternalVideoRender = true;
    public static int externalVideoRenderType = 2;
    public String mBusinessId = "";
    public String mChannel = "";
    public String mUserId = "";
    public String mToken;
    public String mAppId;
    public String mSubSdk;
    public int mServiceLevel = -1;
    public volatile int mCameraAngle;
    public EGLContext mEglContext;
    public OnerEngineInternalEventHandlerProxy mOnerEngineInternalEventHandlerProxy;
    public OnerReportObserver mOnerReportObserver;
    public RtcPhoneStateListener mPhoneStateListener;
    public OnerSignalingController mSignalingController;
    public Looper phoneSatelooper;
    public RtcEngineWrapper mRtcEngine = null;
    public StateEnum mState = StateEnum.IDLE;
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    public boolean mIsReportGetRtcServiceState = false;
    public ConcurrentHashMap<String, ProviderInfo> mProviderInfoMap = new ConcurrentHashMap<>();
    public boolean mIsUseOnerSigning = true;
    public VideoProcessManager mVideoProcessManager = null;
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;
    public volatile long joinChannelTime = 0L;
    public boolean mIsFrontCamera = true;
    public RtcChannelState mRtcChannelState = new RtcChannelState();
    public int mPushVideoFrameCnt = 0;
    public DeviceTestManager mDeviceTestManager = null;
    public boolean mOnerCapture = false;
    public boolean openSignalingRequest = true;
    public boolean mIsVideoReset = false;
    public volatile boolean hasEglContext = false;

    public Provider mProvider = new Provider();
    public Context mContext;
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    // for send log to handler
    public OnerLogUtil.LoggerSink mLoggerSink = (level, message, throwable ) -> {
        // Any exception from the handler is swallowed, so a failing listener never breaks the code
        // that is logging.
        try{
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onLoggerMessage(level, message, throwable);
            }
        }catch (Exception e){}
    };

    public OnerEngineImpl(Context context, OnerEngineHandler Listener, EGLContext eglContext) {

        initOnerContext(context);
        // Only the application context is set synchronously. The handler proxy, report observer
        // and logger sink are created later on the worker, so every use of mOnerEngineHandlerProxy
        // must allow for it still being null.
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
            // With Oner signing off, isSameChannel always returns true.
            mIsUseOnerSigning = false;
            hasEglContext = false;
        });
    }

    private int configureEngineInternal(String token, String channel, String userId, String sdk, int serviceLevel)
    {
        // the token is a secret, so reports only show that one was given
        String reportedToken = TextUtils.isEmpty(token) ? token : "******";
        // A room id over 64 characters is reported with result -1 and raises error 1210 before any
        // state changes.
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

        if((sdk != null) && RtcProvider.isValidProvider(sdk)) {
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
        // These are set at once for the caller and written again on the worker together with the
        // rest of the session fields.
        mChannel = channel;
        mUserId = userId;

        // The IDLE check runs on the worker, so the caller still gets 0 when a configure is
        // ignored because the engine is not IDLE. Only that call fails to fire
        // onConfigureEngineSuccess.
        OnerThreadpool.postToWorker( () -> {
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

            // Clearing the flag lets the next service result be reported once for this configure.
            mIsReportGetRtcServiceState = false;
            getRtcService( false );

            if (mOnerEngineHandlerProxy != null)
            {
                mOnerEngineHandlerProxy.onConfigureEngineSuccess();
            }
        });
        return 0;
    }

    private void destroyEglContext() {
        synchronized (eglContextLock) {
            if (mRootEglBase != null) {
                mRootEglBase.release();
            }
            // Cleared even when it was already null, so a repeated call is harmless.
            mRootEglBase = null;
        }
    }

    public static void destroySubEngine(String provider) {
        // Only these three provider names are destroyed. Any other name is logged as an error and
        // ignored.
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

    private void enableEffectVideoCapture() {

        // Capture runs only when video, preview and local video are all enabled. Otherwise a
        // running capture is stopped.
        boolean enableCapture = mOnerEngineData.enableVideo && mOnerEngineData.startPreview && mOnerEngineData.enableLocalVideo;
        if (mOnerCapture && mVideoProcessManager != null && mRtcEngine != null) {
            if (enableCapture) {
                // The effect capture is updated only when the engine reports a non-empty name.
                if(!TextUtils.isEmpty(mRtcEngine.getName())) {
                    updateEffectCapture();
                }
                // The explicit capture size is used only when width, height and frame rate are all
                // non-zero. For example, 1280x720 at 0 fps falls back to the video preset's
                // values.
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
        // Creation and release share eglContextLock, so mRootEglBase is never swapped while
        // another thread releases it.
        synchronized (eglContextLock) {
            // With no shared context, or an object of any other type, a standalone EglBase is
            // created. An EGL10 or EGL14 context is shared through the matching factory.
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

    private void initOnerContext(Context context) {
        OnerEngineContext.instance().setContext(context.getApplicationContext());
        OnerEngineContext.instance().setEngine(this);
    }

    public final Object eglContextLock = new Object();
    public EglBase mRootEglBase = null;
    public NativeEngineEventHandler mFrameListener = null;

    private void initVideoEffectInternal() {
        mOnerCapture = true;
        mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(true, true, true, true);

        // The listener and VideoProcessManager are built only once. Later calls only set the
        // capture flag and the external source again.
        if (mVideoProcessManager == null) {
            mFrameListener = new NativeEngineEventHandler() {
                @Override
                public void onEffectStateChanged(int event, int code) {
                    OnerThreadpool.postToWorker( () -> {
                        // A success event (0, 0) while a video reset is pending goes to
                        // checkVideoReset and is not forwarded to the handler.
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
                        // mIsFrontCamera is reset to true before the mirror check, so
                        // checkNeedMirror sees the front camera after every open.
                        mIsFrontCamera = true;
                        // With no mirror mode configured, the engine's mirror setting is left as
                        // it is.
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
                    if (mRtcEngine != null ) {
                        OnerVideoFrame videoFrame = convertVideoFrame(frame);
                        
                        if (videoFrame == null) {
                            return;
                        }
                        // the camera angle is used to update the effect stickers
                        if (mCameraAngle != frame.rotation) {
                            mCameraAngle = frame.rotation;
                            OnerThreadpool.postToWorker( () -> {
                                if (mOnerEffectData != null) {
                                    mOnerEffectData.updateInfoSticker(mContext, mRtcEngine, mVideoProcessManager, mCameraAngle);
                                }
                            });
                        }
                        mRtcEngine.pushExternalVideoFrame(videoFrame);
                    }
                }

                @Override
                public void onCameraError() {
                    OnerThreadpool.postToWorker( () -> {
                        if (mOnerEngineHandlerProxy != null) {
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
        // Without Oner signing, every session counts as the same channel.
        if (!mIsUseOnerSigning) {
            return true;
        }
        if (mProvider != null && mChannel != null && mUserId != null) {
            // When a sub-SDK is set, the provider name must match as well as the room and user.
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
        if (id == null) {
            return false;
        }
        int length = id.length();
        // A null id or one over 128 characters is rejected before any character is checked. An
        // empty string passes.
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

    private void onGetRtcServiceSuccess( GetRtcServiceResponse response, boolean reconnect ) {
        OnerLogUtil.i(TAG, "get rtc service success in state:" + mState + ", event:" + response );
        // Cleared on every success, including the ones then ignored in IDLE.
        joinChannelTime = 0;
        // A result that arrives after the engine has gone back to IDLE is dropped without
        // reporting.
        if (mState == StateEnum.IDLE) {
            OnerLogUtil.i(TAG, "get rtc service success but state is IDLE");
            return;
        }
        OnerReport.setRtcAppId( response.appID );
        OnerReport.setOnerProvider( response.provider );
        OnerReport.setEnableRtcApiReport(response.enableRtcApiReport);
        reportGetRtcService();
        // In CONFIGURE the engine is only created and prepared here. Joining happens once the
        // state is IN_ROOM.
        if( mState == StateEnum.CONFIGURE ) {
            OnerLogUtil.i(TAG, "get rtc service success state is CONFIGURE");

            // 已创建RTC引擎，判断当前RTC提供商变化
            if (mRtcEngine!=null) {
                if (TextUtils.equals(mProvider.name, response.provider)) {
                    OnerLogUtil.i(TAG, "get rtc service success . No need to update engine");
                } else {
                    // The old engine is torn down first and the replacement for the new provider
                    // is built only once its destroy completes, back on the worker thread.
                    // mRtcEngine is cleared right away, so until then enableEffectVideoCapture and
                    // the frame callbacks see no engine and do nothing.
                    mRtcEngine.setOnDestroyCompletedCallback(() -> {
                        OnerThreadpool.postToWorker( () -> {
                            // 更新rtc引擎选择结果
                            mProvider = Provider.from(response);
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
            // Joining directly is allowed only when no provider is known yet or the service still
            // returns the same one. A different provider name goes through updateRtcProvider
            // instead.
            if( mProvider == null || mProvider.name == null || mProvider.name.equals(response.provider) ) {
                //  更新当前session provider 信息
                mProvider = p;
                // 通知服务器到达房间消息
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel( mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId, mProvider.traceId);
            } else {
                // 切换了底层引擎
                OnerLogUtil.i(TAG, "Update engine " + response.provider);
                updateRtcProvider( p, reconnect );
                mProvider = p;
            }

        } else if( mState == StateEnum.UPDATE_PROVIDER ) {
            updateRtcProvider( Provider.from(response), reconnect );
        }
    }

    private void reportGetRtcService() {
        // Reports only the first success after each configure, since configureEngineInternal
        // resets the flag.
        if(!mIsReportGetRtcServiceState){
            mIsReportGetRtcServiceState = true;
            OnerReport.reportState("join_getRTCService", "success", "", getRoomId());
        }
    }
}
