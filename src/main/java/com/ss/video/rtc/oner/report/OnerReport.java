/*
 * Builds JSON monitoring records for RTC SDK events and posts them to an event dispatcher as
 * log-report events. Each typed helper fills a JSONObject with its own fields and attaches room
 * details through addRoomInfo(JSONObject, String). It then calls report, which adds the shared
 * static context (ids, provider, app state, versions, an increasing report id and a timestamp) and
 * posts the record. The setters write that context, reset clears it and init turns on gated
 * reporting. Room entries live in a concurrent map keyed by room id, and a helper turns strings
 * into lowercase hex MD5 digests.
 */
package com.ss.video.rtc.oner.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.utils.OnerLogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every caller shares one reporting context and one room map.
 */
public class OnerReport {
    public static final String TAG = "OnerReport";

    public static final int ONER_FAILED = -1;
    public static final int ONER_SUCCESS = 0;

    public static final String LOG_TYPE = "live_webrtc_monitor_log";//日志上报平台表名
    public static final String PROJECT_KEY = "RtcEngine";   //日志上报平台工程名
    public static final String PRODUCT_LINE = "oner_rtc";  //日志上报平台产品线
    /**
     * Keyed by room id. The ConcurrentHashMap allows registration and report building to touch it
     * concurrently, but the RoomInfo values are changed in place by addRoomInfo and updateRoomInfo
     * without any locking.
     */
    public static ConcurrentHashMap<String, RoomInfo> roomInfoList = new ConcurrentHashMap<>();
    /**
     * Returned by getMD5 for a null input; it has the same 32-character length as a real hex
     * digest.
     */
    public static final String NULL_STR_MD5_Value = "00000000000000000000000000000000";
    /**
     * Returned by getMD5 when the MD5 algorithm is not available, again 32 characters long.
     */
    public final static String MD5_ALGORITHM_FAIL = "00000000000000000000000000000001";

    /**
     * Set by init and cleared by reset. Only onerTransportExt, onerSignalingReport and
     * onerWebsocketReport check it; the other helpers post records whether or not it is set.
     */
    public static volatile boolean isReport = false;

    //rtc app id
    public static String sRtcAppId = "";

    //rtc business id
    public static String sRtcBusinessId = "";

    //oner provider name
    public static String sOnerProvider = "unset";

    //oner app id
    public static String sOnerAppId = "";

    //signaling server
    public static String sSignalingServer = "";

    //report id
    public static AtomicLong sReportId = new AtomicLong(0);

    //oner sdk version
    public static String sOnerSdkVersion = "";

    //engine id
    public static String sEngineId = "";

    //app status
    public static String sAppStats = "unset";

    //Oner provider sdk version
    public static String sOnerProviderSdkVersion = "";

    public static void setSignalingServer(String sServer) {
        sSignalingServer = sServer;
    }

    public static void setRtcBusinessId(String rtcBusinessId) {
        sRtcBusinessId = rtcBusinessId;
    }

    public static void setOnerProvider(String onerProvider) {
        sOnerProvider = onerProvider;
    }

    public static void setOnerAppId(String onerAppId) {
        sOnerAppId = onerAppId;
    }

    public static void setOnerProviderSdkVersion(String version) {
        sOnerProviderSdkVersion = version;
    }

    public static void setEngineId(String engineId) {
        sEngineId = engineId;
    }

    public static void setRtcAppId(String rtcAppId) {
        sRtcAppId = rtcAppId;
    }

    /**
     * Checked only by sdkRtcAPICall and sdkRtcAPICallback; the Direct variants post regardless of
     * this flag.
     */
    public static boolean enableRtcApiReport = false;
    public static boolean enableOnerApiReport = true;

    /**
     * The lowercase name of each constant becomes the event_key of a posted record.
     */
    public enum EVENT {
        ONER_SDK_API_CALL,
        ONER_SDK_API_CALLBACK,
        RTC_SDK_API_CALL,
        RTC_SDK_API_CALLBACK,
        ONER_SIGNALING,
        ONER_GET_CONFIG,
        ONER_WEBSOCKET,
        ONER_ERROR,
        ONER_WARNING,
        ONER_UPDATE_RTC_PROVIDER,
        ONER_FIRST_REMOTE_VIDEO_RENDER,
        ONER_FIRST_REMOTE_AUDIO_RENDER,
        ONER_TRANSPORT_EXT,
        ONER_DEVICE_INDEX,
        ONER_RTC_STATS,
        ONER_STREAM_STATISTICS,
        ONER_STALL_INDEX,
        ONER_JOIN_ROOM,
        ONER_JOIN_ROOM_SUCCESS,
        ONER_USER_JOIN,
        ONER_USER_LEAVE,
        ONER_FIRST_VIDEO_FRAME,
        ONER_FIRST_AUDIO_FRAME,
        BEGIN_PUBLISH_VIDEO,
        PUBLISH_VIDEO_SUCCESS,
        BEGIN_PUBLISH_AUDIO,
        PUBLISH_AUDIO_SUCCESS,
        BEGIN_SUBSCRIBE_VIDEO,
        SUBSCRIBE_VIDEO_SUCCESS,
        BEGIN_SUBSCRIBE_AUDIO,
        SUBSCRIBE_AUDIO_SUCCESS,
        ONER_DETECT_SUCCESS,
        ONER_LIVETRANSCODING_TIMEOUT,
        ONER_EVENT_MAX;

        @Override
        public String toString() {
            // Locale.ENGLISH keeps lowercasing independent of the device locale, e.g.
            // ONER_SDK_API_CALL always becomes "oner_sdk_api_call" even under a Turkish locale.
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    /**
     * Calling this again wipes all context and room entries and restarts report ids at 0.
     */
    public static void init() {
        sReportId.intValue();
        // Must run before the next two lines, because reset sets isReport to false and empties
        // sOnerSdkVersion.
        reset();
        isReport = true;
        sOnerSdkVersion = "319.502.002-extra85";
    }

    public static void setAppStatus(String stats) {
        sAppStats = stats;
    }

    public static void setEnableRtcApiReport(boolean enable) {
        enableRtcApiReport = enable;
    }

    /**
     * A null message is stored as an empty string. Room details come from rid, or from every
     * registered room when rid is empty or unknown.
     */
    public static void sdkOnerAPICall(int code, String msg, String apiName, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_api_name", apiName);
            addRoomInfo(jsonObject, rid);
            report(OnerReport.EVENT.ONER_SDK_API_CALL, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build oner api call error", e);
        }
    }

    public static void sdkOnerAPICallback(int code, String msg, String callbackName, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_callback_name", callbackName);
            addRoomInfo(jsonObject, rid);
            report(EVENT.ONER_SDK_API_CALLBACK, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build oner api callback error", e);
        }
    }

    /**
     * When RTC API reporting is disabled, the call is written only to the local log and nothing is
     * posted.
     */
    public static void sdkRtcAPICall(int code, String msg, String apiName, String rid, String uid) {
        if (!enableRtcApiReport) {
            OnerLogUtil.i(TAG, String.format(Locale.getDefault(),
                    "rtc_sdk_api_call: {error:%d, apiName:%s, message:%s, roomId:%s, uid:%s}",
                    code, apiName, msg, rid, uid));
            return;
        }
        sdkRtcAPICallDirect(code, msg, apiName, rid, uid);
    }
    /**
     * Posts unconditionally; the gated sdkRtcAPICall delegates here once enableRtcApiReport allows
     * it.
     */
    public static void sdkRtcAPICallDirect(int code, String msg, String apiName, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_api_name", apiName);
            addRoomInfo(jsonObject, rid);
            report(EVENT.RTC_SDK_API_CALL, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc api call json error", e);
        }
    }

    /**
     * Unlike sdkRtcAPICall, a disabled flag drops the callback silently, without a local log line.
     */
    public static void sdkRtcAPICallback(int code, String msg, String callbackName, String rid, String uid) {
        if (!enableRtcApiReport) {
            return;
        }
        sdkRtcAPICallbackDirect(code, msg, callbackName, rid, uid);
    }

    public static void sdkRtcAPICallbackDirect(int code, String msg, String callbackName, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_callback_name", callbackName);
            addRoomInfo(jsonObject, rid);
            report(EVENT.RTC_SDK_API_CALLBACK, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc api callback json error", e);
        }
    }

    /**
     * Gated by isReport, so nothing is posted before init or after reset. The null room id makes
     * every registered room appear in the record.
     */
    public static void onerTransportExt(int code, String msg, String event) {
        if (!isReport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("oner_transport_event", event);
            addRoomInfo(jsonObject, null);
            report(EVENT.ONER_TRANSPORT_EXT, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build oner transport ext json error", e);
        }
    }

    public static void onerUpdateRtcProviderReport(int code, String msg, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            addRoomInfo(jsonObject, rid);
            report(EVENT.ONER_UPDATE_RTC_PROVIDER, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build update rtc provider json error", e);
        }
    }

    /**
     * Only a formatted message is sent, with no room info. For example, time 3000 and apiName "x"
     * give "timeout:3000, url:x".
     */
    public static void onerLivetranscodingTimeout(String apiName, int time) {
        try {
            JSONObject jsonObject = new JSONObject();
            String msg = String.format("timeout:%d, url:%s", time, apiName);
            jsonObject.put("message", msg);
            report(EVENT.ONER_LIVETRANSCODING_TIMEOUT, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build ONER_LIVETRANSCODING_TIMEOUT json error", e);
        }
    }

    /**
     * Gated by isReport. Each record also carries the current signaling server, taken from the
     * static field at the moment of the call.
     */
    public static void onerSignalingReport(String signalingEvent, int code, String msg, String rid) {
        if (!isReport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("signaling_event", signalingEvent);
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("signaling_server", sSignalingServer);
            addRoomInfo(jsonObject, rid);
            report(OnerReport.EVENT.ONER_SIGNALING, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build signaling json error", e);
        }
    }

    /**
     * Both msg and from are written as empty strings when null, so the keys are always present.
     */
    public static void error(int code, String msg, String from, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("from", from == null ? "" : from);
            addRoomInfo(jsonObject, rid);
            report(OnerReport.EVENT.ONER_ERROR, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build error json", e);
        }
    }

    /**
     * Gated by isReport. No room id is available, so every registered room is attached.
     */
    public static void onerWebsocketReport(String websocketEvent, int code, String msg) {
        if (!isReport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("websocket_event", websocketEvent);
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("signaling_server", sSignalingServer);
            addRoomInfo(jsonObject, null);
            report(OnerReport.EVENT.ONER_WEBSOCKET, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build websocket json error", e);
        }
    }

    /**
     * reportId is written under the host key, and api is written under type.
     */
    public static void configure(int code, String api, String msg, String reportId, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", api);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("host", reportId);
            jsonObject.put("error_code", code);
            addRoomInfo(jsonObject, rid);
            report(EVENT.ONER_GET_CONFIG, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build permission error", e);
        }
    }

    public static void warning(int code, String msg, String from, String rid, String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("from", from == null ? "" : from);
            addRoomInfo(jsonObject, rid);
            report(EVENT.ONER_WARNING, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build error json", e);
        }
    }

    /**
     * No room info is attached. The record is posted under ONER_DETECT_SUCCESS, and msg carries
     * the detail.
     */
    public static void deviceTestResult(String apiName, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("detect_type", apiName);
            jsonObject.put("message", msg == null ? "" : msg);
            report(EVENT.ONER_DETECT_SUCCESS, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build permission error", e);
        }
    }


    /**
     * Builds a free-form event key, e.g. event "publish" with state "start" gives
     * "oner_publish_start". The String overload of report is used, so the key is sent without any
     * lowercasing.
     */
    public static void reportState(String event, String eventState, String msg, String rid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message", msg == null ? "" : msg);
            addRoomInfo(jsonObject, rid);
            String eventKey ="oner_" + event + "_" + eventState;
            report(eventKey, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build permission error", e);
        }
    }

    /**
     * A null status is ignored. The caller's own object is passed on, so report adds the common
     * fields to it; the full object is also written to the debug log.
     */
    public static void streamStatistics(JSONObject streamStatus) {
        if (streamStatus != null) {
            report(OnerReport.EVENT.ONER_STREAM_STATISTICS, streamStatus);
            Log.d("stream_test",streamStatus.toString());
        }
    }

    /**
     * The rid argument is written as stream_user_id, and uid is the key used to look up the room
     * entry.
     */
    public static void firstVideoFrame(int code, String rid, String uid, String streamType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("stream_user_id", rid);
            addRoomInfo(jsonObject, uid);
            report(EVENT.ONER_FIRST_VIDEO_FRAME, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc first video frame json error", e);
        }
    }

    public static void firstAudioFrame(int code, String rid, String uid, String streamType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("stream_user_id", rid);
            addRoomInfo(jsonObject, uid);
            report(EVENT.ONER_FIRST_AUDIO_FRAME, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc first audio frame json error", e);
        }
    }

    /**
     * rid is written as remote_user_id, and uid selects the room entry.
     */
    public static void userJoin(int code, String rid, String uid, String streamType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("remote_user_id", rid);
            addRoomInfo(jsonObject, uid);
            report(OnerReport.EVENT.ONER_USER_JOIN, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc user join json error", e);
        }
    }

    /**
     * The int parameter uid is written under reason, and streamType selects the room entry.
     */
    public static void userLeave(int code, String rid, int uid, String streamType, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("remote_user_id", rid);
            jsonObject.put("reason", uid);
            addRoomInfo(jsonObject, streamType);
            report(OnerReport.EVENT.ONER_USER_LEAVE, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc user leave json error", e);
        }
    }

    /**
     * rid is written as the message, and uid selects the room entry.
     */
    public static void joinRoomSuccess(int code, String rid, String uid, String streamType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", code);
            jsonObject.put("message", rid);
            addRoomInfo(jsonObject, uid);
            report(EVENT.ONER_JOIN_ROOM_SUCCESS, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc join room success json error", e);
        }
    }

    public static void joinRoom(int code, String rid, String uid, String streamType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message", rid);
            jsonObject.put("error_code", code);
            addRoomInfo(jsonObject, uid);
            report(EVENT.ONER_JOIN_ROOM, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build rtc join room json error", e);
        }
    }

    /**
     * Writes room_info_lists with one of three shapes: the single entry for rid when it is
     * registered; one entry with empty strings when no rooms exist; otherwise one entry per
     * registered room. For example, with rooms "a" and "b" registered and rid "c", both a and b
     * are listed.
     */
    public static void addRoomInfo(JSONObject jsonObject, String rid) throws JSONException {
        JSONArray roomListArray = new JSONArray();
        RoomInfo roomInfo = getRoomInfo(rid);
        if (roomInfo != null) {
            JSONObject roomInfoJsonObject = new JSONObject();
            roomInfoJsonObject.put("oner_room_id", roomInfo.rid);
            roomInfoJsonObject.put("oner_user_id", roomInfo.uid);
            roomInfoJsonObject.put("room_session_id", roomInfo.sid);
            roomListArray.put(roomInfoJsonObject);
        } else {
            // The placeholder entry keeps room_info_lists non-empty when no room has been
            // registered.
            if (roomInfoList == null || roomInfoList.size() == 0) {
                JSONObject u = new JSONObject();
                u.put("oner_room_id", "");
                u.put("oner_user_id", "");
                u.put("room_session_id", "");
                roomListArray.put(u);
            } else {
                // Iterating a ConcurrentHashMap does not throw when rooms change meanwhile; the
                // list reflects whatever entries the iterator sees.
                for (RoomInfo r : roomInfoList.values()) {
                    JSONObject u = new JSONObject();
                    u.put("oner_room_id", r.rid);
                    u.put("oner_user_id", r.uid);
                    u.put("room_session_id", r.sid);
                    roomListArray.put(u);
                }
            }
        }
        jsonObject.put("room_info_lists", roomListArray);
    }

    /**
     * The uid argument selects the room entry, and the caller decides which EVENT is posted.
     */
    public static void publishMediaSuccess(OnerReport.EVENT eventName, String uid, String rid) {
        try {
            JSONObject jsonObject = new JSONObject();
            addRoomInfo(jsonObject, uid);
            OnerReport.report(eventName, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "build publish media success json error", e);
        }
    }

    /**
     * Same shape as publishMediaSuccess; the caller picks the begin event through eventName.
     */
    public static void beginPublishMedia(OnerReport.EVENT eventName, String uid, String rid) {
        try {
            JSONObject jsonObject = new JSONObject();
            addRoomInfo(jsonObject, uid);
            OnerReport.report(eventName, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, String.format("build %s json error", eventName), e);
        }
    }

    /**
     * uid is written as stream_user_id, and rid selects the room entry.
     */
    public static void subscribeMediaSuccess(OnerReport.EVENT eventName, String uid, String rid, String sid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stream_user_id", uid);
            addRoomInfo(jsonObject, rid);
            OnerReport.report(eventName, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, String.format("build %s json error", eventName), e);
        }
    }

    public static void beginSubscribeMedia(OnerReport.EVENT eventName, String uid, String rid, String sid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stream_user_id", uid);
            addRoomInfo(jsonObject, rid);
            OnerReport.report(eventName, jsonObject);
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, String.format("build %s json error", eventName), e);
        }
    }

    /**
     * Null-safe; the enum's lowercase name becomes the event key.
     */
    public static void report(EVENT eventKey, JSONObject object) {
        if(eventKey != null && object != null)
            report(eventKey.toString().toLowerCase(), object);
    }

    /**
     * Builds a device header separate from the event records. The channel is fixed to local_test,
     * and sdk_int comes from the running device.
     */
    public static JSONObject buildReportHeader(String deviceId, String aid, String appVersion) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("aid", aid);
        header.put("os", "Android");
        header.put("device_id", deviceId);
        header.put("device_platform", "android");
        header.put("app_version", appVersion);
        header.put("channel", "local_test");
        header.put("sdk_int", Build.VERSION.SDK_INT);
        return header;
    }

    /**
     * Modifies the passed object before posting it. Common fields replace any caller keys with the
     * same name, so a caller-set event_key is overwritten.
     */
    public static void report(String eventKey, JSONObject object) {
        if (eventKey == null || object == null) {
            return;
        }

        try {
            object.put("event_key", eventKey);
            object.put("rtc_business_id", sRtcBusinessId);
            object.put("oner_app_id", sOnerAppId);
            object.put("rtc_app_id", sRtcAppId);
            object.put("oner_provider", sOnerProvider);
            object.put("engine_id", sEngineId);
            object.put("app_state", sAppStats);
            object.put("project_key", PROJECT_KEY);
            object.put("product_line", PRODUCT_LINE);
            // getAndIncrement gives the first record after reset id 0 and the next one 1, with no
            // duplicates across threads.
            object.put("report_id", sReportId.getAndIncrement());
            object.put("oner_sdk_version", sOnerSdkVersion);
            object.put("rtc_sdk_git_commit", "7b56b0a69f7db09c9e1f81ca322868b446253f93");
            // Wall-clock milliseconds taken when the record is finished, not when the event
            // happened.
            object.put("rtc_timestamp", System.currentTimeMillis());
            // Keeps the key present as an empty string if the setter stored null.
            object.put("oner_provider_sdk_version", sOnerProviderSdkVersion == null ? "" : sOnerProviderSdkVersion);
        } catch (JSONException e) {
            // Any failure here abandons the record, so it is never posted.
            OnerLogUtil.e(TAG, "unable to report statistics", e);
            return;
        }

        // Delivery is left to the dispatcher; report returns right after posting.
        OnerEventDispatcher.post(new LogReportEvent(LOG_TYPE, object));
    }

    /**
     * Inserts or overwrites. An empty or null rid is ignored. An existing entry is changed in
     * place, so records built afterwards carry the new uid and sid.
     */
    public static void addRoomInfo(String rid, String uid, String sid) {
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        RoomInfo roomInfo = roomInfoList.get(rid);
        if (roomInfo == null) {
            roomInfo = new RoomInfo(rid, uid, sid);
            roomInfoList.put(rid, roomInfo);
        } else {
            roomInfo.rid = rid;
            roomInfo.uid = uid;
            roomInfo.sid = sid;
        }
    }

    /**
     * Unlike addRoomInfo, an unknown rid is ignored rather than inserted.
     */
    public static void updateRoomInfo(String rid, String uid, String sid) {
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        RoomInfo roomInfo = roomInfoList.get(rid);
        if (roomInfo != null) {
            roomInfo.rid = rid;
            roomInfo.uid = uid;
            roomInfo.sid = sid;
        }
    }

    /**
     * Once the last room is removed, records with an unknown rid fall back to the placeholder
     * entry.
     */
    public static void removeRoomInfo(String rid) {
        if (TextUtils.isEmpty(rid)) {
            return;
        }

        roomInfoList.remove(rid);
    }

    /**
     * Returns null for an empty rid, which makes addRoomInfo(JSONObject, String) list every
     * registered room.
     */
    public static RoomInfo getRoomInfo(String rid) {
        if (TextUtils.isEmpty(rid)) {
            return null;
        }

        return roomInfoList.get(rid);
    }

    /**
     * Besides clearing context, this sets isReport to false, which disables the gated helpers
     * until init runs again.
     */
    public static void reset() {
        sRtcAppId = "";
        sRtcBusinessId = "";
        sOnerProvider = "unset";
        sOnerAppId = "";
        sSignalingServer = "";
        sOnerSdkVersion = "";
        sEngineId = "";
        sAppStats = "unset";
        sOnerProviderSdkVersion = "";
        sReportId.set(0);
        roomInfoList.clear();
        isReport = false;
    }

    /**
     * getBytes uses the platform default charset, so the same text gives the same digest only
     * under the same charset.
     */
    public static String getMD5(String data) {
        if (data == null) {
            return NULL_STR_MD5_Value;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(data.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte into 0–255, e.g. byte -1 becomes 255 and prints as
                // "ff".
                int i = b & 0xFF;
                String hexStr = Integer.toHexString(i);
                // Pads single-digit values, e.g. 10 gives "a", which is written as "0a", so the
                // result is always 32 characters.
                if (i < 0x10) {
                    builder.append('0');
                }
                builder.append(hexStr);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            OnerLogUtil.w(TAG, "getMD5 no such algorithm exception", e);
            return MD5_ALGORITHM_FAIL;
        }
    }  
}
