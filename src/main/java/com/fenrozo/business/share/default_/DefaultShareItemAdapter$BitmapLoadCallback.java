/*
 * Receives the result of an icon URL load started in DefaultShareItemAdapter. It hands a usable
 * bitmap to the main thread, where a BitmapSetTask sets it on the captured holder's icon view.
 */
package com.fenrozo.business.share.default_;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;

import org.jetbrains.annotations.Nullable;

public final class DefaultShareItemAdapter$BitmapLoadCallback implements ImageLoadCallback {

    /**
     * The holder captured when the load was started; a successful bitmap goes to this holder's
     * icon view.
     */
    public final PanelViewHolder holder;

    public DefaultShareItemAdapter$BitmapLoadCallback(PanelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            // Recycled bitmaps are ignored; the icon is set on the main thread.
            if (bitmap.isRecycled()) {
                bitmap = null;
            }
            if (bitmap != null) {
                // A Handler on the main looper is made for each result, so the icon is set on the
                // UI thread whichever thread delivers the bitmap.
                new Handler(Looper.getMainLooper())
                        .post(new DefaultShareItemAdapter$BitmapLoadCallback$BitmapSetTask(bitmap, this));
            }
        }
    }

    @Override
    public void onFailed() {
    }
}
