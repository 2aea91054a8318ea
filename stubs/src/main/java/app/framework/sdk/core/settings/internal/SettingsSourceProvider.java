// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.internal;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.framework.sdk.core.settings.api.SettingsSource;

/**
 * The last settings reply the SDK received, by settings id; null for an id that got none yet.
 */
public final class SettingsSourceProvider {
    public static final SettingsSourceProvider INSTANCE = new SettingsSourceProvider();
    public final ConcurrentHashMap<String, SettingsSource> sources = new ConcurrentHashMap<>();

    public static SettingsSourceProvider getInstance(Context context) {
        return INSTANCE;
    }

    public SettingsSource getSource(String settingsId) {
        return sources.get(settingsId);
    }

    public void putSource(String settingsId, SettingsSource source) {
        sources.put(settingsId, source);
    }
}
