/*
 * Reports whether a directory holds a marker file named gecko_activate_done. A missing trailing
 * slash is added first, so "dir" and "dir/" resolve to the same file; null or empty input returns
 * false without touching the file system.
 */
package gecko.activation;

import android.text.TextUtils;

import java.io.File;

import vendor.sdk.common.service.hook.ServiceHook;

public class ActivationChecker implements ChannelHook, InitHook, DownloadHook, ServiceHook {
    public static boolean isActivated(String str) {
        boolean z = false;
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (!str.endsWith("/")) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("/");
            str = sb.toString();
        }
        File file = new File(str + "gecko_activate_done");
        if (file.exists()) {
            z = true;
        }
        return z;
    }
}
