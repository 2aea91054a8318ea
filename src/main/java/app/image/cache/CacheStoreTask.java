/*
 * Runs on the loader's background thread after a successful download. It stores the bitmap under
 * the load key in the memory cache and then the disk cache, then posts CallbackNotifyTask to the
 * main looper, so onSuccess runs only after both caches hold the image.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CacheStoreTask implements Runnable {
    @Override
    public final void run() {
        downloadCallback.loadTask.imageLoader.memoryCache.put(downloadCallback.loadTask.key, bitmap);
        downloadCallback.loadTask.imageLoader.diskCache.save(downloadCallback.loadTask.key, bitmap);
        (new Handler(Looper.getMainLooper())).post(new CallbackNotifyTask(this));
    }

    public CacheStoreTask(DownloadCallback downloadCallback, Bitmap bitmap) {
        this.downloadCallback = downloadCallback;
        this.bitmap = bitmap;
    }

    public final DownloadCallback downloadCallback;
    public final Bitmap bitmap;
}
