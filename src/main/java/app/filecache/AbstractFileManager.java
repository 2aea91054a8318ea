/*
 * Base for cache managers that hold a ManagerConfig and judge whether an access time is older than
 * maxAge hours or a byte total is above maxSize megabytes. Subclasses supply markAccessed and
 * trimCache, and FileManagerHub's cleanup task calls trimCache.
 */
package app.filecache;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractFileManager {
    @NotNull
    public final ManagerConfig config;

    public abstract void markAccessed(@NotNull File file);

    public abstract void trimCache();

    public AbstractFileManager(@NotNull ManagerConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
    }

    @NotNull
    public final ManagerConfig getConfig() {
        return this.config;
    }

    public boolean isOvertime(long timestamp) {
        // maxAge is in hours. With maxAge 24 the limit is 24*3600*1000 = 86,400,000 ms, so a
        // timestamp more than one day old is overtime.
        return System.currentTimeMillis() - timestamp > ((long) (this.config.getMaxAge() * 60 * 60)) * 1000;
    }

    // maxSize is given in megabytes
    public boolean isOversize(long size) {
        // With maxSize 50 the limit is 52,428,800 bytes, and a total equal to it is not oversize.
        return size > ((this.config.getMaxSize() * 1024) * 1024);
    }
}
