/*
 * Supplies Fresco's bitmap memory cache limits, sized from the app's per-process memory class in
 * megabytes; FrescoHelper hands it to the pipeline builder, and Fresco calls get() to read the
 * limits.
 */
package app.image.fresco;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import org.jetbrains.annotations.NotNull;

public final class BitmapCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    public final ActivityManager activityManager;

    public BitmapCacheParamsSupplier(@NotNull ActivityManager mActivityManager) {
        this.activityManager = mActivityManager;
    }

    /**
     * Memory class 48 gives 48 MiB, under 64 MiB, so 6 MiB; class 256 gives a quarter (64 MiB) on
     * API 26+ or below 14, and a sixth (about 42 MiB) in between.
     */
    public final int getCacheSize() {
        int maxMemory = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
        int cacheSize;
        if (maxMemory < 32 * 1024 * 1024) {
            cacheSize = 4 * 1024 * 1024;
        } else if (maxMemory < 64 * 1024 * 1024) {
            cacheSize = 6 * 1024 * 1024;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                cacheSize = maxMemory / 4;
            } else {
                cacheSize = maxMemory / 6;
            }
        }
        return cacheSize;
    }

    @NotNull
    @Override
    public MemoryCacheParams get() {
        // Arguments are total bytes, entry count, eviction-queue bytes and entries, and largest
        // entry; a 64 MiB cache keeps 8 MiB queued from KitKat on, else about 5 MiB.
        final int maxCacheSize = getCacheSize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new MemoryCacheParams(maxCacheSize, 256, maxCacheSize / 8, Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        return new MemoryCacheParams(maxCacheSize, 128, maxCacheSize / 12, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
