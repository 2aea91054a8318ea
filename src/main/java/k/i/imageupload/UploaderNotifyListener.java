/*
 * Translates the uploader's numeric events into Observable signals and listener calls for one
 * subscription. Code 3 builds an UploadResult from the image info and the first path and emits it.
 * Code 0 completes the emitter and tears the uploader down, and codes 2 and 4 signal an error and
 * tear it down. Code 1 reports progress or, if the subscriber has disposed, stops the uploader.
 * Listener calls are posted to the main thread through the Notify function objects, while emitter
 * calls run on the thread that delivers onNotify.
 */
package k.i.imageupload;

import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploaderListener;

import io.reactivex.ObservableEmitter;

import app.util4.AppLogger;
import app.common4.ThreadUtils2;
import app.upload4.UploadResult;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.Nullable;

public final class UploaderNotifyListener implements TTImageUploaderListener {

    public final UploadSubscriber subscriber;
    public final ObservableEmitter emitter;

    @Override
    public final void onNotify(int task, long parameter, @Nullable TTImageInfo info) {
        // Progress events (code 1) log at debug level; every other code logs at info.
        if (task != 1) {
            AppLogger.INSTANCE.logInfo("Upload", "UploadClient getImageUploaderObservable what:" + task + ", parameter:" + parameter);
        } else {
            AppLogger.INSTANCE.logDebug("Upload", "TTUploaderClient uploadImages what:" + task + ", parameter:" + parameter);
        }


        switch (task) {
            case 0:
                AppLogger.INSTANCE.logDebug("Upload", "UploadClient getImageUploaderObservable 上传完成");
                this.emitter.onComplete();
                // Detaching before close keeps further events from reaching this finished emitter.
                subscriber.client.imageUploader.setListener(null);
                subscriber.client.imageUploader.close();
                // The result is discarded here; listeners receive it only through NotifySuccess or
                // NotifyFailure.
                subscriber.client.uploadImageLog();
                break;
            case 1:
                // Disposal is noticed only when a progress event arrives, so the uploader keeps
                // running until the next one.
                if (this.emitter.isDisposed()) {
                    AppLogger.INSTANCE.logDebug("Upload", "UploadClient getImageUploaderObservable isDisposed");
                    subscriber.client.imageUploader.stop();
                    subscriber.client.imageUploader.close();
                } else {
                    AppLogger.INSTANCE.logDebug("Upload", "UploadClient getImageUploaderObservable 图片上传中: " + parameter);
                    if (subscriber.listener != null) {
                        ThreadUtils2.postToMain(new NotifyProgress(this, parameter));
                    }
                }
                break;
            case 2:
            case 4:
                AppLogger.INSTANCE.logDebug("Upload", "UploadClient getImageUploaderObservable 上传失败");
                // tryOnError does not route the error to the global handler when the emitter is
                // already disposed, unlike onError.
                this.emitter.tryOnError(new Throwable("上传失败"));
                subscriber.client.imageUploader.setListener(null);
                subscriber.client.imageUploader.close();
                if (subscriber.listener != null) {
                    ThreadUtils2.postToMain(new NotifyFailure(subscriber.listener, this));
                }

                break;
            case 3:
                AppLogger.INSTANCE.logDebug("Upload", "UploadClient getImageUploaderObservable " + "mImageToskey:" + info.mImageToskey + " mImageUri:" + info.mImageUri + " " + "单文件上传完成");

                String path = ArraysKt.firstOrNull(this.subscriber.imagePaths);
                if (path == null) {
                    path = "";
                }

                // 上传结果
                UploadResult result = new UploadResult(info.mImageToskey, info.mImageUri, path, "");
                // Emitting does not complete the stream; the Observable stays open until code 0
                // arrives.
                this.emitter.onNext(result);
                if (subscriber.listener != null) {
                    ThreadUtils2.postToMain(new NotifySuccess(subscriber.listener, this, result));
                }

        }
    }

    public UploaderNotifyListener(UploadSubscriber subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }
}
