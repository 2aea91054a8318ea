/*
 * In-memory bitmap tier backed by an LruBitmapCache sized to one eighth of the maximum heap. put
 * drops null or recycled bitmaps, and get returns null alike for empty keys, misses and recycled
 * entries. save and load delegate to these for the ImageCache interface.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryCache implements ImageCache {
    public void put(@Nullable String key, @Nullable Bitmap value) {
        if (cache != null && Intrinsics.areEqual((value != null ? Boolean.valueOf(value.isRecycled()) : null), false)) {
            cache.put(key, value);
        }
    }

    @Nullable
    public Bitmap get(@Nullable String key) {
        Bitmap bitmap;
        if (!TextUtils.isEmpty(key)) {
            bitmap = cache.get(key);
            if (Intrinsics.areEqual((bitmap != null ? bitmap.isRecycled() : null), false)) {
                return bitmap;
            }
        }

        bitmap = null;
        return bitmap;
    }

    @Override
    public void save(@Nullable String key, @Nullable Bitmap bitmap) {
        put(key, bitmap);
    }

    @Override
    @Nullable
    public Bitmap load(@Nullable String key) {
        return get(key);
    }

    public MemoryCache() {
        // Heap limit in kilobytes, the unit LruBitmapCache.sizeOf uses: a 256 MB limit gives
        // 262144 KB and a cache budget of 32768 KB.
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
        int cacheSize = (int)maxMemory / 8;
        cache = new LruBitmapCache(cacheSize);
    }

    public final LruBitmapCache cache;
}
