// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.api;

/**
 * The key/value store a generated settings class keeps its values in; puts take effect on apply().
 */
public interface SettingsStorage {
    boolean contains(String key);

    String getString(String key);

    boolean getBoolean(String key);

    int getInt(String key);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void apply();
}
