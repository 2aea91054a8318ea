/*
 * Public entry point for requesting a token; it passes the config and callback unchanged to the
 * shared TokenFetcher and returns the Future it gives back.
 */
package com.bytedance.edu.em.android.lib.token.api;

import com.bytedance.edu.em.android.lib.token.impl.TokenFetcher;

import java.util.concurrent.Future;

public final class TokenManager {
    public static final TokenManager INSTANCE = new TokenManager();


    private TokenManager() {
    }

    public final Future<Object> getToken(RequestConfig config, TokenCallback tokenCallback) {
        return TokenFetcher.INSTANCE.fetchToken(config, tokenCallback);
    }
}
