/*
 * Builds the transport clients the RPC layer uses and, on each construction, registers a
 * ServiceException handler that turns HTTP status failures into error results.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

import app.platform.network.client.core.http.error.HttpStatusException;
import rpc.core.AdapterFactory;
import rpc.core.ServiceException;
import app.rpc.transport.TransportClient;
import app.rpc.transport.TransportClientFactory;
import app.rpc.transport.cache.TtnetCallManager;

public class TTNetTransportClientFactory implements TransportClientFactory {
    public TTNetTransportClientFactory() {
        ServiceException.addHandler(new ServiceException.ExceptionHandler() {
            @Override
            public void handle(Throwable throwable, ServiceException.ErrorResult errorResult) {
                // Only HttpStatusException is translated: the result is marked handled and takes
                // the HTTP status code and message, while other throwables leave the result
                // unchanged here.
                if (throwable instanceof HttpStatusException) {
                    HttpStatusException httpStatusException = (HttpStatusException) throwable;
                    errorResult.setHandled(true);
                    errorResult.setError(httpStatusException.getStatusCode(), httpStatusException.getMessage());
                }
            }
        });
    }

    @Override
    public TransportClient createClient(@NonNull AdapterFactory factory, boolean retrofit) {
        // The retrofit flag does not change the result: each client is a TtnetCallManager over the
        // given adapter factory.
        return new TtnetCallManager(factory);
    }
}
