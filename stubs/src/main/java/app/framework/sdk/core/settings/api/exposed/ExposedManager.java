// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.api.exposed;

import android.content.Context;

/**
 * Whether all settings classes share one preferences file (the SDK's "use one sp for app settings"
 * switch). This stand-in keeps one file per settings class: never exposed.
 */
public class ExposedManager {
    public static final ExposedManager INSTANCE = new ExposedManager();

    public static ExposedManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isExposed() {
        return false;
    }

    /** Notes that a settings key was read; this stand-in keeps no record. */
    public void record(String key) {
    }

    /** Whether reading the key should be reported (read before the settings arrived): never here. */
    public static boolean isExposed(String key) {
        return false;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
