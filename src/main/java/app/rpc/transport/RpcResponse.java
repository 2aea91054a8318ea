/*
 * Transport-level response made of a status code and message, a header map and a BodySource, put
 * together through the Builder. The accessors turn a missing body into neutral values instead of
 * throwing.
 */
package app.rpc.transport;

import java.io.IOException;
import java.util.Map;

public class RpcResponse {

    public int statusCode;
    public String statusMessage;
    public Map<String, String> headers;
    public BodySource body;

    public static Builder newBuilder(int statusCode) {
        return new Builder(statusCode);
    }

    public RpcResponse(Builder builder) {
        this.statusCode = builder.statusCode;
        this.statusMessage = builder.statusMessage;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public BodySource getBody() {
        return body;
    }

    /**
     * With no body, or when the body's getContentLength throws an IOException (its stack trace is
     * printed), the reported length is 0.
     */
    public long getContentLength() {
        if (body != null) {
            try {
                return body.getContentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * A null body gives the empty string; otherwise the result is whatever the body reports, which
     * may itself be null.
     */
    public String getContentType() {
        return body == null ? "" : body.getContentType();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * For example, 204 counts as success, while 199 and 304 do not.
     */
    public boolean isSuccessful() {
        // 这里需要 code >= 200 且 < 300
        return statusCode >= 200 && statusCode < 300;
    }

    public static class Builder {

        public int statusCode;
        public String statusMessage;
        public Map<String, String> headers;
        public BodySource body;


        /**
         * Only the status code is required; the message, headers and body stay null until they are
         * set.
         */
        public Builder(int statusCode) {
            this.statusCode = statusCode;
        }

        public Builder setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
            return self();
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this.self();
        }

        public Builder setBody(BodySource body) {
            this.body = body;
            return this.self();
        }

        public RpcResponse build() {
            return new RpcResponse(this);
        }

        public final Builder self() {
            return this;
        }
    }
}
