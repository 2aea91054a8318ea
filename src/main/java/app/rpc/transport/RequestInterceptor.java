/*
 * Hook that receives a request and returns the request to send, either the same one or a
 * replacement.
 */
package app.rpc.transport;

import androidx.annotation.NonNull;

public interface RequestInterceptor {

    public RpcRequest intercept(@NonNull RpcRequest request);
}
