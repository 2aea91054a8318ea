/*
 * Plain holder for an HTTP-style response: status code, optional header map and raw body bytes.
 * The two-argument constructor leaves headers null, which is why getHeaders is marked Nullable.
 */
package apm.core;

import androidx.annotation.Nullable;

import java.util.Map;

public class NetResponse {
    public int statusCode;
    public Map<String, String> headers;
    public byte[] body;

    public NetResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public NetResponse(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
