package app.image.cache;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

/**
 * A bitmap store of the image loader, keyed by the image URL: the disk cache keeps what it saves
 * across runs, the memory cache (whose own names are put and get) for the process.
 */
public interface ImageCache {
    void save(@Nullable String key, @Nullable Bitmap bitmap);

    @Nullable
    Bitmap load(@Nullable String key);
}
