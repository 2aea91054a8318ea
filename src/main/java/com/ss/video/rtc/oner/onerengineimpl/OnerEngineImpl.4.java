package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.os.Build;
import android.util.Pair;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.data.OnerEffectData;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.RtcEngineWrapper;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.user.OnerUserInfo;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.TokenUtils;
import com.ss.video.rtc.oner.utils.TransformUtils;
import com.ss.video.rtc.oner.video.OnerInfoStickerData;
import com.ss.video.rtc.oner.video.effect.VideoProcessManager;
import com.ss.video.rtc.oner.video.render.EglBase;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerEngineImpl extends OnerEngine {
    public Context mContext = null;
    public RtcEngineWrapper mRtcEngine = null;
    public StateEnum mState = StateEnum.IDLE;
    public OnerEngineData mOnerEngineData = OnerEngineData.instance();

    public boolean mUseEffect = false;
    public OnerEffectData mOnerEffectData = null;
    public VideoProcessManager mVideoProcessManager = null;
    /**
     * Written and read from different threads; the sticker work on the worker reads it each time
     * to convert coordinates and angles.
     */
    public volatile int mCameraAngle;

    public EglBase mRootEglBase = null;

    public RtcChannelState mRtcChannelState = new RtcChannelState();

    public String mBusinessId = "";
    public String mChannel = "";
    public String mUserId = "";
    public String mAppId;
    public String mSubSdk;
    public String mToken;
    public int mServiceLevel = -1;

    public boolean openSignalingRequest = true;

    public String getProviderSdkVersion() {
        if (mRtcEngine != null) {
            return mRtcEngine.getProviderSdkVersion();
        }
        return "";
    }

    public void getRtcService(boolean forceUpdate) {
        JSONObject paramRtcObj = new JSONObject();
        // The token is built once and the same request object is reused by every retry, so retries
        // never pick up later changes to channel, user or token.
        String token = TokenUtils.buildToken(mToken, mAppId, mChannel, mUserId);

        try {
            paramRtcObj.put("token", token);
            paramRtcObj.put("roomID", mChannel);
            paramRtcObj.put("userID", mUserId);
            String subSdk = (mSubSdk == null ? "" : mSubSdk);
            paramRtcObj.put("provider", subSdk);
            paramRtcObj.put("deviceType", "android");
            paramRtcObj.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
            if (OnerEngineData.instance().deviceId != null) {
                paramRtcObj.put("deviceId", OnerEngineData.instance().deviceId);
            }

            // -1 means no service level was set, and the key is left out of the request.
            if (mServiceLevel != -1) {
                paramRtcObj.put("serviceLevel", mServiceLevel);
            }

            paramRtcObj.put("businessID", mBusinessId);
            paramRtcObj.put("cpuType", Build.CPU_ABI);
            paramRtcObj.put("deviceModel", Build.MODEL);
            paramRtcObj.put("deviceManufacturer", Build.MANUFACTURER);
            paramRtcObj.put("channelProfile", OnerEngineData.instance().channelProfile.getStringNum());
            paramRtcObj.put("enablePolicy", true);
            // Keep this string the same as the one returned by getSdkVersion.
            paramRtcObj.put("sdkVersion", "319.502.002-extra85");
        } catch (JSONException e) {
            OnerLogUtil.w("OnerEngineImpl", "failed to build get rtc service");
            // Returning here also skips the HTTP request, so a build failure sends nothing at all.
            return;
        }
        // The HTTP request is always sent, while the signaling request below is optional;
        // whichever answers first drives the outcome.
        HttpRequestController.httpRequestRtcService(token, mSubSdk, mServiceLevel, mChannel, mUserId);
        if (openSignalingRequest) {
            getRtcServiceWithRetry(paramRtcObj, 0, forceUpdate);
        }
    }

    public void getRtcServiceWithRetry(JSONObject paramRtcObj, int retryCount, boolean forceUpdate) {

        // Checked again on every retry, so scheduled retries stop once the engine returns to IDLE.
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

                        // A signaling answer cancels the parallel HTTP request for the same room,
                        // so only one of the two paths goes on to apply a service response.
                        HttpRequestController.cancelRtcHttpRequest(getRoomId());
                        // Response parsing and handling run on the worker thread, not on the
                        // thread that delivered the signaling ack.
                        OnerThreadpool.postToWorker(() -> {
                            GetRtcServiceResponse response
                                    = GetRtcServiceResponse.fromSignaling((JSONObject)param[0]);
                            // Only 200, 4xx, 5xx and 7xx are handled; any other code is dropped
                            // here without a log or event.
                            if (response.code == 200) {
                                onGetRtcServiceSuccess(response, forceUpdate);
                            } else if (response.code >= 400 && response.code < 500) {
                                // configure error
                                OnerReport.error(1044, "getRtcService Fail : configure error. Message : " + response.toString(), "", getRoomId(), getUserId());
                                OnerEventDispatcher.post(new SdkErrorEvent(0, 1044, "configure error"));
                            } else if (response.code >= 500 && response.code < 600) {
                                // Retries run while retryCount is 0 through 10, so a persistent
                                // 5xx gives one first try plus 11 retries, 12 requests in all,
                                // spaced one second apart; after that the failure is only logged.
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
                                // Every 7xx is reported as error 1049; the event posted to
                                // listeners is narrowed to 1210 for 702, 1211 for 704, and 1049
                                // for any other 7xx.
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

    public void httpProviderResponseHandler(OnUpdateProviderEvent updateEvent) {
        OnerLogUtil.d("OnerEngineImpl", "handle http rtc response");
        // Responses arriving over HTTP never force an update, whatever forceUpdate the original
        // request carried.
        onGetRtcServiceSuccess(updateEvent.response, false);
    }

    @Override
    public String getEffectSDKVersion() {
        OnerReport.sdkOnerAPICall(0,"","getEffectSDKVersion",mChannel,mUserId);
        // The caller's thread blocks until the worker task finishes. An exception from the task,
        // or an interrupt, results in null.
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
    @Override
    public void initVideoEffect(String path) {

        // A null or empty path is reported with result -1 and nothing is queued.
        if (null == path || path.length() == 0) {
            OnerReport.sdkOnerAPICall(-1,"{init_path:null}","initVideoEffect",mChannel,mUserId);
            return;
        }
        OnerReport.sdkOnerAPICall(0,String.format(Locale.getDefault(),"{init_path:%s}", path),"initVideoEffect",mChannel,mUserId);

        // The effect data is created once and reused, and mUseEffect is set before the internal
        // setup runs. The path is stored before the manager is initialised with it.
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

    @Override
    public void initVideoEffectWithHandle(long handle) {
        OnerReport.sdkOnerAPICall(0,"{}","initVideoEffectWithHandle",mChannel,mUserId);
        OnerThreadpool.postToWorker(() -> {
            // The call has already been reported as successful by the time a zero handle is
            // dropped here on the worker.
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

    @Override
    public long infoStickerAdd(String path) {
        // An empty path returns 0, the same value a failed add gives, so callers cannot tell the
        // two apart.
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
                        // The path is recorded in the effect data before the manager is asked to
                        // add the sticker.
                        mOnerEffectData.addInfoSticker(path);
                        long returnValue = mVideoProcessManager.infoStickerAdd(path);
                        // A return of 0 from the manager means nothing was added, and the 0 is
                        // passed back to the caller unchanged.
                        if (returnValue != 0) {
                            // A new sticker starts at rotation 0, converted by the camera angle so
                            // that it looks unrotated to the caller.
                            float setInfoStickerRotation = 0.0f;
                            setInfoStickerRotation =
                                    TransformUtils.formatSetInfoStickerDataRotation(mContext,
                                            mRtcEngine,
                                            setInfoStickerRotation, mCameraAngle);
                            mVideoProcessManager.infoStickerSetRotation(returnValue,
                                    setInfoStickerRotation);
                            // The caller receives the value from updateAddress, not the manager's
                            // address; later calls pass it back as the handle and the effect data
                            // maps it to the address.
                            returnValue = mOnerEffectData.updateAddress(path, returnValue);
                        }
                        return returnValue;
                    }
                    return 0L;
                });
        // The caller blocks until the worker finishes; an error or interrupt gives 0.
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

    @Override
    public void infoStickerRemove(long handle) {
        // Runs asynchronously; a handle the effect data does not know gives address 0 and nothing
        // is sent to the manager.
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

    @Override
    public void infoStickerSetPosition(long handle, float x, float y) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetPosition");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }

                // The effect data keeps the caller's x and y, while the manager receives them
                // converted by the camera angle.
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

    @Override
    public void infoStickerSetScale(long handle, float scaleX, float scaleY) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetVisible");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                // Scale values go to the manager without any camera-angle conversion, unlike
                // position and rotation.
                long address = mOnerEffectData.setInfoStickerScale(handle, scaleX, scaleY);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetScale(address, scaleX, scaleY);
                }
            }
        });
    }

    @Override
    public void infoStickerSetRotation(long handle, float rotate) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetRotation");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                // The effect data keeps the caller's angle; only the value sent to the manager is
                // converted by the camera angle.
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

    @Override
    public void infoStickerSetZOrder(long handle, int zOrder) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i("OnerEngineImpl", "infoStickerSetZOrder");
            if (mUseEffect && null != mVideoProcessManager) {
                if (null == mOnerEffectData) {
                    return;
                }
                // A z-order set on a handle the effect data does not know is dropped, because the
                // address comes back as 0.
                long address = mOnerEffectData.setInfoStickerZOrder(handle, zOrder);
                if (address != 0) {
                    mVideoProcessManager.infoStickerSetZOrder(address, zOrder);
                }

            }
        });
    }

    @Override
    public OnerInfoStickerData infoStickerGetPosition(long handle) {
        Future<OnerInfoStickerData> jobFuture =
                OnerThreadpool.submitWorkerTask(() -> {
                    OnerLogUtil.i("OnerEngineImpl", "infoStickerGetPosition");
                    if (mUseEffect && null != mVideoProcessManager) {
                        if (null == mOnerEffectData) {
                            return null;
                        }
                        // Reads map the handle back to the manager's address; 0 means the handle
                        // is unknown and null is returned.
                        long address = mOnerEffectData.getAddressOrigin(handle);
                        if (address == 0) {
                            return null;
                        }
                        OnerInfoStickerData onerInfoStickerData =
                                mVideoProcessManager.infoStickerGetPosition(address);
                        // Converts the manager's position in place back into caller coordinates,
                        // the reverse of the conversion in infoStickerSetPosition.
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
                        // The converted object returned by TransformUtils is handed back, not the
                        // manager's object.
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

    @Override
    public OnerInfoStickerData infoStickerGetZOrder(long handle) {
        // Typed as Object because the fallbacks return an Integer 0 while the success path returns
        // sticker data.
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

    @Override
    public OnerUserInfo getLocalUserInfo() {
        // The engine state flags are copied on the worker thread, so they match the state after
        // queued work has run. Null is returned only if the task fails or is interrupted.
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

    public String getRoomId() {
        // Null IDs become empty strings so that reports and events never receive null.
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

    public EglBase.Context getEglContext() {
        // Guarded by eglContextLock so the root EGL base is read consistently with code that sets
        // or releases it under the same lock.
        synchronized (eglContextLock) {
            if (mRootEglBase != null) {
                return mRootEglBase.getEglBaseContext();
            }
        }
        return null;
    }
    /**
     * Declared after getEglContext but initialised when the object is created, so it exists before
     * any method runs.
     */
    public final Object eglContextLock = new Object();
}
