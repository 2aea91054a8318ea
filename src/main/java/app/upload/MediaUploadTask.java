/*
 * Uploads one picked photo or video for a web page and reports progress back to it. startUpload
 * drops any previous subscription, checks the network, then subscribes on an io scheduler to the
 * image or video upload stream. The stream's own handlers only log; the UploadStatusCallback
 * attached to the upload sends uploading, success or failed events for this uploadId to the
 * WebView. On success the task marks itself done and runs its dismiss callback, and the release
 * callback handed to the page's callback disposes the current subscription.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.cyrerio.commonbiz.imgselector.model.ImageResult;
import com.ss.ttuploader.TTVideoInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.bridge.signin.BridgeResultKt;
import app.bridge.signin.SimpleCallback;
import app.upload5.PrivateChatStatus;
import app.upload5.ReaderHolder;
import app.upload5.UploadCallback2;
import app.util.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaUploadTask {
    public final WebView webView;
    public final String uploadId;
    public final ImageResult imageResult;
    /**
     * Written by the success callback and read by reUpload; volatile so a write made on one thread
     * is seen by reads on another.
     */
    public volatile boolean uploadDone;
    /**
     * Holds the current upload subscription, or null until the first subscribed upload. Each
     * startUpload replaces it, and the next start or releaseCallback disposes it.
     */
    public Disposable uploadDisposable;
    @NotNull
    public final SimpleCallback releaseCallback;

    static {
        new UploadTaskHelper(null);
    }

    public MediaUploadTask(@NotNull WebView webView, @NotNull String uploadId, @NotNull ImageResult imageResult) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(uploadId, "uploadId");
        Intrinsics.checkNotNullParameter(imageResult, "imageResult");

        this.webView = webView;
        this.uploadId = uploadId;
        this.imageResult = imageResult;
        // Reads uploadDisposable when it runs, not when it was created, so it cancels whichever
        // upload is current and does nothing before the first subscription.
        releaseCallback = new SimpleCallback() {
            @Override
            public void onComplete() {
                Logger.d("UploadMediaData", "onRelease");
                Disposable disposable = MediaUploadTask.this.uploadDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }

            }
        };
    }

    /**
     * Sends the file path through the image upload with an ImageUploadCallback bound to this task;
     * startUpload calls it only for results that are not videos.
     */
    public final Observable<PrivateChatStatus> uploadVideoOrImage(MediaUploadTask.DismissCallback dismissCallback) {
        return ReaderHolder.INSTANCE.getReader().uploadImageWithRxJava(imageResult.getImageUrl(), new ImageUploadCallback(this, dismissCallback, dismissCallback));
    }

    public final boolean isUploadDone() {
        return this.uploadDone;
    }

    /**
     * Video uploads report, as their success info, the video id and a URL made of a fixed prefix
     * plus the uploaded object key.
     */
    public final Observable<TTVideoInfo> uploadVideo(MediaUploadTask.DismissCallback dismissCallback) {
        return ReaderHolder.INSTANCE.getReader().uploadVideo(imageResult.getImageUrl(), new UploadStatusCallback<TTVideoInfo>(dismissCallback) {
            @Override
            @NotNull
            public JSONObject buildInfo(@NotNull TTVideoInfo info)  {
                try {
                    Intrinsics.checkNotNullParameter(info, "info");
                    JSONObject json = new JSONObject();
                    json.put("vid", info.mVideoId);
                    json.put("url", "http://p3.cdn.example/obj/" + info.mTosKey);
                    return json;
                } catch (Throwable error) {
                    throw rethrow(error);
                }
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void startUpload(@Nullable MediaUploadTask.DismissCallback dismissCallback) {
        Observable observable;
        // Disposing first means a restart leaves this task with only one live subscription.
        Disposable disposable = this.uploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // With no network, the page gets a failed status with progress 0 and nothing subscribes.
        // The task stays registered, so reUpload can try again.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getChannel())) {
            Logger.i("UploadMediaData", "uploadResources network unavailable");
            this.sendStatus("failed", (JSONObject) null, 0L);
        } else {
            if (imageResult.isVideo()) {
                observable = this.uploadVideo(dismissCallback);
            } else {
                observable = this.uploadVideoOrImage(dismissCallback);
            }

            // Work is subscribed and observed on io threads. The three handlers only log, and the
            // page hears about progress through the upload callback instead.
            this.uploadDisposable = observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(UploadNextConsumer.INSTANCE, UploadErrorConsumer.INSTANCE, UploadCompleteAction.INSTANCE);
        }

    }


    @NotNull
    public final SimpleCallback getReleaseCallback() {
        return this.releaseCallback;
    }

    /**
     * Sends one media.onUploadStatusChange event whose result array holds a single item with
     * uploadId, progress, status and, when given, info. For example, a failure sends status
     * failed, progress 0 and no info. JSON errors are rethrown unchecked.
     */
    public final void sendStatus(String status, JSONObject info, long progress) {
        try {
            Logger.d("UploadMediaData", Thread.currentThread() + " sendEvent uploadId:" + uploadId + ", status:" + status + ", progress:" + progress);
            JSONArray results = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("uploadId", uploadId);
            item.put("progress", progress);
            item.put("status", status);
            if (info != null) {
                item.put("info", info);
            }

            results.put(item);
            WebView view = webView;
            JSONObject event = new JSONObject();
            event.put("result", results);
            BridgeResultKt.sendJSBEvent(view, "media.onUploadStatusChange", event);

        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception is thrown unchanged. The declared
        // return value only lets callers write throw rethrow(...) and is never reached.
        throw (T) thrown;
    }


    /**
     * UploadStatusCallback runs this after a successful upload. MediaUploadManager supplies
     * UploadRemoveCallback, which removes the task from uploadTasks.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Declared as an inner rather than a static class, so each instance belongs to a
     * MediaUploadTask and reports status under that task's uploadId. Subclasses supply buildInfo
     * for the success payload.
     */
    public abstract class UploadStatusCallback<T> implements UploadCallback2<T> {
        /**
         * May be null; success then does nothing beyond reporting.
         */
        public final MediaUploadTask.DismissCallback callback;


        @NotNull
        public abstract JSONObject buildInfo(T result);

        public UploadStatusCallback(@Nullable MediaUploadTask.DismissCallback callback) {
            this.callback = callback;
        }

        // Uses a progress of 0 when bit 2 of the mask is set.
        public static void log$default(MediaUploadTask.UploadStatusCallback statusCallback, String message, long progress, int mask, Object superMarker) {
            // A non-null marker is refused with an exception. Every caller here passes mask 2 and
            // a null marker, so these messages always log a progress of 0.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            } else {
                if ((mask & 2) != 0) {
                    progress = 0L;
                }

                statusCallback.log(message, progress);
            }
        }

        /**
         * The auth and start hooks only log; they send nothing to the page.
         */
        @Override
        public void updateAuthFetchEnd(boolean flag) {
            log$default(this, "onUpdateAuthFetchEnd", 0L, 2, null);
        }

        public final void log(String message, long progress) {
            Logger.d("UploadMediaData", "uploadImg " + message + ", progress:" + progress);
        }


        @Override
        public void setAuthLoading(boolean flag) {
            log$default(this, "onUpdateAuthFetchStart", 0L, 2, null);
        }

        @Override
        public void onStart() {
            log$default(this, "onUploadStart", 0L, 2, null);
        }

        /**
         * Failure sends a failed status with progress 0, but it leaves uploadDone false and skips
         * the dismiss callback, so the task stays in uploadTasks for reUpload.
         */
        @Override
        public void onFail(@NotNull String uploadEvent, int errorCode) {
            Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
            log$default(this, "onFail", 0L, 2, null);
            sendStatus("failed", (JSONObject) null, 0L);
        }

        @Override
        public void onProgress(long progress) {
            // Progress is capped at 99, so the page sees 100 only from onSuccess; for example, a
            // reported 100 is sent as 99 with status uploading.
            byte maxProgress = 99;
            log("onProgress", Math.min(progress, (long) maxProgress));
            sendStatus("uploading", (JSONObject) null, Math.min(progress, (long) maxProgress));
        }

        @Override
        public void onSuccess( T result, @NotNull String uploadEvent) {
            Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
            // Set before the status is sent, so reUpload treats the task as done from this point
            // on.
            uploadDone = true;
            log("onSuccess", (long) 100);
            sendStatus("success", buildInfo(result), (long) 100);
            // The dismiss callback runs only after the success event has been handed to the
            // WebView.
            MediaUploadTask.DismissCallback dismissCallback = callback;
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }

        }
    }

    public static final class UploadTaskHelper {
        public UploadTaskHelper() {
        }

        public UploadTaskHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
