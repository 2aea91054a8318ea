/*
 * Narrows the Interceptor contract to the SDK's own services and supplies default bodies in the
 * nested Defaults class. Implementers forward to these for callbacks they do not customize. The
 * defaults let every call through and ignore errors, and isEnabledFor is the one shared rule
 * deciding which service classes the SDK interceptors act on.
 */
package app.interceptor;

import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.interceptor.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.common.CommonApiClient;
import service.query.ApiClient;

import kotlin.jvm.internal.Intrinsics;

public interface SdkInterceptor extends Interceptor {

    /**
     * Static helpers that take the interceptor as their first argument, so any implementer can
     * reuse them from its own overrides.
     */
    public static final class Defaults {

        public static boolean onRequest(@NotNull SdkInterceptor sdkInterceptor, @NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] parameters, @NotNull RpcRequestConfig rpcRequestConfig, @NotNull String operationType) {
            Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            Intrinsics.checkNotNullParameter(rpcRequestConfig, "modifier");
            Intrinsics.checkNotNullParameter(operationType, "operationType");
            // Default request hook: changes nothing and lets the call continue.
            return true;
        }

        public static boolean onResponse(@NotNull SdkInterceptor sdkInterceptor, @NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object response, @NotNull ThreadLocal<?> resultReset, @NotNull Map<String, String> headers, @NotNull String operationType) {
            Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(resultReset, "resultReset");
            Intrinsics.checkNotNullParameter(headers, "headers");
            Intrinsics.checkNotNullParameter(operationType, "operationType");
            // Default response hook: ignores the response and returns true.
            return true;
        }

        public static void onError(@NotNull SdkInterceptor sdkInterceptor, @NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException serviceException, @NotNull String operationType) {
            Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(serviceException, "error");
            Intrinsics.checkNotNullParameter(operationType, "operationType");
        }

        /**
         * True when the class returned by ApiClient.getService() or CommonApiClient.getService()
         * is serviceClass itself or a subtype of it, so an interface of either service also
         * counts; anything else returns false.
         */
        public static boolean isEnabledFor(@NotNull SdkInterceptor sdkInterceptor, @NotNull Class<?> serviceClass) {
            Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
            return serviceClass.isAssignableFrom(ApiClient.getService()) || serviceClass.isAssignableFrom(CommonApiClient.getService());
        }
    }
}
