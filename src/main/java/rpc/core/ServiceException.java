package rpc.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The error an RPC call ends with. wrap turns any throwable into one: each registered
 * ExceptionHandler may claim the throwable and give it a code and message (the transport, for
 * example, maps an HTTP status failure); an unclaimed throwable keeps its own message and no code.
 */
public class ServiceException extends RuntimeException {
    private static final List<ExceptionHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private final int errorCode;
    private final boolean hasErrorCode;

    public ServiceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.hasErrorCode = true;
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0;
        this.hasErrorCode = false;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    public int code() {
        return errorCode;
    }

    public boolean hasErrorCode() {
        return hasErrorCode;
    }

    /**
     * The raw response of the failed call when the transport kept one of the given type; this core
     * keeps none, so callers fall back to the cause (a LogIdException carries the log id).
     */
    public <T> T getResponse(Class<T> type) {
        return null;
    }

    public static void addHandler(ExceptionHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static Builder wrap(Throwable throwable) {
        return new Builder(throwable);
    }

    @Override
    public String toString() {
        return "ServiceException{code=" + errorCode + ", message=" + getMessage() + "}";
    }

    /**
     * Claims a throwable by marking the result handled and setting its code and message.
     */
    public interface ExceptionHandler {
        void handle(Throwable throwable, ErrorResult errorResult);
    }

    public static class ErrorResult {
        private boolean handled;
        private int code;
        private String message;

        public boolean isHandled() {
            return handled;
        }

        public void setHandled(boolean handled) {
            this.handled = handled;
        }

        public void setError(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static class Builder {
        private final Throwable throwable;

        Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        /**
         * A ServiceException is returned as it is; the first handler that claims another throwable
         * gives its code and message.
         */
        public ServiceException build() {
            if (throwable instanceof ServiceException) {
                return (ServiceException) throwable;
            }
            ErrorResult result = new ErrorResult();
            for (ExceptionHandler handler : HANDLERS) {
                handler.handle(throwable, result);
                if (result.isHandled()) {
                    return new ServiceException(result.code, result.message, throwable);
                }
            }
            return new ServiceException(throwable == null ? null : throwable.getMessage(), throwable);
        }
    }
}
