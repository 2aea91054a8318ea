package video.preload;

/**
 * Marks the database that keeps the preloaded playbacks (PreloadDatabase); it declares nothing of
 * its own.
 */
public interface PreloadMarker {
}
