/*
 * Shares a video from a ShareContent. A remote URL without valid download info first goes through
 * a write-permission check and a download into the download directory; everything else goes
 * straight to the share step. downloadVideo builds the progress dialog, picks the file name and
 * queues a ShareTask, whose ShareProgressCallback and DismissDialogRunnable later call back into
 * shareVideoFile and dismissDialog. shareVideoFile either opens the share target directly or shows
 * a share dialog, limited by a count kept in preferences.
 */
package share;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.belnodex.edu.ei.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

import vendor.share.sdk.main.core.api.callback.PermissionCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import vendor.share.sdk.main.core.api.model.ShareLogger;
import k.i.f1.a.b.b.dialog.ProgressDialog2;
import vendor.share.sdk.main.core.api.ui.ShareConfig;
import vendor.share.sdk.main.core.impl.manager.ShareManager;
import vendor.share.sdk.main.core.impl.utils.FileNameUtils;
import vendor.share.sdk.main.core.impl.utils.FileUtils;
import vendor.share.sdk.main.core.impl.utils.LocalFileChecker;
import analytics.core.PrefsHelper;
import vendor.share.sdk.main.core.impl.utils.ShareHelper;
import com.ai.edu.ei.view.ToastHelper;
import k.i.f1.a.b.d.l.share.GoShareController;

/**
 * 视频分享工具类
 */
public class ShareVideoHelper {

  /**
   * Bound to the main looper, so the delayed dismiss posted after a download runs on the UI
   * thread; downloadVideo's cancel listener clears all of its pending messages.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * 分享视频
   */
  public boolean shareVideo(final ShareContent content) {
    // Returns false only when nothing could be started; true means sharing or a permission request
    // is under way, whose outcome comes later.
    if (content == null) {
      return false;
    }
    final String url = content.getUrl();
    if (TextUtils.isEmpty(url)) {
      //非正常视频模型
      return false;
    }

    final Activity activity = ShareManager.getDefault().getTopActivity();
    if (activity == null) {
      return false;
    }

    if (LocalFileChecker.isRemote(url)) {
      // Only a remote URL with missing or invalid download info is saved first. Remote content
      // with valid info falls through to sharing directly, like local files.
      if (content.getDownloadInfo() == null || !content.getDownloadInfo().isValid()) {
        ShareHelper.ensureWritePermission(activity, content, new PermissionCallback() {

          @Override
          public void onGranted() {
            downloadVideo(activity, content);
          }

          @Override
          public void onDenied(String message) {
            ToastHelper.showToast(activity, 7,
                R.string.share_sdk_video_share_save_failed);
          }
        });
        // True here means only that the permission request started; a denial later just shows a
        // toast.
        return true;
      }
    }

    shareVideoFile(activity, content);
    return true;
  }

  /**
   * 保存视频
   */
  public void downloadVideo(final Activity activity, final ShareContent content) {
    if (content == null || TextUtils.isEmpty(content.getUrl())) {
      //非正常视频模型
      return;
    }
    final String url = content.getUrl();

    ProgressDialog2 progressDialog = ShareManager.getDefault()
        .getDownloadProgressDialog(activity);
    final WeakReference<ProgressDialog2> dialogWeakReference = new WeakReference<>(
        progressDialog);
    final String dir = FileUtils.getDownloadDir();
    final String fileName;
    if (!TextUtils.isEmpty(content.getFileName())) {
      fileName = content.getFileName();
    } else {
      // Without a supplied name, the file is named by index, e.g. index 3 from FileNameUtils gives
      // 3.mp4 in dir.
      fileName = String.format(Locale.getDefault(), "%d.mp4", FileNameUtils.getFileIndex(url, dir));
    }

    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        // Cancel notifies ShareManager with the same four values the task uses, then removes every
        // pending message on mainHandler, including a delayed DismissDialogRunnable.
        ShareManager.getDefault().notifyShareResult(content, fileName, dir, url);
        //释放handler
        mainHandler.removeCallbacksAndMessages(null);
      }
    });

    //开始下载，执行异步任务
    ShareManager.getDefault().executeTask(
        new ShareTask(this,content, fileName, dir, url, dialogWeakReference, activity));
  }

  public final void showShareDialog(Activity activity, ShareContent content) {
    ShareConfig config = ShareManager.getDefault().getVideoShareDialog(activity);
    // With no dialog configuration from ShareManager, nothing is shown.
    if (config == null) {
      return;
    }
    GoShareController builder = new GoShareController(activity, content, config);
    builder.showDialog();
  }

  /**
   * 视频分享
   */
  public void shareVideoFile(Activity activity, ShareContent content) {
    if (content == null) {
      return;
    }
    // 刷新相册
    MediaScannerConnection.scanFile(activity, new String[]{content.getUrl()},
        new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")}, null);

    // Already-downloaded content skips the dialog and the counter and opens the share target at
    // once.
    if (content.getDownloadInfo() != null && content.getDownloadInfo().isDownloaded()) {
      ShareHelper.openShareTarget(activity, content.getShareKey());
      ShareLogger.logResult(10000, content);
      return;
    }

    // A limit of -1 shows the dialog every time and neither reads nor changes the stored counter.
    if (ShareManager.getDefault().getSaveVideoContinueShareDialogTimes() == -1) {
      showShareDialog(activity, content);
    } else {
      int saveVideoContinueShareDialogTimes = PrefsHelper.getInstance().getInt("show_share_video_continue_share_dialog", 0);
      // Otherwise the dialog is shown until the stored count reaches the limit. With limit 2,
      // counts 0 and 1 show it and raise the count to 1 and 2; after that the share target opens
      // directly. One preference key holds this count for all content.
      if(saveVideoContinueShareDialogTimes >= ShareManager.getDefault().getSaveVideoContinueShareDialogTimes()) {
        ShareHelper.openShareTarget(activity, content.getShareKey());
        ShareLogger.logResult(10000, content);
      } else {
        PrefsHelper.getInstance().putInt("show_share_video_continue_share_dialog", saveVideoContinueShareDialogTimes + 1);
        showShareDialog(activity, content);
      }
    }
  }

  public static void dismissDialog(ProgressDialog2 dialog) {
    // Any exception from dismiss is printed and swallowed, so callers carry on.
    try {
      dialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
