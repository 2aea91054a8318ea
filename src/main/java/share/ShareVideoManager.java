/*
 * Callback-based video sharing. shareVideoChecked validates the content, its URL and the top
 * activity, then sends remote URLs to shareVideoWithCallback and local ones to shareVideoFile.
 * shareVideoWithCallback saves the video into the cache directory through a ShareTaskWithCallback,
 * whose ShareCallback returns to shareVideoFile on success. Each early exit in these two entry
 * points calls onDone when a callback is given, so the caller hears that the flow ended.
 */
package share;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import lib.social.share.sdk.core.api.model.ShareContent;
import vendor.share.sdk.main.core.api.model.ShareLogger;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import callbacks.FetchCallback;
import vendor.share.sdk.main.core.impl.manager.ShareManager;
import vendor.share.sdk.main.core.impl.utils.FileNameUtils;
import vendor.share.sdk.main.core.impl.utils.FileUtils;
import vendor.share.sdk.main.core.impl.utils.LocalFileChecker;
import vendor.share.sdk.main.core.impl.utils.ShareHelper;

/**
 * 视频分享Manager
 */
public class ShareVideoManager {

  public final void shareVideoWithCallback(final ShareContent content, final FetchCallback callback) {

    final Activity activity = ShareManager.getDefault().getTopActivity();
    // Unlike ShareVideoHelper, this path has no permission check or download-info test and starts
    // a save into the cache directory.
    if (content == null || TextUtils.isEmpty(content.getUrl()) || activity == null) {
      if (callback != null) {
        callback.onDone();
      }
      return;
    }
    final String url = content.getUrl();

    ProgressDialog2 progressDialog = ShareManager.getDefault().getDownloadProgressDialog(activity);
    final WeakReference<ProgressDialog2> dialogWeakReference = new WeakReference<>(
        progressDialog);
    final String dir = FileUtils.getCacheDir();
    final String fileName;
    if (!TextUtils.isEmpty(content.getFileName())) {
      fileName = content.getFileName();
    } else {
      fileName = String.format(Locale.getDefault(), "%d.mp4", FileNameUtils.getFileIndex(url, dir));
    }
    // Cancel only notifies ShareManager; this class has no handler to clear.
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        ShareManager.getDefault().notifyShareResult(content, fileName, dir, url);
      }
    });
    //开始下载本地，执行异步任务
    ShareManager.getDefault()
        .executeTask(new ShareTaskWithCallback(this, content, fileName, dir, url,
            dialogWeakReference, activity, callback));
  }
  public void shareVideoChecked(final ShareContent content, final FetchCallback callback) {
    if (content == null) {
      if (callback != null) {
        callback.onDone();
      }
      return;
    }
    final String url = content.getUrl();
    if (TextUtils.isEmpty(url)) {
      //非正常视频模型
      if (callback != null) {
        callback.onDone();
      }
      return;
    }

    final Activity activity = ShareManager.getDefault().getTopActivity();
    if (activity == null) {
      if (callback != null) {
        callback.onDone();
      }
      return;
    }

    // Any remote URL goes through a save here, regardless of download info.
    if(LocalFileChecker.isRemote(url)) {
      shareVideoWithCallback(content, callback);
    } else {
      shareVideoFile(activity, content, callback);
    }
  }

  /**
   * 视频分享
   */
  public void shareVideoFile(Activity activity, ShareContent content, FetchCallback callback) {
    if (content == null) {
      return;
    }
    if (callback != null) {
      // With a callback, the URL is handed back as text instead of opening a share target; an
      // empty URL ends the flow with onDone.
      if(!TextUtils.isEmpty(content.getUrl())) {
        callback.onText(content.getUrl());
      } else {
        callback.onDone();
      }
    } else {
      // Without a callback, the content's share key opens the target and the result is logged.
      ShareHelper.openShareTarget(activity, content.getShareKey());
      ShareLogger.logResult(10000, content);
    }
  }

  public static void dismissDialog(ProgressDialog2 dialog) {
    // Same as ShareVideoHelper.dismissDialog: any exception from dismiss is printed and swallowed.
    try {
      dialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
