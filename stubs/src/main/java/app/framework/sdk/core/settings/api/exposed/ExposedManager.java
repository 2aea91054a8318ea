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
}
