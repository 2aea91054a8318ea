/*
 * Deduplicates and times JS-bridge HTTP fetches. request first takes a fresh entry out of
 * responseCache; otherwise it joins an identical call already in flight or starts a real GET or
 * POST through IBridgeDataNetApi. Requests are matched by a cache key built from URL, method,
 * headers, params and a tag, and pendingRequests maps each key to the requests waiting on one
 * network call, guarded by lock. When the network callback arrives, the waiter list for the key is
 * removed and each waiter gets onSuccess or onFailure, which run the caller's FetchCallback, stamp
 * CostInfo and report a bw_event_fetch_jsb event.
 */
package app.jsbridge.fetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.bytewebview.network.IBridgeDataNetApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.api.ApiFactory;
import app.sdk.bridge.core.model.JsBridgeContext;
import app.net.ApiCall;
import app.net.Callback;
import app.net.Response2;
import app.net.exception.HttpStatusException;
import app.net.exception.NetworkException;
import app.net.header.Header2;
import app.report.EventReporter;
import app.request.RequestTimeouts;
import app.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchEngine implements FetchHandler {

    /**
     * Runs on its own started HandlerThread, so the delayed timeout checks posted by
     * scheduleTimeout execute off the caller's thread.
     */
    public   final Handler timeoutHandler;
    /**
     * Holds responses keyed by FetchRequest.getCacheKey. The limit MAX_CACHE_MEMORY (1024*1024) is
     * counted in the units returned by sizeOf, which are roughly characters rather than bytes.
     * takeCachedResponse removes an entry when it reads it, so a stored response serves at most
     * one request.
     */
    public LruCache<String, FetchResponse> responseCache = new LruCache<String, FetchResponse>(MAX_CACHE_MEMORY) {

        // 估算条目大小：key 长度 + 固定开销 + body 长度
        @Override
        public int sizeOf(String key, FetchResponse value) {
            // Size is the key length, plus 1 and 12 fixed units for a non-null value, plus the
            // body length. A 20-char key with a 100-char body counts 20+1+12+100 = 133.
            int size = 0;
            if (key != null) {
                size = key.length();
            }
            if (value != null) {
                size = size + 1;
                size = size + 8 + 4;

                if (value.body != null) {
                    size += value.body.length();
                }
            }
            // A total of 0 is only reachable when both key and value are null. That case falls
            // back to LruCache's default size of 1, so an entry never counts as empty.
            if(size > 0){
                return size;
            } else{
                return super.sizeOf(key, value);
            }

        };
    };


    /**
     * Serializes the check-then-add on pendingRequests in request, and each add, remove or read of
     * a waiter list. The write lock is reentrant, so request can call isPending and addPending
     * while already holding it.
     */
    public final ReadWriteLock lock =    new ReentrantReadWriteLock() ;
    /**
     * Maps a cache key to every request waiting on the single network call for that key.
     * sendRealRequest adds the key before the call is handed to the API, and completeRequests or
     * failRequests removes it together with its whole list.
     */
    public   final Map<String, List<FetchRequest>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * fetch delegates to this FetchJsbridgeApiImpl, which parses the bridge arguments and calls
     * back into getInstance().request.
     */
    public final FetchHandler fetchHandler;
    public static FetchEngine getInstance() {
        return Holder.instance;
    }

    /**
     * The holder class defers creating the shared engine, and with it the timeout thread, until
     * getInstance is first called. It relies on JVM class initialization for one-time
     * construction.
     */
    public static class Holder {
        public static FetchEngine instance = new FetchEngine();
    }

    /**
     * getLooper blocks until the started thread has prepared its looper, so timeoutHandler is
     * usable as soon as the constructor returns.
     */
    public FetchEngine() {
        HandlerThread handlerThread = new HandlerThread("timeout_check");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        timeoutHandler = new Handler(looper);
        fetchHandler = new FetchJsbridgeApiImpl();
    }

    @Override
    public void fetch(JsBridgeContext bridgeContext2, String url, String method, String jsonHeaders,
                      String getParams, String postParams, boolean needCommonParams, long recvJsFirstTime, long timeoutMillis,
                      boolean isSingleton) {
        fetchHandler.fetch(bridgeContext2, url, method, jsonHeaders, getParams, postParams, needCommonParams, recvJsFirstTime,timeoutMillis, isSingleton);
    }

    /**
     * Entry point for a built request. A fresh cached response is delivered synchronously on the
     * caller's thread; otherwise the request either joins an identical call in flight or starts
     * one. Cache timing is recorded around the lookup whether or not it hits.
     */
    public void request(final FetchRequest request) {


        request.costInfo.markCacheStart();
        FetchResponse cacheResponse = takeCachedResponse(request);
        request.costInfo.markCacheEnd();
        // hitCache stays true on the cached path and for requests that join an in-flight call.
        // Only a request that starts its own network call resets it to false, and that value is
        // what onSuccess reports.
        request.setHitCache(true);
        if (cacheResponse != null) {
            LogUtils.info(TAG,
                    "get cache success ,request url =" + request.baseUrl);
            request.onSuccess(cacheResponse);
            return;
        }

        // Holding the write lock across the pending check and the add makes the two steps atomic.
        // Two identical requests arriving together cannot both find no pending call and both go to
        // the network.
        lock.writeLock().lock();
        try {
            boolean isRequesting = isPending(request);

            // 相同请求正在进行中时，挂起等待其结果
            if (isRequesting) {
                LogUtils.info(TAG, " isRequesting ,request url =" + request.baseUrl);
                // The joiner is appended to the existing waiter list and receives the shared
                // result. Only joiners get a timeout scheduled here; the request that starts the
                // call relies on the timeouts passed to the network layer.
                addPending(request);
                scheduleTimeout(request);
                return;
            }

            LogUtils.info(TAG, "real request url =" + request.baseUrl);

            request.setHitCache(false);
            sendRealRequest(request);
        } finally {
            lock.writeLock().unlock();
        }

    }


    public final boolean isPending(FetchRequest request) {
        String requestKey = request.getCacheKey();
        lock.readLock().lock();
        try {
            return pendingRequests.containsKey(requestKey);
        } finally {
            lock.readLock().unlock();
        }
    }


    /**
     * Removes the entry regardless of age, so an expired one is discarded rather than left in the
     * cache. An entry is fresh while no more than CACHE_TIME (10 s) has passed since its cacheTime
     * wall-clock stamp. Stored at t, it is returned when read at t+10000 ms and gives null at
     * t+10001 ms.
     */
    public final FetchResponse takeCachedResponse(FetchRequest request) {
        String requestKey = request.getCacheKey();
        FetchResponse response = responseCache.remove(requestKey);
        if (response != null && (System.currentTimeMillis() - response.cacheTime) > CACHE_TIME) {
            return null;
        }
        return response;
    }

    /**
     * Registers the request as the first waiter for its key, then passes the call to enqueue with
     * a callback that answers every waiter. Any identical request arriving before that callback
     * joins this call.
     */
    public final void sendRealRequest(final FetchRequest request) {

        request.costInfo.markNetStart();
        // This must come before the call is issued, so that the callback, however fast, finds the
        // key in pendingRequests and notifies this request. Without it, completeRequests would
        // find no list and the caller would never be answered.
        addPending(request);

        IBridgeDataNetApi api = ApiFactory
                .create(request.baseUrl, IBridgeDataNetApi.class);

        // A positive timeoutMillis becomes the connect, read and write timeout. Zero or a negative
        // value passes null timeouts to the API.
        long millis = request.timeoutMillis;
        RequestTimeouts timeouts = null;
        if (millis > 0) {
            timeouts = new RequestTimeouts();
            timeouts.connectTimeout = millis;
            timeouts.readTimeout = millis;
            timeouts.writeTimeout = millis;
        }
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, Response2<String> response) {


                request.costInfo.markNetEnd();
                // A network reply builds a new response from the body and HTTP code and completes
                // all waiters for the key. cacheTime stays 0 and nothing is put into responseCache
                // here.
                FetchResponse value = new FetchResponse();
                value.body = response.body();
                value.status = response.code();
                completeRequests(request.getCacheKey(), value);

            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                LogUtils.error(TAG, "realRequest", t);
                fail(request, t);
            }

        };

        // Method matching ignores case. Anything other than GET or POST fails every waiter for the
        // key at once with an IllegalArgumentException, without a network call.
        if (isGetMethod(request.method)) {
            sendGet(request, api, callback,timeouts);
        } else if (isPostMethod(request.method)) {
            sendPost(request, api, callback,timeouts);
        } else {
            LogUtils.warn(TAG,
                    "not support method:" + request.method);
            fail(request, new IllegalArgumentException("not support method:" + request.method));
        }
    }

    /**
     * Stamps net end only on the request that made the call, then fails every waiter for its key
     * with the given error.
     */
    private void fail(FetchRequest request, Throwable error) {
        request.costInfo.markNetEnd();
        FetchResponse value = new FetchResponse();
        value.error = error;
        failRequests(request.getCacheKey(), value);
    }

    /**
     * Used by the timeout task. It removes just this request from its key's list and returns it,
     * or returns null when the list is gone (the call already finished) or no longer holds it, so
     * a request is not answered twice. An emptied list stays in the map.
     */
    public FetchRequest removePending(FetchRequest request) {

        String key = request.getCacheKey();

        lock.writeLock().lock();
        try {
            List<FetchRequest> requests = pendingRequests.get(key);
            if (requests == null) {

                return null;
            }

            boolean removed = requests.remove(request);
            if (removed) {
                return  request;
            }
            return null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Removing the list hands each waiter to exactly one completion; later arrivals for the same
     * key find no pending entry and start a new call. Waiter callbacks run while the read lock is
     * held.
     */
    public void completeRequests(String key, FetchResponse result) {


        lock.readLock().lock();

        try {

            List<FetchRequest> requests = pendingRequests.remove(key);
            if (requests != null) {
                for (FetchRequest success : requests) {
                    success.onSuccess(result);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Failure counterpart of completeRequests, with the same rule of removing the key's whole
     * list.
     */
    public void failRequests(String key, FetchResponse result) {
        lock.readLock().lock();
        try {
            List<FetchRequest> requests = pendingRequests.remove(key);
            if (requests != null) {
                for (FetchRequest success : requests) {
                    success.onFailure(result);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }


    public final void sendPost(FetchRequest request, IBridgeDataNetApi api,
                          Callback<String> callback, RequestTimeouts timeouts) {

        api.fetchPost(request.path,request.needAddCommonParams,request.headers,request.params,timeouts)
                .enqueue(callback);
    }

    public final void sendGet(FetchRequest request, IBridgeDataNetApi api,
                         Callback<String> callback, RequestTimeouts timeouts) {

        api.fetchGet(request.path,request.needAddCommonParams,request.headers,request.params,timeouts)
                .enqueue(callback);
    }


    /**
     * Creates the waiter list on the first add for a key and appends to it afterwards. The write
     * lock keeps the get-then-put from racing with another add for the same key.
     */
    public final void addPending(FetchRequest request) {
        lock.writeLock().lock();
        String key = request.getCacheKey();
        try {
            List<FetchRequest> requests = pendingRequests.get(key);
            if (requests == null) {
                requests = new ArrayList<>();
                pendingRequests.put(key, requests);
            }
            requests.add(request);

        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean isGetMethod(String method) {
        return "get".equalsIgnoreCase(method);
    }

    public final boolean isPostMethod(String method) {
        return "post".equalsIgnoreCase(method);
    }


    private static final String TAG = "RequestEngine";
    private static final int ERROR_NET_BLOCK = -106;
    /**
     * Freshness window for responseCache entries, in milliseconds (10 s).
     */
    private static final int CACHE_TIME = 10 * 1000;
    private static final int MAX_CACHE_MEMORY = 1024 * 1024 * 1;

    /**
     * 请求的返回结果
     */
    public class FetchResponse {

        public String body;
        public int status;
        public Throwable error;
        /**
         * Wall-clock millis compared against CACHE_TIME by takeCachedResponse. Responses built by
         * the network and failure paths here leave it at 0.
         */
        public long cacheTime;
    }

    /**
     * One bridge fetch with its callback and timing. The cache key is computed once at
     * construction and stored, so later changes to the passed headers list or params map don't
     * alter it.
     */
    public static class FetchRequest {
        public final String baseUrl;
        public final String path;
        public final String method;
        public final Map<String, String> params;
        public final List<Header2> headers;
        public final long timeoutMillis;
        public final FetchCallback callback;
        public final CostInfo costInfo;
        public final String cacheKey;
        public boolean hitCache = false;
        public final boolean needAddCommonParams;
        /**
         * The tag is 0 for non-singleton requests, so identical ones share a key. A singleton
         * request stores the current millis, giving it a key that only another singleton built in
         * the same millisecond could match.
         */
        public final long randomTag;
        /**
         * Orders headers by name, ignoring case, so the key doesn't depend on the order the
         * headers arrived in.
         */
        public Comparator<Header2> headerComparator = new Comparator<Header2>() {
            @Override
            public int compare(Header2 o1, Header2 o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        };

        public String getCacheKey() {
            return cacheKey;
        }

        public boolean isHitCache() {
            return hitCache;
        }

        public void setHitCache(boolean hitCache) {
            this.hitCache = hitCache;
        }

        /**
         * Calls the caller's callback first, then stamps the end time, so total cost includes the
         * callback's time. The reported errorCode is the HTTP status for HttpStatusException (408
         * for a timeout), -106 for NetworkException and 1001 otherwise. The hit-cache flag is
         * reported as false.
         */
        public void onFailure(FetchResponse result) {
            callback.onFailure(this, result);
            costInfo.markEnd();
            LogUtils.info(TAG,
                    "onSuccess request url:" + baseUrl + ",costInfo:" + costInfo.summary());
            int errorCode = 1001;
            if (result.error instanceof HttpStatusException) {
                HttpStatusException httpStatusException = (HttpStatusException) result.error;
                errorCode = httpStatusException.getStatusCode();
            } else if (result.error instanceof NetworkException) {
                errorCode = ERROR_NET_BLOCK;
            }

            reportFetchEvent(errorCode, false, getCacheCost(), getNetCost(), getTotalCost(), baseUrl, path);
        }

        /**
         * These are differences of uptime stamps, and a stamp that was never set stays 0. For a
         * cache hit neither net stamp is set, so net cost is 0 - 0 = 0.
         */
        public final long getNetCost() {
            return this.costInfo.netEndTime - this.costInfo.netStartTime;

        }

        public final long getTotalCost() {
            return this.costInfo.endTime - this.costInfo.startTime;

        }

        public final long getCacheCost() {
            return this.costInfo.cacheEndTime - this.costInfo.cacheStartTime;

        }

        /**
         * Follows the same order as onFailure: callback, then end stamp, then a report with
         * errorCode 0 and the current hitCache flag.
         */
        public void onSuccess(FetchResponse result) {
            callback.onResponse(this, result);
            costInfo.markEnd();
            reportFetchEvent(0, isHitCache(), getCacheCost(), getNetCost(), getTotalCost(), baseUrl, path);
            LogUtils.info(TAG,
                    "onSuccess request url:" + baseUrl + ",costInfo:" + costInfo.summary());
        }

        /**
         * The start time is stamped here, so total cost covers everything from construction to
         * delivery.
         */
        public FetchRequest(String baseUrl, String path, String method, boolean needCommonParams,
                            List<Header2> headers, Map<String, String> params, long timeoutMillis, boolean isSingleton, FetchCallback callback) {
            this.baseUrl = baseUrl;
            this.path = path;
            this.method = method;
            this.randomTag = (isSingleton ? System.currentTimeMillis() : 0);
            this.needAddCommonParams = needCommonParams;
            this.headers = headers;
            this.params = params;
            this.callback = callback;
            this.timeoutMillis = timeoutMillis;
            this.costInfo = new CostInfo();
            this.costInfo.markStart();
            this.cacheKey = buildCacheKey();
        }

        /**
         * Builds a canonical string from every field that defines the call. For example, base B,
         * path /x, method GET, common params false, tag 0, headers [Y:2, x:1] and params {z:1,
         * k:2} give
         * {baseUrl:B,path:/x,method:get,needAddCommonParams:false,mRandom:0,header:{x:1,Y:2},params:{k:2,z:1}}.
         * method must be non-null because of toLowerCase.
         */
        public final String buildCacheKey() {
            StringBuilder key = new StringBuilder();
            key.append("{");
            key.append("baseUrl:").append(baseUrl);

            if (!TextUtils.isEmpty(path)) {
                key.append(",path:").append(path);
            }

            key.append(",method:").append(method.toLowerCase());

            key.append(",needAddCommonParams:").append(this.needAddCommonParams);
            key.append(",mRandom:").append(randomTag);
            if (headers != null && headers.size() > 0) {
                // Sorts the caller's list in place, so the headers later sent with the request are
                // in this order too.
                Collections.sort(headers, headerComparator);
                key.append(",header:");
                key.append("{");
                boolean hasHeader = false;
                for (Header2 header : headers) {
                    key.append(header.getName()).append(":").append(header.getValue()).append(",");
                    hasHeader = true;
                }
                // Drops the trailing comma after the last name:value pair.
                if (hasHeader) {
                    key.deleteCharAt(key.length() - 1);
                }
                key.append("}");
            }

            if (params != null && params.size() > 0) {
                // A TreeMap yields params in natural key order, independent of the input map's
                // iteration order.
                TreeMap<String, String> sortParams = new TreeMap<>();
                sortParams.putAll(params);
                key.append(",params:");
                key.append("{");

                boolean hasParam = false;
                for (Map.Entry<String, String> stringStringEntry : sortParams.entrySet()) {
                    key.append(stringStringEntry.getKey()).append(":").append(stringStringEntry.getValue()).append(",");
                    hasParam = true;
                }
                if (hasParam) {
                    key.deleteCharAt(key.length() - 1);
                }
                key.append("}");
            }

            key.append("}");
            return key.toString();
        }
    }


    /**
     * Sends one bw_event_fetch_jsb event, with errorCode and the cache flag as categories, the
     * three costs as metrics, and base URL and path as extras. A JSON failure only prints the
     * stack trace.
     */
    public static void reportFetchEvent(int errorCode, boolean isHitCache, long cacheTime, long netTime, long total, String baseUrl, String apiPath) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            category.put("errorCode", errorCode);
            category.put("cache", isHitCache ? 1 : 0);

            metric.put("cacheTime", cacheTime);
            metric.put("netTime", netTime);
            metric.put("total", total);


            extra.put("baseUrl", baseUrl);
            extra.put("path", apiPath);


            EventReporter.report("bw_event_fetch_jsb", category, metric, extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds uptime stamps from SystemClock.uptimeMillis for each phase. Unset stamps are 0, and
     * uptime doesn't advance during deep sleep.
     */
    public static class CostInfo {
        public long startTime;
        public long cacheStartTime;
        public long cacheEndTime;
        public long netStartTime;
        public long netEndTime;
        public long endTime;

        public String summary() {
            return "cache cost=" + (cacheEndTime - cacheStartTime) +
                    ",net cost=" + (netEndTime - netStartTime) +
                    ",total=" + (endTime - startTime);
        }

        public void markEnd() {
            endTime = SystemClock.uptimeMillis();
        }

        public void markNetEnd() {
            netEndTime = SystemClock.uptimeMillis();
        }

        public void markCacheEnd() {
            cacheEndTime = SystemClock.uptimeMillis();
        }

        public void markStart() {
            startTime = SystemClock.uptimeMillis();
        }

        public void markCacheStart() {
            cacheStartTime = SystemClock.uptimeMillis();
        }

        public void markNetStart() {
            netStartTime = SystemClock.uptimeMillis();
        }
    }


    /**
     * Receives the outcome of a request, called from FetchRequest.onSuccess or onFailure each time
     * one is delivered.
     */
    public interface FetchCallback {
        void onResponse(FetchRequest request, FetchResponse response);

        void onFailure(FetchRequest request, FetchResponse result);
    }

    /**
     * Only positive timeouts are scheduled, and the task is not cancelled when the call finishes.
     * For example, a joiner with timeoutMillis 3000 whose shared call is still pending 3000 ms
     * later is removed from the waiter list and failed with HttpStatusException 408 on the timeout
     * thread. If the call completed first, removePending returns null and nothing happens.
     */
    public final void scheduleTimeout(final FetchRequest request) {
        if (request.timeoutMillis > 0) {
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FetchRequest pendingRequest = removePending(request);
                    if (pendingRequest != null && pendingRequest.callback != null) {
                        LogUtils.warn(TAG, "the request url =" + pendingRequest.baseUrl + "  timeout");
                        request.costInfo.markNetEnd();
                        FetchResponse value = new FetchResponse();
                        value.error = new HttpStatusException(408, "timeOut");
                        pendingRequest.onFailure(value);
                    }
                }
            }, request.timeoutMillis);
        }
    }
}
