// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per settings class (key): the VERSION its stored values were written with, the reply text (token) last
 * written, and whether its values were already moved into the shared store. Kept in preferences.
 */
public final class SettingsVersionStore {
    public static volatile SettingsVersionStore instance;
    public final SharedPreferences prefs;

    public SettingsVersionStore(Context context) {
        this.prefs = context.getSharedPreferences("__settings_version", Context.MODE_PRIVATE);
    }

    public static SettingsVersionStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsVersionStore.class) {
                if (instance == null) {
                    instance = new SettingsVersionStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int getVersion(String key) {
        return prefs.getInt("version_" + key, 0);
    }

    public void putVersion(String key, int version) {
        prefs.edit().putInt("version_" + key, version).apply();
    }

    /**
     * True when the text last written for the key differs from the settings id's latest reply, so the class
     * must read that reply again.
     */
    public boolean matches(String key, String settingsId) {
        app.framework.sdk.core.settings.api.SettingsSource source =
                SettingsSourceProvider.INSTANCE.getSource(settingsId);
        return source != null && source.getRawText() != null
                && !source.getRawText().equals(prefs.getString("data_" + key, null));
    }

    public void putData(String key, String rawText) {
        prefs.edit().putString("data_" + key, rawText).apply();
    }

    /** Whether the key's values were already moved into the shared store. */
    public boolean isMarked(String key) {
        return prefs.getBoolean("migrated_" + key, false);
    }

    /** Records that the key's values were moved, so later updates do not reload them. */
    public void clearMark(String key) {
        prefs.edit().putBoolean("migrated_" + key, true).apply();
    }
}
