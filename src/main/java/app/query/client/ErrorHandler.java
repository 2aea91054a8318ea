/*
 * Logs an RxJava error and then passes it to a callback. For a ServiceException, the handler looks
 * for a log id, first in the x-tt-trace-id header of the RpcResponse attached to the exception and
 * then in a LogIdException cause. It appends that id to the message. Any other throwable is logged
 * with its plain message. QueryClient uses it as the error consumer of the device activation call,
 * wrapping the caller's failure callback.
 */
package app.query.client;

import io.reactivex.functions.Consumer;

import java.util.Map;

import app.log.CommonLogger;
import rpc.core.ServiceException;
import app.rpc.transport.RpcResponse;
import rpc.transport.error.LogIdException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorHandler implements Consumer<Throwable> {
    /**
     * Passed to the logger as the second value, so log lines show which call failed, such as
     * deviceActive.
     */
    public final String tag;
    public final Function1<Throwable, Object> onError;

    static {
        new ErrorHandlerCompanion(null);
    }

    public ErrorHandler(@Nullable String tag, @NotNull Function1<? super Throwable, ? extends Object> onError) {
        this.tag = tag;
        this.onError = (Function1<Throwable, Object>) onError;
    }

    @Override
    public void accept(@Nullable Throwable t) {
        // A null throwable skips logging but still reaches onError below, which then receives
        // null.
        if (t != null) {
            String logId = null;
            ServiceException wrapper = t instanceof ServiceException ? (ServiceException) t : null;
            if (wrapper != null) {
                // The log id comes from the trace header, else from the underlying network exception
                Object rawResponse = wrapper.getResponse(RpcResponse.class);
                RpcResponse rpcResponse = rawResponse instanceof RpcResponse ? (RpcResponse) rawResponse : null;
                Map<String, String> headers = rpcResponse != null ? rpcResponse.getHeaders() : null;
                String headerLogId = headers != null && (logId = headers.get("x-tt-trace-id")) != null ? logId : null;
                // The header value wins, so the cause is only checked when no response or no trace
                // header is present.
                if (headerLogId != null) {
                    logId = headerLogId;
                } else {
                    Throwable cause = wrapper.getCause();
                    LogIdException logIdException = cause instanceof LogIdException ? (LogIdException) cause : null;
                    if (logIdException != null) {
                        logId = logIdException.getLogId();
                    }
                }
                // Any ServiceException gets some log id text, so its message always carries the ",
                // logId = " suffix.
                if (logId == null) {
                    logId = "no logId founded";
                }
            }

            String errorMsg;
            // Only ServiceException sets logId. For example, a plain IOException with message
            // "timeout" logs just "timeout".
            if (logId != null) {
                errorMsg = t.getMessage() + ", logId = " + logId;
            } else {
                errorMsg = t.getMessage();
            }
            CommonLogger.logger.info("ErrHandler", this.tag, "failure", t.toString(), errorMsg);
        }
        // The callback runs after logging, so the log line is written even if onError throws.
        this.onError.invoke(t);
    }

    public static final class ErrorHandlerCompanion {
        public ErrorHandlerCompanion() {
        }

        public ErrorHandlerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
