/*
 * Translates TTVideoUploader notifications for one VideoUploadSource subscription into RxJava
 * emitter events and UploadCallback2 calls. onNotify treats code 0 as success (one TTVideoInfo,
 * then completion), 1 as progress and 2 as failure; other codes are only logged. Success and
 * failure detach the listener, close the uploader and, when a callback exists, drain the video
 * event queue and post the result through MainThreadPoster. The remaining interface methods are
 * no-ops or return fixed values.
 */
package app.upload5;

import com.bytedance.common.utility.Logger;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;
import com.ss.ttuploader.TTVideoUploaderListener;

import io.reactivex.ObservableEmitter;

import app.util.MainThreadPoster;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoUploadListener implements TTVideoUploaderListener {
    @Override
    public void onLog(int type, int code, @Nullable String message) {
    }

    @Override
    public int videoUploadCheckNetState(int type, int value) {
        return 0;
    }

    public final ObservableEmitter emitter;
    public final VideoUploadSource source;
    public final TTVideoUploader uploader;

    public VideoUploadListener(VideoUploadSource source, ObservableEmitter emitter, TTVideoUploader uploader) {
        this.source = source;
        this.emitter = emitter;
        this.uploader = uploader;
    }

    @Override // com.ss.ttuploader.TTVideoUploaderListener
    public void onNotify(int what, long parameter, @NotNull TTVideoInfo info) {
        String logTag = this.source.uploadClient.logTag;
        Logger.d(logTag, "UploadClient getVideoUploaderObservable onNotify:" + what + ", parameter:" + parameter);
        if (what == 0) {
            String logTag2 = this.source.uploadClient.logTag;
            Logger.d(logTag2, "UploadClient getVideoUploaderObservable onNotify mTosKey:" + info.mTosKey + " vid:" + info.mVideoId + " mCoverUrl:" + info.mCoverUrl + "上传完成");
            // onNext comes before onComplete so the single video result reaches the subscriber;
            // the uploader is closed only after the stream has ended.
            this.emitter.onNext(info);
            this.emitter.onComplete();
            this.uploader.setListener(null);
            this.uploader.close();
            final UploadCallback2 callback = this.source.callback;
            if (callback != null) {
                // Events are drained only when a callback exists; without one they stay queued for
                // the next uploadVideoLog call.
                final String videoEvents = this.source.uploadClient.uploadVideoLog();
                MainThreadPoster.instance.post(new VideoSuccessCallback(callback, videoEvents, this, info));
            }
        } else if (what == 1) {
            String logTag3 = this.source.uploadClient.logTag;
            final ObservableEmitter currentEmitter = this.emitter;
            Logger.d(logTag3, "UploadClient getVideoUploaderObservable onProgress, emitter isDisposed:" + currentEmitter.isDisposed() + ", progress:" + parameter);
            final ObservableEmitter checkedEmitter = this.emitter;
            // Disposal is detected only on a progress notification: the listener is detached, the
            // uploader closed, and no progress is posted.
            if (checkedEmitter.isDisposed()) {
                this.uploader.setListener(null);
                this.uploader.close();
                return;
            }
            final UploadCallback2 callback2 = this.source.callback;
            if (callback2 != null) {
                MainThreadPoster.instance.post(new VideoProgressCallback(callback2, parameter));
            }
        } else if (what == 2) {
            String logTag4 = this.source.uploadClient.logTag;
            Logger.d(logTag4, "UploadClient getVideoUploaderObservable 上传失败");
            // Failure emits the error before cleanup; the code passed to onFail is always 2 here.
            this.emitter.onError(new Throwable("上传失败"));
            this.uploader.setListener(null);
            this.uploader.close();
            final UploadCallback2 callback3 = this.source.callback;
            if (callback3 != null) {
                final String videoEvents2 = this.source.uploadClient.uploadVideoLog();
                MainThreadPoster.instance.post(new VideoFailCallback(callback3, videoEvents2, this, what));
            }
        }
    }

    @Override // com.ss.ttuploader.TTVideoUploaderListener
    @NotNull
    public String getStringFromExtern(int key) {
        return "";
    }

    @Override // com.ss.ttuploader.TTVideoUploaderListener
    public void onUploadVideoStage(int stage, long timestamp) {
    }
}
