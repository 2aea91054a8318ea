/*
 * Receives the asynchronous outcome of TransportClient.enqueue, either a response or the failure.
 */
package app.rpc.transport;

import androidx.annotation.NonNull;

public interface ResponseCallback {

    public void onResponse(@NonNull RpcResponse response);

    public void onError(@NonNull Throwable throwable);
}
