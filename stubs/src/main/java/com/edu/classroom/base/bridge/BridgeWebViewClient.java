package com.edu.classroom.base.bridge;

import android.webkit.WebViewClient;

/**
 * Stand-in for the web view SDK's bridge web client (outside code no registry serves): a plain
 * android.webkit.WebViewClient. The page's bridge calls reach the native modules through the
 * JavaScript interface that the bridge registry binds to the web view
 * (app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry.bind), so the client adds nothing.
 */
public class BridgeWebViewClient extends WebViewClient {
}
