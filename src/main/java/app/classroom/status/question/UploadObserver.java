/*
 * RxJava observer that turns an upload's PrivateChatStatus result into UploadCallback2 calls.
 * onNext reads the image key from the result's image info and passes it to onSuccess. onError logs
 * the file path and calls onFailed. Completion and subscription are ignored, so the Disposable is
 * not kept and the upload cannot be cancelled through this observer.
 */
package app.classroom.status.question;

import app.upload5.PrivateChatStatus;

import com.bytedance.common.utility.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public final class UploadObserver implements Observer<PrivateChatStatus> {
    public final String filePath;
    public final UploadCallback2 callback;

    public UploadObserver(String filePath, UploadCallback2 callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void onNext(@NotNull PrivateChatStatus uploadResult) {
        Logger.i(QuestionImageUploader.TAG, "uploadFile success, toUploadImgPath:" + filePath);
        // Each emitted status calls onSuccess once; the debug log of the key runs only after the
        // callback returns.
        String tosKey = uploadResult.getImageInfo().mImageToskey;
        callback.onSuccess(tosKey);
        Logger.d(QuestionImageUploader.TAG, "uploadFile success, tosKey: " + tosKey);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Logger.i(QuestionImageUploader.TAG, "uploadFile failed, toUploadImgPath:" + filePath);
        callback.onFailed();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }
}
