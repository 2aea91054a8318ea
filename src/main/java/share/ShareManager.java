/*
 * Singleton that routes file shares. shareWithDialog checks the content, URL and top activity,
 * then either answers at once through shareTextFallback or builds a progress dialog and hands a
 * ShareFileTask to ShareConfigManager.executeTask. That task's ShareFileCallback later calls back
 * into shareTextFallback on success. Each early exit calls onDone when a callback exists.
 */
package share;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import callbacks.TextCallback;
import app.sdk.share.lib.core.impl.config.ShareConfigManager;
import app.sdk.share.lib.core.impl.utils.FileUtils;
import app.sdk.share.lib.core.impl.utils.LocalFileChecker;

public class ShareManager {

    /**
     * Reports the content's file URL through onText when it is non-empty and otherwise calls
     * onDone; with a null callback nothing is reported.
     */
    public void shareTextFallback(ShareContent content, TextCallback callback) {
        if (content == null) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        if (callback != null) {
            if (!TextUtils.isEmpty(content.getFileUrl())) {
                callback.onText(content.getFileUrl());
            } else {
                callback.onDone();
            }
        }
    }

    public void shareWithDialog(final ShareContent content, final TextCallback callback) {
        if (content == null) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        String url = content.getFileUrl();
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        Activity topActivity = ShareConfigManager.getInstance().getTopActivity();
        if (topActivity == null) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        boolean localFile = LocalFileChecker.isLocalFile(url);
        // Strings that LocalFileChecker does not classify as local skip the download path and are
        // answered with the file URL directly.
        if (!localFile) {
            shareTextFallback(content, callback);
            return;
        }
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (content != null && !TextUtils.isEmpty(content.getFileUrl()) && activity != null) {
            ProgressDialog2 dialog = ShareConfigManager.getInstance().getDownloadProgressDialog(activity);
            final WeakReference dialogRef = new WeakReference(dialog);
            String directory = FileUtils.getCacheDirectory();
            String fileName = content.getFileName();
            final String shareUrl = content.getFileUrl();
            // Cancelling the dialog calls notifyShareResult with the same file name, directory and
            // URL as the task, but without the callback.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ShareConfigManager.getInstance().notifyShareResult(content, fileName, directory, shareUrl);
                }
            });
            // Passing this manager into the task lets the callback reach shareTextFallback once
            // the save succeeds.
            ShareConfigManager.getInstance().executeTask(new ShareFileTask(this, content, fileName, directory, shareUrl, dialogRef, callback, dialog, activity));
        } else if (callback != null) {
            callback.onDone();
        }
    }

    public static ShareManager getInstance() {
        return ShareManager.InstanceHolder.instance;
    }

    private ShareManager() {
    }

    /**
     * Any exception from dismiss is printed and swallowed, so the callers' remaining cleanup and
     * callbacks still run.
     */
    public static void dismissDialog(ProgressDialog2 dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder class whose static field creates the single instance when getInstance first touches
     * it.
     */
    public static class InstanceHolder {
        public static ShareManager instance = new ShareManager();
    }
}
