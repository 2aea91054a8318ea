package com.share.sdk.lib.core.impl.image;

import android.graphics.Bitmap;

/**
 * Stands in for the outside share SDK's image helper (no registry serves the SDK): the bitmap a long
 * token image is displayed with. The stand-in shows the bitmap as given, unscaled.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap getDisplayBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
