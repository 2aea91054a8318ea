package com.bytedance.ug.sdk.deeplink.callback;

/**
 * Stand-in for the deep link SDK's host callback (com.bytedance.ug.sdk.deeplink.callback.CallBackForHost):
 * whether the user has accepted the privacy terms. Only the member the app implements.
 */
public interface CallBackForHost {
    boolean isConfirmedPrivacy();
}
