package com.velvalix.frame.jalvonia.callback;

/**
 * The answer of a reading-SDK request: the result on success, or the error code and message.
 */
public interface ReqCallBack<T> {

    void onReqSuccess(T result);

    void onReqFailed(int errCode, String errMsg);
}
