/*
 * Handles save-progress events for a ShareTask started by ShareVideoHelper.downloadVideo, updating
 * the progress dialog, the content's reporter and the share statistics. Unlike ShareCallback it
 * has no caller callback. On success it fills the bar, refreshes media for the saved file, and
 * defers the dialog dismissal and the share step to a DismissDialogRunnable posted on the helper's
 * main-thread handler. Errors and cancels dismiss the dialog at once and show a failure toast.
 */
package share;

import com.belnodex.edu.ei.R;

import java.io.File;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import vendor.share.sdk.main.core.api.model.ShareStatus;
import vendor.share.sdk.main.core.impl.event.ShareStatistics;
import vendor.share.sdk.main.core.impl.manager.ShareManager;
import vendor.share.sdk.main.core.impl.utils.FileUtils;
import com.ai.edu.ei.view.ToastHelper;

public class ShareProgressCallback implements FileSaveListener {

  public final ShareTask task;
  public final long startTime;

  public ShareProgressCallback(ShareTask task, long startTime) {
    this.task = task;
    this.startTime = startTime;
  }

  @Override public void onError(Throwable throwable) {
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.FAILED, task.url, task.content);
    }
    ShareStatistics.recordDuration(1, task.url,
        (System.currentTimeMillis() - startTime));
    ShareStatistics.recordResult(1, task.url,
        (System.currentTimeMillis() - startTime));
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      ShareVideoHelper.dismissDialog(task.dialogRef.get());
    }

    ToastHelper.showToast(task.activity, 5,
        R.string.share_sdk_video_share_save_failed);
  }

  @Override public void onSuccess() {
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      // Forces a full bar because the last onProgress value may be below 100, so the dialog shows
      // completion during the delay before it closes.
      task.dialogRef.get().setProgress(100);
    }
    if (task.content != null && task.content.getReporter() != null) {
      task.content.getReporter().report(ShareStatus.SUCCESS, task.url, task.content);
    }
    ShareStatistics.recordDuration(0, task.url,
        (System.currentTimeMillis() - startTime));
    ShareStatistics.recordResult(0, task.url,
        (System.currentTimeMillis() - startTime));
    String path = task.dir + File.separator + task.fileName;
    // Media is refreshed for the saved path before the delayed share step uses it.
    FileUtils.refreshMedia(task.activity, path, false);

    // The delay comes from ShareManager. If the user cancels the dialog before it elapses,
    // downloadVideo's cancel listener removes every pending message on mainHandler, dropping this
    // post.
    task.helper.mainHandler.postDelayed(new DismissDialogRunnable(this, path),
        ShareManager.getDefault().getDownloadSuccessShareDelay());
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
    // Like ShareCallback, cancel records a duration with code 2 but no result.
    ShareStatistics.recordDuration(2, task.url,
        (System.currentTimeMillis() - startTime));
    if (task.dialogRef != null && task.dialogRef.get() != null) {
      ShareVideoHelper.dismissDialog(task.dialogRef.get());
    }
    ToastHelper.showToast(task.activity, 6,
        R.string.share_sdk_video_share_save_failed);
  }
}
