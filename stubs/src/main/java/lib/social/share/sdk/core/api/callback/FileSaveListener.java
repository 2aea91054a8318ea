package lib.social.share.sdk.core.api.callback;

/**
 * Stands in for the outside share SDK's FileSaveListener (no registry serves the SDK): the progress of a
 * file the SDK downloads before a share. The app's listeners override some of these; the error is named
 * onError by some and onFailed by others.
 */
public interface FileSaveListener {
    default void onStart() {
    }

    default void onProgress(int progress) {
    }

    default void onSuccess() {
    }

    default void onCancel() {
    }

    default void onError(Throwable throwable) {
    }

    default void onFailed(Throwable throwable) {
    }
}
