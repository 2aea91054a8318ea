package app.classroom.status.question;

import app.upload5.UploadResult;

import com.bytedance.common.utility.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Passes an upload outcome to an UploadCallback2, keeping the file path for log lines.
 */
public final class UploadObserver implements Observer<UploadResult> {
    public final String filePath;
    public final UploadCallback2 callback;

    public UploadObserver(String filePath, UploadCallback2 callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void a(@NotNull UploadResult uploadResult) {
        Logger.i(QuestionImageUploader.TAG, "uploadFile success, toUploadImgPath:" + filePath);
        String tosKey = uploadResult.getResponse().mImageToskey;
        callback.onSuccess(tosKey);
        Logger.d(QuestionImageUploader.TAG, "uploadFile success, tosKey: " + tosKey);
    }

    @Override
    public void a(@NotNull Throwable throwable) {
        Logger.i(QuestionImageUploader.TAG, "uploadFile failed, toUploadImgPath:" + filePath);
        callback.onFailed();
    }

    @Override
    public void a() {
    }

    @Override
    public void a(@NotNull Disposable disposable) {
    }
}
