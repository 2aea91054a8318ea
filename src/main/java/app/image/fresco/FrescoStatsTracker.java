package app.image.fresco;

import com.bytedance.common.utility.Logger;

import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;

import org.jetbrains.annotations.NotNull;
import com.facebook.cache.common.CacheKey;

/**
 * Cache stats hook passed to the pipeline config. Every callback only writes a debug log under the
 * "Fresco" tag and keeps no counts, so the log text is the only record of which event fired.
 */
public final class FrescoStatsTracker implements ImageCacheStatsTracker {

    public final String tag = "Fresco";

    // Local Cache
    @Override
    public void g() {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCacheMiss");
    }

    @Override
    public void d(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCacheHit");
    }

    @Override
    public void a() {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCachePut");
    }

    @Override
    public void f() {
        Logger.d(tag, "HImageCacheStatsTracker onStagingAreaMiss");
    }

    @Override
    public void a(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onStagingAreaHit");
    }

    @Override
    public void e() {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheMiss");
    }

    @Override
    public void c(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheHit");
    }

    @Override
    public void b() {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheGetFail");
    }

    @Override
    public void c() {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCachePut");
    }

    @Override
    public void b(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCacheHit");
    }

    @Override
    public void d() {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCacheMiss");
    }

    /**
     * The registration callbacks also only log. The caches passed in are not kept.
     */
    @Override
    public void a(@NotNull MemoryCache<?, ?> bitmapMemoryCache) {
        Logger.d(tag, "HImageCacheStatsTracker registerBitmapMemoryCache");
    }

    @Override
    public void b(@NotNull MemoryCache<?, ?> encodedMemoryCache) {
        Logger.d(tag, "HImageCacheStatsTracker registerEncodedMemoryCache");
    }
}
