/*
 * Relays Fresco disk cache writes and evictions to registered ImageSyncListener objects on a
 * background thread. Both disk caches set up in FrescoHelper report to the getInstance singleton;
 * onWriteSuccess and onEviction post message 3 or 4 with the cache key to a lazily created
 * WeakHandler, and handleMsg, running on that handler's thread, calls onImageCached or
 * onImageRemoved on each listener. Messages 1 and 2 add and remove a listener, so listener changes
 * and notifications posted through the handler run in message order on one thread.
 */
package app.image.fresco;

import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

import common.collection.ObjectContainer;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

public class ImageSyncManager implements CacheEventListener, WeakHandler.IHandler {

    public interface ImageSyncListener {
        void onImageCached(CacheKey cacheKey);

        void onImageRemoved(CacheKey cacheKey);
    }

    /**
     * Created lazily under the class lock in getInstance.
     */
    public static ImageSyncManager sInstance;
    public ObjectContainer<ImageSyncListener> listeners;
    public volatile WeakHandler handler;

    public ImageSyncManager() {
        listeners = new ObjectContainer<>();
    }

    public static synchronized ImageSyncManager getInstance() {
        if (null == sInstance) {
            sInstance = new ImageSyncManager();
        }
        return sInstance;
    }

    /**
     * Double-checked creation: the volatile field lets callers skip the lock once it is set, and
     * the first cache event starts the Image-Sync-HandlerThread.
     */
    public final WeakHandler getHandler() {
        if (handler == null) {
            synchronized (ImageSyncManager.class) {
                if (handler == null) {
                    HandlerThread imageSyncManager = new HandlerThread("Image-Sync-HandlerThread");
                    imageSyncManager.start();
                    handler = new WeakHandler(imageSyncManager.getLooper(), this);
                }
            }
        }
        return handler;
    }

    @Override
    public void onHit(CacheEvent event) {
    }

    @Override
    public void onWriteSuccess(CacheEvent event) {
        // A null event posts a null key, which handleMsg then drops because its instanceof check
        // fails.
        Message msg = getHandler().obtainMessage(3, null != event ? event.getCacheKey() : null);
        getHandler().sendMessage(msg);
    }

    @Override
    public void onMiss(CacheEvent event) {
    }

    @Override
    public void onWriteAttempt(CacheEvent event) {

    }

    @Override
    public void onReadException(CacheEvent event) {

    }

    @Override
    public void onEviction(CacheEvent event) {
        Message msg = getHandler().obtainMessage(4, null != event ? event.getCacheKey() : null);
        getHandler().sendMessage(msg);
    }

    @Override
    public void onWriteException(CacheEvent event) {

    }

    @Override
    public void onCleared() {
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1) {
            if (listeners == null) {
                listeners = new ObjectContainer<>();
            }

            if (msg.obj instanceof ImageSyncListener) {
                // The contains check keeps a listener from being added twice, so it gets one
                // callback per event.
                if (!listeners.contains((ImageSyncListener) msg.obj)) {
                    listeners.add((ImageSyncListener) msg.obj);
                }
            }
        } else if (msg.what == 2) {
            if (listeners == null) {
                listeners = new ObjectContainer<>();
            }

            if (msg.obj instanceof ImageSyncListener) {
                listeners.remove((ImageSyncListener) msg.obj);
            }
        } else if (msg.what == 3) {
            if (listeners != null && msg.obj instanceof CacheKey) {
                // Null entries are skipped; each listener receives the key that was written.
                for (ImageSyncListener listener : listeners) {
                    if (listener != null) {
                        listener.onImageCached((CacheKey) msg.obj);
                    }
                }
            }

        } else if (msg.what == 4) {
            if (listeners != null && msg.obj instanceof CacheKey) {
                for (ImageSyncListener listener : listeners) {
                    if (listener != null) {
                        listener.onImageRemoved((CacheKey) msg.obj);
                    }
                }
            }
        }
    }
}
