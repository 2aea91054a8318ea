package k.j0.a.pepbook;

/**
 * Stand-in for the pepbook downloader's callback of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). Each call does nothing unless overridden.
 */
public interface DownloadCallback2 {
    default void onStart2(String id) {
    }

    default void onCancel2(String id) {
    }

    default void onPause2(String id) {
    }

    default void onError(String id, String error) {
    }

    default void onDownloadProgress(String id, long current, long total, float progress) {
    }

    default void onUnzipProgress(String id, float progress, String unzipId) {
    }

    default boolean canInterceptZip(String id, String zip, String folder) {
        return false;
    }

    default void onFinish(String id) {
    }

    default void onCancel(String id) {
    }
}
