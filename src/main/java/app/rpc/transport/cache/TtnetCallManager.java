/*
 * Turns each RpcRequest into an ApiCall on an API instance built per base URL, runs it
 * synchronously or asynchronously, and converts the result into an RpcResponse. createCall
 * registers every call it builds in activeCalls under the request id so cancel can reach it, and
 * each completion path removes it again. Timing goes through logCall: failures at once, successes
 * when the response body stream is closed, or immediately when there is no body.
 */
package app.rpc.transport.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.rpc.transport.ttnet.RetrofitApi;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.lib.http.factory.ApiFactory;
import app.lib.http.record.ApiCallRecord;
import app.lib.http.record.RequestTimeouts;
import app.lib.monitor.api.call.log.CallLogger;
import app.lib.monitor.api.call.log.CallRecord;
import app.lib.monitor.api.call.log.RequestOptions;
import app.lib.monitor.api.call.log.url.UrlParser;
import app.lib.net.ApiCall;
import app.lib.net.CallResponse;
import app.lib.net.Callback;
import app.lib.net.CancelableCall;
import app.lib.net.client.Header;
import app.lib.net.client.RawResponse;
import app.lib.net.intercept.Interceptor;
import app.lib.net.mime.FilePart;
import app.lib.net.mime.MultipartBody;
import app.lib.net.mime.RequestBodyPart;
import app.lib.net.mime.ResponseBody;
import app.lib.net.mime.SourceBody;
import app.lib.net.mime.StringBody;
import app.lib.rpc.RpcConfig;
import app.lib.rpc.body.PartEntry;
import app.lib.rpc.common.RpcStrings;
import rpc.core.RequestConfig;
import app.rpc.transport.CloseListener;
import app.rpc.transport.ResponseCallback;
import app.rpc.transport.RpcRequest;
import app.rpc.transport.RpcResponse;
import app.rpc.transport.TransportClient;
import app.lib.rpc.util.StringUtils;

public class TtnetCallManager implements TransportClient {
    /**
     * Read only when getApi builds an instance for a base URL that is not cached, and passed to
     * ApiFactory.create.
     */
    public static volatile List<Interceptor> interceptors;
    /**
     * API instances keyed by base URL, held weakly so the cache does not keep them alive; a
     * cleared entry is rebuilt on the next lookup.
     */
    public Map<String, WeakReference<RetrofitApi>> apiCache = new ConcurrentHashMap<>(4);
    /**
     * Calls in flight, keyed by request id; weak references let a finished call be collected even
     * before its entry is removed.
     */
    public Map<Integer, WeakReference<ApiCall<ResponseBody>>> activeCalls = new ConcurrentHashMap<>(4);

    public TtnetCallManager(RpcConfig rpcConfig) {
    }

    public final RetrofitApi getApi(String url) {
        WeakReference<RetrofitApi> actualRef = apiCache.get(url);
        RetrofitApi api = actualRef == null ? null : actualRef.get();

        // Covers both a missing key and a reference whose instance has been collected; the new
        // reference overwrites the stale entry.
        if (api == null) {
            api = ApiFactory.create(url, interceptors, null).create(RetrofitApi.class);
            actualRef = new WeakReference<>(api);
            apiCache.put(url, actualRef);
        }
        return api;
    }

    @Override
    public RpcResponse execute(final RpcRequest request) throws Exception {
        ApiCall<ResponseBody> call = null;
        try {
            call = createCall(request);
            CallResponse<ResponseBody> response = call.execute();
            return parseResponse(call, response);
        } catch (Throwable throwable) {
            logFailure(call, throwable);
            throw throwable;
        } finally {
            activeCalls.remove(request.getRequestId());
        }
    }

    @Override
    public void cancel(int requestId) {
        // Cancels only a live call that is not already canceled, then drops the entry whether or
        // not anything was found.
        WeakReference<ApiCall<ResponseBody>> callRef = activeCalls.get(requestId);
        if (callRef != null && callRef.get() != null && !callRef.get().isCanceled()) {
            callRef.get().cancel();
        }
        activeCalls.remove(requestId);
    }

    @Override
    public void enqueue(final RpcRequest request, final ResponseCallback responseCallback) throws Exception {
        final int requestId = request.getRequestId();
        final ApiCall<ResponseBody> call = createCall(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(ApiCall<ResponseBody> call, CallResponse<ResponseBody> response) {
                // parsed separates a failure in parseResponse, which is reported to onError and
                // logged, from an exception thrown by the caller's onResponse, which is caught
                // here without being reported.
                boolean parsed = false;
                try {
                    RpcResponse rpcResponse = parseResponse(call, response);
                    parsed = true;
                    responseCallback.onResponse(rpcResponse);
                } catch (Exception e) {
                    if (!parsed) {
                        responseCallback.onError(e);
                        logFailure(call, e);
                    }
                } finally {
                    activeCalls.remove(requestId);
                }
            }

            @Override
            public void onFailure(ApiCall<ResponseBody> call, Throwable throwable) {
                // The error callback runs first; the finally block still logs and unregisters even
                // if onError throws.
                try {
                    responseCallback.onError(throwable);
                } finally {
                    logFailure(call, throwable);
                    activeCalls.remove(requestId);
                }
            }
        });
    }

    public final ApiCall<ResponseBody> createCall(RpcRequest request) throws Exception {
        final int requestId = request.getRequestId();
        String rawUrl = request.getUrl();
        boolean needsCommonParams = request.isNeedsAuth();

        RequestConfig config = request.getConfig();
        List<Header> headers = new LinkedList<>();
        // A mutable copy, so nothing UrlParser.parse or the API call does to this map reaches the
        // request config.
        Map<String, String> queryMapper = new LinkedHashMap<>(config.getQueryParams());

        // Timeouts are copied from the request onto a RequestTimeouts passed to every call kind.
        RequestOptions timeouts = new RequestTimeouts();
        timeouts.connectTimeout = request.getConnectTimeout();
        timeouts.readTimeout = request.getReadTimeout();
        timeouts.writeTimeout = request.getWriteTimeout();

        Map<String, String> configHttpParams = config.getHeaders();
        for (Map.Entry<String, String> entry : configHttpParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Headers with a null name or value are skipped.
            if (key != null && value != null) {
                headers.add(new Header(key, value));
            }
        }

        // The raw URL is split into a base URL, which keys the API cache, and the remaining part,
        // which is passed to the call together with queryMapper.
        Pair<String, String> urlPair = UrlParser.parse(rawUrl, queryMapper);
        String baseUrl = urlPair.first;
        String partialUrl = urlPair.second;

        RetrofitApi api = getApi(baseUrl);
        ApiCall<ResponseBody> call;
        // Three call kinds: a POST with form fields, a POST with a body from buildRequestBody, and
        // everything else as a GET.
        if (request.isPost()) {
            if (config.isForm()) {
                Map<String, String> fields = new LinkedHashMap<>(config.getFormFields());
                call = api.form(needsCommonParams, partialUrl, queryMapper, fields, headers, timeouts);
            } else {
                RequestBodyPart body = buildRequestBody(config);
                call = api.post(needsCommonParams, partialUrl, queryMapper, body, headers, timeouts);
            }
        } else {
            call = api.get(needsCommonParams, partialUrl, queryMapper, headers, timeouts);
        }
        // Registered only once the call exists, so a failure above leaves nothing in activeCalls.
        activeCalls.put(requestId, new WeakReference<>(call));
        return call;
    }

    public final RequestBodyPart buildRequestBody(RequestConfig config) {
        RequestBodyPart body;
        // Multipart bodies take form fields, then files, then raw parts, in that order; a field is
        // kept only when RpcStrings.isNotEmpty accepts both its name and value.
        if (config.isMultipart()) {
            MultipartBody mBody = new MultipartBody();
            body = mBody;
            for (Map.Entry<String, String> field : config.getFormFields().entrySet()) {
                String name = field.getKey();
                String value = field.getValue();
                if (RpcStrings.isNotEmpty(name) && RpcStrings.isNotEmpty(value)) {
                    mBody.addPart(name, new StringBody(value));
                }
            }
            for (Map.Entry<String, File> entry : config.getFiles().entrySet()) {
                String name = entry.getKey();
                File file = entry.getValue();
                if (file != null) {
                    // A file whose key RpcStrings.isEmpty reports as empty takes the file's own
                    // name, such as report.txt; null files are skipped.
                    if (RpcStrings.isEmpty(name)) {
                        name = file.getName();
                    }
                    mBody.addPart(name, new FilePart(null, file));
                }
            }
            for (PartEntry entry : config.getParts()) {
                mBody.addPart(entry.getName(), new SourceBody(entry.getContentType(), entry.getBody(), entry.getSize()));
            }
        } else {
            // Outside multipart only the first part is sent, with its content type; with no parts
            // the body is RpcStrings.EMPTY_BODY with no content type.
            List<PartEntry> parts = config.getParts();
            body = (parts.size() == 0)
                    ? new SourceBody(null, RpcStrings.EMPTY_BODY)
                    : new SourceBody(parts.get(0).getContentType(), parts.get(0).getBody());
        }
        return body;
    }

    public RpcResponse parseResponse(final ApiCall<ResponseBody> call, final CallResponse<ResponseBody> ttResponse) {
        // Taken before parsing, so the reported receive time is when the response reached this
        // method, not when the body was read.
        final long receiveTime = System.currentTimeMillis();
        final RawResponse raw = ttResponse.getRaw();
        ResponseBody body = ttResponse.getBody();

        CallbackResponseBody rpcBody;
        Map<String, String> headerMap;
        String msg;

        // Fires logSuccess once the caller closes the body stream, so the logged end time covers
        // reading the body.
        final CloseListener closeListener = new CloseListener() {
            @Override
            public void onClosed() {
                logSuccess(call, raw, receiveTime);
            }
        };

        rpcBody = body == null ? null : new CallbackResponseBody(body, closeListener);

        headerMap = new LinkedHashMap<>();
        if (raw.getHeaders() != null) {
            // Headers are flattened to one value per name; for a repeated name the last value
            // wins.
            for (Header header : raw.getHeaders()) {
                headerMap.put(header.getName(), header.getValue());
            }
        }
        msg = ttResponse.getRaw().getStatusMessage();
        // The Reason-Phrase header is used only when the status message is empty and the response
        // was not successful.
        if (TextUtils.isEmpty(msg) && !ttResponse.isSuccessful()) {
            msg = headerMap.get("Reason-Phrase");
        }
        int statusCode = ttResponse.getStatusCode();
        // Without a body there is nothing to close, so the call is reported as finished now
        if (rpcBody == null) {
            closeListener.onClosed();
        }
        RpcResponse.Builder rpcResBuilder = RpcResponse.newBuilder(statusCode);
        rpcResBuilder.setStatusMessage(msg);
        rpcResBuilder.setHeaders(headerMap);
        rpcResBuilder.setBody(rpcBody);
        return rpcResBuilder.build();
    }

    public void logFailure(ApiCall<ResponseBody> call, Throwable t) {
        long callbackTime = System.currentTimeMillis();
        logCall(call, null, callbackTime, false, t);
    }

    public void logSuccess(ApiCall<ResponseBody> call, RawResponse raw, long receiveTime) {
        logCall(call, raw, receiveTime, true, null);
    }

    public final void logCall(ApiCall<ResponseBody> call, RawResponse raw, long receiveTime, boolean success, Throwable t) {
        long now = System.currentTimeMillis();
        // Detached first, whatever the outcome and whether or not a record is found.
        if (call instanceof CancelableCall) {
            ((CancelableCall) call).detach();
        }
        CallRecord record = null;
        Object tag = raw == null ? null : raw.getTag();
        // A record exists only when the raw response carries an ApiCallRecord as its tag;
        // otherwise nothing is logged.
        if (tag instanceof ApiCallRecord) {
            record = (CallRecord) tag;
            ApiCallRecord apiCallRecord = (ApiCallRecord) record;
            StringUtils.checkNotEmpty(apiCallRecord.requestId);
        }
        if (record != null) {
            record.callbackTime = receiveTime;
            record.endTime = now;
            record.reported = false;
            long beginTime = record.startTime;
            // Duration from the record's start to now, e.g. startTime 1000 and now 1250 give 250.
            long time = record.endTime - beginTime;
            String url = raw.getUrl();
            // The log id comes from the raw headers under X-TT-LOGID and is passed on with the
            // record; failures also pass the throwable.
            String logId = ApiFactory.findHeader(raw.getHeaders(), "X-TT-LOGID");
            if (success) {
                CallLogger.log(time, beginTime, url, logId, record);
            } else {
                CallLogger.log(time, beginTime, url, logId, record, t);
            }
        }
    }
}
