package com.ss.android.common.applog;

import android.os.Build;

import java.util.Map;

/**
 * Stand-in for the AppLog SDK's NetUtil (served by no registry): putCommonParams adds the common
 * request parameters the SDK knows: the app id, the platform and OS level, and the device and
 * install ids once registered (DeviceRegister, at TeaAgent.init).
 */
public final class NetUtil {
    private NetUtil() {
    }

    public static void putCommonParams(Map<String, String> params, boolean withDeviceInfo) {
        params.put("aid", String.valueOf(AppLog.getAppId()));
        params.put("device_platform", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        if (withDeviceInfo) {
            String deviceId = AppLog.getServerDeviceId();
            if (deviceId != null) {
                params.put("device_id", deviceId);
            }
            String installId = AppLog.getInstallId();
            if (installId != null) {
                params.put("iid", installId);
            }
        }
    }
}
