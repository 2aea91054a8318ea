package core.base.app.ui.image.preview;

/**
 * Told when an image meant for a preview view could not be loaded.
 */
public interface LoadFailedCallback {
    void onLoadFailed();
}
