/*
 * Fluent builder for Request objects: the setters store values in fields, and build copies them
 * into the fresh Request returned by newRequest. A subclass can override newRequest to supply
 * another Request type while keeping the same copying and order.
 */
package app.network2;

import java.util.Map;

public class RequestFactory {

    public static RequestBuilder newBuilder(){
        return new RequestBuilder();
    }


    public static class RequestBuilder{

        public String url;
        // never assigned by the builder, so requests are built with null headers
        public Map<String, String> headers;
        public Map<String, String> formParams;
        public ResponseHandler responseHandler;

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setFormParams(Map<String, String> formParams) {
            this.formParams = formParams;
            return this;
        }

        public RequestBuilder setResponseHandler(ResponseHandler responseHandler) {
            this.responseHandler = responseHandler;
            return this;
        }

        /**
         * Each call creates a new request, so one builder can produce several requests that share
         * the same map instances.
         */
        public Request build(){
            Request req = newRequest();
            req.setUrl(url);
            req.setHeaders(headers);
            req.setResponseHandler(responseHandler);
            req.setFormParams(formParams);
            return req;
        }

        /**
         * Default target type; HttpClient later sends the result through RequestImpl.execute.
         */
        public Request newRequest(){
            return new RequestImpl();
        }
    }
}
