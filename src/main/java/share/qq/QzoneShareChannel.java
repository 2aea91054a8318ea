/*
 * Publishes ShareContent to Qzone through the Tencent SDK. share calls dispatch, which routes by
 * content type to a shareX method; that method validates fields, records a code in errorCode on
 * failure and returns false for share to report. Files and combined text-image are refused
 * outright, and text also goes through the SDK. Bundles reach the SDK by two routes: shareToQzone
 * for web pages and mini programs, and publishToQzone for text, images and video. Web pages,
 * images and video get a permission check first on newer Android.
 */
package share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.belnodex.edu.ei.R;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import ug.sdk.share.kit.core.base.callback.PermissionCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import ug.sdk.share.kit.core.base.model.ShareContentType;
import ug.sdk.share.kit.core.base.model.ShareExtra;
import ug.sdk.share.kit.core.base.model.ShareLogger;
import app.share.tencent.QzoneResultHandler;
import app.share.tencent.model.MiniProgramInfo;
import callbacks.FetchCallback;
import callbacks.StringCallback;
import ug.sdk.share.kit.core.impl.channel.base.Channel;
import ug.sdk.share.kit.core.impl.config.ShareManager;
import share.ImageShareHelper;
import share.ShareVideoManager;
import ug.sdk.share.kit.core.impl.utils.ShareHelper;
import ug.sdk.share.kit.core.impl.utils.ShareLog;
import ug.sdk.share.kit.core.impl.utils.UriMatcher;

public class QzoneShareChannel implements Channel {

    public Context context;

    public Tencent tencent;

    /**
     * Starts at 10014 and holds the code of the latest failing check, for share to report.
     */
    public int errorCode = 10014;

    public QzoneShareChannel(Context context) {
        this.context = context;
        // An SDK instance is created for every channel instance from the configured QQ id, with a
        // FileProvider authority built from the package name.
        tencent = Tencent.createInstance(ShareManager.getInstance().getQqId(),
                context.getApplicationContext(), context.getPackageName()
                        + ".ug.sdk.share.fileprovider");
    }

    @Override
    public boolean share(ShareContent content) {
        boolean result = dispatch(content);
        if (!result) {
            ShareLogger.report(errorCode, content);
        }
        return result;
    }

    /**
     * Context is checked before content, so a call with neither fails with 10012.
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
                errorCode = 10030;
                result = false;
                break;
            // Files are not sent on this channel; the request fails at once with 10070.
            case FILE:
                errorCode = 10070;
                result = false;
                break;
            case VIDEO:
                result = shareVideo(content);
                break;
            case MINI_APP:
                result = shareMiniProgram(content);
                break;
            // Same first-success fallback as the QQ channel, without files or audio; e.g. a bare
            // title fails shareWebpage with 10022 and then goes out through shareText. If every
            // sender fails, reportUnsupported leaves 10014.
            default:
                result = shareWebpage(content) ||
                        shareText(content) ||
                        shareImage(content) ||
                        shareVideo(content) ||
                        shareMiniProgram(content) ||
                        reportUnsupported();
                break;
        }
        return result;
    }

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
        // Here the image URL travels as a one-element string list rather than as a single string.
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            ArrayList<String> list = new ArrayList<>();
            list.add(content.getImageUrl());
            params.putStringArrayList("imageUrl", list);
        }
        params.putString("targetUrl", content.getTargetUrl());

        // Web pages take the permission-checked route that ends in shareToQzone, not
        // publishToQzone.
        dispatchVideoBundle(params, content);
        return true;
    }

    public final boolean shareImage(final ShareContent content) {
        if (TextUtils.isEmpty(content.getImageUrl())) {
            errorCode = 10051;
            return false;
        }
        ImageShareHelper helper = new ImageShareHelper();
        // Remote URLs go straight to shareLocalImage; anything else is saved through
        // ImageShareHelper first and its path is published from the callback, with onDone
        // reporting 10055.
        if (helper.isRemote(content.getImageUrl())) {
            shareLocalImage(content.getImageUrl(), content);
        } else {
            helper.shareImageWithSave(content, new StringCallback() {
                @Override
                public void onText(final String path) {
                    shareLocalImage(path, content);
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
     * Uses the same checks in the same order as the QQ channel's mini program share: extra type,
     * user name, path, target URL, image URL. The bundle is sent by shareToQzone without a
     * permission check.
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

        shareToQzone(bundle);

        return true;
    }

    public final boolean shareText(final ShareContent content) {
        if (TextUtils.isEmpty(content.getTitle())) {
            errorCode = 10041;
            return false;
        }

        // The title becomes the summary of a publish request, sent without a permission check.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", content.getTitle());
        publishToQzone(bundle);
        return true;
    }

    /**
     * Needs a video path; the path from ShareVideoManager goes to shareVideoPath, and onDone
     * reports 10066. True only means that the check was started.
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
                shareVideoPath(path, content);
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
        // There is no package fallback here: without an SDK instance the channel counts as
        // unavailable.
        return tencent != null && tencent.isQQInstalled(context);
    }

    /**
     * Wraps a single image path in a one-element list and sends it through dispatchBundle, so the
     * permission check applies.
     */
    public void shareLocalImage(final String path, final ShareContent content) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        bundle.putStringArrayList("imageUrl", list);
        dispatchBundle(bundle, content);
    }

    /**
     * Builds a publish bundle holding only the video path; it also passes through the permission
     * check.
     */
    public void shareVideoPath(final String path, final ShareContent content) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 4);
        bundle.putString("videoPath", path);

        dispatchBundle(bundle, content);
    }

    /**
     * Granted permission publishes the bundle and denied reports 10006; at or below Android 10 the
     * bundle is published directly.
     */
    public final void dispatchBundle(final Bundle bundle, final ShareContent content) {
        // Newer Android versions need a permission check before sharing
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ShareHelper.checkPermission(context, content, new PermissionCallback() {
                @Override
                public void onGranted() {
                    publishToQzone(bundle);
                }

                @Override
                public void onDenied(String deniedPermissions) {
                    ShareLogger.report(10006, content);
                }
            });
        } else {
            publishToQzone(bundle);
        }
    }

    /**
     * A null bundle is ignored; appName falls back to the app_name resource when the lookup is
     * empty.
     */
    public void publishToQzone(Bundle params) {
        if (params == null) {
            return;
        }

        String name = UriMatcher.getAppName(context);
        params.putString("appName", TextUtils.isEmpty(name) ? context.getString(R.string.app_name) : name);
        try {
            // The top activity is preferred and the cast construction context is the fallback; a
            // failed cast or an SDK exception is only logged.
            Activity activity = ShareManager.getInstance().getTopActivity();
            if (activity == null) {
                activity = (Activity) context;
            }

            tencent.publishToQzone(activity, params, QzoneResultHandler.listener);
        } catch (Exception throwable) {
            ShareLog.log(throwable.toString());
        }
    }

    /**
     * Same permission gate as dispatchBundle, but a granted permission ends in shareToQzone; web
     * pages use this route.
     */
    public final void dispatchVideoBundle(final Bundle bundle, final ShareContent content) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            ShareHelper.checkPermission(context, content, new PermissionCallback() {
                @Override
                public void onGranted() {
                    shareToQzone(bundle);
                }

                @Override
                public void onDenied(String deniedPermissions) {
                    ShareLogger.report(10006, content);
                }
            });
        } else {
            shareToQzone(bundle);
        }
    }

    /**
     * Ends the fallback chain in dispatch with the generic code.
     */
    public final boolean reportUnsupported() {
        errorCode = 10014;
        return false;
    }

    /**
     * Prepares the bundle and the Activity the same way as publishToQzone, but calls the SDK's
     * shareToQzone entry point.
     */
    public void shareToQzone(Bundle params) {
        if (params == null) {
            return;
        }

        String name = UriMatcher.getAppName(context);
        params.putString("appName",
                TextUtils.isEmpty(name) ? context.getString(R.string.app_name) : name);
        try {
            Activity activity = ShareManager.getInstance().getTopActivity();
            if (activity == null) {
                activity = (Activity) context;
            }

            tencent.shareToQzone(activity, params, QzoneResultHandler.listener);
        } catch (Exception throwable) {
            ShareLog.log(throwable.toString());
        }
    }

}
