/*
 * Background-thread step run on each memory-cache miss. It reads the key from the disk cache; on a
 * usable bitmap it promotes it into memory and posts CallbackRunnable to the main looper.
 * Otherwise it starts a network download whose result continues in DownloadCallback. Its fields
 * are the shared state that every later step reads.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LoadTask implements Runnable {
    @Override
    public void run() {
        // Written before the post below, so the main-thread CallbackRunnable reads this disk
        // result.
        ref.element = imageLoader.diskCache.load(key);

        if (Intrinsics.areEqual((ref.element != null ? Boolean.valueOf(ref.element.isRecycled()) : null), false)) {
            // cache
            imageLoader.memoryCache.put(key, ref.element);

            // callback
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this));
        } else {

            // download
            imageLoader.downloader.download(key, new DownloadCallback(this));
        }
    }

    public LoadTask(ImageLoader imageLoader, Ref.ObjectRef<Bitmap> ref, String key, ImageLoader.ImageCallback callback) {
        this.imageLoader = imageLoader;
        this.ref = ref;
        this.key = key;
        this.callback = callback;
    }

    public final ImageLoader imageLoader;
    public final Ref.ObjectRef<Bitmap> ref;
    public final String key;
    public final ImageLoader.ImageCallback callback;
}
