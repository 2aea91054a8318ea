/*
 * Wraps the share SDK for the app. init configures the SDK's modules and maps the WX and QQ
 * channels to their handler classes; shareImage and shareContent send content directly, and
 * shareWithPanel opens a channel panel. Mini-program shares build a WeChat message themselves:
 * shareWXMiniProgram picks the thumbnail, either the app icon at once or an image loaded
 * asynchronously whose callbacks re-enter sendWXMiniProgram. sendWXMiniProgram then assembles the
 * request and sends it through the WeChat open SDK. The single shared instance holds no instance
 * state.
 */
package app.share.panel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$MiniProgramShare;
import com.fenrozo.business.share.config.QQShare;
import com.fenrozo.business.share.config.WXShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.share.impl.ActivityProviderImpl;
import app.share.impl.AppConfigImpl;
import app.share.impl.DownloaderImpl;
import app.share.impl.EventReporterImpl;
import app.share.impl.ImageLoaderImpl;
import app.share.impl.NetworkImpl;
import app.share.impl.PermissionImpl;
import app.share.impl.ShareKeyConfigImpl;
import app.share.impl.ShareUIConfigImpl;
import app.common.AppExecutors;
import app.common.ViewContextKt;
import app.common.image.ImageLoader;
import k.c0.c.m.miniprogram.WxMiniShareParams;
import app.lifecycle.core.settings.SettingsAccessor;
import app.sdk.share.core.api.ShareSdk;
import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import lib.social.share.sdk.core.api.callback.ShareReporter;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.sdk.share.core.api.model.content.ShareContentType;
import app.sdk.share.core.api.model.content.ShareLayout;
import app.sdk.share.core.api.model.init.ShareSdkConfig;
import app.sdk.share.core.api.model.panel.PanelParams;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.sdk.share.core.api.model.panel.params.builder.ShareParamsBuilder;
import app.sdk.share.core.api.service.constants.ShareChannelConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareService {
    @NotNull
    public static final ShareService instance = new ShareService();

    /**
     * Registers nine module implementations on the builder, then initialises the SDK with the
     * application and the built config.
     */
    public final void init(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ShareSdkConfig.Builder builder = new ShareSdkConfig.Builder();
        builder.addModule(new AppConfigImpl());
        builder.addModule(new ImageLoaderImpl());
        builder.addModule(new ShareKeyConfigImpl());
        builder.addModule(new NetworkImpl());
        builder.addModule(new DownloaderImpl());
        builder.addModule(new EventReporterImpl());
        builder.addModule(new ShareUIConfigImpl());
        builder.addModule(new ActivityProviderImpl());
        builder.addModule(new PermissionImpl());
        ShareSdk.init(application, builder.build());
        // The channel map is shared static state keyed by channel, so calling init again
        // overwrites the WX and QQ entries rather than adding duplicates.
        Map sShareConfig = ShareChannelConstants.sShareConfig;
        Intrinsics.checkNotNullExpressionValue(sShareConfig, "ShareChannelConstants.sShareConfig");
        sShareConfig.put(ShareChannel.WX, WXShare.class.getName());
        Map sShareConfig2 = ShareChannelConstants.sShareConfig;
        Intrinsics.checkNotNullExpressionValue(sShareConfig2, "ShareChannelConstants.sShareConfig");
        sShareConfig2.put(ShareChannel.QQ, QQShare.class.getName());
    }

    public final void shareContent(@NotNull Activity activity, @NotNull ShareContent content) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(content, "content");
        ShareParamsBuilder builder = new ShareParamsBuilder(activity);
        builder.setContent(content);
        ShareSdk.share(builder.build());
    }

    /**
     * Kotlin default-argument bridge: the bit with value 8 marks the fourth argument as omitted.
     * For example, mask 8 replaces shareReporter with null before delegating, while other bits
     * leave the arguments as passed.
     */
    public static void shareImage$default(ShareService shareService, Activity activity, String str, ShareChannel shareChannel, ShareReporter shareReporter, int i, Object obj) {
        if ((i & 8) != 0) {
            shareReporter = null;
        }
        shareService.shareImage(activity, str, shareChannel, shareReporter);
    }

    /**
     * Builds normal-layout image content for one channel from an image path and hands it to
     * shareContent; the reporter may be null.
     */
    public final void shareImage(@NotNull Activity activity, @NotNull String shareImagePath, @NotNull ShareChannel shareChanelType, @Nullable ShareReporter shareReporter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(shareImagePath, "shareImagePath");
        Intrinsics.checkNotNullParameter(shareChanelType, "shareChanelType");
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setLayout(ShareLayout.NORMAL);
        builder.setContentType(ShareContentType.IMAGE);
        builder.setChannel(shareChanelType);
        builder.setImagePath(shareImagePath);
        builder.setReporter(shareReporter);
        ShareContent shareContent = builder.build();
        Intrinsics.checkNotNullExpressionValue(shareContent, "shareContent");
        shareContent(activity, shareContent);
        Logger.i("module-share", "ShareServiceImpl shareImage ShareContentType:" + shareChanelType);
    }

    /**
     * Every panel request is tagged with the same fixed event id and source strings. shareConfig
     * may be null, while the panel to display is required.
     */
    public final void shareWithPanel(@NotNull Activity activity, @NotNull ShareContent content, @Nullable ShareChannelListener shareConfig, @NotNull SharePanel sharePanel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(sharePanel, "sharePanel");
        PanelParams.Builder builder = new PanelParams.Builder(activity);
        builder.setContent(content);
        builder.setEventId("4495_ehs_1");
        builder.setSource("ehs");
        builder.setShareConfig(shareConfig);
        builder.setSharePanel(sharePanel);
        ShareSdk.showPanel(builder.build());
    }

    /**
     * Default-argument bridge: the bit with value 4 marks the third argument, so mask 4 passes a
     * null condition, which means the share is never gated.
     */
    public static void shareWXMiniProgram$default(ShareService shareService, Context context, WxMiniShareParams wxMiniShareParams, Function0 function0, int i, Object obj) {
        if ((i & 4) != 0) {
            function0 = null;
        }
        shareService.shareWXMiniProgram(context, wxMiniShareParams, function0);
    }

    /**
     * The condition is consulted only on the loading path, inside the callbacks. With no image
     * URI, the message is sent at once on the calling thread regardless of the condition.
     */
    public final void shareWXMiniProgram(@NotNull Context context, @NotNull WxMiniShareParams wxMiniProgramInfo, @Nullable Function0<Boolean> function0) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wxMiniProgramInfo, "wxMiniProgramInfo");
        Logger.i("module-share", Intrinsics.stringPlus("shareWXMiniProgram imgUri=", wxMiniProgramInfo.getImgUri()));
        CharSequence imgUri = wxMiniProgramInfo.getImgUri();
        // Without an image URI the app icon is used as thumbnail
        if (imgUri == null || imgUri.length() == 0) {
            sendWXMiniProgram(context, wxMiniProgramInfo, ViewContextKt.getAppBitmap(wxMiniProgramInfo.getIconRes()));
            return;
        }
        // Loads the image with the IO executor. ShareBitmapCallback receives the bitmap and
        // ShareErrorCallback receives the error, and each may end in sendWXMiniProgram.
        ImageLoader.INSTANCE.loadImage(context, wxMiniProgramInfo.getImgUri(), new ShareBitmapCallback(function0, context, wxMiniProgramInfo), new ShareErrorCallback(function0, context, wxMiniProgramInfo), AppExecutors.INSTANCE.getIoExecutor());
    }

    /**
     * Builds the mini-program object from the protobuf config in info, takes the title and
     * description from info itself and uses the bitmap as thumbnail, then sends the request.
     */
    public final void sendWXMiniProgram(Context context, WxMiniShareParams info, Bitmap bitmap) {
        PB_Ehs_ImageSearch$MiniProgramShare share = info.getWxMiniConfig();
        boolean webpageUrlEmpty = false;
        WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();
        CharSequence charSequence = share.webpageUrl;
        // A null or zero-length webpageUrl in the config switches to info's backup URL; any
        // non-empty value, even one made only of spaces, is used as given.
        if (charSequence == null || charSequence.length() == 0) {
            webpageUrlEmpty = true;
        }
        wXMiniProgramObject.webpageUrl = webpageUrlEmpty ? info.getBackupWebpageUrl() : share.webpageUrl;
        wXMiniProgramObject.miniprogramType = share.miniprogramType;
        wXMiniProgramObject.userName = share.userName;
        wXMiniProgramObject.path = share.path;
        WXMediaMessage message = new WXMediaMessage(wXMiniProgramObject);
        message.title = info.getTitle();
        message.description = info.getDescription();
        message.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current wall-clock time in milliseconds, rendered as decimal
        // text.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = 0;
        req.message = message;
        // A new WXAPI instance is created for every send, keyed by the app id read from settings
        // at call time.
        WXAPIFactory.createWXAPI(context, SettingsAccessor.instance.getWxShareAppIdSettings().getAppId()).sendReq(req);
    }
}
