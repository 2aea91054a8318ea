/*
 * Runnable that the image load callback posts to the main looper. It puts the loaded bitmap into
 * the icon of the view holder that the callback was created for.
 */
package com.fenrozo.business.share.default_;

import android.graphics.Bitmap;

public final class DefaultShareItemAdapter$BitmapLoadCallback$BitmapSetTask implements Runnable {
    public final Bitmap bitmap;
    public final DefaultShareItemAdapter$BitmapLoadCallback callback;

    @Override
    public final void run() {
        this.callback.holder
                .getIcon().setImageBitmap(this.bitmap);
    }

    public DefaultShareItemAdapter$BitmapLoadCallback$BitmapSetTask(Bitmap bitmap, DefaultShareItemAdapter$BitmapLoadCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }
}
