package app.platform.network.client.core.http.error;

import java.io.IOException;

/**
 * Stand-in for the network library's HTTP status failure
 * (app.platform.network.client.core.http.error.HttpStatusException): a response whose status is not OK.
 */
public class HttpStatusException extends IOException {
    private final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
