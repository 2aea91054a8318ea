/*
 * Uploads an image file through the SDK uploader as a suspending call, bridging the RxJava stream
 * to a coroutine. uploadImage records the path, size and a tag on the instance, then bumps the
 * counter. It then subscribes to startUpload and lets the success or error callback resume the
 * coroutine with a (Boolean, UploadResult) pair. The counter and last task key are static, so
 * every instance shares them. The listener reads them to report first attempts versus retries to
 * UploadMonitor.
 */
package app.upload2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.init2.SdkBridge;
import app.search.perf.PerfReporter;
import app.upload3.UploadMonitor;
import app.upload4.UploadListener;
import app.upload4.UploadResult;
import app.util4.AppLogger;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 文件上传
 */

public final class Uploader {
   /**
    * Number of uploadImage calls made under the task id held in lastKey; reset to 1 when the task
    * id changes.
    */
   public static int uploadCount;
   public String imageTag = "";
   public static String lastKey = "";
   public String currentPath;
   public long fileSize;

   public final Observable<UploadResult> startUpload(String path) {
      Observable observable = SdkBridge.requireUploader()
              .uploadFile(path, this.createUploadListener());
      // Work is subscribed on the IO scheduler, and if no item arrives within 10 seconds the
      // stream fails with a timeout error, which reaches the error callback.
      return observable.subscribeOn(Schedulers.io())
              .timeout(10L, TimeUnit.SECONDS);
   }

   /**
    * A count of 1 means the first attempt for the current task id, and 2 or more means a retry, so
    * isRetry is always the opposite of this.
    */
   public final boolean isFirstTry() {
      return uploadCount <= 1;
   }

   public final boolean isRetry() {
      boolean retry;
      if (uploadCount > 1) {
         retry = true;
      } else {
         retry = false;
      }

      return retry;
   }

   /**
    * Example: two calls under the same task id give counts 1 then 2, and a call under a new id
    * resets the count to 1 and stores that id.
    */
   public final void updateCount() {
      if (Intrinsics.areEqual(PerfReporter.INSTANCE.getTaskId(), lastKey)) {
         ++uploadCount;
      } else {
         uploadCount = 1;
         lastKey = PerfReporter.INSTANCE.getTaskId();
      }
   }

   public final UploadListener createUploadListener() {
      return new UploadListener() {

         @Override
         public void onStart() {
            AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "): onUpdateStart()  count:" + Uploader.uploadCount);
            UploadMonitor.INSTANCE.onUploadStart(Uploader.this.isRetry());
         }

         @Override
         public void onSuccess(@NotNull UploadResult result, @NotNull String uploadEvent) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
            AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "):  onSuccess()  count:" + Uploader.uploadCount);
            UploadMonitor.INSTANCE.onUploadEnd(true, uploadEvent, Uploader.this.fileSize, Uploader.this.isFirstTry());
         }

         @Override
         public void onFailure(@NotNull String uploadEvent) {
            Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
            AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "):  onFail()  count:" + Uploader.uploadCount);
            UploadMonitor.INSTANCE.onUploadEnd(false, uploadEvent, Uploader.this.fileSize, Uploader.this.isFirstTry());
         }

         @Override
         public void onProgress(long progress) {
         }

         @Override
         public void onCancelled(boolean isRetry) {
            // Logged and reported to UploadMonitor as the start of the auth fetch phase, passing
            // the SDK's retry flag through.
            AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "):  onUpdateAuthFetchStart()  count:" + Uploader.uploadCount);
            UploadMonitor.INSTANCE.onAuthPickStart(isRetry);
         }

         @Override
         public void onCompleted(boolean isRetry) {

            // A missing or blank path reports a file size of 0 instead of the recorded size.
            if (Uploader.this.currentPath != null && !StringsKt.isBlank(Uploader.this.currentPath)) {
               AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "): onUpdateAuthFetchEnd()  路径有效  count:" + Uploader.uploadCount);
               UploadMonitor.INSTANCE.onAuthPickEnd(isRetry, Uploader.this.fileSize, Uploader.this.isFirstTry());
            } else {
               AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片(" + Uploader.this.imageTag + "): onUpdateAuthFetchEnd()  路径无效  count:" + Uploader.uploadCount);
               UploadMonitor.INSTANCE.onAuthPickEnd(isRetry, 0L, Uploader.this.isFirstTry());
            }
         }
      };
   }

   public final Object uploadImage(@NotNull String path, @NotNull Continuation<? super Pair<Boolean, UploadResult>> cont) {
      // The caller's continuation is wrapped so the callbacks can resume it later, and
      // initCancellability sets it up before it is shared.
      CancellableContinuationImpl cont1 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(cont), 1);
      cont1.initCancellability();
      this.currentPath = path;
      // Counting happens before the upload starts so the listener's first-try and retry checks
      // already include this attempt.
      this.updateCount();
      File file = new File(path);
      this.fileSize = file.length();
      this.imageTag = String.valueOf(path.hashCode());
      AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片上传开始(" + this.imageTag + ")   START");
      Observable<UploadResult> uploadObservable = this.startUpload(path);

      Consumer successCallback = new UploadSuccessCallback(cont1, this, path);
      UploadErrorCallback errorCallback = new UploadErrorCallback(cont1, this, path);
      uploadObservable.subscribe(successCallback, errorCallback);

      // If a callback has already resumed, getResult returns the pair directly; otherwise it
      // returns COROUTINE_SUSPENDED and the caller stays suspended until a callback fires.
      Object result = cont1.getResult();

      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(cont);
      }

      return result;
   }

   static {
      new EmptyMarker((DefaultConstructorMarker)null);
   }

   public static final class EmptyMarker {
      public EmptyMarker() {
      }

      public EmptyMarker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
