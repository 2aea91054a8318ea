package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the deep link SDK's host dependency (com.bytedance.ug.sdk.deeplink.IDeepLinkDepend):
 * what the host tells the SDK (app and device ids, schemes, monitor urls) and how it logs and
 * reports. Only the members the app's DeepLinkDepend implements.
 */
public interface IDeepLinkDepend {
    String getAppId();

    String getDeviceId();

    String getAppVersion();

    String getUpdateVersionCode();

    List<String> getSchemeList();

    List<String> getMonitorReportUrl();

    List<String> getMonitorConfigUrl();

    long delayMillis();

    void onEvent(String event, JSONObject data);

    void logD(String tag, String msg);

    void logE(String tag, String msg, Throwable e);

    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject extraStatus);

    boolean processCustomParameter(JSONObject customParameter);

    boolean dealWithClipboard(boolean isColdStart, String schema);
}
