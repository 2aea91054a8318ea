/*
 * Exposes the configured AppInfo and StatsLogger. Both are read from PhotoSearchConfigHolder once,
 * when the class is initialised, so setConfig must run before PhotoSearch is first used, and later
 * setConfig calls do not change them.
 */
package k.q0.c.b.config;

import org.jetbrains.annotations.NotNull;

public final class PhotoSearch {
    @NotNull
    public static final PhotoSearch INSTANCE = new PhotoSearch();
    @NotNull
    public static final AppInfo appInfo = PhotoSearchConfigHolder.INSTANCE.getConfig().getAppInfo();
    @NotNull
    public static final StatsLogger logger = PhotoSearchConfigHolder.INSTANCE.getConfig().getLogger();

    @NotNull
    public final AppInfo getAppInfo() {
        return appInfo;
    }

    @NotNull
    public final StatsLogger getLogger() {
        return logger;
    }
}
