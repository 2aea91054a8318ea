package app.util;

import android.os.Build;

/**
 * Which phone maker's setting tells whether the navigation bar is shown: Xiaomi keeps it in
 * force_fsg_nav_bar, Vivo in navigationbar_trigger_mode and nav_fixed_mode.
 */
public final class PrivateChatStatus {
    private PrivateChatStatus() {
    }

    public static boolean usesFsgNavBarSetting() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean usesNavTriggerModeSetting() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
