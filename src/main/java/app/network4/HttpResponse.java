/*
 * Carries the status code, body stream and content length that HttpClient.send returns.
 */
package app.network4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpResponse {
    /**
     * The fields are public and non-final, so they can be read or changed without the getters.
     */
    public int statusCode;

    @NotNull
    public BodyStream bodyStream;
    public long contentLength;

    @NotNull
    public final BodyStream getBodyStream() {
        return this.bodyStream;
    }

    public final long getContentLength() {
        return this.contentLength;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * The reason argument is accepted but not stored.
     */
    public HttpResponse(int statusCode, @NotNull BodyStream bodyStream, long contentLength, @Nullable String reason) {
        super();
        this.statusCode = statusCode;
        this.bodyStream = bodyStream;
        this.contentLength = contentLength;
    }

}
