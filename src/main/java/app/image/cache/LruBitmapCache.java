/*
 * LRU cache of bitmaps keyed by URL, with sizes counted in kilobytes to match the kilobyte budget
 * MemoryCache passes as maxSize.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import org.jetbrains.annotations.NotNull;

public final class LruBitmapCache extends LruCache<String, Bitmap> {
    @Override
    public int sizeOf(@NotNull String key, @NotNull Bitmap value) {
        // For example, a 4,000,000-byte bitmap counts as 3906 units; integer division makes any
        // bitmap under 1024 bytes count as 0.
        return value.getByteCount() / 1024;
    }

    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }
}
