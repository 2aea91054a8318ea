// Stand-in for the settings SDK's SettingsHelper (the remote settings SDK, which no registry serves):
// only the switch that SettingListener turns off at start. The stand-in fetches no settings, so the
// switch is only kept.
package lib.sdk.settings.core.api;

public final class SettingsHelper {
    private static volatile boolean enabled = true;

    private SettingsHelper() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
