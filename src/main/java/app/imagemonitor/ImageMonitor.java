package app.imagemonitor;

import org.json.JSONObject;

import common.collection.ObjectContainer;

/**
 * Holds the image listeners and hands each finished image request on to all of them.
 */
public final class ImageMonitor {
    public static final ObjectContainer<ImageMonitorListener> listeners = new ObjectContainer<>();

    public static void addImageListener(ImageMonitorListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void onRequestFinished(boolean success, String uri, JSONObject extra) {
        for (ImageMonitorListener listener : listeners) {
            listener.onRequestFinished(success, uri, extra);
        }
    }
}
