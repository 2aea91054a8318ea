/*
 * Turns a throwable into a short log string. A ServiceException yields its LogIdException cause's
 * status and trace codes, or an empty string when the cause is absent or of another type. Any
 * other throwable yields its own message, or a fixed placeholder when that message is null.
 */
package bralarix.sdk.cache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import rpc.core.ServiceException;
import rpc.transport.error.LogIdException;

public final class ErrorMessageHelper {

    public static final ErrorMessageHelper INSTANCE = new ErrorMessageHelper();


    @NotNull
    public final String describeThrowable(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (!(throwable instanceof ServiceException)) {
            String message = throwable.getMessage();
            return message == null ? "normal throwable" : message;
        } else {
            Throwable cause = throwable.getCause();
            LogIdException logIdException = (LogIdException)(cause instanceof LogIdException ? cause : null);
            if (logIdException != null) {
                String description = "statusCode:" + logIdException.getStatusCode() + ",traceCode:" + logIdException.getTraceCode();
                if (description != null) {
                    return description;
                }
            }

            return "";
        }
    }
}
