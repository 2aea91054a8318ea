/*
 * Process-wide event bus that looks up callbacks by integer event type and calls them either at
 * once or later through MainThread2.post.
 */
package app.audio;

import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEventBus {

    public interface AudioEventCallback {
        void onEvent(int eventType, Object... args);
    }

    public static volatile AudioEventBus instance;
    public static SparseArray<CopyOnWriteArrayList<Object>> listenersByType = new SparseArray<>();

    public static AudioEventBus getInstance() {

        if ( null == instance ) {
            // Double-checked locking. The volatile field keeps other threads from seeing a
            // half-built instance.
            synchronized ( AudioEventBus.class ) {
                if ( null == instance ) {
                    instance = new AudioEventBus();
                }
            }
        }
        return instance;
    }


    public void dispatchEvent(int eventType, Object ... args) {
        CopyOnWriteArrayList<Object> listeners = listenersByType.get(eventType);
        if ( null != listeners ) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // meanwhile don't throw. Entries that aren't AudioEventCallback are skipped.
            for ( Object listener : listeners ) {
                if ( listener instanceof AudioEventCallback ) {
                    ((AudioEventCallback) listener).onEvent(eventType, args);
                }
            }
        }
    }

    public void postEvent(final int eventType, final Object ... args) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(eventType, args);
            }
        });
    }

}
