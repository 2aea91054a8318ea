/*
 * Contract the host supplies through PhotoSearchConfigHolder.setConfig, which provides app info, a
 * logger, the app Context and SharedPreferences by name and mode.
 */
package k.q0.c.b.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public interface PhotoSearchConfig {
    @NotNull
    AppInfo getAppInfo();

    @NotNull
    StatsLogger getLogger();

    @NotNull
    Context getAppContext();

    @NotNull
    SharedPreferences getPreferences(@NotNull String name, int mode);
}
