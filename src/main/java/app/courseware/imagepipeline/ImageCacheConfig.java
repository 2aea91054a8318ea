/*
 * Holds the image pipeline's bitmap memory cache and an enabled flag, both fixed when the config
 * is built from a Builder. The Builder takes a cache through setBitmapCache. build(context) first
 * fills in a cache from BitmapCacheFactory when none was set, then copies the builder's values
 * into the immutable config. The enabled flag starts true, and the Builder has no setter for it.
 */
package app.courseware.imagepipeline;

import android.content.Context;
import android.graphics.Bitmap;

import courseware.image.memory.BitmapCacheFactory;

import com.facebook.imagepipeline.cache.MemoryCache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCacheConfig {
    @NotNull
    public final MemoryCache<String, Bitmap> bitmapCache;
    public final boolean cacheEnabled;

    @NotNull
    public final MemoryCache<String, Bitmap> getBitmapCache() {
        return this.bitmapCache;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    /**
     * Reads the builder's cache through its checking getter, so a Builder passed here directly,
     * without a cache and without going through build, throws instead of leaving the field null.
     */
    public ImageCacheConfig(@NotNull Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        this.cacheEnabled = builder.isCacheEnabled();
        this.bitmapCache = builder.getBitmapCache();
    }

    public static final class Builder {
        @NotNull
        public MemoryCache<String, Bitmap> bitmapCache;
        public boolean cacheEnabled = true;

        public final boolean isCacheEnabled() {
            return this.cacheEnabled;
        }

        @NotNull
        public final MemoryCache<String, Bitmap> getBitmapCache() {
            MemoryCache<String, Bitmap> cache = this.bitmapCache;
            // Throws UninitializedPropertyAccessException when no cache has been set yet, rather
            // than returning null.
            if (this.bitmapCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBitmapCache");
                throw null;
            }

            return cache;
        }

        @NotNull
        public final Builder setBitmapCache(@NotNull MemoryCache<String, Bitmap> cache) {
            Intrinsics.checkParameterIsNotNull(cache, "cache");
            this.bitmapCache = cache;
            return this;
        }

        @NotNull
        public final ImageCacheConfig build(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Without an explicit cache, the shared default one is used.
            if (this.bitmapCache == null) {
                this.setBitmapCache(BitmapCacheFactory.INSTANCE.createCache(context));
            }

            return new ImageCacheConfig(this);
        }
    }
}
