/*
 * Main-thread step that hands the downloaded bitmap held by its CacheStoreTask to the original
 * ImageCallback's onSuccess, and skips delivery when no callback was given.
 */
package app.image.cache;

public final class CallbackNotifyTask implements Runnable {
    @Override
    public final void run() {
        if (cacheStoreTask.downloadCallback.loadTask.callback != null) {
            cacheStoreTask.downloadCallback.loadTask.callback.onSuccess(cacheStoreTask.bitmap);
        }
    }

    public CallbackNotifyTask(CacheStoreTask cacheStoreTask) {
        this.cacheStoreTask = cacheStoreTask;
    }

    public final CacheStoreTask cacheStoreTask;
}
