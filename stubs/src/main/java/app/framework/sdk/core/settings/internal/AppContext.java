// Stands in for a piece of the settings SDK (com.bytedance.news.common.settings, here under the shrunk package
// app.framework.sdk.core.settings), which no registry serves: only the members the generated settings classes
// ($$Impl) call.
package app.framework.sdk.core.settings.internal;

import android.content.Context;

import app.settings3.internal.ContextHolder;

/**
 * The application context of the settings SDK: the one the app's settings framework (app.settings3) was given.
 */
public final class AppContext {
    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
