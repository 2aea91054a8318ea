/*
 * Holds everything one file share needs. When run through ShareConfigManager.executeTask, it
 * starts the save through notifyShareResultWithCallback with a fresh ShareFileCallback carrying
 * the start time. The callback reads these public fields, which are fixed at construction.
 */
package share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import callbacks.TextCallback;
import app.sdk.share.lib.core.impl.config.ShareConfigManager;

public class ShareFileTask implements Runnable {
    public final ProgressDialog2 dialog;
    public final Activity activity;
    public final ShareContent content;
    public final String fileName;
    public final String directory;
    public final String url;
    /**
     * Raw WeakReference to the same progress dialog as dialog; the callback casts its referent to
     * ProgressDialog2 and skips dialog updates once it is cleared.
     */
    public final WeakReference dialogRef;
    public final TextCallback callback;
    public final ShareManager shareManager;

    public ShareFileTask(ShareManager shareManager, ShareContent content, String fileName, String directory, String url, WeakReference dialogRef, TextCallback callback, ProgressDialog2 dialog, Activity activity) {
        this.shareManager = shareManager;
        this.content = content;
        this.fileName = fileName;
        this.directory = directory;
        this.url = url;
        this.dialogRef = dialogRef;
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ShareConfigManager.getInstance().notifyShareResultWithCallback(content, fileName, directory, url, new ShareFileCallback(this, startTime));
    }
}
