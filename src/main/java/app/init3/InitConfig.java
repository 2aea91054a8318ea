/*
 * Bundles the options passed to initialization. These are two flags and optional values: a
 * RequestSender, a ThreadFactory2, a string filter map, an EventListener named soLoader and a
 * TaskListener named initCallback. Every field is public and final, so an instance is fixed once
 * built. The masked constructor supplies defaults, the no-argument constructor applies all of
 * them, and equals, hashCode and toString cover all seven fields.
 */
package app.init3;

import k.i.core.task.EventListener;
import k.i.core.task.TaskListener;
import app.download.RequestSender;
import app.thread.ThreadFactory2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InitConfig {
    public final boolean provideAppLog;
    public final boolean autoUpdate;
    @Nullable
    public final RequestSender packageDownloader;
    @Nullable
    public final ThreadFactory2 ptyThreadPool;
    @Nullable
    public final Map<String, String> filterMap;
    @Nullable
    public final EventListener soLoader;
    @Nullable
    public final TaskListener initCallback;

    /**
     * No argument is checked, so every reference may be null. The filter map is stored as passed,
     * not copied.
     */
    public InitConfig(boolean provideAppLog, boolean autoUpdate, @Nullable RequestSender packageDownloader, @Nullable ThreadFactory2 ptyThreadPool, @Nullable Map<String, String> filterMap, @Nullable EventListener soLoader, @Nullable TaskListener initCallback) {
        this.provideAppLog = provideAppLog;
        this.autoUpdate = autoUpdate;
        this.packageDownloader = packageDownloader;
        this.ptyThreadPool = ptyThreadPool;
        this.filterMap = filterMap;
        this.soLoader = soLoader;
        this.initCallback = initCallback;
    }

    public final boolean getAutoUpdate() {
        return this.autoUpdate;
    }

    @Nullable
    public final Map<String, String> getFilterMap() {
        return this.filterMap;
    }

    @Nullable
    public final TaskListener getInitCallback() {
        return this.initCallback;
    }

    @Nullable
    public final RequestSender getPackageDownloader() {
        return this.packageDownloader;
    }

    public final boolean getProvideAppLog() {
        return this.provideAppLog;
    }

    @Nullable
    public final ThreadFactory2 getPtyThreadPool() {
        return this.ptyThreadPool;
    }

    @Nullable
    public final EventListener getSoLoader() {
        return this.soLoader;
    }

    // Each set bit in mask selects the default value of the matching parameter
    public InitConfig(boolean provideAppLog, boolean autoUpdate, RequestSender packageDownloader, ThreadFactory2 ptyThreadPool, Map filterMap, EventListener soLoader, TaskListener initCallback, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for provideAppLog to 64 for initCallback. The
        // defaults are false for provideAppLog, true for autoUpdate and null for the rest, so a
        // caller who leaves out autoUpdate gets true.
        this((mask & 1) != 0 ? false : provideAppLog, (mask & 2) != 0 ? true : autoUpdate, (mask & 4) != 0 ? (RequestSender)null : packageDownloader, (mask & 8) != 0 ? (ThreadFactory2)null : ptyThreadPool, (mask & 16) != 0 ? (Map)null : filterMap, (mask & 32) != 0 ? (EventListener)null : soLoader, (mask & 64) != 0 ? (TaskListener)null : initCallback);
    }

    public InitConfig() {
        // Mask 127 overrides every argument, including the false passed for autoUpdate. The result
        // has provideAppLog false, autoUpdate true and every reference null.
        this(false, false, (RequestSender)null, (ThreadFactory2)null, (Map)null, (EventListener)null, (TaskListener)null, 127, (DefaultConstructorMarker)null);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof InitConfig) {
                InitConfig other = (InitConfig)o;
                // The booleans compare by value. The downloader, thread pool, map and listeners
                // compare through their own equals, which means identity for types that do not
                // override it.
                if (this.provideAppLog == other.provideAppLog && this.autoUpdate == other.autoUpdate && Intrinsics.areEqual(this.packageDownloader, other.packageDownloader) && Intrinsics.areEqual(this.ptyThreadPool, other.ptyThreadPool) && Intrinsics.areEqual(this.filterMap, other.filterMap) && Intrinsics.areEqual(this.soLoader, other.soLoader) && Intrinsics.areEqual(this.initCallback, other.initCallback)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0. Example: with only provideAppLog true and everything else
        // false or null, the result is 31 to the sixth power, 887503681.
        int result = (this.provideAppLog ? 1 : 0) * 31;
        result = (result + (this.autoUpdate ? 1 : 0)) * 31;
        RequestSender downloader = this.packageDownloader;
        result = (result + (downloader != null ? downloader.hashCode() : 0)) * 31;
        ThreadFactory2 threadPool = this.ptyThreadPool;
        result = (result + (threadPool != null ? threadPool.hashCode() : 0)) * 31;
        Map<String, String> filters = this.filterMap;
        result = (result + (filters != null ? filters.hashCode() : 0)) * 31;
        EventListener loader = this.soLoader;
        result = (result + (loader != null ? loader.hashCode() : 0)) * 31;
        TaskListener callback = this.initCallback;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Each reference prints through its own toString.
        return "InitConfig(provideAppLog=" + this.provideAppLog + ", autoUpdate=" + this.autoUpdate + ", packageDownloader=" + this.packageDownloader + ", ptyThreadPool=" + this.ptyThreadPool + ", filterMap=" + this.filterMap + ", soLoader=" + this.soLoader + ", initCallback=" + this.initCallback + ")";
    }
}
