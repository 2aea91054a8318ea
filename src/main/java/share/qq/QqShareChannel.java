/*
 * Sends ShareContent to QQ through the Tencent SDK or through explicit intents. share calls
 * dispatch, which rejects a missing context, content or SDK instance and then routes on the
 * content type to one shareX method. Each shareX method validates its required fields; when one is
 * missing it writes a code into the shared errorCode field and returns false, so share can report
 * that last code. A true result only means the share was started: image, file and video paths
 * finish in callbacks that log their own codes, and SDK calls go through shareToQq with the QQ
 * result listener.
 */
package share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.belnodex.edu.ei.R;
import com.tencent.tauth.Tencent;

import ug.sdk.share.kit.core.base.callback.PermissionCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import ug.sdk.share.kit.core.base.model.ShareContentType;
import ug.sdk.share.kit.core.base.model.ShareExtra;
import ug.sdk.share.kit.core.base.model.ShareLogger;
import app.share.tencent.QqResultHandler;
import app.share.tencent.model.MiniProgramInfo;
import callbacks.FetchCallback;
import callbacks.StringCallback;
import callbacks.TextCallback;
import ug.sdk.share.kit.core.impl.channel.base.Channel;
import ug.sdk.share.kit.core.impl.config.ShareManager;
import ug.sdk.share.kit.core.impl.media.FileShareManager;
import share.ImageShareHelper;
import share.ShareVideoManager;
import ug.sdk.share.kit.core.impl.utils.ShareHelper;
import ug.sdk.share.kit.core.impl.utils.ShareLog;
import ug.sdk.share.kit.core.impl.utils.UriMatcher;

public class QqShareChannel implements Channel {

    public Context context;

    /**
     * Null when no QQ id is configured; dispatch then fails with 10016 and isAvailable falls back
     * to a package check.
     */
    public Tencent tencent;

    /**
     * Last failure code written by dispatch or a shareX method and read by share right after; it
     * starts at 10014 and keeps its old value across calls.
     */
    public int errorCode = 10014;

    public QqShareChannel(Context context) {
        this.context = context;
        // An empty id leaves tencent null rather than creating an SDK instance.
        if (TextUtils.isEmpty(ShareManager.getInstance().getQqId())) {
            return;
        }
        // The third argument is the FileProvider authority, the app package plus a fixed suffix;
        // e.g. com.example.app becomes com.example.app.ug.sdk.share.fileprovider.
        tencent = Tencent.createInstance(ShareManager.getInstance().getQqId(),
                context.getApplicationContext(), context.getPackageName()
                        + ".ug.sdk.share.fileprovider");
    }

    @Override
    public boolean share(ShareContent content) {
        // Only a false result is reported here, using whatever code the failing path left in
        // errorCode.
        boolean result = dispatch(content);
        if (!result) {
            ShareLogger.report(errorCode, content);
        }
        return result;
    }

    /**
     * Checks run in the order context, content, SDK instance, so the first missing one decides the
     * code.
     */
    public final boolean dispatch(final ShareContent content) {
        if (context == null) {
            errorCode = 10012;
            return false;
        }
        if (content == null) {
            errorCode = 10013;
            return false;
        }
        if (tencent == null) {
            errorCode = 10016;
            return false;
        }

        ShareContentType type = content.getContentType();
        boolean result;
        switch (type) {
            case H5:
                result = shareWebpage(content);
                break;
            case IMAGE:
                result = shareImage(content);
                break;
            case TEXT:
                result = shareText(content);
                break;
            case TEXT_IMAGE:
                // Combined text and image is not sent on this channel and fails at once with its
                // own code.
                errorCode = 10030;
                result = false;
                break;
            case VIDEO:
                result = shareVideo(content);
                break;
            case FILE:
                result = shareFile(content);
                break;
            case MINI_APP:
                result = shareMiniProgram(content);
                break;
            case AUDIO:
                result = shareAudio(content);
                break;
            // For any other type the senders are tried in order and the first whose required
            // fields are present wins; e.g. content with only a title fails shareWebpage with
            // 10022 (no target URL) and then succeeds in shareText. If all of them fail,
            // reportUnsupported overwrites the last code with 10014.
            default:
                result = shareWebpage(content) ||
                        shareText(content) ||
                        shareImage(content) ||
                        shareVideo(content) ||
                        shareFile(content) ||
                        shareMiniProgram(content) ||
                        shareAudio(content) ||
                        reportUnsupported();
                break;
        }
        return result;
    }

    /**
     * Needs both a file name and a path. The dialog callback delivers a string that is turned into
     * a Uri for an explicit send intent, or onDone reports 10073; true is returned as soon as the
     * dialog is requested.
     */
    public final boolean shareFile(final ShareContent content) {
        if (TextUtils.isEmpty(content.getFileName())) {
            errorCode = 10071;
            return false;
        }
        if (TextUtils.isEmpty(content.getFilePath())) {
            errorCode = 10072;
            return false;
        }

        FileShareManager.getInstance().shareWithDialog(content, new TextCallback() {
            @Override
            public void onText(String text) {
                ShareLogger.report(10000, content);
                launchFileShare(ShareHelper.toUri(text));
            }

            @Override
            public void onDone() {
                ShareLogger.report(10073, content);
            }
        });
        return true;
    }

    /**
     * Target URL is checked before title, so content missing both fails with 10022; summary and
     * image URL are optional and are left out of the bundle when empty.
     */
    public final boolean shareWebpage(final ShareContent content) {

        if (TextUtils.isEmpty(content.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        if (TextUtils.isEmpty(content.getTitle())) {
            errorCode = 10021;
            return false;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", content.getTitle());
        if (!TextUtils.isEmpty(content.getSummary())) {
            params.putString("summary", content.getSummary());
        }
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            params.putString("imageUrl", content.getImageUrl());
        }
        params.putString("targetUrl", content.getTargetUrl());

        shareToQq(params);
        return true;
    }

    /**
     * Remote URLs are sent as they are under imageLocalUrl. Other images are first handed to
     * ImageShareHelper to save, and the resulting path is sent from its callback, with onDone
     * reporting 10055. Both routes go through shareWithSdkCheck.
     */
    public final boolean shareImage(final ShareContent content) {
        if (TextUtils.isEmpty(content.getImageUrl())) {
            errorCode = 10051;
            return false;
        }

        final Bundle params = new Bundle();
        params.putInt("req_type", 5);
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            ImageShareHelper helper = new ImageShareHelper();
            if (helper.isRemote(content.getImageUrl())) {
                params.putString("imageLocalUrl", content.getImageUrl());
                shareWithSdkCheck(params, content);
                return true;
            }
            helper.shareImageWithSave(content, new StringCallback() {
                @Override
                public void onText(String path) {
                    params.putString("imageLocalUrl", path);

                    shareWithSdkCheck(params, content);
                }

                @Override
                public void onDone() {
                    ShareLogger.report(10055, content);
                }
            }, false);
        }
        return true;
    }

    /**
     * Requires a MiniProgramInfo extra with a user name and a path, plus a target URL and an image
     * URL, checked in that order; the user name is sent as the mini program app id, and title and
     * summary are optional.
     */
    public final boolean shareMiniProgram(final ShareContent content) {
        ShareExtra extra = content.getExtra();
        if (extra == null || extra.getExtra() == null ||
                !(extra.getExtra() instanceof MiniProgramInfo)) {
            errorCode = 10080;
            return false;
        }

        MiniProgramInfo params = (MiniProgramInfo) extra.getExtra();
        String userName = params.getUserName();
        if (TextUtils.isEmpty(userName)) {
            errorCode = 10084;
            return false;
        }

        String path = params.getPath();
        if (TextUtils.isEmpty(path)) {
            errorCode = 10086;
            return false;
        }

        if (TextUtils.isEmpty(content.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        if (TextUtils.isEmpty(content.getImageUrl())) {
            errorCode = 10023;
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 7);
        bundle.putString("imageUrl", content.getImageUrl());
        bundle.putString("targetUrl", content.getTargetUrl());
        bundle.putString("mini_program_appid", userName);
        bundle.putString("mini_program_path", path);
        bundle.putString("mini_program_type", "3");

        if (!TextUtils.isEmpty(content.getTitle())) {
            bundle.putString("title", content.getTitle());
        }
        if (!TextUtils.isEmpty(content.getSummary())) {
            bundle.putString("summary", content.getSummary());
        }

        shareToQq(bundle);

        return true;
    }

    /**
     * Target URL, audio URL and title are all required and are checked in that order; summary and
     * image URL are optional.
     */
    public final boolean shareAudio(final ShareContent content) {
        if (TextUtils.isEmpty(content.getTargetUrl())) {
            errorCode = 10102;
            return false;
        }
        if (TextUtils.isEmpty(content.getAudioUrl())) {
            errorCode = 10103;
            return false;
        }
        if (TextUtils.isEmpty(content.getTitle())) {
            errorCode = 10101;
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 2);
        bundle.putString("targetUrl", content.getTargetUrl());
        bundle.putString("audio_url", content.getAudioUrl());
        bundle.putString("title", content.getTitle());
        if (!TextUtils.isEmpty(content.getSummary())) {
            bundle.putString("summary", content.getSummary());
        }
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            bundle.putString("imageUrl", content.getImageUrl());
        }

        shareToQq(bundle);
        return true;
    }

    /**
     * The title is the shared text and goes out by intent rather than through the SDK; 10000 is
     * reported right after the launch attempt.
     */
    public final boolean shareText(final ShareContent content) {
        if (TextUtils.isEmpty(content.getTitle())) {
            errorCode = 10041;
            return false;
        }
        launchTextShare(content.getTitle());
        ShareLogger.report(10000, content);
        return true;
    }


    /**
     * Needs a video path; ShareVideoManager delivers a path to the callback, which reports 10000
     * and starts the send intent, while onDone reports 10066.
     */
    public final boolean shareVideo(final ShareContent content) {
        if (TextUtils.isEmpty(content.getVideoPath())) {
            errorCode = 10061;
            return false;
        }

        final ShareVideoManager manager = new ShareVideoManager();
        manager.shareVideoChecked(content, new FetchCallback() {
            @Override
            public void onText(String path) {
                ShareLogger.report(10000, content);
                launchVideoShare(context, ShareHelper.toUri(path));
            }

            @Override
            public void onDone() {
                ShareLogger.report(10066, content);
            }
        }
        );
        return true;
    }

    @Override
    public boolean isAvailable() {
        // With an SDK instance the SDK decides whether QQ is installed; without one, the package
        // is looked up directly.
        return tencent == null ? UriMatcher.isPackageInstalled("com.tencent.mobileqq") :
                tencent.isQQInstalled(context);
    }

    /**
     * Above Android 10 (SDK_INT greater than Q) the share waits for ShareHelper's permission
     * result: granted sends the bundle, denied reports 10006 and nothing is sent. The caller has
     * already returned true either way.
     */
    public void shareWithSdkCheck(final Bundle bundle, final ShareContent content) {
        // Newer Android versions need a permission check before sharing
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ShareHelper.checkPermission(context, content, new PermissionCallback() {
                @Override
                public void onGranted() {
                    shareToQq(bundle);
                }

                @Override
                public void onDenied(String deniedPermissions) {
                    ShareLogger.report(10006, content);
                }
            });
        } else {
            shareToQq(bundle);
        }
    }

    public void launchVideoShare(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*"); // 设置分享内容的类型
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // A non-Activity context has no task to join, so Android requires NEW_TASK to start an
        // activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Failures such as the target activity being absent are caught and only logged, so the
        // caller is not told.
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
            ShareLog.log(throwable.toString());
        }
    }

    /**
     * Same explicit send intent as the video case but with any MIME type, for the Uri that comes
     * from the file dialog.
     */
    public void launchFileShare(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*"); // 设置分享内容的类型
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
            ShareLog.log(throwable.toString());
        }
    }

    /**
     * Puts the string in EXTRA_TEXT instead of a stream; the flags and error handling match the
     * other launch methods.
     */
    public final void launchTextShare(String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 设置分享内容的类型
        intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
            ShareLog.log(throwable.toString());
        }
    }

    /**
     * A null bundle is ignored. The SDK call needs an Activity, so the top activity from
     * ShareManager is preferred and the construction context is cast as a fallback; a non-Activity
     * context makes that cast throw, and the catch only logs it.
     */
    public void shareToQq(Bundle params) {
        if (params == null) {
            return;
        }

        String name = UriMatcher.getAppName(context);
        // appName falls back to the app_name string resource when the lookup returns empty.
        params.putString("appName", TextUtils.isEmpty(name) ? context.getString(R.string.app_name) : name);
        try {
            Activity activity = ShareManager.getInstance().getTopActivity();
            if (activity == null) {
                activity = (Activity) context;
            }

            tencent.shareToQQ(activity, params, QqResultHandler.listener);
        } catch (Exception throwable) {
            ShareLog.log(throwable.toString());
        }
    }

    /**
     * Always false, so it can end the fallback chain in dispatch while setting the generic code.
     */
    public final boolean reportUnsupported() {
        errorCode = 10014;
        return false;
    }

}
