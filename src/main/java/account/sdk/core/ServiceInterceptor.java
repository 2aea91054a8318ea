/*
 * RPC interceptor registered by AccountInitializer. Before each call it adds an SDK version
 * header. After each call it reads the result's baseResp field by reflection and, on error type 5
 * with code 2, runs the static onSessionExpired callback if one is set. Both hooks return true,
 * and onInvokeError does nothing.
 */
package account.sdk.core;

import com.taldatec.user.comm_base.proto.PB_Base$BaseError;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.interceptor.RpcInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceInterceptor implements RpcInterceptor {

    public final void setOnSessionExpired(@Nullable Function0<Unit> onSessionExpired) {
        // Stored in a static field, so the last value set through any instance applies to all;
        // null removes the callback.
        ServiceInterceptor.onSessionExpired = onSessionExpired;
    }

    @Override()
    public boolean beforeInvoke(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] params, @NotNull RpcRequestConfig modifier, @NotNull String op) {
        modifier.putHeader("dali-account-sdk-version", "1.1.1-alpha.1");
        return true;
    }

    @Override()
    public boolean afterInvoke(@NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object result, @NotNull ThreadLocal<?> resultReset, @NotNull Map<String, String> headers, @NotNull String op) throws IllegalAccessException {
        if (result == null) {
            return true;
        }
        Field field = null;
        try {
            // getDeclaredField only sees fields declared on the result's own class, not inherited
            // ones. A result without such a field is passed through unchanged.
            field = result.getClass().getDeclaredField("baseResp");
        } catch (NoSuchFieldException e) {
            // response without a baseResp field
        }
        Object value;
        if (field != null) {
            // field.get can throw IllegalAccessException, which this method declares and lets
            // propagate to its caller.
            value = field.get(result);
        } else {
            value = null;
        }
        PB_Base$BaseResp resp = value instanceof PB_Base$BaseResp ? (PB_Base$BaseResp) value : null;
        if (resp != null) {
            PB_Base$BaseError error = resp.error;
            // error type 5 with code 2 means the session is no longer valid
            if (error != null && error.type == 5 && error.code == 2) {
                // The callback is read into a local once, so the null check and the invoke use the
                // same function even if the static field changes in between.
                Function0<Unit> callback = onSessionExpired;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        return true;
    }

    @Override()
    public void onInvokeError(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException ex, @NotNull String op) {
    }

    @Nullable
    public static Function0<Unit> onSessionExpired;
    public static final ServiceInterceptor instance = new ServiceInterceptor();
}
