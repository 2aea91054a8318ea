/*
 * Reports whether the device runs Android API level 18 or higher.
 */
package edu.talletra.monitor;

import android.os.Build;

public class VersionUtil {
    public static boolean isApi18OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
