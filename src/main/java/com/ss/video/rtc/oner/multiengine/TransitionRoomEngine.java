/*
 * Runs a multi-room RTC session. getRtcRoom registers each room by channel id in a room manager,
 * then asks a service which provider and token to use, always over HTTP and optionally over
 * signaling. Both answer paths end in getRtcServiceSuccess, which first reconciles the group id.
 * It then either starts a provider switch, when the answered provider differs from the current
 * one, or creates the engine and binds the room to a real engine room. While a switch runs,
 * updateProvider is true and signaling answers are dropped; updateRtcProviderDestroyEngine and
 * updateRtcProviderJoinChannel unbind and rebind every live room and clear the flag.
 */
package com.ss.video.rtc.oner.multiengine;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ss.video.rtc.oner.RtcRoom;
import com.ss.video.rtc.oner.configure.ConfigParameters;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEngineHandlerProxy;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandlerProxy;
import com.ss.video.rtc.oner.onerengineimpl.GetRtcServiceResponse;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.onerengineimpl.Provider;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.scene.cohost.LiveEventObserver;
import com.ss.video.rtc.oner.signaling.HttpRequestController;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.utils.TokenUtils;
import com.ss.video.rtc.oner.video.IOnerVideoSink;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rooms are held only through weak references, so every loop here skips an entry whose room has
 * been collected rather than removing it.
 */
public class TransitionRoomEngine extends OnerEngineImpl {
    public static final String TAG = "TransitionRoomEngine";
    /**
     * Installed as the event handler of every provider room in createProviderRoom, and asked to
     * mark all users offline in makeAllUsersOffline.
     */
    public OnerRtcRoomEventHandlerProxy mHandlerProxy;
    /**
     * Maps channel ids to weakly held rooms. It starts null and each method here uses it without a
     * null check, so it has to be assigned before any room is created or any answer arrives.
     */
    public RtcRoomManager mRtcRoomManager = null;
    /**
     * Group room id taken from the first answer. A later answer with another id, or with none,
     * replaces it and drops rooms already bound to a provider (see checkGroupId).
     */
    public String mGroupId;
    public OnerRtcRoomEngineHandlerProxy mOnerRtcRoomEngineHandlerProxy;
    /**
     * True from the moment checkProvider starts a provider switch until the end of
     * updateRtcProviderJoinChannel; signaling answers processed on the worker are discarded
     * meanwhile.
     */
    public boolean updateProvider = false;

    public TransitionRoomEngine(Context applicationContext, String appID, OnerEngineHandler handler) {
        super(applicationContext, appID, handler);
    }

    @Override
    public void httpProviderResponseHandler(OnUpdateProviderEvent event) {
        GetRtcServiceResponse response = event.response;
        if (response != null && response.roomID != null) {
            OnerRtcRoom onerRtcRoom = mRtcRoomManager.get(response.roomID);
            if (onerRtcRoom == null) {
                return;
            }
            getRtcServiceSuccess(onerRtcRoom, event.response);
        }
    }

    /**
     * Rooms that already have a provider are removed through the iterator of the map returned by
     * getAll. Rooms still waiting for one are asked again over signaling only when
     * requestRtcService is true; with false, as on a group change, they are left untouched.
     */
    private void removeProviderRoomAndSendRequest(boolean requestRtcService) {
        Iterator<Map.Entry<String, WeakReference<OnerRtcRoom>>> iterator = mRtcRoomManager.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<OnerRtcRoom>> entry = iterator.next();
            OnerRtcRoom onerRtcRoom = null;
            WeakReference<OnerRtcRoom> roomRef = entry.getValue();
            if (roomRef != null && roomRef.get() != null) {
                onerRtcRoom = roomRef.get();
            }
            if (onerRtcRoom != null) {
                if (onerRtcRoom.checkHasProvider()) {
                    iterator.remove();
                } else if (requestRtcService) {
                    startRtcRequest(onerRtcRoom, false);
                }
            }
        }
    }

    @Override
    public void updateRtcProviderDestroyEngine() {
        Iterator<Map.Entry<String, WeakReference<OnerRtcRoom>>> iterator = mRtcRoomManager.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<OnerRtcRoom>> entry = iterator.next();
            OnerRtcRoom onerRtcRoom = null;
            WeakReference<OnerRtcRoom> roomRef = entry.getValue();
            if (roomRef != null && roomRef.get() != null) {
                onerRtcRoom = roomRef.get();
            }
            if (onerRtcRoom != null) {
                onerRtcRoom.setUpdateRtcProvider(true);
                onerRtcRoom.destroyProviderRoom();
            }
        }
    }

    @Override
    public void updateRtcProviderJoinChannel(boolean notify) {
        Iterator<Map.Entry<String, WeakReference<OnerRtcRoom>>> iterator = mRtcRoomManager.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<OnerRtcRoom>> entry = iterator.next();
            OnerRtcRoom onerRtcRoom = null;
            WeakReference<OnerRtcRoom> roomRef = entry.getValue();
            if (roomRef != null && roomRef.get() != null) {
                onerRtcRoom = roomRef.get();
            }
            if (onerRtcRoom != null) {
                GetRtcServiceResponse response = findRoom(mProvider, onerRtcRoom.getRoomId());
                if (response != null) {
                    createProviderRoom(onerRtcRoom, response, notify);
                } else {
                    startRtcRequest(onerRtcRoom, false);
                }
            }
        }
        mOnerEngineHandlerProxy.onRtcProviderSwitchSuccess(null, null);
        mOnerEngineHandlerProxy.sendUpdateRtcProviderResult();
        updateProvider = false;
    }

    private void reportGetRtcService(String channelId) {
        OnerReport.reportState("join_getRTCService", "success", "", channelId);
    }

    /**
     * Binds a room to the answered provider. Engine-level mute and volume settings are copied in
     * first, then the token, room id, uid and provider from the answer. A real engine room is
     * created only when the room is not ready and an engine exists, so rebinding a ready room
     * keeps its RtcRoom. The engine state becomes IN_ROOM even when mRtcEngine is null.
     */
    private void createProviderRoom(OnerRtcRoom onerRtcRoom, GetRtcServiceResponse response, boolean notify) {
        if (onerRtcRoom != null) {
            setRoomDate(onerRtcRoom);
            onerRtcRoom.setToken(response.token);
            onerRtcRoom.setRoomId(response.roomID);
            onerRtcRoom.setUid(response.userID);
            onerRtcRoom.setSubSdk(response.provider);
            onerRtcRoom.setRtcRoomHandler(mHandlerProxy);
            if (true != onerRtcRoom.getIsReady() && mRtcEngine != null) {
                OnerLogUtil.i(TAG,  "set real room ");
                RtcRoom room = mRtcEngine.createRoom(response.roomID);
                onerRtcRoom.setRtcRoom(room);
            }
            if (mRtcEngine != null) {
                mRtcEngine.setInRoom(true);
            }
            onerRtcRoom.updateState(notify);
            mState = StateEnum.IN_ROOM;
        } else {
            OnerLogUtil.i(TAG, "room is null !!!!!");
        }
    }


    /**
     * Copies the engine-wide remote mute flags, their defaults and the volume indication setting
     * into the room's data, so every bound room starts from the engine's current values.
     */
    private void setRoomDate(OnerRtcRoom onerRtcRoom) {
        onerRtcRoom.mRoomData.muteAllRemoteAudio = mOnerEngineData.muteAllRemoteAudio;
        onerRtcRoom.mRoomData.muteAllRemoteVideo = mOnerEngineData.muteAllRemoteVideo;
        onerRtcRoom.mRoomData.defaultMuteAllRemoteAudio = mOnerEngineData.defaultMuteAllRemoteAudio;
        onerRtcRoom.mRoomData.defaultMuteAllRemoteVideo = mOnerEngineData.defaultMuteAllRemoteVideo;
        onerRtcRoom.mRoomData.volumeIndication = mOnerEngineData.volumeIndication;
    }

    @Override
    public void makeAllUsersOffline() {
        mHandlerProxy.makeAllUsersOffline();
    }

    /**
     * Returns the answer cached for channelId in the provider's roomTokens, or null when there is
     * no provider, no token map or no entry.
     */
    private GetRtcServiceResponse findRoom(Provider provider, String channelId) {
        if (provider != null && provider.roomTokens != null) {
            return provider.roomTokens.get(channelId);
        }
        return null;
    }

    /**
     * mProvider must be non-null here. A known provider name that differs from the answer's starts
     * a switch. A null name never counts as different, so the first answer is processed directly.
     * Otherwise the answer is skipped only when the room already has a provider with the same
     * name, which keeps the room from being bound twice when HTTP and signaling both answer.
     */
    public void checkProvider(OnerRtcRoom rtcRoom, GetRtcServiceResponse response) {
        if (mProvider.name != null && !mProvider.name.equals(response.provider)) {
            updateProvider = true;
            updateRtcProvider(Provider.from(response), true);
        } else {
            /** 避免重复创建房间 */
            if (rtcRoom.checkHasProvider()
                    && rtcRoom.getSubSdk() != null
                    && rtcRoom.getSubSdk().equals(response.provider)) {
                return;
            }

            processGetRtcServiceResponse(rtcRoom, response);
        }
    }

    /**
     * For example, with mGroupId "A" an answer for group "B" sets it to "B" and removes every room
     * already bound to a provider without re-requesting. With mGroupId null, the answer's id is
     * adopted and the second check finds them equal. An answer without a group id clears a known
     * one and removes those rooms too.
     */
    public void checkGroupId(OnerRtcRoom rtcRoom, GetRtcServiceResponse response) {
        if (mGroupId == null) {
            mGroupId = response.groupRoomID;
        }
        if (mGroupId != null && !mGroupId.equals(response.groupRoomID)) {
            mGroupId = response.groupRoomID;
            removeProviderRoomAndSendRequest(false);
        }
    }

    /**
     * Sends the first signaling attempt (retry 0) for the room. Nothing is sent when the message
     * cannot be built.
     */
    private void startRtcRequest(OnerRtcRoom rtcRoom, boolean require) {
        JSONObject jsonObject = getSignalingMessage(rtcRoom, require);
        if (jsonObject == null) {
            // failed to build get rtc service
            return;
        }
        getRtcService(rtcRoom, jsonObject, 0);
    }

    /**
     * Builds the getRTCService payload from the room's base token and base provider plus device,
     * business and channel-profile details. When require is true, multiTokens carries the base
     * token of every live room, so one request covers all rooms. Returns null if a put fails.
     */
    private JSONObject getSignalingMessage(OnerRtcRoom rtcRoom, boolean require) {
        JSONObject message = new JSONObject();
        try {
            message.put("token", rtcRoom.getBaseToken());
            // provider is optional for signaling
            String provider = rtcRoom.getBaseSubSdk();
            provider = provider == null ? "" : provider;
            message.put("provider", provider);
            message.put("deviceType", "android");
            message.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
            message.put("businessID", mBusinessId);
            message.put("cpuType", Build.CPU_ABI);
            message.put("deviceModel", Build.MODEL);
            message.put("sdkVersion", "319.502.002-extra85");
            message.put("deviceManufacturer", Build.MANUFACTURER);
            message.put("channelProfile", OnerEngineData.instance().channelProfile.getStringNum());
            message.put("enablePolicy", true);
            if (OnerEngineData.instance().deviceId != null) {
                message.put("deviceId", OnerEngineData.instance().deviceId);
            }
            if (require) {
                JSONArray roomTokens = getRoomTokens();
                message.put("multiTokens", roomTokens);
            }
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "failed to build get rtc service");
            return null;
        }
        // log a copy without the tokens
        try {
            // The copy is made by reparsing the serialized message, so removing the token fields
            // leaves the object that is sent unchanged.
            JSONObject logMessage = new JSONObject(message.toString());
            logMessage.remove("token");
            logMessage.remove("multiTokens");
            OnerLogUtil.d(TAG,"getRtcServiceMessage:" + logMessage.toString());
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "failed to log get rtc service message");
        }
        return message;
    }

    /**
     * Asks every live room to send its room signaling and returns the last live room visited, or
     * null when none is alive. Which room that is depends on the iteration order of the manager's
     * values.
     */
    private OnerRtcRoom getRequestRoom() {
        OnerRtcRoom rtcRoom = null;
        for (WeakReference<OnerRtcRoom> entry : mRtcRoomManager.values()) {
            if (entry != null && entry.get() != null) {
                OnerRtcRoom current = entry.get();
                if (current != null) {
                    current.sendRoomSignaling();
                    rtcRoom = current;
                }
            }
        }
        return rtcRoom;
    }

    /**
     * Collects base tokens in the manager's iteration order; the array is empty when no room is
     * alive.
     */
    private JSONArray getRoomTokens() {
        Collection<WeakReference<OnerRtcRoom>> values = mRtcRoomManager.values();
        JSONArray roomTokens = new JSONArray();
        for (WeakReference<OnerRtcRoom> entry : values) {
            if (entry != null && entry.get() != null) {
                OnerRtcRoom rtcRoom = entry.get();
                roomTokens.put(rtcRoom.getBaseToken());
            }
        }
        return roomTokens;
    }

    /**
     * Posts a getRTCService signaling request for the room, and the ack is handled on a worker
     * thread. Codes are routed as follows: 200 is a success, 500 to 599 retry, 700 to 799 are
     * token errors, and 400 to 499 are client errors. Any other code, such as 302 or 600, is only
     * logged.
     */
    private void getRtcService(OnerRtcRoom rtcRoom, JSONObject message, int retry) {
        if (rtcRoom == null) return;
        SignalingRequest.Builder builder = SignalingRequest.builder();
        builder.setSignaling("getRTCService")
                .setRoomId(rtcRoom.getRoomId())
                .setMessage(message)
                .setAck(objects -> {
                    // An ack whose first argument is not a JSON object is dropped, so this path
                    // gives the room no answer.
                    if (objects == null || !(objects[0] instanceof JSONObject)) {
                        OnerLogUtil.w(TAG, "bad get rtc service response");
                        return;
                    }
                    JSONObject response = (JSONObject) objects[0];
                    // Called with the room id as soon as a signaling answer arrives, before it is
                    // parsed or checked against updateProvider.
                    HttpRequestController.cancelRtcHttpRequest(rtcRoom.getRoomId());
                    OnerThreadpool.postToWorker(() -> {
                        // An answer that arrives during a switch is lost.
                        // updateRtcProviderJoinChannel re-requests every room the new provider's
                        // tokens do not cover.
                        if (updateProvider) {
                            return;
                        }
                        GetRtcServiceResponse getRtcServiceResponse = GetRtcServiceResponse.fromSignaling(response);
                        if (getRtcServiceResponse == null) {
                            OnerLogUtil.w(TAG, "bad get rtc service response");
                            return;
                        }
                        OnerLogUtil.i(TAG, "GetRtcServiceResponse : " + getRtcServiceResponse.toString());
                        if (getRtcServiceResponse.code == 200) {
                            getRtcServiceSuccess(rtcRoom, getRtcServiceResponse);
                        } else if (getRtcServiceResponse.code < 400 ||
                                getRtcServiceResponse.code >= 500) {
                            if (getRtcServiceResponse.code >= 500 && getRtcServiceResponse.code < 600) {
                                getRtcServiceError(rtcRoom, message, retry);

                            } else if (getRtcServiceResponse.code >= 700 && getRtcServiceResponse.code < 800) {
                                getRtcTokenError(rtcRoom, getRtcServiceResponse);
                            }
                        } else {
                            getRtcClientError(rtcRoom, getRtcServiceResponse);
                        }
                    });
                });

        OnerEventDispatcher.post(builder.build());
    }

    /**
     * Resends the same message after one second with retry+1 while retry is at most 10. Starting
     * from 0 this allows 11 retries, so the twelfth 5xx answer in a row, at retry 11, is only
     * logged.
     */
    private void getRtcServiceError(OnerRtcRoom rtcRoom, JSONObject message, int retry) {
        if (retry <= 10) {
            OnerThreadpool.postToWorkDelayed(() ->
                    getRtcService(rtcRoom, message, retry + 1), 1, TimeUnit.SECONDS);
        } else {
            OnerLogUtil.w(TAG, "retry get rtc service expire max times:" + retry);
        }
    }

    /**
     * Error 1049 is reported for every 7xx code. The event posted to the SDK is 1210 "wrong
     * channel id" for 702 and 1049 "bad token" for the rest.
     */
    private void getRtcTokenError(OnerRtcRoom rtcRoom, GetRtcServiceResponse getRtcServiceResponse) {
        OnerLogUtil.w(TAG, "get rtc service with bad token");
        OnerReport.error(1049, "getRtcService Fail : bad token. Message : " +
                        getRtcServiceResponse.toString(),
                "", rtcRoom.getRoomId(), rtcRoom.getUid());
        if (getRtcServiceResponse.code == 702) {
            OnerEventDispatcher.post(new SdkErrorEvent(0, 1210,
                    "wrong channel id"));
        } else {
            OnerEventDispatcher.post(new SdkErrorEvent(0, 1049, "bad token"));
        }
    }

    /**
     * A 409 drops rooms already bound to a provider and re-requests the others over signaling
     * instead of reporting. Every other 4xx is reported and posted as configure error 1044.
     */
    private void getRtcClientError(OnerRtcRoom rtcRoom, GetRtcServiceResponse getRtcServiceResponse) {
        if (getRtcServiceResponse.code == 409) {
            removeProviderRoomAndSendRequest(true);
        } else {
            OnerReport.error(1044, "getRtcService Fail : configure error. Message : " +
                            getRtcServiceResponse.toString(),
                    "", rtcRoom.getRoomId(), rtcRoom.getUid());
            OnerEventDispatcher.post(new SdkErrorEvent(0, 1044, "configure error"));
        }
    }

    /**
     * Shared by the HTTP and signaling paths. A changed group id is applied, and provider-bound
     * rooms are dropped from the manager, before the provider decision for this room.
     */
    private void getRtcServiceSuccess(OnerRtcRoom rtcRoom, GetRtcServiceResponse response) {
        checkGroupId(rtcRoom, response);
        checkProvider(rtcRoom, response);
    }

    /**
     * 处理 GetRtcService 的返回数据
     */
    private void processGetRtcServiceResponse(OnerRtcRoom onerRtcRoom, GetRtcServiceResponse response) {
        // Makes the answer the current provider and updates reporting. The engine is created and
        // pre-join settings are applied only while mRtcEngine is still null; after that the room
        // is bound without notifying.
        OnerLogUtil.i(TAG, "processGetRtcServiceResponse");
        mProvider = Provider.from(response);
        reportGetRtcService(mProvider.roomId);
        // set provider name
        OnerReport.setOnerProvider(mProvider.name);
        OnerReport.setRtcAppId(response.appID);
        OnerReport.setEnableRtcApiReport(response.enableRtcApiReport);
        if (mRtcEngine == null) {
            OnerLogUtil.i(TAG, "createEngine");
            createEngine();
            OnerLogUtil.i(TAG, "setEngineBeforeJoinChannel");
            RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
        }
        createProviderRoom(onerRtcRoom, response, false);
    }

    /**
     * Returns a new room at once, while registration happens later on a worker thread: the base
     * token is built, the room is added under channelId, the state becomes CONFIGURE and the
     * service is requested. An empty channelId or uid is reported as a failed API call with -1,
     * but the room is still created and registered.
     */
    public RtcRoom getRtcRoom(String token, String channelId, String groupId,
                                 String uid, String businessId) {
        OnerLogUtil.i(TAG, "createRtcRoom for provider groupId:" + groupId);
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(uid)) {
            OnerReport.sdkOnerAPICall(-1, "{message:parameter is null}",
                    "createRtcRoom", channelId, uid);
        } else {
            OnerReport.addRoomInfo(channelId, uid, "");
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(),
                    "{token:%s, channel:%s, groupId:%s, uid:%s}", token == null ? "" : token, channelId,
                    groupId != null ? groupId : "", uid),
                    "createRtcRoom", channelId, uid);
        }
        OnerRtcRoom onerRtcRoom = new OnerRtcRoom(channelId, groupId, uid, businessId);
        // Because of this post, the returned room may not be in the manager yet and may have no
        // base token when the caller receives it.
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "createRtcRoom : " + channelId + " , " + uid);
            onerRtcRoom.setBaseToken(TokenUtils.buildMultiRoomToken(token, mAppId, channelId, groupId, uid));
            mRtcRoomManager.add(channelId, onerRtcRoom);
            mState = StateEnum.CONFIGURE;
            createAllRtcRequest(onerRtcRoom, false);
            mOnerEngineHandlerProxy.setUid(uid);
        });
        return onerRtcRoom;
    }


    /**
     * The HTTP request is always sent, and the signaling request is added only when
     * openSignalingRequest is set. Both answers can then reach getRtcServiceSuccess for the same
     * room, where checkProvider skips a repeated bind to the same provider.
     */
    private void createAllRtcRequest(OnerRtcRoom onerRtcRoom, boolean require) {
        HttpRequestController.httpRequestRtcService(onerRtcRoom.getBaseToken(), onerRtcRoom.getSubSdk(),
                mServiceLevel, onerRtcRoom.getRoomId(), onerRtcRoom.getUid());
        if (openSignalingRequest) {
            startRtcRequest(onerRtcRoom, require);
        }
    }

    /**
     * Events whose type is not "reconnect" are ignored, and nothing is sent while the engine is
     * IDLE. Otherwise every live room resends its room signaling, and one combined request
     * carrying all rooms' tokens goes out through the last live room.
     */
    @Override
    @Subscribe
    public void onWebSocketReconnected(WebSocketEvent event) {
        if (event == null || !"reconnect".equals(event.type)) {
            return;
        }

        OnerThreadpool.postToWorker(() -> {
            if (mState == StateEnum.IDLE) {
                OnerLogUtil.i(TAG, "reconnect when current is idle");
                return;
            }

            OnerRtcRoom room = getRequestRoom();
            if (room == null) {
                return;
            }
            startRtcRequest(room, true);
        });
    }

    /**
     * Resets engine-wide state on the worker thread. The state becomes IDLE, which makes later
     * reconnects do nothing. Video processing is stopped and released, leave-room data is reset,
     * playout mixing is turned off, and the vendor leaves its channel if an engine exists.
     */
    public void lastRoomDestroy() {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.i(TAG, "last room destroy");
            mState = StateEnum.IDLE;

            if ( mVideoProcessManager != null ) {
                mVideoProcessManager.stopCapture();
                mFrameListener = null;
                mVideoProcessManager.release();
                mVideoProcessManager = null;
                mOnerEffectData = null;
            }

            mOnerEngineData.resetDataFromLeaveRoom();
            setAudioPlayoutMixStream(false, 0, 0);
            mUseEffect = false;
            mOnerCapture = false;
            if (mRtcEngine != null && mRtcEngine.getRtcVendor() != null) {
                mRtcEngine.getRtcVendor().leaveChannel();
            }
        });
    }


    /**
     * The single-channel API of the base engine is disabled in this engine: each override from
     * here to the end returns -1 or does nothing, and rooms are managed only through getRtcRoom.
     */
    @Override
    @Deprecated
    public int configureEngine(String coRtcSdk, String token, String chanelId) {
        return -1;
    }

    @Override
    @Deprecated
    public int configureEngine(String coRtcSdk, String token, String chanelId,
                         int serviceLevel) {
        return -1;
    }

    @Override
    @Deprecated
    public int configureEngine(String coRtcSdk, String token, String chanelId, String businessId) {
        return -1;
    }

    @Override
    @Deprecated
    public void getRtcService(boolean isRecover) {
    }

    @Override
    @Deprecated
    public int joinChannel(String channelId) {
        return -1;
    }

    @Override
    @Deprecated
    public void leaveChannel() {
        return;
    }

    @Override
    @Deprecated
    public int muteRemoteVideoStream(String uid, boolean mute) {
        return -1;
    }

    @Override
    @Deprecated
    public int setupRemoteVideo(OnerVideoCanvas canvas) {
        return -1;
    }

    @Override
    @Deprecated
    public int setupRemoteVideoRender(IOnerVideoSink sink, String streamKey) {
        return -1;
    }

    @Override
    @Deprecated
    public int muteRemoteAudioStream(String uid, boolean mute) {
        return -1;
    }

    @Override
    @Deprecated
    public int configureEngineWithProviderSDKParameters(ConfigParameters params,
                                                  OnerEngineHandler rtcHandler, LiveEventObserver liveEventObserver) {
        return -1;
    }
}
