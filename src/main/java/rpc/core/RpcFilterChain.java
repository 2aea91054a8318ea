package rpc.core;

import java.util.Map;

/**
 * What the invocations of one service share: the client's options, the module's request config
 * (base URL, timeouts, headers and params every call of the service carries) and the biz-param
 * matching of RpcBizParams ("key" or "key=value", looked up in the headers, then the query).
 */
public class RpcFilterChain {
    private final AdapterFactory factory;
    private final RpcRequestConfig requestConfig;

    public RpcFilterChain(AdapterFactory factory) {
        this.factory = factory;
        this.requestConfig = new RpcRequestConfig(factory);
    }

    public RpcOptions getOptions() {
        return factory.getOptions();
    }

    public RpcRequestConfig getRequestConfig() {
        return requestConfig;
    }

    /** The whole call may take as long as connecting, writing and reading together. */
    public long getTimeout() {
        return requestConfig.getConnectTimeout() + requestConfig.getWriteTimeout() + requestConfig.getReadTimeout();
    }

    /** A null matcher matches every request. */
    public boolean matches(String matcher, Map<String, String> headers, Map<String, String> queryParams) {
        if (matcher == null) {
            return true;
        }
        int eq = matcher.indexOf('=');
        String key = eq < 0 ? matcher : matcher.substring(0, eq);
        String value = eq < 0 ? null : matcher.substring(eq + 1);
        String found = headers != null && headers.containsKey(key) ? headers.get(key)
                : queryParams != null ? queryParams.get(key) : null;
        if (value == null) {
            return (headers != null && headers.containsKey(key)) || (queryParams != null && queryParams.containsKey(key));
        }
        return value.equals(found);
    }
}
