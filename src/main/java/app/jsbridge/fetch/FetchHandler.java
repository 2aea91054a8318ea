package app.jsbridge.fetch;

import app.bridge.BridgeContext2;

public interface FetchHandler {
    void fetch(BridgeContext2 context, String url, String method, String header, String getParams, String postParams,
            boolean needCommonParams, long recvJsFirstTime, long timeoutMillis, boolean randomTag);
}
