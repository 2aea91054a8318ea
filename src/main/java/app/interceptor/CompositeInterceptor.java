/*
 * Combines two interceptors behind one SdkInterceptor. A RequestWrapper built from the SDK config
 * handles the outgoing side, and a ResponseHandler built from the query client handles responses,
 * errors and base-response decoding. Each callback null-checks its arguments and forwards to
 * exactly one of the two, so request logic and response logic never run in the same object.
 */
package app.interceptor;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.query.client.QueryClient;
import app.sdk.config.SdkConfig;

public final class CompositeInterceptor implements SdkInterceptor {
    public final RequestWrapper requestInterceptor;
    public final ResponseHandler responseHandler;

    /**
     * Both delegates are created once here and kept for the life of this object. The client
     * reaches the handler, which holds it only through a weak reference.
     */
    public CompositeInterceptor(@NotNull SdkConfig sdkConfig, @NotNull QueryClient queryClient) {
        Intrinsics.checkNotNullParameter(sdkConfig, "config");
        Intrinsics.checkNotNullParameter(queryClient, "client");
        this.requestInterceptor = new RequestWrapper(sdkConfig);
        this.responseHandler = new ResponseHandler(queryClient);
    }

    @Override
    public boolean onRequest(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] parameters, @NotNull RpcRequestConfig modifier, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Only the request side runs here, and the result of RequestWrapper.onRequest, which ends
        // in true, is passed through unchanged.
        return this.requestInterceptor.onRequest(serviceClass, method, parameters, modifier, operationType);
    }

    @Override
    public boolean onResponse(@NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object response, @NotNull ThreadLocal<?> resultReset, @NotNull Map<String, String> headers, @NotNull String operationType) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(resultReset, "resultReset");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Response may be null, so it is not checked. The handler returns false only when the base
        // response carries an auth key error.
        return this.responseHandler.onResponse(serviceClass, method, response, resultReset, headers, operationType);
    }

    public final int resolveError(@NotNull PB_Base$BaseResp baseResp, @NotNull String methodName) {
        Intrinsics.checkNotNullParameter(baseResp, "baseResp");
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        // Gives outside callers the same code mapping the response path uses: for example, error
        // code 2401 yields -100 and code 1 yields -1.
        return this.responseHandler.resolveError(baseResp, methodName);
    }

    @Override
    public void onError(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException error, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Errors go only to the handler, which logs them just for the ApiClient service.
        this.responseHandler.onError(serviceClass, method, error, operationType);
    }
}
