/*
 * Prepares each outgoing call to the SDK's own services. It points the request at the configured
 * host, adds environment, custom and auth headers, and fills auth and client details into the
 * first call argument by reflection. onRequest drives the work and calls setupField once per
 * field, while the response and error callbacks fall back to the shared defaults. Values come from
 * two sources: the SdkConfig passed in, and the registry's AppAuthInfo, which is read anew for
 * every field.
 */
package app.interceptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.log.CommonLogger;
import app.sdk.config.AppAuthInfo;
import app.sdk.config.SdkConfig;
import app.sdk.prefs.SdkRegistry;

public final class RequestWrapper implements SdkInterceptor {
    public final SdkConfig config;

    /**
     * True when the service class is one of the two SDK API services or a supertype of them; all
     * other services pass through untouched.
     */
    public boolean isEnabledFor(@NotNull Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        return SdkInterceptor.Defaults.isEnabledFor(this, serviceClass);
    }

    /**
     * No response handling happens here; the default returns true without looking at the response.
     */
    @Override
    public boolean onResponse(@NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object response, @NotNull ThreadLocal<?> resultReset, @NotNull Map<String, String> headers, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(resultReset, "resultReset");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        return SdkInterceptor.Defaults.onResponse(this, serviceClass, method, response, resultReset, headers, operationType);
    }

    @Override
    public void onError(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException error, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        SdkInterceptor.Defaults.onError(this, serviceClass, method, error, operationType);
    }

    public RequestWrapper(@NotNull SdkConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public boolean onRequest(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] parameters, @NotNull RpcRequestConfig rpcRequestConfig, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(rpcRequestConfig, "modifier");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // For services outside the SDK nothing is changed, yet the method still returns true.
        if (isEnabledFor(serviceClass)) {
            rpcRequestConfig.setBaseUrl(this.config.getHost());
            // Only the isBoe mode adds the two extra headers. An empty env string falls back to
            // "prod", so with env "" the call gets X-TT-ENV set to prod.
            if (this.config.isBoe()) {
                rpcRequestConfig.putHeader("X-Use-Boe", "1");
                String boeEnv = this.config.getBoeEnv();
                rpcRequestConfig.putHeader("X-TT-ENV", boeEnv.length() > 0 ? boeEnv : "prod");
            }

            ArrayList<Pair<String, String>> customHeaders = this.config.getCustomHeaders();
            // An empty list is turned into null so the loop is skipped. Entries are applied in
            // list order, each name and value as given.
            ArrayList<Pair<String, String>> nonEmptyHeaders = customHeaders.isEmpty() ? null : customHeaders;
            if (nonEmptyHeaders != null) {
                Iterator<Pair<String, String>> it = nonEmptyHeaders.iterator();
                while (it.hasNext()) {
                    Pair<String, String> header = it.next();
                    rpcRequestConfig.putHeader(header.getFirst(), header.getSecond());
                }
            }
            ArrayList<String> customCookie = this.config.getCustomCookie();
            ArrayList<String> nonEmptyCookies = customCookie.isEmpty() ? null : customCookie;
            if (nonEmptyCookies != null) {
                // Each cookie string is put under the Cookie name by its own putHeader call.
                for (String cookie : nonEmptyCookies) {
                    rpcRequestConfig.putHeader("Cookie", cookie);
                }
            }
            AppAuthInfo appAuthInfo = SdkRegistry.getAppAuthInfo();
            String authKey = appAuthInfo != null ? appAuthInfo.getAuthKey() : null;
            // The auth header is put even when no AppAuthInfo is registered, in which case its
            // value is null.
            rpcRequestConfig.putHeader("x-ehq-auth", authKey);
            // The first call argument is taken as the request object. With no arguments it is null
            // and no fields are filled.
            Object request = ArraysKt.firstOrNull(parameters);
            if (request != null) {
                AppAuthInfo appAuthInfo2 = SdkRegistry.getAppAuthInfo();
                // authKey is filled first; a failure here is logged only inside setupField, not
                // again below.
                setupField(request, "authKey", appAuthInfo2 != null ? appAuthInfo2.getAuthKey() : null);
                AppAuthInfo appAuthInfo3 = SdkRegistry.getAppAuthInfo();
                boolean clientInfoSet = setupField(request, "clientInfo", appAuthInfo3 != null ? appAuthInfo3.getClientInfo() : null);
                boolean isJavaClass = isJavaClass(request);
                // A failed clientInfo setup is logged only when the request's class name is not
                // the literal checked by isJavaClass.
                if (!clientInfoSet && !isJavaClass) {
                    CommonLogger.instance.debug("QRequestWrapper", "preHandle", "setup clientInfo fail");
                }
                AppAuthInfo appAuthInfo4 = SdkRegistry.getAppAuthInfo();
                boolean productInfoSet = setupField(request, "productInfo", appAuthInfo4 != null ? appAuthInfo4.getProductInfo() : null);
                boolean isJavaClass2 = isJavaClass(request);
                if (!productInfoSet && !isJavaClass2) {
                    CommonLogger.instance.debug("QRequestWrapper", "preHandle", "setup productInfo fail");
                }
            }
        }
        // Always lets the call continue, whatever was or was not set.
        return true;
    }

    /**
     * Compares the full runtime class name to a fixed string, so subclasses and all other names
     * never match.
     */
    public final boolean isJavaClass(Object target) {
        return Intrinsics.areEqual(target.getClass().getName(), "javaClass");
    }

    // Writes the value into the named field only while that field is still unset
    public final <T> boolean setupField(Object target, String fieldName, T value) {
        Object current;
        try {
            // getDeclaredField sees only fields declared on the exact runtime class, so a field
            // inherited from a superclass is reported as missing.
            Field declaredField = target.getClass().getDeclaredField(fieldName);
            try {
                Object fieldValue = declaredField.get(target);
                // Any non-null value is an Object, so current ends up null only when the field
                // holds null. A primitive field reads back boxed and never null, so it always
                // counts as already set.
                if (!(fieldValue instanceof Object)) {
                    fieldValue = null;
                }
                current = fieldValue;
                try {
                    if (current != null) {
                        CommonLogger.instance.warn("QRequestWrapper", "setupField", "field.set", "already have value");
                        return false;
                    }
                    // The value is written only into an empty field. A value of the wrong type
                    // makes set throw IllegalArgumentException, which is logged and reported as
                    // false.
                    declaredField.set(target, value);
                    return true;
                } catch (IllegalArgumentException e) {
                    CommonLogger.instance.debug("QRequestWrapper", "setupField", "field.set", "IllegalArgumentException", e.getMessage());
                    return false;
                } catch (IllegalAccessException e) {
                    CommonLogger.instance.debug("QRequestWrapper", "setupField", "field.set", "IllegalAccessException", e.getMessage());
                    return false;
                }
            } catch (IllegalArgumentException e) {
                CommonLogger.instance.debug("QRequestWrapper", "setupField", "field.get", "IllegalArgumentException", e.getMessage());
                return false;
            } catch (IllegalAccessException e) {
                CommonLogger.instance.debug("QRequestWrapper", "setupField", "field.get", "IllegalAccessException", e.getMessage());
                return false;
            } catch (ClassCastException e) {
                CommonLogger.instance.debug("QRequestWrapper", "setupField", "field.get", "ClassCastException", e.getMessage());
                return false;
            }
        } catch (NoSuchFieldException e) {
            CommonLogger.instance.debug("QRequestWrapper", "setupField", "getDeclaredField", e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
