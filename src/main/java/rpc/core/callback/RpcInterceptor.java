package rpc.core.callback;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;

/**
 * The before, after and exception hooks of a call, as the upload client names them.
 */
public interface RpcInterceptor {
    boolean beforeMethodInvoke(Class<?> serviceClass, Method method, Object[] params, RpcRequestConfig modifier, String operationType);

    boolean afterMethodInvoke(Class<?> serviceClass, Method method, Object result, ThreadLocal<?> resultRest, Map<String, String> headers, String operationType);

    void onMethodException(Class<?> serviceClass, Method method, ServiceException e, String operationType);
}
