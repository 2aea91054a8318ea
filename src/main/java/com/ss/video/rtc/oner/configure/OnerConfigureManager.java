/*
 * Finds the configuration (host, path, secure flag, short-link hosts and time) by checking an
 * in-memory copy, then a string cached in preferences, then one parallel request to every host in
 * the current host list, and finally a static default. getConfigure() drives this: it first
 * applies any pending host-list change made by setEnv or setForceGlobalAPIServer, then looks the
 * configuration up, reports it, and stores the chosen host in the static mSignalAdds.
 * requestConfigure enqueues one asynchronous call per host and waits up to three seconds on a
 * CountDownLatch. It keeps the first accepted response, parses it, and stores the result both in
 * memory and in the cache. The manager is a lazily created singleton, while the environment mode,
 * the signal host and the default configuration are static.
 */
package com.ss.video.rtc.oner.configure;

import android.os.Build;
import android.text.TextUtils;

import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.data.RtcPreferences;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.onerengine.BuildConfig;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.ExceptionUtils;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s.Call;
import s.Callback;
import s.MediaType;
import s.OkHttpClient;
import s.Request;
import s.RequestBody;
import s.Response;

public class OnerConfigureManager {
    public static final String TAG = "OnerConfigureManager";
    public static final int HTTP_TIMEOUT = 3;
    public static final String[] PRODUCT_HOST_LIST = BuildConfig.PRODUCT_HOST_LIST;
    public static final String[] BOE_HOST_LIST = BuildConfig.BOE_HOST_LIST;
    public static final String[] TEST_HOST_LIST = BuildConfig.TEST_HOST_LIST;
    /**
     * Equals 3,600,000 ms. A configuration at least this old is still returned, but it also
     * triggers a background refresh.
     */
    public static final long CONFIGURE_EXPIRE = TimeUnit.HOURS.toMillis(1);
    /**
     * The switches handle 1, 2 and 3; any other value only logs "wrong mode".
     */
    public static int sEnvMode = 1;
    /**
     * Set to the chosen host on every getConfigure() call, and reset to "" by clear().
     */
    public static String mSignalAdds = "";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.c("application/json; charset=utf-8");
    /**
     * A shared mutable default whose host and shortLinkHost are overwritten by setHostInternal and
     * by buildConfigureCacheKey.
     */
    public static final Configure sDefaultConfigure = new Configure();

    public String mAppId = "";

    /**
     * Set by setEnv or setForceGlobalAPIServer when their value changes, and consumed and reset by
     * setHostInternal.
     */
    public boolean mIsResetHost = false;

    /**
     * One request goes out per entry. A null or empty list makes requestConfigure return null
     * without any network call.
     */
    public String[] mHostList = PRODUCT_HOST_LIST;
    /**
     * Reset at the start of each round and only touched under the mCallback lock.
     */
    public boolean mIsGetConfigure = false;

    public long mRequestStartTime = 0;
    /**
     * 0 keeps the normal product list, 1 selects the DOMESTIC lists, and any other nonzero value
     * selects the OVERSEA lists.
     */
    public int mForceGlobalAPIServer = 0;


    /**
     * Uses case-insensitive keys, so "A.example" and "a.example" refer to the same entry.
     */
    public Map<String, List<String>> mHost2IPList = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public enum DomainType {
        DEFAULT,
        CACHE,
        MEMORY,
        SERVER,
    }
    /**
     * Records where the last configuration came from and is sent with the report. When the server
     * round yields nothing, it keeps its earlier value, which is DEFAULT on first use.
     */
    public DomainType mDomainType = DomainType.DEFAULT;

    //callback
    public Callback mCallback = new Callback() {
        // Every host's call of the current round ends in exactly one countDown, whether it fails
        // or responds, so the wait in requestConfigure can finish before the timeout.
        @Override
        public void onFailure(Call call, IOException exception) {
            // Inside the anonymous class, this is mCallback itself, so this is the same monitor
            // that requestConfigure and sendHostRequest lock as synchronized(mCallback).
            synchronized (this) {
                // A call missing from the set belongs to an earlier round or arrived after the
                // wait ended. Returning here keeps it from counting down the current latch.
                if (!mPendingCalls.remove(call)) {
                    return;
                }
                OnerLogUtil.i(TAG, "mCountDownLatch : " + mCountDownLatch.getCount());
                OnerLogUtil.d(TAG, "Response fail : " + call.request().toString() + " . IOException : " + ExceptionUtils.stackTrace(exception));
                mCountDownLatch.countDown();
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            synchronized (this) {
                if (!mPendingCalls.remove(call)) {
                    response.close();
                    return;
                }
                OnerLogUtil.i(TAG, "mCountDownLatch : " + mCountDownLatch.getCount());
                OnerLogUtil.d(TAG, "Response success : " + call.request().toString());
                // Only the first response passing this check is kept; the rest are closed and only
                // count down.
                if (!mIsGetConfigure && response.j() == 200) {
                    mIsGetConfigure = true;
                    // The kept response is the only one left open, because requestConfigure reads
                    // it after the wait.
                    mFirstResponse = response;
                    OnerLogUtil.d(TAG, "Get First Response : " + response.toString());
                } else {
                    response.close();
                }
                mCountDownLatch.countDown();
            }
        }
    };

    /**
     * Replaced every round with a count equal to the number of hosts; for example, three hosts
     * give a count of 3.
     */
    public CountDownLatch mCountDownLatch;
    /**
     * Holds the current round's calls that have not yet been answered; it is guarded by the
     * mCallback lock.
     */
    private final Set<Call> mPendingCalls = new HashSet<>();
    public Response mFirstResponse;
    public Configure mConfigure;

    /**
     * Besides returning the preferences key, for modes 2 and 3 this also sets
     * sDefaultConfigure.host as a side effect. Any lookup, request or clear() that builds the key
     * therefore resets the default host for that mode.
     */
    private String buildConfigureCacheKey() {
        String extra = "";
        switch (sEnvMode) {
            case 1:
                extra = "product";
                break;

            case 2:
                sDefaultConfigure.host = "rtcio-boe.example";
                extra = "boe";
                break;

            case 3:
                sDefaultConfigure.host = "rtcio-test.example";
                extra = "test";
                break;

            default:
                OnerLogUtil.d(TAG, "wrong mode");
                break;
        }
        return String.format("%s:%s:%s", "oner_rtc_preference", "319.502.002-extra85", extra);
    }

    /**
     * The body lists every key in Configure.sConfigKeys together with the app ID, the device type
     * and ID, and the SDK string. A JSONException from any put aborts the whole request round.
     */
    private Request buildConfigureRequest(String domain) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String key : Configure.sConfigKeys) {
            jsonArray.put(key);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keys", jsonArray);
        jsonObject.put("appID", mAppId);
        jsonObject.put("deviceType", "android");
        jsonObject.put("deviceID", OnerEngineData.instance().deviceId);
        jsonObject.put("sdkVersion", "319.502.002-extra85");

        Request.Builder builder = new Request.Builder();
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonObject.toString());
        OnerLogUtil.d(TAG, "buildConfigureRequest : " + jsonObject.toString());

        builder.b(buildRequestUri(domain));
        builder.a("User-Agent", buildRequestUserAgent());
        builder.a(body);
        return builder.a();
    }

    private String buildRequestUri(String domain) {
        return String.format("https://%s/oner_config/v1/multi", domain);
    }
    /**
     * For example, with SDK_INT 33 this gives "android/33/" followed by the same SDK string that
     * is sent in the body.
     */
    private String buildRequestUserAgent() {
        return String.format("%s/%s/%s", "android", Build.VERSION.SDK_INT, "319.502.002-extra85");
    }

    /**
     * Returns null for null or empty input, and also when "data" or any of host, path or secure is
     * missing, since those getters throw JSONException and it is caught below. It also returns
     * null when "fusionDomain" is absent.
     */
    private Configure getConfigureFromStr(String content) {
        if (content == null || TextUtils.isEmpty(content)) {
            return null;
        }
        OnerLogUtil.i(TAG, "getConfigureFromStr : " + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject fDomainJson = jsonObject.getJSONObject("data");
            Configure configure = null;
            if (fDomainJson != null) {
                JSONObject fusionDomainJson = fDomainJson.optJSONObject("fusionDomain");
                if (fusionDomainJson != null) {
                    configure = new Configure();
                    configure.host = fusionDomainJson.getString("host");
                    configure.path = fusionDomainJson.getString("path");
                    configure.secure = fusionDomainJson.getBoolean("secure");
                    JSONArray shortLinkJsonArray = fusionDomainJson.optJSONArray("multiShortLinkHost");
                    // A missing or empty array leaves shortLinkHost as the new Configure had it.
                    if (shortLinkJsonArray != null && shortLinkJsonArray.length() > 0) {
                        String[] shortLinkStr = new String[shortLinkJsonArray.length()];
                        for (int i = 0; i < shortLinkJsonArray.length(); ++i) {
                            shortLinkStr[i] = shortLinkJsonArray.getString(i);
                        }
                        configure.shortLinkHost = shortLinkStr;
                    }
                    // When "time" is absent it defaults to now, so such a configuration does not
                    // count as expired when it is first used.
                    configure.time = fusionDomainJson.optLong("time", System.currentTimeMillis());
                }
            }
            return configure;
        } catch (JSONException e) {
            OnerLogUtil.e(TAG, "JSONException : " + ExceptionUtils.stackTrace(e));
            return null;
        }
    }

    /**
     * Lookup order is memory, then cache, then server, then default. A source counts only when its
     * configuration has a non-null host.
     */
    private Configure getConfigureInternal() {
        // Runs first because a pending host change clears both memory and cache, which sends this
        // lookup on to the server.
        setHostInternal();
        Configure configure = null;
        String str = "";
        if (mConfigure == null || mConfigure.host == null) {
            String temp = RtcPreferences.instance(OnerContextManager.instance().getContext()).getString(buildConfigureCacheKey(), "");
            configure = getConfigureFromStr(temp);
            if (configure == null || configure.host == null) {
                // Runs synchronously, so the caller can block for up to the three-second wait.
                configure = requestConfigure();
                if (configure != null && configure.host != null) {
                    mDomainType = DomainType.SERVER;
                    OnerLogUtil.i(TAG, "use configure from server");
                }
            } else {
                mDomainType = DomainType.CACHE;
                OnerLogUtil.i(TAG, "use configure from cache ");
            }
        } else {
            mDomainType = DomainType.MEMORY;
            configure = mConfigure;
            OnerLogUtil.i(TAG, "use configure from memory ");
        }

        // When no engine exists, the room and user IDs stay "" in the report.
        OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
        if (engine != null) {
            str = engine.getRoomId();
        }
        String str2 = "";
        if (engine != null) {
            str2 = engine.getUserId();
        }
        if (configure != null && configure.host != null) {
            String configureStr = configure.toString();
            OnerReport.configure(0, mDomainType.toString(), configureStr, configure.host, str, str2);
            OnerLogUtil.i(TAG, "getConfigure from : " + mDomainType.toString() + " , configure : " + configure);
            mSignalAdds = configure.host;
            long mConfig = System.currentTimeMillis();
            // For example, time = now − 3,600,000 gives a difference of exactly CONFIGURE_EXPIRE,
            // so a refresh is posted. The old configuration is still returned this time, and the
            // refresh updates mConfigure and the cache.
            if (mConfig - configure.time >= CONFIGURE_EXPIRE) {
                OnerThreadpool.postToConfigure(() -> {
                    OnerLogUtil.i(TAG, "acyn update configure from server");
                    requestConfigure();
                });
            }
            return configure;

        } else {
            // Used when every source failed; the host is whatever setHostInternal or
            // buildConfigureCacheKey last set for the mode.
            mSignalAdds = sDefaultConfigure.host;
            OnerLogUtil.i(TAG, "getConfigure from default: " + sDefaultConfigure.toString());
            OnerReport.configure(0, mDomainType.toString(), sDefaultConfigure.toString(), sDefaultConfigure.host, str, str2);
            return sDefaultConfigure;
        }
    }

    public static String getSignalAdds() {
        return mSignalAdds;
    }

    /**
     * The instance is created on the first instance() call, and JVM class initialization
     * guarantees only one instance is made.
     */
    public static class SingletonHelper {
        public static final OnerConfigureManager INSTANCE = new OnerConfigureManager();
    }

    private OnerConfigureManager() {
    }

    public static OnerConfigureManager instance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Synchronized on the manager, so a background refresh and a foreground lookup cannot overlap
     * and share one latch and pending set.
     */
    private synchronized Configure requestConfigure() {
        OnerLogUtil.i(TAG, "request config from decision center");
        if (mHostList == null || mHostList.length == 0) {
            OnerLogUtil.d(TAG, "host list is null !");
            return null;
        }
        // Resetting under the callback lock means callbacks from an earlier round find an empty
        // pending set and are ignored.
        synchronized (mCallback) {
            mPendingCalls.clear();
            mFirstResponse = null;
            mIsGetConfigure = false;
            mCountDownLatch = new CountDownLatch(mHostList.length);
        }

        String str = "";
        String str2 = "";
        OnerEngineImpl engine = OnerEngineContext.instance().getEngine();
        if (engine != null) {
            str = engine.getRoomId();
        }
        if (engine != null) {
            str2 = engine.getUserId();
        }

        // If building any request fails, the method returns null without waiting, although calls
        // enqueued before the failure have already been sent.
        try {
            sendHostRequest(mHostList);
        } catch (JSONException error) {
            error.printStackTrace();
            OnerLogUtil.e(TAG, "Request error : " + error.toString());
            OnerReport.error(-1, "request configure error : " + ExceptionUtils.stackTrace(error), "", str, str2);
            return null;
        }

        try {
            // The boolean result is not checked, so a timeout and full completion are treated
            // alike; success is decided only by mFirstResponse.
            mCountDownLatch.await(HTTP_TIMEOUT, TimeUnit.SECONDS);
            synchronized (mCallback) {
                // Once the set is empty, late callbacks drop out, and onResponse closes their
                // responses.
                mPendingCalls.clear();
            }
            OnerLogUtil.i(TAG, " Current thread is working");
        } catch (InterruptedException e) {
            OnerLogUtil.e(TAG, "CountDownLatch wait error : " + ExceptionUtils.stackTrace(e));
            return null;
        }
        // Null here means no host produced an accepted response within the wait.
        if (mFirstResponse == null) {
            OnerLogUtil.w(TAG, "request config from decision center get no response");
            return null;
        }
        mFirstResponse.j();
        OnerLogUtil.i(TAG, "get response form decision center success");
        if (mFirstResponse.f() == null) {
            OnerLogUtil.w(TAG, "response body is empty !");
            OnerReport.error(-1, "response body is empty !", "", str, str2);
            return null;
        } else {
            Configure result = null;
            try {
                String responseBody = mFirstResponse.f().n();
                OnerLogUtil.i(TAG, "responseBody : " + responseBody);
                result = getConfigureFromStr(responseBody);
                // Only a result with a host is kept; it then becomes the MEMORY source for later
                // getConfigure() calls.
                if (result != null && result.host != null) {
                    mConfigure = result;
                    String cache = transConfigureToStr(result);
                    OnerLogUtil.i(TAG, "save cach :" + cache);
                    // Written under the same key that getConfigureInternal and getShortLinkHost
                    // read.
                    RtcPreferences.instance(OnerContextManager.instance().getContext()).putString(buildConfigureCacheKey(), cache);
                    OnerLogUtil.i(TAG, "transConfigureToStr:" + cache);

                } else {
                    OnerLogUtil.w(TAG, "bad configure from response:" + responseBody);
                    result = null;
                }

            } catch (IOException e) {
                OnerLogUtil.w(TAG, "bad configure from response", e);
                OnerReport.error(-1, "bad configure from response : " + ExceptionUtils.stackTrace(e), "", str, str2);
            }
            return result;
        }
    }


    /**
     * Each call is added to the pending set before it is enqueued, so even a very fast callback
     * finds it there. All calls are sent before the caller starts waiting.
     */
    private void sendHostRequest(String[] mHostList) throws JSONException {
        mRequestStartTime = System.currentTimeMillis();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(HTTP_TIMEOUT, TimeUnit.SECONDS);
        for (int i = 0; i < mHostList.length; i++) {
            Request request = buildConfigureRequest(mHostList[i]);
            OnerLogUtil.i(TAG, "config manager request url:" + request.i().toString() + " request headers:" + request.d().toString());
            Call call = builder.a().newCall(request);
            synchronized (mCallback) {
                mPendingCalls.add(call);
            }
            call.enqueue(mCallback);
        }
    }

    /**
     * Does nothing unless a setter flagged a change, so the host list and default are recomputed
     * only once per change.
     */
    private void setHostInternal() {
        if (!mIsResetHost) {
            return;
        }
        // Drops the memory and cached configurations so that nothing chosen for the old
        // environment is reused.
        clear();
        switch (sEnvMode) {
            case 1:
                if (mForceGlobalAPIServer != 0) {
                    mHostList = (mForceGlobalAPIServer == 1) ? BuildConfig.PRODUCT_HOST_LIST_DOMESTIC : BuildConfig.PRODUCT_HOST_LIST_OVERSEA;
                    sDefaultConfigure.host = (mForceGlobalAPIServer == 1) ? "rtcws.example" : "rtcws.example";
                    sDefaultConfigure.shortLinkHost = (mForceGlobalAPIServer == 1) ? BuildConfig.PRODUCT_HOST_LIST_DOMESTIC : BuildConfig.PRODUCT_HOST_LIST_OVERSEA;
                } else {
                    mHostList = PRODUCT_HOST_LIST;
                    sDefaultConfigure.host = "rtcws.example";
                    sDefaultConfigure.shortLinkHost = BuildConfig.HOST_INLINE;
                }
                break;
            case 2:
                mHostList = BOE_HOST_LIST;
                sDefaultConfigure.host = "rtcio-boe.example";
                sDefaultConfigure.shortLinkHost = BuildConfig.BOE_HOST_LIST;
                break;
            case 3:
                mHostList = TEST_HOST_LIST;
                sDefaultConfigure.host = "rtcio-test.example";
                sDefaultConfigure.shortLinkHost = BuildConfig.TEST_HOST_LIST;
                break;
            // For an unknown mode, the host list and default stay as they were, but the cache is
            // still cleared and the flag is reset.
            default:
                OnerLogUtil.d(TAG, "wrong mode");
                break;
        }
        mIsResetHost = false;
    }

    /**
     * Writes the same shape that getConfigureFromStr reads, so a cached configuration parses back.
     * "data" is attached last, so a null configure or a JSONException yields "{}", which reads
     * back as null.
     */
    private String transConfigureToStr(Configure configure) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (configure != null) {
                JSONObject payload = new JSONObject();
                JSONObject fusionDomain = new JSONObject();
                fusionDomain.put("host", configure.host);
                fusionDomain.put("secure", configure.secure);
                fusionDomain.put("path", configure.path);
                fusionDomain.put("time", configure.time);
                if (configure.shortLinkHost != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < configure.shortLinkHost.length; ++i) {
                        jsonArray.put(configure.shortLinkHost[i]);
                    }
                    fusionDomain.put("multiShortLinkHost", jsonArray);
                }
                payload.put("fusionDomain", fusionDomain);
                jsonObject.put("data", payload);
            }
        } catch (JSONException e) {
            OnerLogUtil.d(TAG, "transConfigureToJson JSONException : " + e.toString());
        } finally {
            return jsonObject.toString();
        }

    }

    /**
     * Memory is always cleared, but the cached string is only blanked when a context is available.
     */
    public void clear() {
        mConfigure = null;
        mSignalAdds = "";
        if (OnerContextManager.instance().getContext() != null) {
            RtcPreferences.instance(OnerContextManager.instance().getContext()).putString(buildConfigureCacheKey(), "");
        }
    }

    public Configure getConfigure() {
        return getConfigureInternal();
    }


    public Map<String, List<String>> getDnsResults() {
        return mHost2IPList;
    }

    /**
     * Never contacts the server. It returns the parsed configuration's shortLinkHost even when
     * that is null, and uses the default only when no configuration parsed.
     */
    public String[] getShortLinkHost() {
        Configure configure = mConfigure;
        if (configure == null || configure.host == null) {
            String str = RtcPreferences.instance(OnerContextManager.instance().getContext()).getString(buildConfigureCacheKey(), "");
            configure = getConfigureFromStr(str);
            if (configure != null && configure.host != null) {
                OnerLogUtil.i(TAG, "use configure from cache ");
            }
        }

        if (configure != null) {
            return configure.shortLinkHost;
        } else {
            return sDefaultConfigure.shortLinkHost;
        }
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * Merges into the existing map, and for a key already present, the new list replaces the old
     * one.
     */
    public void setDnsResults(Map<String, List<String>> results) {
        mHost2IPList.putAll(results);
    }

    /**
     * Setting the current mode again does nothing, which avoids clearing the cache. A change takes
     * effect on the next getConfigure().
     */
    public void setEnv(int env) {
        if (env == sEnvMode) {
            return;
        }
        sEnvMode = env;
        mIsResetHost = true;
    }

    /**
     * As with setEnv, only a changed value flags a host reset.
     */
    public void setForceGlobalAPIServer(int isDomestic) {
        if (isDomestic == mForceGlobalAPIServer) {
            return;
        }
        mForceGlobalAPIServer = isDomestic;
        mIsResetHost = true;
    }
}
