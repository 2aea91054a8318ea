/*
 * Builds WeChat open SDK share requests from ShareContent and hands each one to the sender chosen
 * by the content's mode. share calls shareByType, which checks availability, context and content.
 * It then picks the session scene for the WX channel or the timeline scene otherwise, and
 * dispatches on content type to one builder per media kind. A builder either fails early, writing
 * a code to lastErrorCode and returning false, or returns true and sends at once or later from a
 * callback. Only synchronous failures are logged by share; callbacks log their own outcomes.
 */
package app.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.sdk.lib.base.impl.config.ShareManager;
import callbacks.FetchCallback;
import callbacks.StringCallback;
import callbacks.TextCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.lib.base.api.model.ShareExtra;
import app.share.sdk.lib.base.api.model.ShareLogger;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.tencent.model.MiniProgramInfo;
import app.share.sdk.lib.base.platforms.wechat.thumb.ThumbnailCallback;
import app.share.sdk.lib.base.platforms.wechat.thumb.ThumbnailLoader;
import app.share.sdk.lib.base.impl.channel.action.ShareAction;
import app.share.sdk.lib.base.impl.util.ShareHelper;
import app.share.sdk.lib.base.impl.util.ShareLog;
import app.share.sdk.lib.base.impl.helper.FileShareHelper;
import share.ImageShareHelper;
import share.ShareVideoManager;
import wxshare.ShareSenderFactory;

public class WeChatShareAction implements ShareAction {

    public Context context;
    public IWXAPI api;
    /**
     * Written by shareByType on each call and read by the builders. Callbacks read it when they
     * fire, not when they were created, so they see the value from the latest shareByType call.
     */
    public int scene;

    //记录最近一次失败的错误码
    public int lastErrorCode = 10014;

    /**
     * Character limits passed to ShareHelper.truncate for video, webpage and music titles and
     * descriptions. Mini-program titles and descriptions are not truncated.
     */
    public static int MAX_TITLE_LENGTH = 500;
    public static int MAX_DESCRIPTION_LENGTH = 1000;

    /**
     * The API is created only when ShareManager supplies a non-empty app id, and is reset to null
     * if registration fails. With a null api, isAvailable is false and every share fails with
     * 10011.
     */
    public WeChatShareAction(Context context) {
        this.context = context;
        String appId = ShareManager.getInstance().getWechatId();
        if (!TextUtils.isEmpty(appId)) {
            this.api = WXAPIFactory.createWXAPI(this.context, appId, true);
            if (!this.api.registerApp(appId)) {
                this.api = null;
            }
        }
    }

    @Override
    public boolean share(ShareContent content) {
        // True may mean work is still pending in a callback. Only a synchronous false is logged
        // here, using whichever code the failing step wrote last.
        boolean result = shareByType(content);
        if (!result) {
            //直接记录日志
            ShareLogger.log(lastErrorCode, content);
        }
        return result;
    }

    /**
     * Checks run in a fixed order: availability (10011), then context (10012), then content
     * (10013). A null context with no api therefore reports 10011.
     */
    public final boolean shareByType(final ShareContent content) {
        if (!this.isAvailable()) {
            lastErrorCode = 10011;
            return false;
        }
        if (this.context == null) {
            lastErrorCode = 10012;
            return false;
        }
        if (content == null) {
            lastErrorCode = 10013;
            return false;
        }
        // Only the WX channel gets the session scene; every other channel value gets the timeline
        // scene. shareMiniProgram and shareFileByPath override this with session.
        if (content.getChannel() == ShareChannel.WX) {
            this.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            this.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        switch (content.getContentType()) {
            case TEXT:
                return shareText(content);
            case IMAGE:
                return shareImage(content);
            case H5:
                return shareWebpage(content);
            case MINI_APP:
                return shareMiniProgram(content);
            case AUDIO:
                return shareMusic(content);
            case VIDEO:
                return shareVideo(content);
            case FILE:
                return shareFile(content);
            case TEXT_IMAGE:
                lastErrorCode = 10030;//参数有问题，微信不支持
                return false;
            // With no matching type, builders are tried in this order and the first that accepts
            // wins. Each rejection overwrites lastErrorCode, and reportUnsupported sets 10014 at
            // the end. For example, content with only a URL fails webpage with 10021, text with
            // 10041, image with 10051, video, file with 10071, mini program with 10080 and music
            // with 10103, then ends as 10014. Content with a URL and title always goes out as a
            // webpage, even if it also carries an image.
            default:
                if (shareWebpage(content)) {
                    return true;
                }
                if (shareText(content)) {
                    return true;
                }
                if (shareImage(content)) {
                    return true;
                }
                if (shareVideo(content)) {
                    return true;
                }
                if (shareFile(content)) {
                    return true;
                }
                if (shareMiniProgram(content)) {
                    return true;
                }
                if (shareMusic(content)) {
                    return true;
                }
                return reportUnsupported();
        }

    }

    /**
     * The title serves as both the text body and the description; an empty title fails with 10041.
     */
    public final boolean shareText(ShareContent content) {
        if (TextUtils.isEmpty(content.getTitle())) {
            lastErrorCode = 10041;
            return false;
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = content.getTitle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = content.getTitle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current time in milliseconds, so two requests built in the
        // same millisecond share a tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // The mode's sender does the actual send with the api, so true here means only that the
        // request was built and handed over.
        ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
        return true;
    }

    /**
     * Needs a bitmap or an image URL (10051), and the URL wins when both are set. A remote URL is
     * shared as is. A local URL is first saved through ImageShareHelper, and a bitmap is written
     * to a file, failing with 10055 if no path results.
     */
    public final boolean shareImage(final ShareContent content) {
        String imgUrl = content.getImageUrl();
        if (content.getImage() == null && TextUtils.isEmpty(imgUrl)) {
            lastErrorCode = 10051;
            return false;
        }
        final ImageShareHelper imageShareHelper = new ImageShareHelper();
        if (!TextUtils.isEmpty(imgUrl)) {
            //先判断图片url是否为远程地址，如果是则直接组装分享
            if (imageShareHelper.isRemote(imgUrl)) {
                shareImageByPath(content, imgUrl);
                return true;
            }
            // Asynchronous: true is returned before the save completes. Anything reported through
            // onDone is logged here with 10055, because share will not log it.
            imageShareHelper.shareImageWithSave(content, new StringCallback() {
                @Override
                public void onText(String text) {
                    shareImageByPath(content, text);
                }

                @Override
                public void onDone() {
                    ShareLogger.log(10055, content);
                }
            }, false);
        } else {
            String localPath = imageShareHelper.saveBitmapToFile(content.getImage());
            if (TextUtils.isEmpty(localPath)) {
                lastErrorCode = 10055;
                return false;
            }
            shareImageByPath(content, localPath);
        }
        return true;
    }

    /**
     * The WX channel shares a local video file through a send intent; any other channel shares a
     * video URL.
     */
    public final boolean shareVideo(final ShareContent content) {
        if (content.getChannel() == ShareChannel.WX) {
            return shareVideoFile(content);
        } else {
            return shareVideoUrl(content);
        }
    }

    /**
     * The URL is checked before the title, so content missing both fails with 10065.
     */
    public final boolean shareVideoUrl(final ShareContent content) {
        if (TextUtils.isEmpty(content.getUrl())) {
            lastErrorCode = 10065;
            return false;
        }
        if (TextUtils.isEmpty(content.getTitle())) {
            lastErrorCode = 10064;
            return false;
        }

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = content.getUrl();

        final WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = ShareHelper.truncate(content.getTitle(), MAX_TITLE_LENGTH);
        String description = ShareHelper.truncate(content.getDescription(), MAX_DESCRIPTION_LENGTH);
        if (!TextUtils.isEmpty(description)) {
            msg.description = description;
        }
        // With no image source the request goes out at once. Otherwise it goes out only after
        // ThumbnailLoader delivers thumbnail bytes. Either way the method returns true.
        if (content.getImage() == null && TextUtils.isEmpty(content.getImageUrl())) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
        } else {
            ThumbnailLoader.loadThumbnail(content,
                    new ThumbnailCallback() {
                        @Override
                        public void onThumbnail(byte[] thumbData) {
                            // The message built above is captured and completed here. The request
                            // is built only now, so it carries the scene current at callback time.
                            msg.thumbData = thumbData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.scene = scene;
                            req.message = msg;
                            ShareSenderFactory.forMode(content.getMode()).send(context, api, content, req);
                        }
                    });
        }
        return true;
    }

    /**
     * Needs a video path (10061 otherwise). ShareVideoManager checks it asynchronously.
     */
    public final boolean shareVideoFile(final ShareContent content) {
        if (TextUtils.isEmpty(content.getVideoPath())) {
            lastErrorCode = 10061;
            return false;
        }
        ShareVideoManager shareVideoManager = new ShareVideoManager();
        shareVideoManager.shareVideoChecked(content, new FetchCallback() {
            @Override
            public void onText(String path) {
                // Success is logged when the intent is launched, because this path does not use
                // the api or the mode's sender.
                ShareLogger.log(10000, content);
                startWeChatVideoShare(context, ShareHelper.toUri(path));
            }

            @Override
            public void onDone() {
                // A failed check is logged with 10066 here, since share has already returned true.
                ShareLogger.log(10066, content);
            }
        });
        return true;
    }

    /**
     * The URL is checked before the title, so content missing both fails with 10022. The thumbnail
     * handling matches shareVideoUrl.
     */
    public final boolean shareWebpage(final ShareContent content) {
        if (TextUtils.isEmpty(content.getUrl())) {
            lastErrorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(content.getTitle())) {
            lastErrorCode = 10021;
            return false;
        }

        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = ShareHelper.truncate(content.getTitle(), MAX_TITLE_LENGTH);
        String description = ShareHelper.truncate(content.getDescription(), MAX_DESCRIPTION_LENGTH);
        if (!TextUtils.isEmpty(description)) {
            msg.description = description;
        }

        if (content.getImage() == null && TextUtils.isEmpty(content.getImageUrl())) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = scene;
            req.message = msg;
            ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
        } else {
            ThumbnailLoader
                    .loadThumbnail(content,
                            new ThumbnailCallback() {
                                @Override
                                public void onThumbnail(byte[] thumbData) {
                                    msg.thumbData = thumbData;
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.scene = scene;
                                    req.message = msg;
                                    ShareSenderFactory.forMode(content.getMode())
                                            .send(context, api, content, req);
                                }
                            });
        }
        return true;
    }

    /**
     * Checks run in order: extra data must be a MiniProgramInfo (10080), then a user name (10084),
     * URL (10083), title (10081) and an image source (10082) must be present.
     */
    public final boolean shareMiniProgram(final ShareContent content) {
        ShareExtra extra = content.getExtra();
        if (extra == null || extra.getData() == null || !(extra.getData() instanceof MiniProgramInfo)) {
            lastErrorCode = 10080;//设置异常
            return false;
        }
        MiniProgramInfo miniProgram = (MiniProgramInfo) extra.getData();
        final  String userName = miniProgram.getUserName();
        if (TextUtils.isEmpty(userName)) {
            lastErrorCode = 10084;
            return false;
        }
        if(TextUtils.isEmpty(content.getUrl())) {
            lastErrorCode = 10083;
            return false;
        }
        if (TextUtils.isEmpty(content.getTitle())) {
            lastErrorCode = 10081;
            return false;
        }
        if (TextUtils.isEmpty(content.getImageUrl()) && content.getImage() == null) {
            lastErrorCode = 10082;
            return false;
        }
        final WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = content.getUrl();
        int programType = miniProgram.getMiniProgramType();
        // Out-of-range types fall back to release: -1, or any value above
        // MINIPROGRAM_TYPE_PREVIEW, becomes MINIPROGRAM_TYPE_RELEASE.
        if (programType < 0 || programType > WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW) {
            programType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        }
        object.miniprogramType = programType;
        object.userName = userName;
        String filePath = miniProgram.getPath();
        // path is optional and left unset on the object when empty.
        if (!TextUtils.isEmpty(filePath)) {
            object.path = filePath;
        }
        final WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = content.getTitle();
        if (!TextUtils.isEmpty(content.getDescription())) {
            msg.description = content.getDescription();
        }
        if (content.getImage() != null || !TextUtils.isEmpty(content.getImageUrl())) {
            // Unlike the other builders, this loader call passes two extra true flags.
            ThumbnailLoader
                    .loadThumbnail(content,
                            new ThumbnailCallback() {
                                @Override
                                public void onThumbnail(byte[] thumbData) {
                                    // A null thumbnail aborts the send and is logged with 10082
                                    // here, since the method has already returned true.
                                    if (thumbData == null) {
                                        ShareLogger.log(10082, content);
                                        return;
                                    }
                                    msg.thumbData = thumbData;
                                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    // Forced to the session scene, ignoring the scene chosen in
                                    // shareByType.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    ShareSenderFactory.forMode(content.getMode())
                                            .send(context, api, content, req);
                                }
                            }, true, true);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: URL (10102), data URL (10103), title (10101). A thumbnail is optional;
     * with no image source, null is passed straight through.
     */
    public final boolean shareMusic(final ShareContent content) {
        if (TextUtils.isEmpty(content.getUrl())) {
            lastErrorCode = 10102;
            return false;
        }
        if (TextUtils.isEmpty(content.getDataUrl())) {
            lastErrorCode = 10103;
            return false;
        }
        if (TextUtils.isEmpty(content.getTitle())) {
            lastErrorCode = 10101;
            return false;
        }
        if (content.getImage() == null && TextUtils.isEmpty(content.getImageUrl())) {
            shareMusicWithThumb(content, null);
        } else {
            ThumbnailLoader.loadThumbnail(content,
                    new ThumbnailCallback() {
                        @Override
                        public void onThumbnail(byte[] thumbData) {
                            shareMusicWithThumb(content, thumbData);
                        }
                    });
        }
        return true;
    }

    /**
     * Needs a file URL (10071) and a file name (10072). FileShareHelper delivers a local path to
     * onText, which is shared as a file.
     */
    public final boolean shareFile(final ShareContent content) {
        if (TextUtils.isEmpty(content.getFileUrl())) {
            lastErrorCode = 10071;
            return false;
        }
        if (TextUtils.isEmpty(content.getFileName())) {
            lastErrorCode = 10072;
            return false;
        }
        FileShareHelper.getInstance().shareWithDialog(content, new TextCallback() {
            @Override
            public void onText(String text) {
                shareFileByPath(content, text);
            }

            @Override
            public void onDone() {
                // Logged here with 10073, since share has already returned true.
                ShareLogger.log(10073, content);
            }
        });
        return true;
    }

    public void shareMusicWithThumb(final ShareContent content, byte[] thumbData) {
        WXMusicObject music = new WXMusicObject();
        // Both URLs are joined into one string: a URL P and a data URL D give
        // "P#wechat_music_url=D".
        music.musicUrl = content.getUrl() + "#wechat_music_url=" + content.getDataUrl();

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = ShareHelper.truncate(content.getTitle(), MAX_TITLE_LENGTH);
        // The description is set only when non-empty; the title is always set, even when truncate
        // shortens it.
        if (!TextUtils.isEmpty(content.getDescription())) {
            msg.description = ShareHelper
                    .truncate(content.getDescription(), MAX_DESCRIPTION_LENGTH);
        }
        // Null means no image source, so the message goes out without a thumbnail.
        if (thumbData != null) {
            msg.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
    }

    public void shareFileByPath(final ShareContent content, String path) {
        WXFileObject fileObject;
        // When both the API-level check and file-provider support pass, the path is converted by
        // ShareHelper.getFileUri for the com.tencent.mm package. Otherwise the raw path is passed.
        if (isApiSupported() && ShareHelper.supportsFileProvider()) {
            String fileUri = ShareHelper.getFileUri(context, "com.tencent.mm", path);
            fileObject = new WXFileObject(fileUri);
        } else {
            fileObject = new WXFileObject(path);
        }
        final WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = content.getFileName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Files always go to the session scene, whatever the channel.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
    }

    public void shareImageByPath(final ShareContent content, String path) {
        WXImageObject imageObject = new WXImageObject();
        final WXMediaMessage msg = new WXMediaMessage(imageObject);
        // Same path conversion rule as shareFileByPath, but this request keeps the scene chosen in
        // shareByType.
        if (isApiSupported() && ShareHelper.supportsFileProvider()) {
            imageObject.imagePath = ShareHelper.getFileUri(context, "com.tencent.mm", path);
        } else {
            imageObject.imagePath = path;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = scene;
        req.message = msg;
        ShareSenderFactory.forMode(content.getMode()).send(this.context, api, content, req);
    }

    /**
     * Sends an ACTION_SEND video intent straight to a fixed activity class in the com.tencent.mm
     * package.
     */
    public void startWeChatVideoShare(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure, such as the target activity being missing, is only logged, so the caller
        // never learns of it.
        try {
            context.startActivity(intent);
        } catch (Throwable th) {
            ShareLog.logError(th.toString());
        }
    }

    @Override
    public boolean isAvailable() {
        // Requires both a registered api and an installed app.
        return api != null && api.isWXAppInstalled();
    }

    public final boolean reportUnsupported() {
        // This is also the field's initial value. It replaces whatever code the last rejecting
        // builder wrote.
        lastErrorCode = 10014;
        return false;
    }

    public boolean isApiSupported() {
        // minimum WeChat API level checked before passing file provider paths
        return this.api != null && this.api.getWXAppSupportAPI() >= 654314752;
    }
}
