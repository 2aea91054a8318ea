/*
 * Receives a loaded icon bitmap and posts a SetBitmapTask, so the holder's ImageView is set on the
 * main thread whatever thread delivers the bitmap.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import lib.ug.sdk.core.share.api.callback.ImageLoadCallback;

public class BitmapLoadCallback implements ImageLoadCallback {
    public final PanelItemViewHolder holder;

    public BitmapLoadCallback(GeneralSharePanelAdapter adapter, PanelItemViewHolder holder) {
        this.holder = holder;
    }

    @Override public void onSuccess(Bitmap bitmap) {
        // Null or recycled bitmaps are dropped, as are failures, which leaves the icon that
        // onBindViewHolder cleared.
        if (bitmap != null && !bitmap.isRecycled()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new SetBitmapTask(this, bitmap));
        }
    }

    @Override public void onFailed() {

    }
}
