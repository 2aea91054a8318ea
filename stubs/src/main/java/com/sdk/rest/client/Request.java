// Stand-in for the network library's Request (the TTNet Retrofit fork, which no registry serves):
// method, full URL, headers, body and the per-call extra info (timeouts) that com.sdk.rest.Retrofit
// builds for each service call and that interceptors may rebuild through newBuilder().
package com.sdk.rest.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k.i.u0.d0.h_2;

public final class Request {

    private final String method;
    private final String url;
    private final List<Header2> headers;
    private final h_2 body;
    private final Object extraInfo;

    Request(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.body = builder.body;
        this.extraInfo = builder.extraInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String url() {
        return url;
    }

    public String requestUrl() {
        return url;
    }

    public List<Header2> getHeaders() {
        return headers;
    }

    public List<Header2> headers() {
        return headers;
    }

    public h_2 getBody() {
        return body;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        String method = "GET";
        String url;
        List<Header2> headers = new ArrayList<>();
        h_2 body;
        Object extraInfo;

        public Builder() {
        }

        Builder(Request request) {
            this.method = request.method;
            this.url = request.url;
            this.headers = new ArrayList<>(request.headers);
            this.body = request.body;
            this.extraInfo = request.extraInfo;
        }

        public Builder method(String method, h_2 body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(List<Header2> headers) {
            this.headers = new ArrayList<>(headers);
            return this;
        }

        public Builder extraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
