// Stand-in for the network library's common-parameter interceptor (TTNet, which no registry
// serves). The library adds the parameters that the host app registers with it; this app registers
// none with the stand-in, so the request goes on unchanged.
package com.sdk.net.api.base.common.intercept;

import com.sdk.rest.Response2;
import com.sdk.rest.intercept.Interceptor;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response2<?> intercept(Chain chain) throws Exception {
        return chain.proceed(chain.request());
    }
}
