/*
 * Runnable queued through ShareManager.executeTask by ShareVideoHelper.downloadVideo. It carries
 * every value the save and its listener need. When run it stamps the start time and asks
 * ShareManager to save url as dir/fileName, reporting to a new ShareProgressCallback that reads
 * these fields back.
 */
package share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import vendor.share.sdk.main.core.impl.manager.ShareManager;

public class ShareTask implements Runnable {
  public final ShareVideoHelper helper;
  public final ShareContent content;
  public final String fileName;
  public final String dir;
  public final String url;
  /**
   * Weakly held; listeners check get() for null before touching the dialog.
   */
  public final WeakReference<ProgressDialog2> dialogRef;
  public final Activity activity;

  public ShareTask(ShareVideoHelper helper, ShareContent content, String fileName, String dir,
      String url, WeakReference<ProgressDialog2> dialogRef, Activity activity) {
    this.helper = helper;
    this.content = content;
    this.fileName = fileName;
    this.dir = dir;
    this.url = url;
    this.dialogRef = dialogRef;
    this.activity = activity;
  }

  @Override public void run() {
    long startMills = System.currentTimeMillis();
    ShareManager.getDefault()
        .notifyShareResultWithCallback(content, fileName, dir, url,
            new ShareProgressCallback(this, startMills));
  }
}
