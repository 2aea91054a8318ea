/*
 * Runs offline work on one background HandlerThread created lazily by getInstance, so config syncs
 * and channel downloads execute one at a time in posting order.
 */
package app.offline;

import android.os.Handler;
import android.os.HandlerThread;

public class OfflineWorker {
    public static OfflineWorker instance;

    public Handler handler;
    public OfflineWorker(){
        HandlerThread thread = new HandlerThread("GaltaNorWebOfflineManager");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static OfflineWorker getInstance() {
        if (instance == null) {
            synchronized (OfflineWorker.class) {
                if (instance == null) {
                    instance = new OfflineWorker();
                }
            }
        }
        return instance;
    }

    /**
     * Each download uses a new ResourceCacheManager; any throw from it is swallowed so the worker
     * thread keeps processing later tasks.
     */
    public void enqueue(final String channel, final String url, final String version, final ResourceCacheManager.ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    new ResourceCacheManager().download(channel, url, version, callback);
                } catch (Throwable e) {
                }
            }
        });
    }

    public Handler getHandler() {
        return handler;
    }
}
