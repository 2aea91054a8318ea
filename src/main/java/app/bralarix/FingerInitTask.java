/*
 * Runs one finger detection init attempt as an RxJava Action, scheduled on the work scheduler by
 * BralaRixSdk.initFingerService. It resolves the model directory from the current config's asset
 * path and workspace, then hands that directory to the detection service. Success sets initSuccess
 * and clears initWorking before notifying the callback; failure invalidates the model copy helper,
 * deletes the directory and asks BralaRixSdk to retry.
 */
package app.bralarix;

import android.content.Context;

import app.util3.FileUtils;
import bralarix.finger.detect.DetectCallback;
import bralarix.sdk.cache.FingerModelCopyHelper;

import io.reactivex.functions.Action;
import io.reactivex.Completable;

public final class FingerInitTask implements Action {
  public final BralaRixInitCallback $callback;
  public final Context $context;

  public FingerInitTask(Context context, BralaRixInitCallback callback) {
    this.$context = context;
    this.$callback = callback;
  }

  @Override
  public final void run() {
    Context context = this.$context;
    // Blocks until the directory path is returned, which is acceptable because this task runs on
    // the work scheduler.
    String modelDir = FingerModelCopyHelper.getUnzippedResourceDirPathSync(context, BralaRixSdk.getConfigFrom(BralaRixSdk.INSTANCE).getCustomFingerModelsAssetsPath(), BralaRixSdk.getConfigFrom(BralaRixSdk.INSTANCE).getWorkspace());
    BralaRixSdk.getPelsaNixService(BralaRixSdk.INSTANCE).init(modelDir, new DetectCallback() {
      @Override
      public void onSuccess() {
        BralaRixLog.info("BralaRixSDK.BralaRix", "init onFingerInitSuccess");
        // Flags are set before the callback, so code in onInitSuccess can already call
        // createProcessor successfully.
        BralaRixSdk.setInitSuccess(BralaRixSdk.INSTANCE, true);
        BralaRixSdk.setInitWorking(BralaRixSdk.INSTANCE, false);
        FingerInitTask.this.$callback.onInitSuccess();
      }

      @Override
      public void onFailure() {
        BralaRixLog.error("BralaRixSDK.BralaRix", "init onFingerInitFailed");
        // Clean up the unpacked model files off the main thread, then try again
        Completable.fromAction(new Action() {
          @Override
          public final void run() {
            FingerModelCopyHelper.INSTANCE.invalidate();
            // modelDir is the path captured in run(); the retried task resolves its directory
            // again through the helper.
            FileUtils.deleteRecursively(modelDir);
            BralaRixSdk.INSTANCE.retryInitFingerService(FingerInitTask.this.$context, FingerInitTask.this.$callback);
          }
        }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
      }
    });
  }
}
