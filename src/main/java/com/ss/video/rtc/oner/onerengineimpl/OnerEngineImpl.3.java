package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.opengl.EGLContext;
import android.view.TextureView;

import com.bytedance.bae.base.ContextUtils;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.LocalByteAudioConfig;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.data.ProviderInfo;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.engine.TransCodingState;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerEngineInternalEventHandlerProxy;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.report.FeedbackClient;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.signaling.OnerSignalingController;
import com.ss.video.rtc.oner.utils.DeviceTestManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerNetworkUtils;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import com.ss.video.rtc.oner.video.render.EglBase;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Public calls report on the caller thread, then post the real work to the worker thread. Each
 * setter records its value in mOnerEngineData, so a setting made while mRtcEngine is null is still
 * kept.
 */
public class OnerEngineImpl extends OnerEngine {

    /**
     * Static, so every instance shares these. They are read in createEngine, so a change only
     * affects engines created afterwards.
     */
    public static int externalVideoRenderType = 2;
    public static boolean useExternalVideoRender = true;

    public String mAppId;
    public Context mContext;
    public EGLContext mEglContext;
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;

    public OnerEngineInternalEventHandlerProxy mOnerEngineInternalEventHandlerProxy;

    public OnerReportObserver mOnerReportObserver;
    public OnerSignalingController mSignalingController;
    public String mSubSdk;
    public String mBusinessId = "";

    /**
     * 房间id
     */
    public String mChannel = "";

    /**
     * 用户id
     */
    public String mUserId = "";

    public RtcEngineWrapper mRtcEngine = null;

    public StateEnum mState = StateEnum.IDLE;

    public OnerEngineData mOnerEngineData = OnerEngineData.instance();

    public Provider mProvider = new Provider();

    /**
     * Keyed by sub-SDK name. doDestroy destroys every remaining entry and then clears the map.
     */
    public ConcurrentHashMap<String, ProviderInfo> mProviderInfoMap = new ConcurrentHashMap<>();

    /**
     * 视频处理相关的变量
     */
    public VideoProcessManager mVideoProcessManager = null;
    public NativeEngineEventHandler mFrameListener = null;
    public EglBase mRootEglBase = null;
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;

    /**
     * join channel time
     */
    public volatile long joinChannelTime = 0L;

    /**
     * RTC业务埋点数据
     */
    public RtcChannelState mRtcChannelState = new RtcChannelState();

    /**
     * 本地音视频测试实例
     */
    public DeviceTestManager mDeviceTestManager = null;

    /**
     * 是否走oner采集流程
     */
    public boolean mOnerCapture  = false;

    /**
     * Returns false and resets to IDLE only when the factory yields no engine. Otherwise it
     * returns whatever create() returned, and the remaining setup runs even when that is false.
     */
    public boolean createEngine() {
        ContextUtils.initialize(mContext);
        OnerReport.setRtcAppId(mProvider.appId);
        mRtcEngine = RtcEngineFactory.createEngine(mProvider.name);
        if (null == mRtcEngine) {
            mState = StateEnum.IDLE;
            return false;
        }

        // These setters are applied before create(), together with the settings stored in
        // mOnerEngineData below.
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
            for (String parameter : mOnerEngineData.parameters) {
                mRtcEngine.setParameters(parameter);
            }
        }

        mRtcEngine.setUseTestEnvironment(mOnerEngineData.isUseTestEnvironment);

        boolean result = false;
        // With mOnerCapture set, mRootEglBase must already exist, because its EGL context is
        // passed to create() in place of mEglContext.
        if(mOnerCapture) {
            result = mRtcEngine.create(mProvider.appId, mProvider.sign, mContext, mOnerEngineHandlerProxy, (EGLContext) mRootEglBase.getEGlContext());
        }else {
            result = mRtcEngine.create(mProvider.appId, mProvider.sign, mContext, mOnerEngineHandlerProxy, mEglContext);
        }
        // The error is raised only when a handler proxy is set. Creation is not aborted here.
        if (!result && mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.onError(1504, 1504);
        }

        OnerReport.reportState("join_subEngine", "success", "create new engine success", getRoomId());

        // An empty or null business id is never passed to the engine.
        if (null != mBusinessId && !mBusinessId.equals("")) {
            mRtcEngine.setBusinessId(mBusinessId);
        }

        // 设置属性事件回调
        mRtcEngine.setByteEngineInternalEventHandler(mOnerEngineInternalEventHandlerProxy);

        //设置Id映射信息
        mRtcEngine.setEnableInteractIntIdMode(mProvider.enableInteractIntIdMode);

        // 设置OnerReport的providerSdkVersion
        OnerReport.setOnerProviderSdkVersion(mRtcEngine.getProviderSdkVersion());
        enableEffectVideoCapture();
        return result;
    }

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
        OnerReport.sdkOnerAPICall(0,
                "", "disableVideo",mChannel,mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "disableVideo");
            mOnerReportObserver.enableVideo(false);
            mOnerEngineData.enableVideo = false;
            // Called after enableVideo is updated, so the capture check sees the new value.
            enableEffectVideoCapture();
            if (null != mRtcEngine) {
                mRtcEngine.enableVideo(false);
            }
        });
    }

    /**
     * OnerReport.reset() runs synchronously, before the posted task, so the "destroy" report
     * inside the task comes after the reset and carries empty channel and user ids.
     */
    public void doDestroy() {

        OnerReport.reset();
        OnerThreadpool.postToWorker(()-> {
            OnerReport.sdkOnerAPICall(0,
                    "", "destroy", "", "");
            OnerLogUtil.i("OnerEngineImpl", "engine destroy");

            // These use mContext, which is nulled only at the end of the task.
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
                // Capture stops and the frame listener is dropped before the processing manager is
                // released.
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

            // The current sub-SDK is removed first so that the loop below does not call
            // destroySubEngine for it.
            if (mSubSdk != null) {
                if (mProviderInfoMap.containsKey(mSubSdk)) {
                    mProviderInfoMap.remove(mSubSdk);
                }
            }

            // ConcurrentHashMap key iteration is weakly consistent. If destroySubEngine changes
            // the map during the loop, no ConcurrentModificationException is thrown.
            for (String sdkName : mProviderInfoMap.keySet())
                destroySubEngine(sdkName);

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
        // Always 0, returned before the worker has applied the setting.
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
        // Runs on the caller thread and only stores the config; nothing is sent to mRtcEngine
        // here. useLocalByteAudioConfig becomes true even when enableByteAudioMode is false. For
        // example, (false, 48000, 1, 48000, 2) still marks the local config as in use.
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

    @Override
    public void enableLiveTranscoding(final OnerLiveTranscoding config) {
        // A null config is reported with -1 and ignored, with no state change.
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
        String param = String.format("{enable:%b}", enable);
        OnerReport.sdkOnerAPICall(0,
                param, "enableLocalVideo", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", String.format("enableLocalVideo enable:%b", enable));
            mOnerReportObserver.enableLocalVideo(enable);
            mOnerEngineData.enableLocalVideo = enable;
            // Called after enableLocalVideo is updated, so the capture check sees the new value.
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
        OnerReport.sdkOnerAPICall(0,
                "", "enableVideo", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.i("OnerEngineImpl", "enableVideo");
            mOnerReportObserver.enableVideo(true);
            mOnerEngineData.enableVideo = true;
            // Same ordering as disableVideo: the flag is set first, then capture is rechecked.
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
        OnerReport.sdkOnerAPICall(0,
                "{enable:" + enable +"}", "enableVideoEffect", mChannel, mUserId);
        OnerThreadpool.postToWorker(()-> {
            OnerLogUtil.d("OnerEngineImpl", "enableVideoEffect: " + enable);
            // The flag is stored even when effects are off. It is forwarded only when mUseEffect
            // is set and a manager exists.
            if (mOnerEffectData != null) {
                mOnerEffectData.enableEffect = enable;
            }
            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.enableEffect(enable);
            }
        });
    }



    @Override
    public int feedback(Context context, int reason, int score, String rtcReporter) {
        // Runs synchronously on the caller thread, with no API call report.
        return FeedbackClient.feedback(context, reason, score, rtcReporter);
    }

    @Override
    public int getAudioMixingStreamCachedFrameNum() {
        OnerReport.sdkOnerAPICall(0,
                "", "getAudioMixingStreamCachedFrameNum", mChannel,mUserId);
        // Blocks the caller until the worker thread has run the task. The task yields 0 when no
        // engine exists.
        Future future = OnerThreadpool.submitWorkerTask(()->{
            OnerLogUtil.i("OnerEngineImpl", "getAudioMixingStreamCachedFrameNum");
            if (null != mRtcEngine) {
                return mRtcEngine.getAudioMixingStreamCachedFrameNum();
            }
            return 0;
        });
        try {
            // A null future or a null result gives 0. Any exception from get(), including
            // interruption or a failure inside the task, is logged and also gives 0.
            if (null != future && null != future.get()) {
                return (Integer) future.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
