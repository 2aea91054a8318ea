/*
 * Receives an upload error from the RxJava stream and resumes the suspended upload coroutine with
 * a (false, null) pair, so the caller sees failure as a value rather than an exception. The
 * throwable is not passed on; only a failure message with the image tag is logged.
 */
package app.upload2;

import io.reactivex.functions.Consumer;

import app.util4.AppLogger;

import kotlin.Pair;
import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class UploadErrorCallback<T> implements Consumer<Throwable> {
   public final Uploader uploader;

   public UploadErrorCallback(CancellableContinuation continuation, Uploader uploader, String path) {
      this.continuation = continuation;
      this.uploader = uploader;
   }

   public final CancellableContinuation continuation;

   @Override
   public final void accept(Throwable result) {
      AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片上传失败(" + this.uploader.imageTag + ")   END");
      Continuation cont = this.continuation;
      Pair pair = new Pair(false, null);
      Result.Companion companion = Result.Companion;
      cont.resumeWith(pair);
   }
}
