/*
 * Receives the downloaded bitmap and routes it. A usable bitmap is queued on the loader's
 * background handler for caching and later success delivery. A null or recycled bitmap triggers
 * onFailure and a tracked failure event that carries the URL.
 */
package app.image.cache;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import pay.EventTracker;

public final class DownloadCallback implements ImageDownloader.BitmapCallback {
    @Override
    public void onResult(@Nullable Bitmap bitmap) {
        // The comparison with false holds only for a non-null, non-recycled bitmap: null yields a
        // null Boolean and a recycled bitmap yields true, and both take the failure branch.
        if (Intrinsics.areEqual((bitmap != null ? Boolean.valueOf(bitmap.isRecycled()) : null), false)) {
            loadTask.imageLoader.handler.post(new CacheStoreTask(this, bitmap));
        } else {
            // onFailure runs on whichever thread delivered the result. JSONObject.put can throw
            // the checked JSONException, which rethrow passes on unchecked.
            try {
                if (loadTask.callback != null) {
                    loadTask.callback.onFailure((Bitmap) null);
                }

                JSONObject trackParam = new JSONObject();
                trackParam.put("url", loadTask.key);
                EventTracker.getInstance().track("wallet_rd_image_loader_failed", trackParam);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }

        }

    }

    public DownloadCallback(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    public final LoadTask loadTask;

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
