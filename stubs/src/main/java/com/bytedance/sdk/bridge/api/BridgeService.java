package com.bytedance.sdk.bridge.api;

import k.i.x0.b.BridgeLazyConfig;

/**
 * Stand-in for the JS-bridge SDK's host service (no registry serves the SDK): what the app hands the
 * SDK when it starts: its settings (k.i.x0.b.b, the SDK's BridgeConfig under its shrunk name), the
 * settings it reads later, the start of the app's bridge modules, and where the SDK reports errors.
 */
public interface BridgeService {

    k.i.x0.b.b initBridgeConfig();

    BridgeLazyConfig initBridgeLazyConfig();

    void initBridgeSDK();

    void reportErrorInfo(String tag, String msg);
}
