package rpc.core.callback;

import rpc.core.ServiceException;

/**
 * Receives the outcome of an asynchronous RPC call: the decoded response, or the error.
 */
public interface RpcCallback<T> {
    void onSuccess(T data);

    void onError(ServiceException error);
}
