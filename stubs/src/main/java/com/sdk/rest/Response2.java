// Stand-in for the network library's SsResponse (the TTNet Retrofit fork, which no registry
// serves): HTTP status, headers and the converted body of one call.
package com.sdk.rest;

import k.i.u0.d0.g_2;

import java.util.List;

import com.sdk.rest.client.Header2;

public final class Response2<T> {

    private final int code;
    private final String url;
    private final List<Header2> headers;
    private final T body;
    private final g_2 errorBody;

    public Response2(int code, String url, List<Header2> headers, T body) {
        this(code, url, headers, body, null);
    }

    /** With the raw body of a response whose status is not OK (null otherwise). */
    public Response2(int code, String url, List<Header2> headers, T body, g_2 errorBody) {
        this.code = code;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.errorBody = errorBody;
    }

    public int code() {
        return code;
    }

    public String url() {
        return url;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public List<Header2> headers() {
        return headers;
    }

    public T body() {
        return body;
    }

    public g_2 errorBody() {
        return errorBody;
    }
}
