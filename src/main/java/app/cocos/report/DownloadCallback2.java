/*
 * Receives the events of one resource download and links them to reporting and cache state. A
 * start or finish is reported with the URL, and progress is passed to the caller's callback. A
 * failure deletes the cache entry and reports error code 4. Only a success sets the active flag,
 * which a later intercept requires before it serves the file.
 */
package app.cocos.report;

import android.os.SystemClock;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.task.EmptyCallback;
import app.task.PreloadCallback;

public final class DownloadCallback2 extends EmptyCallback<File> {
    public final String $cacheName;
    public final PreloadCallback $callback;
    public final long $startTime;
    public final String $url;

    public DownloadCallback2(String url, PreloadCallback callback, long startTime, String cacheName) {
        this.$url = url;
        this.$callback = callback;
        this.$startTime = startTime;
        this.$cacheName = cacheName;
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // Clears any file left by the failed download and its flag, so a half-written file is
        // never served.
        WebResourceCache.INSTANCE.deleteCachedFile(this.$cacheName);
        CocosResourceReporter.instance.reportWebviewDownloadError(this.$url, 4, th);
    }

    @Override
    public void onProgress(int progress) {
        PreloadCallback preloadCallback = this.$callback;
        if (preloadCallback != null) {
            // Progress is forwarded as stage 2; with no callback it is dropped.
            preloadCallback.onProgress(2, progress);
        }
    }

    @Override
    public void onStart() {
        CocosResourceReporter.instance.reportWebviewDownloadStart(this.$url);
    }

    @Override
    public void onSuccess(@NotNull File file) {
        // Elapsed time uses the same monotonic clock as the start time, e.g. started at 10000 ms
        // and finished at 12500 ms gives 2500.
        CocosResourceReporter.instance.reportWebviewDownloadFinish(this.$url, 0, SystemClock.elapsedRealtime() - this.$startTime);
        WebResourceCache.INSTANCE.markActive(this.$cacheName, true);
    }
}
