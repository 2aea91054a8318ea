/*
 * Receives save-progress events for a ShareTaskWithCallback and turns them into reporter status
 * events, duration and result statistics, progress dialog updates and calls on the caller's
 * FetchCallback. onStart shows the dialog and onProgress advances it. onSuccess, onError and
 * onCancel all dismiss it. onError and onCancel also call onDone and show a failure toast, while
 * onSuccess passes the saved file to ShareVideoManager.shareVideoFile, which answers the callback
 * itself.
 */
package share;

import com.belnodex.edu.ei.R;

import java.io.File;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import vendor.share.sdk.main.core.api.model.ShareStatus;
import vendor.share.sdk.main.core.impl.event.ShareStatistics;
import com.ai.edu.ei.view.ToastHelper;

public class ShareCallback implements FileSaveListener {

  public final ShareTaskWithCallback task;
  /**
   * Wall-clock time taken when the task ran; each terminal event reports the current time minus
   * this as elapsed milliseconds.
   */
  public final long startTime;

  public ShareCallback(ShareTaskWithCallback task, long startTime) {
    this.task = task;
    this.startTime = startTime;
  }

  @Override public void onError(Throwable throwable) {
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.FAILED, task.url, task.content);
    }
    // Statistics code 1 is used for errors here, 0 for success and 2 for cancel in the sibling
    // handlers.
    ShareStatistics.recordDuration(1, task.url,
        (System.currentTimeMillis() - startTime));
    ShareStatistics.recordResult(1, task.url,
        (System.currentTimeMillis() - startTime));
    // The dialog is held weakly and may already be collected, so get() is checked before each use.
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      ShareVideoManager.dismissDialog(task.dialogRef.get());
    }
    if (task.callback != null) {
      task.callback.onDone();
    }

    ToastHelper.showToast(task.activity, 5,
        R.string.share_sdk_video_share_save_failed);
  }

  @Override public void onSuccess() {
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.SUCCESS, task.url, task.content);
    }
    ShareStatistics.recordDuration(0, task.url,
        (System.currentTimeMillis() - startTime));
    ShareStatistics.recordResult(0, task.url,
        (System.currentTimeMillis() - startTime));
    // Rebuilt from the same dir and fileName the save was started with, e.g. dir /a and name 3.mp4
    // give /a/3.mp4 where the separator is '/'.
    String path = task.dir + File.separator + task.fileName;
    if (task.content != null) {
      task.content.setLocalPath(path);
      task.helper.shareVideoFile(task.activity, task.content, task.callback);
    }

    if (task.dialogRef != null && task.dialogRef.get() != null) {
      ShareVideoManager.dismissDialog(task.dialogRef.get());
    }
  }

  @Override public void onProgress(int progress) {
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      task.dialogRef.get().setProgress(progress);
    }
  }

  @Override public void onStart() {
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.START, task.url, task.content);
    }
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      task.dialogRef.get().show();
    }
  }

  @Override public void onCancel() {
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.CANCELED, task.url, task.content);
    }
    // Cancel records only a duration with code 2, no result entry.
    ShareStatistics.recordDuration(2, task.url,
        (System.currentTimeMillis() - startTime));
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      ShareVideoManager.dismissDialog(task.dialogRef.get());
    }

    if (task.callback != null) {
      task.callback.onDone();
    }
    ToastHelper.showToast(task.activity, 6,
        R.string.share_sdk_video_share_save_failed);
  }
}
