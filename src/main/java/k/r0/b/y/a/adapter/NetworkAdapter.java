/*
 * Sends platform HttpRequests through a ResourceProvider by copying them into a NetRequest, and
 * turns the fetched stream into an HttpResponse. A stream result becomes a 200 response wrapped in
 * InputStreamWrapper; a null result or any exception becomes a 400 response with an empty body and
 * zero length.
 */
package k.r0.b.y.a.adapter;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import sdk.effects.legacy.manager.core.common.NetRequest;
import sdk.effects.legacy.manager.core.common.service.ResourceProvider;
import app.network4.EmptyBodyStream;
import app.network4.HttpClient;
import app.network4.HttpMethod;
import app.network4.HttpRequest;
import app.network4.HttpResponse;

public final class NetworkAdapter implements HttpClient {

    public final ResourceProvider netWrapper;

    public NetworkAdapter(@NotNull ResourceProvider netWrapper) {
        Intrinsics.checkParameterIsNotNull(netWrapper, "effectNetWrapper");

        this.netWrapper = netWrapper;
    }

    @NotNull
    @Override
    public HttpResponse send(@NotNull HttpRequest netRequest) {
        Intrinsics.checkParameterIsNotNull(netRequest, "netRequest");

        // Only POST is carried through; every other HttpMethod is sent as GET.
        String method = netRequest.getMethod() == HttpMethod.POST ? "POST" : "GET";

        NetRequest request = new NetRequest(method, netRequest.getUrl());
        request.setContentType(netRequest.getContentType());
        request.setParams(netRequest.getParams());
        request.setBody(netRequest.getBody());

        try {
            InputStream inputStream = netWrapper.fetch(request);
            // Content length and error message are read from the request after fetch, so whatever
            // fetch recorded on it is reported.
            return inputStream != null ? new HttpResponse(
                    200,
                    new InputStreamWrapper(inputStream),
                    request.getContentLength(),
                    request.getErrorMessage()
            )
                    : new HttpResponse(
                    400,
                    new EmptyBodyStream(),
                    0L,
                    request.getErrorMessage()
            );

        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResponse(
                    400,
                    new EmptyBodyStream(),
                    0L,
                    null != request.getErrorMessage() ? request.getErrorMessage() : e.getMessage()
            );
        }
    }

}
