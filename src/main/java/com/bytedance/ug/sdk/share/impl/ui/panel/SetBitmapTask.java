/*
 * Main-thread task that puts a loaded bitmap into the icon of the callback's view holder.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.graphics.Bitmap;

public class SetBitmapTask implements Runnable {

    public final BitmapLoadCallback callback;
    public final Bitmap bitmap;

    public SetBitmapTask(BitmapLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override public void run() {
        callback.holder.icon.setImageBitmap(bitmap);
    }

}
