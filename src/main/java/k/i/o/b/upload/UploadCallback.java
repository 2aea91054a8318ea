/*
 * Receives upload events: start, progress amounts and a typed result.
 */
package k.i.o.b.upload;

public interface UploadCallback<T> {
    void onStart();

    void onProgress(long progress);

    void onResult(T result);
}
