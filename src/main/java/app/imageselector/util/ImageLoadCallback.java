/*
 * Receives the outcome of an asynchronous image load: a bitmap or a failure message.
 */
package app.imageselector.util;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public abstract interface ImageLoadCallback {
    public abstract void onBitmapLoaded(@Nullable Bitmap paramBitmap);

    public abstract void onLoadFailed(@Nullable String paramString);
}
