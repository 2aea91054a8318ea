package app.imagerequest;

/**
 * How an image request ended, as handed to ImageMonitorListener.onImageLoaded. No caller reads any
 * member of it yet.
 */
public final class ImageRequestInfo {
}
