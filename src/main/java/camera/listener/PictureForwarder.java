/*
 * Adapts a bitmap-ready callback to a BitmapTask: each bitmap delivered, including null, is passed
 * unchanged to that task's onBitmap.
 */
package camera.listener;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

import app.lens.core.BitmapCallback;
import app.lib.module.photosearch.api.capture.BitmapTask;

public final class PictureForwarder implements BitmapCallback {
    public final BitmapTask listener;

    @Override
    public final void onBitmapReady(@Nullable Bitmap bitmap) {
        this.listener.onBitmap(bitmap);
    }

    public PictureForwarder(BitmapTask listener) {
        this.listener = listener;
    }
}
