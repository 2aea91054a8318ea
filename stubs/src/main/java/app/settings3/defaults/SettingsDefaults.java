// Stands in for the settings SDK's default settings values (no registry serves the SDK): the stand-in ships
// no default values; create only makes the holder the app hands to the config.
package app.settings3.defaults;

import android.content.Context;

public class SettingsDefaults {
    public static SettingsDefaults create(Context context) {
        return new SettingsDefaults();
    }
}
