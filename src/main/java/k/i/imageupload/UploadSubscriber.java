/*
 * Runs once per Observable subscription. It points the client's shared reader at the first image
 * path, installs an UploaderNotifyListener bound to this emitter, reports the start to the
 * optional listener, and lets the configured uploader continue. Only the first path is used; later
 * entries are ignored.
 */
package k.i.imageupload;

import app.upload4.UploadListener;
import app.upload4.UploadResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class UploadSubscriber<T> implements ObservableOnSubscribe<UploadResult> {
    public final ImageUploadClient client;
    public final String[] imagePaths;
    public final UploadListener listener;

    @Override
    public final void subscribe(@NotNull ObservableEmitter<UploadResult> emitter) {
        String path = ArraysKt.firstOrNull(this.imagePaths);
        // An empty array yields an empty path, for which the reader's open finds no file and
        // returns -1.
        if (path == null) {
            path = "";
        }

        FileMediaDataReader reader = this.client.mediaReader;
        File file = new File(path);
        reader.setFile(file);
        // Replacing the listener routes all later uploader events to this subscription's emitter.
        this.client.imageUploader.setListener(new UploaderNotifyListener(this, emitter));
        UploadListener startListener = this.listener;
        if (startListener != null) {
            startListener.onStart();
        }

        this.client.imageUploader.allowContinueUpload();
    }

    public UploadSubscriber(ImageUploadClient client, String[] imagePaths, UploadListener listener) {
        this.client = client;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }
}
