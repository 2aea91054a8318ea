/*
 * Final outcome of one call: timing points, retry count, request id, timeout, headers, and either
 * a payload or a ServiceException with an optional error code and message. The Builder collects
 * these values, and build() copies them into final fields, so setter calls made on the builder
 * afterwards do not change a result that is already built.
 */
package app.rpc.transport;

import java.util.Map;

import rpc.core.ServiceException;

public class RpcResult {

    public static class Builder {

        public Map<String, String> headers;

        public int retryCount;

        public long startTime;
        public long endTime;
        public long sendTime;
        public long receiveTime;

        public int errorCode;
        public String errorMessage;
        public String requestId;
        public long timeout;

        public Object payload;
        public ServiceException error;

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return self();
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return self();
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return self();
        }

        public Builder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return self();
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return self();
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return self();
        }

        public Builder setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
            return self();
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return self();
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return self();
        }

        /**
         * A Throwable becomes the error. A ServiceException is kept as it is, and any other
         * Throwable is wrapped through ServiceException.wrap(...).build(). Every value that is not
         * a Throwable, null included, is stored as the payload.
         */
        public Builder setResult(Object result) {
            if (result instanceof Throwable) {
                if (result instanceof ServiceException) {
                    ServiceException ex = (ServiceException) result;
                    this.error = ex;
                    // The code and message are copied only when the exception carries a code. They
                    // overwrite values from earlier setErrorCode or setErrorMessage calls, while
                    // later calls to those setters overwrite them, so the call order decides which
                    // values win.
                    if (ex.hasErrorCode()) {
                        this.errorCode = ex.getErrorCode();
                        this.errorMessage = ex.getMessage();
                    }
                } else {
                    this.error = ServiceException.wrap((Throwable) result).build();
                }
            } else {
                this.payload = result;
            }
            return self();
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this.self();
        }

        public RpcResult build() {
            return new RpcResult(this);
        }

        public final Builder self() {
            return this;
        }
    }

    /**
     * Time values are stored as plain longs with no unit conversion, and each is 0 when its setter
     * was never called.
     */
    public final int retryCount;
    public final long startTime;
    public final long endTime;
    public final long sendTime;
    public final long receiveTime;

    public final int errorCode;
    public final String errorMessage;
    public final String requestId;
    public final long timeout;
    public final Object payload;
    public final ServiceException error;

    public final Map<String, String> headers;

    /**
     * A single setResult call sets either the payload or the error, never both, but a second call
     * with the other kind of value leaves both set.
     */
    public RpcResult(Builder builder) {
        this.retryCount = builder.retryCount;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.sendTime = builder.sendTime;
        this.receiveTime = builder.receiveTime;

        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.requestId = builder.requestId;
        this.timeout = builder.timeout;
        this.payload = builder.payload;
        this.error = builder.error;

        this.headers = builder.headers;
    }
}
