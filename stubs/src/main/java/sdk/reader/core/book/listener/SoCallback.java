package sdk.reader.core.book.listener;

/**
 * Stand-in for the reader's native-library load listener of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). The frame's two builds name the progress call differently (onProgress, onStateProgress); both reach onProgress.
 */
public interface SoCallback {
    void onProgress(int code, int progress);

    void onError(int errorCode, String msg);

    default void onStateProgress(int code, int progress) {
        onProgress(code, progress);
    }
}
