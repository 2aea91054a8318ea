package com.sdk.android.webview.monitor;

import org.json.JSONObject;

/**
 * Stand-in for the web view SDK's monitor callback (outside code no registry serves): WebMonitor
 * hands it each page load's status (0 finished, 1 failed) with the url and the load's duration.
 * The base does nothing with it: no monitor server.
 */
public class DeepLinkDispatcher {
    public void monitorStatusAndDuration(String service, int status, JSONObject extraObject, JSONObject outerMetric) {
    }
}
