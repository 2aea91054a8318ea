/*
 * Sends share content to DingTalk through its share SDK, or sends a video through an Android send
 * intent. share() calls dispatchShare, which checks availability, context and content in that
 * order and then routes by content type to one sender per type. Each sender either builds and
 * sends an SDK request at once, starts an asynchronous image or video load and returns true right
 * away, or sets errorCode and returns false. The errorCode field is shared state: the latest
 * failing step writes it, and share() reports it when dispatch fails. Failures on the asynchronous
 * paths are reported inside their callbacks instead.
 */
package k.i.f1.a.b.c.dingtalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.core.api.model.ShareLogger;
import callbacks.BitmapCallback;
import callbacks.FetchCallback;
import lib.social.share.sdk.core.impl.channel.base.ShareTarget;
import app.share.core.ShareManager;
import share.ImageShareHelper;
import share.ShareVideoManager;
import lib.social.share.sdk.core.impl.util.AppInstallUtils;
import lib.social.share.sdk.core.impl.util.ImageUtils;
import lib.social.share.sdk.core.impl.util.LocalFileChecker;
import lib.social.share.sdk.core.impl.util.ShareHelper;
import lib.social.share.sdk.core.impl.util.ShareLog;

public class DingTalkShare implements ShareTarget {


    /**
     * Starts at 10014, the same value resetErrorCode restores. It is overwritten by each failing
     * check and never cleared on success; share() only reads it after a failure.
     */
    public int errorCode = 10014;
    public IDDShareApi api;
    public Context context;

    /**
     * 构造函数。
     */
    public DingTalkShare(Context context) {
        this.context = context;
        try {
            // If the factory throws, the exception is logged and api stays null, and isAvailable
            // then returns false, so no later method reaches api.sendReq.
            api = DDShareApiFactory.createDDShareApi(this.context, ShareManager.getInstance().getDingdingId(), false);
        } catch (Exception e) {
            ShareLog.log(e.toString());
        }
    }

    /**
     * 判断当前渠道是否可用。
     */
    @Override
    public boolean isAvailable() {
        // Short-circuit order matters: the null check runs first, so the two SDK queries are never
        // called on a missing api.
        return api != null && api.isDDAppInstalled() && api.isDDSupportAPI();
    }

    /**
     * 正式分享接口。
     */
    @Override
    public boolean share(final ShareContent content) {
        boolean share = dispatchShare(content);

        // Only a synchronous false is reported here; a true result can still fail later inside an
        // image or video callback, which reports its own code.
        if (!share)
            ShareLogger.reportFailure(errorCode, content);

        return share;
    }




    public final boolean dispatchShare(ShareContent content) {
        // Availability is checked before context and content, so a null content on a device
        // without a usable app yields 10011, not 10013.
        if (!isAvailable()) {
            this.errorCode = 10011;
            return false;
        }

        if (context == null) {
            this.errorCode = 10012;
            return false;
        }

        if (content == null) {
            this.errorCode = 10013;
            return false;
        }

        switch (content.getContentType()) {
            case H5:
                return shareWebpage(content);
            case TEXT:
                return shareText(content);
            case IMAGE:
                return shareImage(content);
            // Text-with-image and file content are rejected outright with their own codes, and no
            // send is attempted.
            case TEXT_IMAGE:
                this.errorCode = 10030;
                return false;
            case VIDEO:
                return shareVideo(content);
            case FILE:
                this.errorCode = 10070;
                return false;
            default:
                // Tries each sender in turn, and the first one that returns true ends the chain.
                // Example: content with no URL, title, image or video sets 10022, 10041, 10051 and
                // 10061 in turn, then resetErrorCode replaces that last code with 10014 and
                // returns false.
                return shareWebpage(content) || shareText(content) || shareImage(content) || shareVideo(content) || resetErrorCode();
        }
    }

    public final boolean shareWebpage(final ShareContent content) {
        // The URL is checked before the title, so when both are missing the code is 10022.
        if (TextUtils.isEmpty(content.getUrl())) {
            this.errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(content.getTitle())) {
            this.errorCode = 10021;
            return false;
        }

        final DDMediaMessage mediaMessage = new DDMediaMessage();
        DDWebpageMessage msg = new DDWebpageMessage();
        msg.mUrl = content.getUrl();
        mediaMessage.mMediaObject = msg;
        // The title goes through ShareHelper.truncate with limit 512, and the description, only
        // when present, with limit 1024.
        mediaMessage.mTitle = ShareHelper.truncate(content.getTitle(), 512);
        if (!TextUtils.isEmpty(content.getDescription())) {
            mediaMessage.mContent = ShareHelper.truncate(content.getDescription(), 1024);
        }
        
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            // A non-remote image is loaded through ImageShareHelper. Both callbacks send the same
            // message, onBitmap with thumbnail data and onDone without it, and the method returns
            // true before either runs, skipping the send at the end. A remote image is only
            // attached as a thumbnail URL and sent below.
            if (!LocalFileChecker.isRemoteUrl(content.getImageUrl())) {
                ImageShareHelper helper = new ImageShareHelper();
                helper.loadImageAndShare(context, content, content.getImageUrl(), new BitmapCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        // The thumbnail bytes come from ImageUtils.compressBitmap with limit 32.
                        mediaMessage.mThumbData = ImageUtils.compressBitmap(bitmap, 32);
                        SendMessageToDD.Req req = new SendMessageToDD.Req();
                        req.mMediaMessage = mediaMessage;
                        api.sendReq(req);
                    }

                    @Override
                    public void onDone() {
                        SendMessageToDD.Req req = new SendMessageToDD.Req();
                        req.mMediaMessage = mediaMessage;
                        api.sendReq(req);
                    }
                });
                return true;
            } else {
                mediaMessage.mThumbUrl = content.getImageUrl();
            }
        }

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        api.sendReq(req);
        return true;
    }

    public final boolean shareImage(final ShareContent content) {
        // Fails only when there is neither an image URL nor image data.
        if (TextUtils.isEmpty(content.getImageUrl()) && content.getImageData() == null) {
            this.errorCode = 10051;
            return false;
        }

        // A remote URL is handed to DingTalk as a URL. Otherwise the helper loads a bitmap, which
        // is compressed with limit 500 and sent as bytes. If no bitmap comes, onDone reports 10055
        // and nothing is sent.
        if (LocalFileChecker.isRemoteUrl(content.getImageUrl())) {
            return shareImageUrl(content.getImageUrl());
        }
        ImageShareHelper helper = new ImageShareHelper();
        helper.shareImage(content, new BitmapCallback() {

            @Override
            public void onBitmap(Bitmap bitmap) {
                shareImageData(ImageUtils.compressBitmap(bitmap, 500));
            }

            @Override
            public void onDone() {
                ShareLogger.reportFailure(10055, content);
            }
        });
        return true;
    }

    /**
     * Always returns true, because the result of sendReq is not checked.
     */
    public final boolean shareImageUrl(String url) {
        DDMediaMessage mediaMessage = new DDMediaMessage();
        DDImageMessage msg = new DDImageMessage();
        msg.mImageUrl = url;
        mediaMessage.mMediaObject = msg;
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        api.sendReq(req);
        return true;
    }

    /**
     * Runs from the image-loading callback, so it has no return value and any failure here reaches
     * no caller.
     */
    public void shareImageData(byte[] data) {
        DDMediaMessage mediaMessage = new DDMediaMessage();
        DDImageMessage msg = new DDImageMessage();
        msg.mImageData = data;
        mediaMessage.mMediaObject = msg;
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        api.sendReq(req);
    }

    public final boolean shareText(final ShareContent content) {
        // Text shares use the title, not the description, passed through truncate with limit
        // 10240.
        if (TextUtils.isEmpty(content.getTitle())) {
            this.errorCode = 10041;
            return false;
        }

        DDMediaMessage mediaMessage = new DDMediaMessage();
        DDTextMessage msg = new DDTextMessage();
        msg.mText = ShareHelper.truncate(content.getTitle(), 10240);
        mediaMessage.mMediaObject = msg;
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        api.sendReq(req);
        return true;
    }



    /**
     * Returns false so it can serve as the last operand of the fallback chain in dispatchShare,
     * leaving 10014 as the reported code.
     */
    public final boolean resetErrorCode() {
        this.errorCode = 10014;
        return false;
    }


    public boolean shareVideo(final ShareContent content) {
        // Only a missing video URL fails synchronously. After that the method returns true while
        // ShareVideoManager does its work. When onText runs, it reports code 10000 and then sends
        // the file at the Uri built from the string. When onDone runs, it reports 10066.
        if (TextUtils.isEmpty(content.getVideoUrl())) {
            this.errorCode = 10061;
            return false;
        }
        ShareVideoManager manager = new ShareVideoManager();
        manager.shareVideoChecked(content, new FetchCallback() {
            @Override
            public void onText(String uri) {
                ShareLogger.reportFailure(10000, content);
                shareVideoFile(context, ShareHelper.toUri(uri));
            }

            @Override
            public void onDone() {
                ShareLogger.reportFailure(10066, content);
            }
        });
        return true;
    }

    /**
     * 处理分享视频
     */
    public void shareVideoFile(Context context, Uri uri) {
        // If the target package isn't installed, the method returns without sending or reporting
        // anything.
        if (!AppInstallUtils.isPackageInstalled("com.alibaba.android.rimet")) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.setPackage("com.alibaba.android.rimet");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
        // under Android rules.
        if (!(context instanceof Activity)) {
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any Throwable from startActivity, for example when no activity handles the intent, is
        // caught and ignored, so the caller gets no signal of the failure.
        try {
            context.startActivity(shareIntent);
        } catch (Throwable e) {

        }
    }
}
