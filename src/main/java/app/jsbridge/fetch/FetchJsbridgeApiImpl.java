/*
 * Turns a JS-bridge fetch call into a FetchEngine request and writes the outcome back to JS. fetch
 * splits the URL into base and path with UrlParts, then rejects non-network URLs and methods other
 * than GET or POST with code 0. It parses the JSON header and parameter strings into Header2
 * objects and a map. It then builds a FetchRequest whose callback fills one shared JSONObject and
 * passes it to context.callback.
 */
package app.jsbridge.fetch;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.sdk.bridge.core.model.JsBridgeContext;
import app.bridge.BridgeResult.JsResponses;
import app.net.exception.HttpStatusException;
import app.net.exception.NetworkException;
import app.net.header.Header2;
import app.util.LogUtils;
import app.util2.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchJsbridgeApiImpl implements FetchHandler {

    private static final String TAG = "FetchJsbridgeApiImplement";
    private static final int ERROR_NET_BLOCK = -106;
    private static final int ERROR_OTHER = 1001;

    @Override
    public void fetch(final JsBridgeContext context, String jsUrl, String method, String header, String getParams, String postParams, boolean needCommonParams,
                      final long recvJsFirstTime, long timeOutMills, boolean randomTag) {

        // Wall-clock time of this call, returned to JS as recvJsCallTime alongside recvJsFirstTime
        // and respJsTime.
        final long recvJsCallTime = System.currentTimeMillis();

        final JSONObject result = new JSONObject();
        UrlParts urlParts = new UrlParts(jsUrl);
        urlParts.parse();

        String baseUrl = urlParts.getBaseUrl();
        String path = urlParts.getPath();

        // UrlParts leaves baseUrl and path null for non-http input or a parse error, and
        // URLUtil.isNetworkUrl(null) is false. Such URLs end here with code 0 and "url is error".
        if (!URLUtil.isNetworkUrl(baseUrl) || path == null) {
            try {
                result.put("code", 0);
                context.callback(JsResponses.build(result, "url is error"));
            } catch (Exception e) {
                LogUtils.error(TAG, "fetch callback error", e);
            }
            return;
        }

        path = urlParts.getPath();
        List<Header2> headers = parseHeaders(header);

        boolean getRequest = isGetMethod(method);
        boolean postRequest = isPostMethod(method);

        // Methods are matched ignoring case. The original spelling still goes into FetchRequest,
        // where the cache key lowercases it.
        if (!getRequest && !postRequest) {
            try {
                result.put("code", 0);
                context.callback(JsResponses.build(result, "method is error"));
            } catch (Exception e) {
                LogUtils.error(TAG, "fetch callback error", e);
            }
            return;
        }
        // GET takes its params from getParams and POST from postParams. A null or malformed JSON
        // string yields an empty map.
        Map<String, String> params = parseParams(getParams, postParams, getRequest);


        // Both branches write into the same result object and answer JS once per delivery.
        // Failures while building or sending the reply are only logged.
        FetchEngine.FetchCallback fetchCallback = new FetchEngine.FetchCallback() {
            @Override
            public void onResponse(FetchEngine.FetchRequest request, FetchEngine.FetchResponse response) {
                try {
                    int statusCode = response.status;
                    String realData = response.body;
                    result.put("code", 1);
                    result.put("status", statusCode);
                    result.put("response", realData);
                    result.put("cacheTime", response.cacheTime);
                    // This is 1 when the result came from responseCache or from joining an
                    // identical in-flight call, and 0 when this request made the network call
                    // itself.
                    result.put("hitPrefetch", request.isHitCache() ? 1 : 0);
                    result.put("recvJsCallTime", recvJsCallTime);
                    long respJsTime = System.currentTimeMillis();
                    result.put("respJsTime", respJsTime);
                    result.put("recvJsFirstTime", recvJsFirstTime);
                    context.callback(JsResponses.build(result, "success"));
                } catch (Exception e) {
                    LogUtils.error(TAG, "onResponse", e);
                }
            }

            @Override
            public void onFailure(FetchEngine.FetchRequest request, FetchEngine.FetchResponse response) {
                try {
                    result.put("code", 0);
                    Throwable t = response.error;
                    if (t instanceof HttpStatusException) {
                        HttpStatusException httpStatusException = (HttpStatusException) t;
                        int status = httpStatusException.getStatusCode();
                        result.put("status", status);
                    }
                    result.put("error_code", t instanceof NetworkException ? ERROR_NET_BLOCK : ERROR_OTHER);

                    context.callback(JsResponses.build(result, "network error"));
                } catch (Exception e) {
                    LogUtils.error(TAG, "onFailure", e);
                }
            }
        };

        // randomTag becomes FetchRequest's isSingleton, which decides whether this call may share
        // a network request with identical ones.
        FetchEngine.FetchRequest request =
                new FetchEngine.FetchRequest(baseUrl, path, method, needCommonParams, headers,
                        params, timeOutMills, randomTag, fetchCallback);

        FetchEngine.getInstance().request(request);
    }


    public final boolean isGetMethod(String method) {
        return "get".equalsIgnoreCase(method);
    }

    public final boolean isPostMethod(String method) {
        return "post".equalsIgnoreCase(method);
    }

    /**
     * 获取请求参数
     */
    public final Map<String, String> parseParams(String paramsGet, String paramPost, boolean isGet) {
        // Values are read with optString, so a nested object or array arrives as its JSON text.
        // Null or malformed input is swallowed by the catch and yields an empty map.
        String params = paramsGet;
        if (!isGet) {
            params = paramPost;
        }
        Map<String, String> inputParams = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                inputParams.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
        }

        return inputParams;
    }

    /**
     * 获取Header
     *
     * @param jsonHeader 基础header
     */
    @NonNull
    public final List<Header2> parseHeaders(String jsonHeader) {
        List<Header2> headers = new ArrayList<>();
        // Empty or malformed header JSON yields an empty list rather than an error. Each key
        // becomes one Header2 whose value is read as a string.
        if (TextUtils.isEmpty(jsonHeader)) {
            return headers;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonHeader);
        } catch (JSONException e) {
            e.printStackTrace();
            return headers;
        }
        Iterator<String> keyIterator = jsonObject.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            headers.add(new Header2(key, jsonObject.optString(key)));
        }

        return headers;
    }

    /**
     * Splits an http URL into a scheme-host-port prefix ending in "/" and the remaining path plus
     * query. Both fields stay null until parse succeeds.
     */
    public static class UrlParts {
        public String baseUrl;
        public String path;
        public String url;

        public UrlParts(String url) {
            this.url = url;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getPath() {
            return path;
        }

        public UrlParts parse() {
            // Input that UrlUtils.isHttpUrl rejects is returned unchanged, leaving both parts null
            // for fetch to reject.
            if (!UrlUtils.isHttpUrl(url)) {
                return this;
            }
            try {
                URL fullUrl = new URL(url);
                String protocol = fullUrl.getProtocol();
                String authority = fullUrl.getHost();
                StringBuilder baseUrl = new StringBuilder();
                int port = 0;
                if (null != authority) {
                    port = fullUrl.getPort();
                    if (null != protocol) {
                        baseUrl.append(protocol).append("://");
                    }
                    baseUrl.append(authority);
                    if (port > 0) {
                        baseUrl.append(':').append(port);
                    }
                    baseUrl.append("/");
                }
                this.baseUrl = baseUrl.toString();
                // The fragment is dropped. The path keeps its leading "/", even though baseUrl
                // already ends in "/".
                this.path = fullUrl.getPath() + (fullUrl.getQuery() == null ? "" : ("?" + fullUrl.getQuery()));
            } catch (Throwable e) {
                LogUtils.error(TAG, "", e);
            }
            return this;
        }
    }

}
