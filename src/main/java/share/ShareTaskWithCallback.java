/*
 * Plays the same role as ShareTask for ShareVideoManager.shareVideoWithCallback, but also carries
 * the caller's FetchCallback. On run it starts the save through ShareManager with a ShareCallback,
 * which forwards terminal events to that callback. The start time taken in run is the base for the
 * listener's duration statistics.
 */
package share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import callbacks.FetchCallback;
import vendor.share.sdk.main.core.impl.manager.ShareManager;

public class ShareTaskWithCallback implements Runnable {
  public final ShareVideoManager helper;
  public final ShareContent content;
  public final String fileName;
  public final String dir;
  public final String url;
  public final WeakReference<ProgressDialog2> dialogRef;
  public final Activity activity;
  /**
   * May be null; ShareCallback checks before calling onDone and passes it on to shareVideoFile.
   */
  public final FetchCallback callback;

  public ShareTaskWithCallback(ShareVideoManager helper, ShareContent content, String fileName, String dir,
      String url, WeakReference<ProgressDialog2> dialogRef, Activity activity, FetchCallback callback) {
    this.helper = helper;
    this.content = content;
    this.fileName = fileName;
    this.dir = dir;
    this.url = url;
    this.dialogRef = dialogRef;
    this.activity = activity;
    this.callback = callback;
  }

  @Override public void run() {
    long startMills = System.currentTimeMillis();
    ShareManager.getDefault()
        .notifyShareResultWithCallback(content, fileName, dir, url,
            new ShareCallback(this, startMills));
  }
}
