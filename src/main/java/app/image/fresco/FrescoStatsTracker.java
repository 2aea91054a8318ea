/*
 * Implements Fresco's cache statistics hooks purely as debug logging: FrescoHelper installs it,
 * Fresco calls one method per cache event, and each method writes a fixed message. No counts are
 * kept, and the cache key and cache arguments are ignored.
 */
package app.image.fresco;

import com.bytedance.common.utility.Logger;

import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;

import org.jetbrains.annotations.NotNull;
import com.facebook.cache.common.CacheKey;

public final class FrescoStatsTracker implements ImageCacheStatsTracker {

    /**
     * Log tag shared by every callback; the messages themselves carry the HImageCacheStatsTracker
     * prefix, so both the tag Fresco and that text find them.
     */
    public final String tag = "Fresco";

    // Local Cache
    @Override
    public void onMemoryCacheMiss(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCacheMiss");
    }

    @Override
    public void onMemoryCacheHit(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCacheHit");
    }

    @Override
    public void onMemoryCachePut(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onMemoryCachePut");
    }

    /**
     * Staging-area events concern encoded images held in memory while being written to disk,
     * checked before the disk cache itself.
     */
    @Override
    public void onStagingAreaMiss(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onStagingAreaMiss");
    }

    @Override
    public void onStagingAreaHit(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onStagingAreaHit");
    }

    @Override
    public void onDiskCacheMiss(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheMiss");
    }

    @Override
    public void onDiskCacheHit(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheHit");
    }

    @Override
    public void onDiskCacheGetFail(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCacheGetFail");
    }

    @Override
    public void onDiskCachePut(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onDiskCachePut");
    }

    @Override
    public void onBitmapCachePut(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCachePut");
    }

    @Override
    public void onBitmapCacheHit(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCacheHit");
    }

    @Override
    public void onBitmapCacheMiss(@NotNull CacheKey cacheKey) {
        Logger.d(tag, "HImageCacheStatsTracker onBitmapCacheMiss");
    }

    /**
     * Fresco hands over its memory caches here; the references are not stored, so this tracker
     * cannot query them later.
     */
    @Override
    public void registerBitmapMemoryCache(@NotNull MemoryCache<?, ?> bitmapMemoryCache) {
        Logger.d(tag, "HImageCacheStatsTracker registerBitmapMemoryCache");
    }

    @Override
    public void registerEncodedMemoryCache(@NotNull MemoryCache<?, ?> encodedMemoryCache) {
        Logger.d(tag, "HImageCacheStatsTracker registerEncodedMemoryCache");
    }
}
