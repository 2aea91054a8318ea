package k.i.o.b.upload;

/**
 * An upload callback that is also told when the upload fails.
 */
public interface UploadCallback2<T> extends UploadCallback<T> {
    void onFail();
}
