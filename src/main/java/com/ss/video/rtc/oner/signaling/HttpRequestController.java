/*
 * Asks a set of decision hosts over HTTP which RTC service a room should use, and turns the first
 * accepted answer into an OnUpdateProviderEvent. httpRequestRtcService resets the room's flags on
 * the HTTP thread pool, then sends one JSON POST per host taken from the configure manager. All
 * calls share mCallback, which hands each response back to that pool for dealResponse. Per-room
 * state lives in three static maps keyed by room ID: the in-flight calls, a cancel flag and a
 * got-response flag. The first usable answer cancels the room's other calls and sets its
 * got-response flag, so later answers are dropped, as are answers that arrive after
 * cancelRtcHttpRequest or clear.
 */
package com.ss.video.rtc.oner.signaling;

import android.os.Build;
import android.text.TextUtils;

import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import s.Request;
import s.RequestBody;
import s.Response;
import s.Call;
import s.Callback;
import s.ConnectionPool;
import s.MediaType;
import s.OkHttpClient;

public class HttpRequestController {

    public static final String TAG = "HttpRequestController";

    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.c("application/json; charset=utf-8");

    /**
     * Overwritten by each response that passes the 200 check in dealResponse and reset to empty by
     * setHost; read back through getSignalAdds.
     */
    public static String mSignalAddUsed = "";
    /**
     * Sent as businessID in every request body; stays empty until setBusinessId is called.
     */
    public static String mBusinessId = "";

    /**
     * Hosts to query, one request each; httpRequestRtcService reloads it from the configure
     * manager before every send.
     */
    public static String[] mHost;

    /**
     * Passed together with TimeUnit.SECONDS to the client builder, so the value counts seconds.
     */
    public static final int HTTP_TIMEOUT = 10;

    /**
     * Room ID to the calls sent for it, one per host; cancelByRoomId empties a room's list but
     * leaves the key in place.
     */
    public static ConcurrentHashMap<String, List<Call>> mAllCallList = new ConcurrentHashMap<>();

    /**
     * Room ID to a cancel flag: true makes httpRequestRtcService skip the room, and a null or true
     * value makes dealResponse drop the room's answer.
     */
    public static ConcurrentHashMap<String, Boolean> mIsCancelList = new ConcurrentHashMap<>();

    /**
     * Room ID to whether an answer was already taken; a null or true value makes dealResponse drop
     * any further answer, and cancelRtcHttpRequest sets it to true.
     */
    public static ConcurrentHashMap<String, Boolean> mIsGetResponseList = new ConcurrentHashMap<>();

    public static Request buildConfigureRequest(String token, String serviceRoomId, String userId,
                                                String provider, int serviceLevel, String decisionHost) throws JSONException {
        JSONObject bodyJSON = new JSONObject();
        bodyJSON.put("token", token);
        bodyJSON.put("roomID", serviceRoomId);
        bodyJSON.put("userID", userId);
        bodyJSON.put("provider", provider == null ? "" : provider);
        bodyJSON.put("deviceType", "android");
        bodyJSON.put("businessID", mBusinessId);
        bodyJSON.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
        bodyJSON.put("deviceModel", Build.MODEL);
        bodyJSON.put("deviceManufacturer", Build.MANUFACTURER);
        bodyJSON.put("channelProfile", OnerEngineData.instance().channelProfile.getStringNum());
        bodyJSON.put("sdkVersion", "319.502.002-extra85");
        bodyJSON.put("enablePolicy", true);
        // -1 means no level was given, so the serviceLevel key is left out of the body entirely.
        if (serviceLevel != -1) {
            bodyJSON.put("serviceLevel", serviceLevel);
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, bodyJSON.toString());

        Request.Builder builder = new Request.Builder();

        builder.b(String.format("https://%s/fusion/get_rtc_service", decisionHost)).a(body);
        return builder.a();
    }

    /**
     * Shared by every call; failures are only logged, so a room whose calls all fail gets no event
     * and its got-response flag stays false.
     */
    public static Callback mCallback =  new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            synchronized (this) {
                OnerLogUtil.i(TAG, "http request fail: " + e.getMessage());
            }
        }

        @Override
        public void onResponse(Call call, final Response response) {
            synchronized (this) {
                OnerLogUtil.i(TAG, " Response : " + response.toString());

                // Parsing is moved onto the HTTP pool; dealResponse is synchronized, so answers
                // from different hosts are handled one at a time.
                OnerThreadpool.postToHttp(() -> {
                    dealResponse(response);
                });

            }
        }
    };

    /**
     * Only a non-null response whose j() equals 200 is parsed; for any other response, its body,
     * if present, is closed.
     */
    public static synchronized void dealResponse(Response response) {
        if (response != null && response.j() == 200) {
            OnerLogUtil.i(TAG, "get response form decision center success");
            // Stored before the body is parsed, so it changes even when the body turns out to be
            // invalid or the answer is later dropped.
            mSignalAddUsed = response.w().i().g();
            if (response.f() != null) {
                try {
                    String responseStr = response.f().n();
                    OnerLogUtil.i(TAG, "responseStr : " + responseStr);
                    JSONObject result = new JSONObject(responseStr);
                    // A missing code reads as -1 and goes to the failure report with an empty room
                    // ID.
                    int code = result.optInt("code", -1);
                    if (code == 0) {
                        JSONObject resultData = result.getJSONObject("data");
                        if (resultData == null) {
                            OnerLogUtil.e(TAG, "http request data is  null");
                            return;
                        }
                        String roomID = resultData.optString("roomID");
                        OnerReport.onerSignalingReport("httpGetRTCService", code, responseStr, roomID);
                        if (TextUtils.isEmpty(roomID)) {
                            OnerLogUtil.e(TAG, "http request roomId is  null ");
                            return;
                        }

                        // The first accepted answer for a room stops the requests that are still
                        // out to the other hosts.
                        cancelByRoomId(roomID);
                        Boolean isCancel = mIsCancelList.get(roomID);
                        Boolean isGetResponse = mIsGetResponseList.get(roomID);

                        // Example with two hosts for room R: the first answer finds false, sets
                        // the flag to true and posts the event, while the second finds true and
                        // returns here. A null flag means the room was cleared or never requested,
                        // so that answer is dropped too.
                        if (isGetResponse == null || isGetResponse) {
                            OnerLogUtil.i(TAG, " this  room request already");
                            return;
                        }

                        // Marked before the cancel check, so a cancelled room also stops taking
                        // answers.
                        mIsGetResponseList.put(roomID, true);

                        if (isCancel == null || isCancel) {
                            OnerLogUtil.i(TAG, "request  canceled");
                            return;
                        }

                        OnerEventDispatcher.post(OnUpdateProviderEvent.fromHttpResponse(resultData));
                    } else {
                        OnerReport.onerSignalingReport("httpGetRTCService", code, responseStr, "");
                    }

                } catch (IOException e) {
                    OnerLogUtil.e(TAG, "http request callback exception : " + e.getMessage());
                } catch (JSONException e) {
                    OnerLogUtil.e(TAG, "http request callback exception : " + e.getMessage());
                }
            } else {
                OnerLogUtil.i(TAG, "response body is empty !");
            }
        } else {
            OnerLogUtil.i(TAG, "request config from decision center get no response or error ");
            if (response != null && response.f() != null) {
                response.f().close();
            }
        }
    }

    /**
     * Runs on the HTTP pool and returns without sending for an empty room ID, a room flagged as
     * cancelled, or an empty host list. The region argument is passed through to the body's
     * provider field.
     */
    public static void httpRequestRtcService(final String token,
                                              final String region,final int serviceLevel, final String roomID, final String userId) {
        OnerThreadpool.postToHttp(() -> {
            OnerLogUtil.i(TAG, "Http request rtc provider start");
            if (TextUtils.isEmpty(roomID)) {
                return;
            }

            Boolean isCancel = mIsCancelList.get(roomID);
            if (isCancel != null && isCancel) {
                return;
            }
            // Fresh flags let dealResponse accept exactly one new answer for the room; the
            // previous batch of calls is cancelled first so their answers cannot be taken for this
            // request.
            mIsCancelList.put(roomID, false);
            mIsGetResponseList.put(roomID, false);
            cancelByRoomId(roomID);
            // Replaces any hosts given through setHost.
            mHost = OnerConfigureManager.instance().getShortLinkHost();
            if (mHost == null || mHost.length == 0) {
                return;
            }
            OnerReport.onerSignalingReport("call-httpGetRTCService", 0, "{token:" + token + "}", roomID);
            sendHttpRequest(token, roomID, userId, region, serviceLevel);
        });
    }

    /**
     * Enqueues one request per entry in mHost, each with mCallback, and records the calls under
     * roomID, replacing any earlier list; mHost must be non-null here.
     */
    public static void sendHttpRequest(final String token, final String roomID, final String userId,
                                       final String region, final int serviceLevel) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectionPool(new ConnectionPool(5, 3L, TimeUnit.SECONDS));
        b.a(HTTP_TIMEOUT, TimeUnit.SECONDS);
        try {
            List<Call> list = new ArrayList<>(4);
            for (String host : mHost) {
                Request request = buildConfigureRequest(token, roomID, userId, region, serviceLevel, host);
                OnerLogUtil.i(TAG, "http request url:" + request.i().toString() + " request :" + request.a().toString());
                Call call = b.a().newCall(request);
                call.enqueue(mCallback);
                list.add(call);
            }
            // Recorded after the loop, so cancelByRoomId can reach these calls only once every
            // host has been enqueued.
            mAllCallList.put(roomID, list);
        } catch (JSONException e) {
            OnerLogUtil.e(TAG, "build http request exception : " + e.getMessage());
        }
    }

    /**
     * Setting the got-response flag to true makes dealResponse drop any answer that arrives after
     * the cancel, including one already in flight.
     */
    public static void cancelRtcHttpRequest(final String roomID) {
        OnerThreadpool.postToHttp(() -> {
            OnerLogUtil.i(TAG, "Http request rtc provider cancel");

            mIsGetResponseList.put(roomID, true);
            cancelByRoomId(roomID);
        });
    }

    /**
     * Runs on whatever thread calls it; the list is cleared in place, so the room's entry stays in
     * mAllCallList.
     */
    public static void cancelByRoomId(final String roomID) {
        OnerLogUtil.i(TAG, "Http request cancel By RoomId" + roomID);
        List<Call> list = mAllCallList.get(roomID);
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
            list.clear();
        }
    }

    /**
     * Wipes all per-room state on the HTTP pool; after this, any late answer finds a null
     * got-response flag and is dropped.
     */
    public static void clear() {
        OnerThreadpool.postToHttp(() -> {
            OnerLogUtil.i(TAG, "Http request clear");
            mIsGetResponseList.clear();
            mIsCancelList.clear();

            for (List<Call> calls : mAllCallList.values()) {
                if (calls != null) {
                    for (Call call : calls) {
                        call.cancel();
                    }
                    calls.clear();
                }
            }
            mAllCallList.clear();
        });
    }

    public static void setBusinessId(String businessId) {
        mBusinessId = businessId;
    }

    public static String getSignalAdds() {
        return mSignalAddUsed;
    }

    /**
     * A null array is ignored; otherwise the used address is reset and the host list replaced.
     */
    public static void setHost(String[] host) {
        if (host != null) {
            mSignalAddUsed = "";
            mHost = host;
        }
    }
}
