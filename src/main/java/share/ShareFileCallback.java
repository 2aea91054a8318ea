/*
 * Relays download events for a ShareFileTask to the content's reporter, the download statistics,
 * the progress dialog and the task's text callback. Each event reads the task's fields, and the
 * progress dialog is reached through its weak reference, so a collected dialog is skipped. Success
 * stores the downloaded path in the content and passes it on through
 * ShareManager.shareTextFallback. Failure and cancellation end with onDone and a toast.
 */
package share;

import java.io.File;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import app.sdk.share.lib.core.api.model.ShareStatus;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import app.sdk.share.lib.core.impl.event.ShareStatistics;
import com.ai.edu.ei.view.ToastHelper;
import com.belnodex.edu.ei.R;

public class ShareFileCallback implements FileSaveListener {
    public final ShareFileTask task;
    /**
     * Wall-clock time captured in ShareFileTask.run and used to report the download duration in
     * milliseconds.
     */
    public final long startTime;

    public ShareFileCallback(ShareFileTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onFailed(Throwable throwable) {
        if (task.content != null && task.content.getReporter() != null) {
            task.content.getReporter().onStatusChanged(ShareStatus.FAILED, task.url, task.content);
        }

        // Failure is reported with result code 1, success with 0 and cancellation with 2; failure
        // also dismisses the strongly held dialog besides the weakly referenced one.
        ShareStatistics.reportDownloadResult(1, task.content.getFileUrl(), System.currentTimeMillis() - startTime);
        ShareManager.dismissDialog(task.dialog);
        if (task.dialogRef != null && task.dialogRef.get() != null) {
            ShareManager.dismissDialog((ProgressDialog2) task.dialogRef.get());
        }

        if (task.callback != null) {
            task.callback.onDone();
        }
        ToastHelper.show(task.activity, 3, R.string.share_sdk_file_share_save_failed);
    }

    @Override
    public void onSuccess() {
        if (task.content != null && task.content.getReporter() != null) {
            task.content.getReporter().onStatusChanged(ShareStatus.SUCCESS, task.url, task.content);
        }
        ShareStatistics.reportDownloadResult(0, task.url, System.currentTimeMillis() - startTime);
        // The path joins the task's directory and file name; for example, a cache directory with
        // file name report.pdf gives that directory followed by a separator and report.pdf.
        String path = task.directory + File.separator + task.fileName;
        if (task.content != null) {
            task.content.setFilePath(path);
            // The callback is not called here directly; shareTextFallback decides between onText
            // with the content's file URL and onDone.
            task.shareManager.shareTextFallback(task.content, task.callback);
        }
        if (task.dialogRef != null && task.dialogRef.get() != null) {
            ShareManager.dismissDialog((ProgressDialog2) task.dialogRef.get());
        }
    }

    @Override
    public void onProgress(int progress) {
        if (task.dialogRef == null || task.dialogRef.get() == null) {
            return;
        }

        ((ProgressDialog2) task.dialogRef.get()).setProgress(progress);
    }

    @Override
    public void onStart() {
        if (task.content != null && task.content.getReporter() != null) {
            task.content.getReporter().onStatusChanged(ShareStatus.START, task.url, task.content);
        }
        if (task.dialogRef != null && task.dialogRef.get() != null) {
            ((ProgressDialog2) task.dialogRef.get()).show();
        }
    }

    @Override
    public void onCanceled() {
        if (task.content != null && task.content.getReporter() != null) {
            task.content.getReporter().onStatusChanged(ShareStatus.CANCELED, task.url, task.content);
        }

        ShareStatistics.reportDownloadResult(2, task.url, System.currentTimeMillis() - startTime);
        if (task.dialogRef != null && task.dialogRef.get() != null) {
            ShareManager.dismissDialog((ProgressDialog2) task.dialogRef.get());
        }

        if (task.callback != null) {
            task.callback.onDone();
        }
        ToastHelper.show(task.activity, 2, R.string.share_sdk_file_share_save_failed);
    }
}
