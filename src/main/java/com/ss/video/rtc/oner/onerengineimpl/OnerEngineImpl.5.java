package com.ss.video.rtc.oner.onerengineimpl;

import android.os.Build;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.audio.IOnerAudioFrameObserver;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.AIResultEvent;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.report.OnerOneClickHelpOption;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public calls report to OnerReport on the caller's thread, then post the real work to the
 * OnerThreadpool worker. They return before that work has run, so their return value does not
 * reflect its outcome.
 */
public class OnerEngineImpl extends OnerEngine {

    /** oner方面的属性 */
    public String mBusinessId = "";
    public String mChannel = "";
    public String mUserId = "";
    public String mSubSdk;
    public String mAppId;

    /** rtc引擎 */
    public RtcEngineWrapper mRtcEngine = null;

    /** oner引擎状态 */
    public StateEnum mState = StateEnum.IDLE;

    /** oner引擎数据 */
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();
    public Provider mProvider = new Provider();

    /** oner 引擎回调管理 */
    public OnerEngineHandlerProxy mOnerEngineHandlerProxy;

    /** 一键上报观察者 */
    public OnerReportObserver mOnerReportObserver;

    public boolean mIsReportGetRtcServiceState = false;

    /** 视效相关状态 */
    public VideoProcessManager mVideoProcessManager = null;
    public NativeEngineEventHandler mFrameListener = null;
    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;

    public volatile long joinChannelTime = 0;
    public RtcChannelState mRtcChannelState = new RtcChannelState();

    @Override
    public boolean isLocalVideoMirrorOn() {
        return mOnerEngineData != null && mOnerEngineData.isMirror;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        OnerReport.sdkOnerAPICall(0, "", "isSpeakerphoneEnabled", mChannel, mUserId);
        return mRtcEngine != null ? mRtcEngine.isSpeakerphoneEnabled() : false;
    }

    @Override
    public int joinChannel(final String optionalInfo) {
        // A new UUID is registered on every call, including duplicate joins that the worker later
        // drops.
        OnerReport.updateRoomInfo(mChannel, mUserId, UUID.randomUUID().toString());
        OnerReport.sdkOnerAPICall(0, "", "joinChannel", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("join channel optionalInfo:%s", optionalInfo));

            // This check runs inside the posted task, so joinChannel has already returned 0 for a
            // duplicate join. Only a report is sent.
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
        // Always 0. The outcome of the join is not known yet when this returns.
        return 0;
    }

    @Override
    public void leaveChannel() {
        // These three steps run synchronously. Report room info is cleared before the posted leave
        // work runs.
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
                // Capture is stopped before the manager is released. The manager and its listener
                // are dropped only after release.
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
            // Clearing this re-enables pushExternalVideoFrame for the next session.
            mOnerCapture = false;
            HttpRequestController.clear();
            // Leave signaling is sent while mChannel and mUserId still hold the room values. They
            // are cleared below.
            sendLeaveRoomSignaling();

            mIsReportGetRtcServiceState = false;
            // mOnerReportObserver is used without a null check. It must be set before
            // leaveChannel, muteLocalAudioStream or muteLocalVideoStream run.
            mOnerReportObserver.reset();
            mBusinessId = "";
            mChannel = "";
            mUserId = "";
            mSubSdk = "";
            HttpRequestController.setBusinessId("");
        });
    }

    public void makeAllUsersOffline() {
        if(mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.makeAllUsersOffline();
        }
    }

    @Override
    public int muteAllRemoteAudioStreams(final boolean mute) {
        OnerReport.sdkOnerAPICall(0, String.format("{mute:%b}", mute), "muteAllRemoteAudioStreams", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", String.format("mute all remote audio streams mute:%b", mute));
            // The flag is kept in mOnerEngineData even when mRtcEngine is null.
            mOnerEngineData.muteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteAudioStreams(mute);
            }
        });
        return 0;
    }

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

    @Override
    public int muteRemoteAudioStream(final String uid, final boolean mute) {
        // A null uid is rejected synchronously with -1 and reported as a failed call. Nothing is
        // posted.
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

    @Subscribe
    public void onAIResultEvent(AIResultEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEngineHandlerProxy != null) {
                // A null result is passed on as the empty JSON object "{}".
                String resultString = event.resultJson == null ? "{}" : event.resultJson.toString();
                mOnerEngineHandlerProxy.onAIResult(event.type, resultString);
            }
        });
    }

    @Subscribe
    public void onLogReportEvent(LogReportEvent event) {
        // Unlike the other handlers, this one calls the proxy on the posting thread without going
        // to the worker.
        if (mOnerEngineHandlerProxy != null) {
            mOnerEngineHandlerProxy.onLogReport(event.type, event.log);
        }
    }

    @Subscribe
    public void onRtcErrorEvent(SdkErrorEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (mOnerEngineHandlerProxy != null) {
                mOnerEngineHandlerProxy.onError(event.error, event.error);
            }
        });
    }

    @Subscribe
    public void onUpdateRtcProvider(OnUpdateProviderEvent event) {
        if (event == null) {
            return;
        }
        OnerThreadpool.postToWorker(() -> {
            // Every type other than UPDATE goes to the HTTP provider response handler.
            if (event.type.equals(OnUpdateProviderEvent.Type.UPDATE)) {
                // update provider
                updateRtcProvider(Provider.from(event), true);
            } else {
                httpProviderResponseHandler(event);
            }
        });
    }

    @Subscribe
    public void onUpdateRtcProviderSuccess(UpdateRtcProviderResultEvent event) {
        OnerThreadpool.postToWorker(() -> {
            if (event.result == 0) {
                OnerReport.onerUpdateRtcProviderReport(0, "Success", getRoomId(), getUserId());
            } else {
                OnerReport.onerUpdateRtcProviderReport(1, "Error", getRoomId(), getUserId());
            }
            // The result code only affects the report. Any result moves UPDATE_PROVIDER back to
            // IN_ROOM, and other states are left alone.
            if (mState == StateEnum.UPDATE_PROVIDER) {
                mState = StateEnum.IN_ROOM;
            }
        });
    }

    @Subscribe
    public void onWebSocketReconnected(WebSocketEvent event) {
        // Only "reconnect" events trigger a service refresh. While IDLE the refresh is skipped.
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
                    // userID comes from the provider, while rtcUserID below is always mUserId.
                    object.put("userID", mProvider.userId);
                } else {
                    object.put("userID", mUserId);
                }
                object.put("rtcUserID", mUserId);
                // Timestamp is in seconds, e.g. 1700000000123 ms becomes 1700000000.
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

    public int mPushVideoFrameCnt = 0;
    public boolean mOnerCapture = false;

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        // -1 when no RTC engine exists.
        if (mRtcEngine != null) {
            return mRtcEngine.pullPlaybackAudioFrame(data, lengthInByte);
        }
        return -1;
    }

    @Override
    public boolean pushAudioMixingStreamData(byte[] data, int lengthInByte) {
        if (mRtcEngine != null) {
            mRtcEngine.pushAudioMixingStreamData(data, lengthInByte);
        }
        return true;
    }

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
        // Logs once every fps*60 pushes, about once a minute of video. With no preset that is
        // 30*60 = 1800 calls, with fps 30 it is 1800, and with fps 0 it is 15*60 = 900. After
        // Integer.MAX_VALUE the counter wraps to negative, and % still gives 0 on exact multiples.
        if (mPushVideoFrameCnt % (printStartCnt * 60) == 0) {
            OnerLogUtil.i("OnerEngineImpl", "pushExternalVideoFrame call cnt:" + mPushVideoFrameCnt);
        }
        mPushVideoFrameCnt ++;

        // Frames are refused while mOnerCapture is true. leaveChannel resets that flag, which lets
        // external frames through again.
        if (mRtcEngine != null && frame != null && !mOnerCapture) {
            return mRtcEngine.pushExternalVideoFrame(frame);
        } else {
            OnerLogUtil.w("OnerEngineImpl", "pushExternalVideoFrame error rtcEngine:" + mRtcEngine + " frame:" + frame + " useEffect:" + mUseEffect);
            return false;
        }
    }

    @Override
    public boolean pushScreenFrame(OnerVideoFrame frame) {
        if (mRtcEngine != null && frame != null) {
            return mRtcEngine.pushScreenFrame(frame);
        }
        return false;
    }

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

    @Override
    public void removeVideoEffectPath(final List<String> effectPath) {
        // Null and empty lists are both rejected and reported as failures.
        if (effectPath == null || effectPath.size() == 0) {
            OnerReport.sdkOnerAPICall(-1, "{effect_path:null}", "removeVideoEffectPath", mChannel, mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0, "{}", "removeVideoEffectPath", mChannel, mUserId);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d("OnerEngineImpl", "removeVideoEffectPath: " + effectPath.toString());
            // The path is removed from the stored effect data even while effects are off. The live
            // manager is touched only when mUseEffect is set.
            if (mOnerEffectData != null) {
                mOnerEffectData.removeEffectPath(effectPath);
            }
            if (mUseEffect && mVideoProcessManager != null) {
                mVideoProcessManager.removeVideoEffectPath(effectPath);
            }
        });
    }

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
                // The request string is parsed on the worker. Malformed JSON is only logged, and
                // the caller gets no error.
                OnerEventDispatcher.post(SignalingRequest.builder()
                        .setSignaling("AIRequest")
                        .setRoomId(mChannel)
                        .setMessage(aiRequestMessage)
                        .setAck(objects -> {
                            // The ack must carry a JSONObject as its first element. A null array
                            // or another type is logged and ignored.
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

    @Override
    public long sendRoomBinaryMessage(byte[] buffer) {
        OnerLogUtil.i("OnerEngineImpl", "send room binary message, length: " + buffer.length);

        if (mRtcEngine != null) {
            return mRtcEngine.sendRoomBinaryMessage(buffer);
        }
        return -1;
    }

}
