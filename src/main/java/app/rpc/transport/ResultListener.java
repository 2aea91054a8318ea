/*
 * Notified with the finished RpcResult together with the request that produced it.
 */
package app.rpc.transport;

import androidx.annotation.NonNull;

public interface ResultListener {

    public void onComplete(@NonNull RpcResult result, @NonNull RpcRequest request);
}
