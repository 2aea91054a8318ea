package app.imagemonitor;

import org.json.JSONObject;

import app.imagerequest.ImageRequestInfo;

/**
 * Gets told about image loads and finished image requests, registered with ImageMonitor.addImageListener.
 */
public interface ImageMonitorListener {
    void onImageLoaded(long imageSize, long duration, String uri, ImageRequestInfo termination, Throwable error, JSONObject extra);

    void onRequestFinished(boolean success, String uri, JSONObject extra);
}
