/*
 * Supplies Fresco memory cache limits sized from the device's memory class as reported by
 * ActivityManager. Each get() recomputes the byte budget and pairs it with the static entry and
 * entry-size limits, which start at Integer.MAX_VALUE. Those limits are public and mutable, so a
 * change to them applies from the next get().
 */
package courseware.image.memory;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryBudget implements Supplier<MemoryCacheParams> {

    public static int maxEntries;
    public static int maxBitmapEntries;
    public static int maxBitmapSize;
    @NotNull
    public final ActivityManager activityManager;

    // Small heaps get a fixed 4 or 6 MB budget, larger ones a quarter of the heap.
    public final int getMaxCacheSize() {
        // getMemoryClass is in megabytes, so it is scaled to bytes. For example, a class of 48
        // gives 50,331,648 bytes, which is below 64 MB and yields 6 MB, while a class of 256
        // yields a quarter, 64 MB.
        int maxMemory = Math.min(this.activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
        return maxMemory < 32 * 1024 * 1024 ? 4 * 1024 * 1024 : (maxMemory < 64 * 1024 * 1024 ? 6 * 1024 * 1024 : maxMemory / 4);
    }

    @Override
    @Nullable
    public MemoryCacheParams get() {
        int maxCacheSize = this.getMaxCacheSize();
        return new MemoryCacheParams(maxCacheSize, maxEntries, maxCacheSize, maxBitmapEntries, maxBitmapSize);
    }

    public MemoryBudget(@NotNull ActivityManager activityManager) {
        Intrinsics.checkParameterIsNotNull(activityManager, "activityManager");
        this.activityManager = activityManager;
    }

    static {
        new Companion((DefaultConstructorMarker) null);
        maxEntries = Integer.MAX_VALUE;
        maxBitmapEntries = Integer.MAX_VALUE;
        maxBitmapSize = Integer.MAX_VALUE;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
