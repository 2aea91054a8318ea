package rpc.core.interceptor;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;

/**
 * The request, response and error hooks of a call, as the SDK clients name them.
 */
public interface Interceptor {
    boolean onRequest(Class<?> serviceClass, Method method, Object[] parameters, RpcRequestConfig rpcRequestConfig, String operationType);

    boolean onResponse(Class<?> serviceClass, Method method, Object response, ThreadLocal<?> resultReset, Map<String, String> headers, String operationType) throws IllegalAccessException;

    void onError(Class<?> serviceClass, Method method, ServiceException error, String operationType);
}
