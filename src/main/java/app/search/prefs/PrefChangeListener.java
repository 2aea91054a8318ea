/*
 * Callback given the preference store and the key whose value changed.
 */
package app.search.prefs;

import org.jetbrains.annotations.NotNull;

public interface PrefChangeListener {
    void onPrefChanged(@NotNull SharedPrefs prefs, @NotNull String key);
}
