/*
 * Uploads a question image through UploadClient using the shared reader from ReaderHolder. The
 * upload runs on the RxJava io scheduler and its result is delivered on the Android main thread to
 * an UploadObserver. That observer forwards the image key or a failure to the caller's
 * UploadCallback2, so the callback runs on the main thread.
 */
package app.classroom.status.question;

import app.upload5.ReaderHolder;
import app.upload5.UploadClient;

import com.bytedance.common.utility.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class QuestionImageUploader {
    @NotNull
    public static final QuestionImageUploader INSTANCE = new QuestionImageUploader();
    public static final String TAG = "upload_question";

    public final void uploadFile(@NotNull String filePath, @NotNull UploadCallback2 callback) {
        Logger.i(TAG, "uploadFilePath " + filePath);
        UploadClient.uploadImageWithRxJava$default(ReaderHolder.INSTANCE.getReader(), filePath, null, 2, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadObserver(filePath, callback));
    }
}
