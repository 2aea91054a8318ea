/*
 * Contract for a mutable HTTP request: setters fill it, buildRequest produces the OkHttp request,
 * and execute sends it.
 */
package app.network2;

import java.util.Map;

import okhttp3.Call;

public interface Request {


    void setUrl(String url);
    void setHeaders(Map<String, String> headers);
    void setFormParams(Map<String, String> formParams);
    void setResponseHandler(ResponseHandler responseHandler);

    ResponseHandler getResponseHandler();

    okhttp3.Request buildRequest();

    Call getCall();

    void execute();
}
