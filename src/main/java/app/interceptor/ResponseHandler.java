/*
 * Reads the base response carried inside each SDK service response and turns its error code into
 * log lines. For session, permission and auth key codes it also asks the query client to
 * reactivate. onResponse finds the baseResp field by reflection and passes it to resolveError,
 * which logs the error, dispatches by code to one handler method and returns a status; only the
 * -100 status makes onResponse return false. onError logs failed calls of the ApiClient service,
 * with any log id and status code found on the cause. The client is shared with these handlers
 * only through a weak reference.
 */
package app.interceptor;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseError;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.transport.error.LogIdException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.query.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.log.BaseLogger;
import app.log.CommonLogger;
import app.query.client.QueryClient;

public final class ResponseHandler implements SdkInterceptor, StartupGate {
    /**
     * Weak so this handler does not keep the client alive. Every use reads it once and skips the
     * call when it has been collected.
     */
    public final WeakReference<QueryClient> clientRef;

    public boolean isEnabledFor(@NotNull Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        return SdkInterceptor.Defaults.isEnabledFor(this, serviceClass);
    }

    public ResponseHandler(@NotNull QueryClient queryClient) {
        Intrinsics.checkNotNullParameter(queryClient, "client");
        this.clientRef = new WeakReference<>(queryClient);
    }

    /**
     * Requests are not touched here; the default returns true.
     */
    @Override
    public boolean onRequest(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull Object[] parameters, @NotNull RpcRequestConfig modifier, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        return SdkInterceptor.Defaults.onRequest(this, serviceClass, method, parameters, modifier, operationType);
    }

    // Returns 0 without error, -1 for a handled error and -100 for auth key errors
    public final int resolveError(@NotNull PB_Base$BaseResp baseResp, @NotNull String methodName) {
        String message;
        String logId;
        Intrinsics.checkNotNullParameter(baseResp, "baseResp");
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        PB_Base$BaseError baseError = baseResp.error;
        // A missing error or code 0 means success: 0 is returned and nothing is logged.
        if (baseError == null || baseError.code == 0) {
            return 0;
        }
        message = baseError.eMessage;
        // A null message or log id becomes an empty string, so the log line shows blanks rather
        // than null.
        if (message == null) {
            message = "";
        }

        logId = baseResp.logId;
        if (logId == null) {
            logId = "";
        }
        CommonLogger.instance.error("QResponseResolver", "postHandle", "method: " + methodName + ", errorCode: " + baseError.code + ", errMsg: " + message + ", logId: " + logId);
        int code = baseError.code;
        // Codes 1, 2, 3, 1002, 1006 and 2400 each go to their own handler and then return -1.
        // Codes 2401 and 2402 both go to onAuthKeyError with different reasons and return -100.
        switch (code) {
            case 1:
                onParamsError(code, message);
                break;
            case 2:
                onSessionExpired(code, message);
                break;
            case 3:
                onPermissionDenied(code, message);
                break;
            case 1002:
                onServerRpcError(code, message);
                break;
            case 1006:
                onDatabaseError(code, message);
                break;
            case 2400:
                onUnknownError(code, message);
                break;
            case 2401:
                onAuthKeyError("auth_key_expired", code, message);
                return -100;
            case 2402:
                onAuthKeyError("auth_key_error", code, message);
                return -100;
            // Any other non-zero code, say 500, gets no handler and is logged only by the line
            // above, then returns -1.
            default:
                break;
        }
        return -1;
    }

    public void onParamsError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("paramsError", String.valueOf(code), message);
    }

    public void onServerRpcError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("serverRpcError", String.valueOf(code), message);
    }

    public void onPermissionDenied(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("permissionDenied", String.valueOf(code), message);
        // Permission denied asks the client to reactivate, as session expiry and auth key errors
        // do below; other codes only log.
        QueryClient queryClient = this.clientRef.get();
        if (queryClient != null) {
            queryClient.reactivate();
        }
    }

    public void onSessionExpired(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("sessionExpired", String.valueOf(code), message);
        QueryClient queryClient = this.clientRef.get();
        if (queryClient != null) {
            queryClient.reactivate();
        }
    }

    /**
     * The reason string is logged as its own part ahead of the code and message, and the client is
     * then reactivated as for the two codes above.
     */
    public void onAuthKeyError(@NotNull String reason, int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("authKeyError", reason, String.valueOf(code), message);
        QueryClient queryClient = this.clientRef.get();
        if (queryClient != null) {
            queryClient.reactivate();
        }
    }

    public void onDatabaseError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("databaseError", String.valueOf(code), message);
    }

    public void onUnknownError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        CommonLogger.instance.error("unknownError", String.valueOf(code), message);
    }

    @Override
    public boolean onResponse(@NotNull Class<?> serviceClass, @NotNull Method method, @Nullable Object response, @NotNull ThreadLocal<?> resultReset, @NotNull Map<String, String> headers, @NotNull String operationType) throws IllegalAccessException {
        Field field;
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(resultReset, "resultReset");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Responses of services outside the SDK are let through without inspection.
        boolean isEnabledFor = isEnabledFor(serviceClass);
        boolean proceed = true;
        if (!isEnabledFor) {
            return true;
        }
        if (response != null) {
            // Only a field declared on the response's own class is found. A missing field leaves
            // field null and the response is let through.
            try {
                field = response.getClass().getDeclaredField("baseResp");
            } catch (NoSuchFieldException e) {
                field = null;
            }
        } else {
            field = null;
        }
        // An IllegalAccessException from reading the field is not caught here and leaves the
        // method through its throws clause.
        Object value = field != null ? field.get(response) : null;
        // A field of any other type is treated as absent.
        if (!(value instanceof PB_Base$BaseResp)) {
            value = null;
        }
        PB_Base$BaseResp baseResp = (PB_Base$BaseResp) value;
        if (baseResp != null) {
            String name = method.getName();
            Intrinsics.checkNotNullExpressionValue(name, "method.name");
            // Only auth key errors reach -100, so code 2402 returns false while code 1 still
            // returns true after logging.
            if (resolveError(baseResp, name) <= -100) {
                proceed = false;
            }
        }
        return proceed;
    }

    @Override
    public void onError(@NotNull Class<?> serviceClass, @NotNull Method method, @NotNull ServiceException error, @NotNull String operationType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(operationType, "operationType");
        // Only the ApiClient service is logged, unlike isEnabledFor, which also covers
        // CommonApiClient; errors from other services are ignored.
        if (serviceClass.isAssignableFrom(ApiClient.getService())) {
            error.printStackTrace();
            Throwable cause = error.getCause();
            // The log id and status code are taken only from a LogIdException cause; any other
            // cause counts as none.
            if (!(cause instanceof LogIdException)) {
                cause = null;
            }
            LogIdException logIdException = (LogIdException) cause;
            BaseLogger baseLogger = CommonLogger.instance;
            String[] lines = new String[2];
            lines[0] = "exceptionHandle";
            StringBuilder sb = new StringBuilder();
            sb.append("method: ");
            sb.append(method.getName());
            sb.append(", ");
            sb.append("operationType : ");
            sb.append(operationType);
            sb.append(", ");
            sb.append("error: ");
            sb.append(error);
            sb.append(", ");
            sb.append("logId: ");
            // A missing log id prints as an empty string.
            String logId = logIdException != null ? logIdException.getLogId() : null;
            if (logId == null) {
                logId = "";
            }
            sb.append(logId);
            sb.append(", ");
            sb.append("statusCode: ");
            // Without a LogIdException the status code is appended as the text null.
            sb.append(logIdException != null ? Integer.valueOf(logIdException.getStatusCode()) : null);
            lines[1] = sb.toString();
            baseLogger.error("QResponseResolver", lines);
        }
    }
}
