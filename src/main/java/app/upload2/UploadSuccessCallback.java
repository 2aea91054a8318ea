/*
 * Receives the UploadResult emitted by the upload stream, logs its compressed URL and local path
 * with the uploader's image tag, and resumes the suspended upload coroutine with a (true, result)
 * pair.
 */
package app.upload2;

import io.reactivex.functions.Consumer;

import app.upload4.UploadResult;
import app.util4.AppLogger;

import kotlin.Pair;
import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;

public final class UploadSuccessCallback<T> implements Consumer<UploadResult> {
   public final Uploader uploader;
   public final CancellableContinuation continuation;

   public UploadSuccessCallback(CancellableContinuation continuation, Uploader uploader, String path) {
      this.continuation = continuation;
      this.uploader = uploader;
   }

   @Override
   public final void accept(UploadResult result) {
      AppLogger.INSTANCE.logDebug("Chain_UploadTask", "图片上传成功(" + this.uploader.imageTag + ")   END   compressUrl:" + result.getCompressUrl() + "  localPath:" + result.getLocalPath());
      Continuation cont = this.continuation;
      // The true flag lets the caller tell this outcome apart from the error callback's (false,
      // null).
      Pair pair = new Pair(true, result);
      Result.Companion companion = Result.Companion;
      cont.resumeWith(pair);
   }
}
