/*
 * Translates TTImageUploader notifications for one ImageUploadSource subscription into RxJava
 * emitter events and UploadCallback2 calls. onNotify switches on the code: 1 is progress, 3 is one
 * image finished and emits a PrivateChatStatus, 2 and 4 are failures, 0 ends the whole batch; any
 * other code is only logged. Each terminal case detaches the listener and closes the uploader.
 * Callback calls are wrapped in Function0 objects and posted through MainThreadPoster instead of
 * being made directly.
 */
package app.upload5;

import com.bytedance.common.utility.Logger;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;

import io.reactivex.ObservableEmitter;

import app.util.MainThreadPoster;

import org.jetbrains.annotations.Nullable;

public final class ImageUploadListener implements TTImageUploaderListener {
    public final ObservableEmitter emitter;
    public final ImageUploadSource source;
    public final TTImageUploader uploader;

    public ImageUploadListener(ImageUploadSource source, ObservableEmitter emitter, TTImageUploader uploader) {
        this.source = source;
        this.emitter = emitter;
        this.uploader = uploader;
    }

    @Override // com.ss.ttuploader.TTImageUploaderListener
    public final void onNotify(int what, long parameter, @Nullable TTImageInfo info) {
        // Progress (code 1) logs at debug level; every other code logs at info level.
        if (what != 1) {
            String logTag = this.source.uploadClient.logTag;
            Logger.i(logTag, "UploadClient getImageUploaderObservable what:" + what + ", parameter:" + parameter);
        } else {
            String logTag2 = this.source.uploadClient.logTag;
            Logger.d(logTag2, "TTUploaderClient uploadImages what:" + what + ", parameter:" + parameter);
        }
        if (what != 0) {
            if (what == 1) {
                final ObservableEmitter currentEmitter = this.emitter;
                // Disposal is noticed only here, on the next progress notification: the uploader
                // is stopped and closed and no progress is posted.
                if (currentEmitter.isDisposed()) {
                    String logTag3 = this.source.uploadClient.logTag;
                    Logger.d(logTag3, "UploadClient getImageUploaderObservable isDisposed");
                    this.uploader.stop();
                    this.uploader.close();
                    return;
                }
                String logTag4 = this.source.uploadClient.logTag;
                Logger.d(logTag4, "UploadClient getImageUploaderObservable 图片上传中: " + parameter);
                if (this.source.callback != null) {
                    MainThreadPoster.instance.post(new ImageProgressCallback(this, parameter));
                }
            } else if (what == 2 || what == 4) {
                String logTag5 = this.source.uploadClient.logTag;
                Logger.e(logTag5, "UploadClient getImageUploaderObservable 上传失败");
                // tryOnError rather than onError, so a failure arriving after the subscriber
                // disposed is dropped instead of reaching the RxJavaPlugins error handler.
                this.emitter.tryOnError(new Throwable("上传失败"));
                this.uploader.setListener(null);
                this.uploader.close();
                // uploadImageLog drains the image event queue, so onFail receives only the events
                // collected since the last drain, for example since the previous code-3 success.
                final String imageEvents = this.source.uploadClient.uploadImageLog();
                final UploadCallback2 callback = this.source.callback;
                if (callback != null) {
                    MainThreadPoster.instance.post(new ImageFailCallback(callback, imageEvents, what));
                }
            } else if (what == 3) {
                String logTag6 = this.source.uploadClient.logTag;
                Logger.d(logTag6, "UploadClient getImageUploaderObservable mImageToskey:" + info.mImageToskey + " mImageUri:" + info.mImageUri + " 单文件上传完成");
                this.emitter.onNext(new PrivateChatStatus(info));
                final UploadCallback2 callback2 = this.source.callback;
                // Events are drained only when a callback will receive them; with no callback they
                // stay queued until the code-0 branch drains them.
                if (callback2 != null) {
                    final String imageEvents2 = this.source.uploadClient.uploadImageLog();
                    MainThreadPoster.instance.post(new ImageSuccessCallback(callback2, imageEvents2, this, info));
                }
            }
        } else {
            String logTag7 = this.source.uploadClient.logTag;
            Logger.d(logTag7, "UploadClient getImageUploaderObservable 上传完成");
            this.emitter.onComplete();
            this.uploader.setListener(null);
            this.uploader.close();
            // The returned string is discarded here; the call still records each event to TeaAgent
            // and empties the queue for the next upload.
            this.source.uploadClient.uploadImageLog();
        }
    }
}
