/*
 * Decides whether offline-package handling is on. isEnabled is true only when three conditions
 * agree: the settings' gecko switch, the config's enabled provider and the writable static flag.
 */
package app.gecko;

import classroom.config.ClassroomConfig;
import app.classroom.settings.ClassroomSettingsManager;

/**
 * Gecko 离线包总开关, 动态下发
 */
public final class CacheSwitch {

    public static boolean enabled = true;

    public static boolean isEnabled() {
        return ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().getGeckoSwitch() && ClassroomConfig.Companion.getInstance().getGeckoConfig().getEnabledProvider().invoke() && enabled;
    }

}
