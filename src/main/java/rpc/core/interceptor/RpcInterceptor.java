package rpc.core.interceptor;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;

/**
 * Sees each call of the services it is added for: before it is sent (it may change the request
 * config; false stops the call), after the response arrives (with the response headers), and when
 * it fails.
 */
public interface RpcInterceptor {
    boolean beforeInvoke(Class<?> serviceClass, Method method, Object[] params, RpcRequestConfig modifier, String op);

    boolean afterInvoke(Class<?> serviceClass, Method method, Object result, ThreadLocal<?> resultReset, Map<String, String> headers, String op) throws IllegalAccessException;

    void onInvokeError(Class<?> serviceClass, Method method, ServiceException ex, String op);
}
