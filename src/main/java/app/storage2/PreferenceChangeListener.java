/*
 * Declares a callback that receives the preferences object and the changed key.
 */
package app.storage2;

import org.jetbrains.annotations.NotNull;

public interface PreferenceChangeListener {
    void onPreferenceChanged(@NotNull HSharedPreferences preferences,
                             @NotNull String key);
}
