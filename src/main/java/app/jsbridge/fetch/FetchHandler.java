/*
 * Contract for handling a raw JS-bridge fetch call; FetchEngine delegates to FetchJsbridgeApiImpl
 * through it.
 */
package app.jsbridge.fetch;

import app.sdk.bridge.core.model.JsBridgeContext;

public interface FetchHandler {
    void fetch(JsBridgeContext context, String url, String method, String header, String getParams, String postParams,
            boolean needCommonParams, long recvJsFirstTime, long timeoutMillis, boolean randomTag);
}
