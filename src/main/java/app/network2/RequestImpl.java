/*
 * Mutable Request that stores the URL, headers, form fields and handler, and turns them into an
 * OkHttp request only when sent. execute hands the request to the HttpClient singleton, which
 * calls getResponseHandler and buildRequest. A request with non-empty form fields becomes a
 * form-encoded POST; otherwise it keeps the OkHttp builder's default GET.
 */
package app.network2;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class RequestImpl implements  Request{

    public String url;
    public Map<String, String> headers;
    public Map<String, String> formParams;
    public ResponseHandler responseHandler;
    public Call call;


    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setFormParams(Map<String, String> formParams) {
        this.formParams = formParams;
    }

    @Override
    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    @Override
    public okhttp3.Request buildRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, so execute fails before
        // anything is enqueued.
        HttpUrl.Builder ub = HttpUrl.get(url).newBuilder();
        okhttp3.Request.Builder req = new okhttp3.Request.Builder();

        // "headers" and "formParams" both go onto the request builder
        if (headers != null) {
            for (Map.Entry<String, String> p : headers.entrySet()) {
                // addHeader appends rather than replaces, but a map holds each name only once, so
                // each name gets one value here.
                req.addHeader(p.getKey(), p.getValue());
            }
        }
        req.url(ub.build());

        // An empty map is treated like null, so {} does not turn the request into a POST with an
        // empty body.
        if (formParams != null && formParams.size() > 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : formParams.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            req.post(form.build());
        }

        return req.build();
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public Call getCall() {
        return call;
    }

    @Override
    public void execute() {
        HttpClient.getInstance().send(this);
    }


}
