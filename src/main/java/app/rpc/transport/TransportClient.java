/*
 * Transport that runs a request either by blocking and returning the response, or by queuing it
 * and reporting through a ResponseCallback.
 */
package app.rpc.transport;

public interface TransportClient {

    RpcResponse execute(RpcRequest request) throws Exception;

    void enqueue(RpcRequest request, ResponseCallback callback) throws Exception;

    void setTimeout(int timeout);

}
