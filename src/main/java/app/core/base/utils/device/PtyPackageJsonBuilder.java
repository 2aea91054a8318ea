package app.core.base.utils.device;

import android.os.Build;

/**
 * Tells the phone maker's system (MIUI, Flyme), whose status bars need their own dark-text calls.
 */
public final class PtyPackageJsonBuilder {
    private PtyPackageJsonBuilder() {
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
