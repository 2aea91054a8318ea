/*
 * Keeps two current bitmaps in static slots and a list of weakly referenced bitmaps so that all of
 * them can be recycled together. Every method works on the static fields, so the shared instance
 * and any other instance see one state. Setting a slot recycles the bitmap it replaces, and
 * recycleAll recycles everything still reachable, then empties the list and both slots.
 */
package teldalix.cache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapCache {
    @NotNull
    public final static BitmapCache instance;
    /**
     * Weak references do not keep the bitmaps alive, and recycleAll skips entries whose bitmap was
     * already collected; track never adds null but does add duplicates.
     */
    public final static List<WeakReference<Bitmap>> trackedBitmaps;
    public static Bitmap primaryBitmap;
    public static Bitmap secondaryBitmap;

    public final void track(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            trackedBitmaps.add(new WeakReference<>(bitmap));
        }

    }


    public final void setLabel(@Nullable String label) {
    }

    /**
     * Recycles the old bitmap only when a different one, or null, replaces it, so passing the
     * current bitmap again changes nothing. A null or already recycled argument leaves the slot
     * null.
     */
    public final void setPrimaryBitmap(@Nullable Bitmap bitmap) {
        Bitmap bitmapInCache = BitmapCache.primaryBitmap;
        if (bitmapInCache != null && bitmapInCache != bitmap) {
            bitmapInCache.recycle();
            BitmapCache.primaryBitmap = (Bitmap) null;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            BitmapCache.primaryBitmap = bitmap;
        }
    }

    /**
     * Follows the same rules as setPrimaryBitmap, for the second slot.
     */
    public final void setSecondaryBitmap(@Nullable Bitmap bitmap) {
        Bitmap bitmapInCache = BitmapCache.secondaryBitmap;
        if (bitmapInCache != null && bitmapInCache != bitmap) {
            bitmapInCache.recycle();
            BitmapCache.secondaryBitmap = (Bitmap) null;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            BitmapCache.secondaryBitmap = bitmap;
        }
    }

    public final void recycleAll() {
        for (WeakReference<Bitmap> bitmapRef : trackedBitmaps) {
            Bitmap trackedBitmap = bitmapRef.get();

            if (trackedBitmap != null) {
                trackedBitmap.recycle();
            }
        }

        // Clearing after the loop means later track calls start from an empty list.
        trackedBitmaps.clear();
        Bitmap primary = BitmapCache.primaryBitmap;

        if (primary != null) {
            primary.recycle();
        }

        BitmapCache.primaryBitmap = (Bitmap) null;


        Bitmap bitmap = BitmapCache.secondaryBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        BitmapCache.secondaryBitmap = (Bitmap) null;


    }

    @Nullable
    public final Bitmap getPrimaryBitmap() {
        return BitmapCache.primaryBitmap;
    }

    @Nullable
    public final Bitmap getSecondaryBitmap() {
        return BitmapCache.secondaryBitmap;
    }

    static {
        BitmapCache cache = new BitmapCache();
        instance = cache;
        trackedBitmaps = new ArrayList<>();
    }
}
