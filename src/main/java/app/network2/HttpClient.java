/*
 * Lazily created singleton that wraps one OkHttpClient with a 10-second connect timeout and sends
 * network2 Requests asynchronously. send converts the Request via buildRequest and enqueues it
 * with the request's handler, or with a NoOpCallback when there is none, in which case the results
 * are dropped.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClient implements ClientTag {

    public static HttpClient getInstance(){
        return ClientHolder.instance;
    }

    public static class ClientHolder{
        public static HttpClient instance = new HttpClient();
    }

    public OkHttpClient client;

    public OkHttpClient getClient() {
        return client;
    }

    public Callback defaultCallback = new NoOpCallback();

    public HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);

        // Interceptors are read only once, here; any added to the registry after the singleton
        // exists never reach the client.
        if (InterceptorRegistry.getInterceptors() != null) {
            for (Interceptor interceptor : InterceptorRegistry.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }

        this.client = builder.build();
    }

    public void send(Request request){
        Callback callback = request.getResponseHandler();
        if (callback == null) callback = defaultCallback;

        okhttp3.Request r = request.buildRequest();
        Call call = client.newCall(r);
        call.enqueue(callback);
    }
}
