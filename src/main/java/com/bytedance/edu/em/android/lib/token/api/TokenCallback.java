/*
 * Receives a token request's result: the token string, or an ErrorInfo.
 */
package com.bytedance.edu.em.android.lib.token.api;

public interface TokenCallback {
    void onSuccess(String token);
    void onError(ErrorInfo code);
}
