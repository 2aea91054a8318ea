/*
 * Holds the request settings for a call: timeouts, the enabled flag, the common-params flag,
 * serialization, base URL and path, and tagged maps for headers, query values and path values. The
 * constructor seeds timeouts, the enabled flag and the base URL from the adapter factory's
 * RpcOptions. copyFromInvocation instead takes timeouts, base URL and the maps from the filter
 * chain's module-level config, and the path, flags and serialization from the invocation. The
 * merge methods apply the stored additions and removals to a caller's map. extractPathParams moves
 * RpcPath arguments into a map and compacts the remaining arguments.
 */
package rpc.core;

import com.bytedance.rpc.annotation.RpcPath;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import lib.rpc.core.meta.RequestMeta;
import app.rpc.core.util.RpcStrings;

public class RpcRequestConfig {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public boolean enabled;
    public boolean commonParams;
    public RequestMeta serializeType;
    /**
     * urls[0] holds the base URL and urls[1] the path.
     */
    public final String[] urls;
    public final Map<Integer, Map<String, String>> headers;
    public final Map<Integer, Map<String, String>> queryParams;
    public final Map<Integer, Map<String, String>> pathParams;

    public RpcRequestConfig(AdapterFactory adapterFactory) {
        this.commonParams = true;
        this.enabled = true;
        this.urls = new String[2];
        this.headers = new HashMap<>(2);
        this.queryParams = new HashMap<>(2);
        this.pathParams = new HashMap<>(2);
        // A null factory or null options leaves timeouts at 0, enabled and commonParams true, and
        // no base URL.
        RpcOptions options = adapterFactory == null ? null : adapterFactory.getOptions();
        if (options != null) {
            copyOptions(options);
        }
    }

    public void copyOptions(RpcOptions options) {
        this.connectTimeout = options.getConnectTimeout();
        this.readTimeout = options.getReadTimeout();
        this.writeTimeout = options.getWriteTimeout();
        this.enabled = options.isEnabled();
        this.urls[0] = options.getBaseUrl();
    }

    public void setPath(String path) {
        urls[1] = path;
    }

    public String getPath() {
        return urls[1];
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public RequestMeta getSerializeType() {
        return serializeType;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }


    public boolean isCommonParams() {
        return commonParams;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void putQueryParam(String key, String val) {
        putParam(queryParams, key, val);
    }

    public Map<String, String> mergeQueryParams(Map<String, String> origin) {
        return mergeParams(queryParams, origin);
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public String getBaseUrl() {
        return urls[0];
    }

    public void setBaseUrl(String baseUrl) {
        urls[0] = baseUrl;
    }

    public void putHeader(String key, String val) {
        putParam(headers, key, val);
    }

    public Map<String, String> mergeHeaders(Map<String, String> origin) {
        return mergeParams(headers, origin);
    }

    public Map<String, String> mergePathParams(Map<String, String> origin) {
        return mergeParams(pathParams, origin);
    }

    /**
     * Requires the filter chain to supply both a request config and options. The maps are replaced
     * tag by tag rather than merged, so entries added here earlier are cleared when the module
     * config has none for that tag. Returns this.
     */
    public RpcRequestConfig copyFromInvocation(RpcInvocation invocation) {
        RpcRequestConfig moduleConfig = invocation.getFilterChain().getRequestConfig();
        this.connectTimeout = moduleConfig.getConnectTimeout();
        this.readTimeout = moduleConfig.getReadTimeout();
        this.writeTimeout = moduleConfig.getWriteTimeout();
        this.urls[0] = moduleConfig.getBaseUrl();
        this.urls[1] = invocation.getPath();
        this.commonParams = invocation.isCommonParams();
        this.serializeType = invocation.getSerializeType();
        this.enabled = invocation.getFilterChain().getOptions().isEnabled();
        copyParamMap(moduleConfig.headers, this.headers, 0);
        copyParamMap(moduleConfig.headers, this.headers, 1);
        copyParamMap(moduleConfig.queryParams, this.queryParams, 0);
        copyParamMap(moduleConfig.queryParams, this.queryParams, 1);
        copyParamMap(moduleConfig.pathParams, this.pathParams, 0);
        copyParamMap(moduleConfig.pathParams, this.pathParams, 1);
        return this;
    }

    // tag 1 holds added entries, tag 0 holds keys to remove
    public void putParam(Map<Integer, Map<String, String>> targetMap, String key, String val) {
        // A null value records a removal and drops any pending addition; a non-null value does the
        // reverse. A key therefore sits in at most one of the two maps. Keys rejected by
        // RpcStrings.isNotEmpty are ignored.
        if (RpcStrings.isNotEmpty(key)) {
            Map<String, String> add = getOrCreateMap(1, targetMap);
            Map<String, String> remove = getOrCreateMap(0, targetMap);

            if (val == null) {
                add.remove(key);
                remove.put(key, "");
            } else {
                remove.remove(key);
                add.put(key, val);
            }
        }
    }

    /**
     * The target map for a tag is created only when there is something to copy into it; otherwise
     * an existing one is just emptied.
     */
    public final void copyParamMap(Map<Integer, Map<String, String>> originMap, Map<Integer, Map<String, String>> targetMap, int tag) {
        Map<String, String> origin = originMap.get(tag);
        if (origin == null || origin.isEmpty()) {
            Map<String, String> target = targetMap.get(tag);
            if (target != null) {
                target.clear();
            }
        } else {
            Map<String, String> target = getOrCreateMap(tag, targetMap);
            target.clear();
            target.putAll(origin);
        }
    }

    /**
     * Mutates and returns the caller's map when one is given; null gets a fresh HashMap. Removals
     * run after additions, so for example origin {a=1} with add {b=2} and remove {a} gives {b=2}.
     */
    public final Map<String, String> mergeParams(Map<Integer, Map<String, String>> targetMap, Map<String, String> origin) {
        Map<String, String> params = origin == null ? new HashMap<String, String>() : origin;
        Map<String, String> add = targetMap.get(1);
        if (add != null && !add.isEmpty()) {
            params.putAll(add);
        }

        Map<String, String> remove = targetMap.get(0);
        if (remove != null && !remove.isEmpty()) {
            for (String key : remove.keySet()) {
                params.remove(key);
            }
        }
        return params;
    }

    /***
     * invocation的args存在path参数，这里提前解析
     */
    public Object[] extractPathParams(Object[] args, Annotation[][] paramAnnotations, Map<String, String> paths) {
        // Walks the parameters in order. An argument whose first annotation is RpcPath goes into
        // paths under the annotation's value, as String.valueOf text. Class arguments are dropped,
        // and the others are shifted left in place within args, then copied into a new array of
        // the kept count. For example, ("id7", Foo.class, 3) with RpcPath on the first returns
        // [3]. args is overwritten in place and must be at least as long as paramAnnotations.
        int size = 0;
        int len = paramAnnotations.length;
        for (int i = 0; i < len; i++) {
            Annotation[] annotations = paramAnnotations[i];
            if (annotations != null && annotations.length > 0 && annotations[0] instanceof RpcPath) {
                paths.put(((RpcPath) annotations[0]).value(), String.valueOf(args[i]));
            } else if (!(args[i] instanceof Class)) {
                //Class不做参数处理
                if (size < i) {
                    args[size] = args[i];
                }
                size++;
            }
        }

        if (size <= len) {
            Object[] tempArgs = new Object[size];
            if (size > 0) {
                System.arraycopy(args, 0, tempArgs, 0, size);
            }
            return tempArgs;
        }
        return args;
    }

    public Map<String, String> getOrCreateMap(Integer tag, Map<Integer, Map<String, String>> targetMap) {
        Map<String, String> params = targetMap.get(tag);
        if (params == null) {
            params = new HashMap<>(4);
            targetMap.put(tag, params);
        }
        return params;
    }
}
