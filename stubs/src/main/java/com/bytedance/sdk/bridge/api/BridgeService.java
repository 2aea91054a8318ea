// Stand-in for the JS-bridge SDK's service hook (com.bytedance.sdk.bridge.api, no registry serves it): the
// app's JsBridgeWrapper hands the SDK its settings through it and starts it.
package com.bytedance.sdk.bridge.api;

import k.i.x0.b.BridgeLazyConfig;
import k.i.x0.b.b;

public interface BridgeService {
    b initBridgeConfig();

    BridgeLazyConfig initBridgeLazyConfig();

    void initBridgeSDK();

    void reportErrorInfo(String tag, String msg);
}
