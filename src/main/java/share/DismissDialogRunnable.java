/*
 * Runs on the main thread after a successful download. It dismisses the progress dialog if it is
 * still reachable, then stores the saved file path on the content and hands it to the share step.
 */
package share;

public class DismissDialogRunnable implements Runnable {
  public final ShareProgressCallback callback;
  public final String path;

  public DismissDialogRunnable(ShareProgressCallback callback, String path) {
    this.callback = callback;
    this.path = path;
  }

  @Override public void run() {
    if (callback.task.dialogRef != null && callback.task.dialogRef.get() != null) {
      ShareVideoHelper.dismissDialog(callback.task.dialogRef.get());
    }

    if (callback.task.content != null) {
      callback.task.content.setLocalPath(path);
      callback.task.helper.shareVideoFile(callback.task.activity, callback.task.content);
    }
  }
}
