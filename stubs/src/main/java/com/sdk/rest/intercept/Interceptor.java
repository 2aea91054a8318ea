// Stand-in for the network library's Interceptor (the TTNet Retrofit fork, which no registry
// serves): sees each request of com.sdk.rest.Retrofit and its converted response.
package com.sdk.rest.intercept;

import com.sdk.rest.Response2;
import com.sdk.rest.client.Request;

public interface Interceptor {

    Response2<?> intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        Response2<?> proceed(Request request) throws Exception;
    }
}
