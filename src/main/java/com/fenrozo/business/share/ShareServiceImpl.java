/*
 * Turns share requests into ShareContent objects and hands them to the ShareService singleton, or
 * opens the study-room exit dialog and the poster activity directly. init passes the Application
 * to that singleton, which most other methods here then use. Panel shares differ in the factory
 * they pass: CommonSharePanelFactory with a title, AskFriendsSharePanel, or
 * DefaultSharePanelFactory. shareImage picks how the image travels by channel: a temporary JPEG
 * file for QQ and QZone, the Bitmap itself for other channels, or the URL when no usable bitmap
 * exists.
 */
package com.fenrozo.business.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.Logger;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.fenrozo.business.share.exitroom.ExitStudyRoomDialog;
import com.fenrozo.business.share.poster.SharePosterActivity;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.belnodex.edu.ei.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import app.storage.StorageUtils;
import app.util.AppInstallChecker;
import app.toast.ToastUtil;
import app.share.panel.ShareService;
import app.share.panel.askfriends.AskFriendsSharePanel;
import app.share.defaultpanel.DefaultSharePanelFactory;
import app.share.panel2.CommonSharePanelFactory;
import app.analytics.AnalyticsLogger;
import app.lifecycle.scene.StudyScene;
import k.c0.c.m.miniprogram.MiniProgramShareAction;
import k.c0.c.m.miniprogram.WxMiniShareParams;
import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import lib.social.share.sdk.core.api.callback.ShareReporter;
import app.sdk.share.core.api.model.content.ShareContentType;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.core.api.model.ShareExtras;
import app.sdk.share.core.api.model.content.ShareLayout;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ShareServiceImpl implements IShareService {
    @Override
    public void init(@NotNull Application application) {
        ShareService.instance.init(application);
    }

    @Override
    public void shareAfterStudyRoom(@NotNull FragmentActivity activity, @NotNull PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp content, @NotNull String nickName, @NotNull String avatar) {
        // The activity may not implement EventHandler; a null handler is then passed to both the
        // dialog and the event log.
        EventHandler iTrackHandler = activity instanceof EventHandler ? (EventHandler) activity : null;
        // The dialog gets its data only through the argument Bundle, which the FragmentManager
        // keeps when it recreates the fragment. The content must therefore be Serializable for
        // putSerializable.
        ExitStudyRoomDialog exitStudyRoomDialog = new ExitStudyRoomDialog();
        exitStudyRoomDialog.setITrackHandler(iTrackHandler);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_content", content);
        bundle.putString("key_avatar", avatar);
        bundle.putString("key_nickname", nickName);
        exitStudyRoomDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The "exit_studyroom" tag names this fragment in the activity's FragmentManager.
        exitStudyRoomDialog.show(supportFragmentManager, "exit_studyroom");
        String sceneState = StudyScene.AfterStudy.toString();
        // The popup event is logged once show has been called, with type set to the name of the
        // AfterStudy scene.
        AnalyticsLogger.logEvent("room_share_pop", iTrackHandler, TuplesKt.to("type", sceneState));
    }

    @Override
    public void shareCommonUrlContentPanel(@NotNull Activity activity, @NotNull CharSequence dialogTitle, @NotNull String title, @NotNull String content, @Nullable String imageUrl, @NotNull String targetUrl, @Nullable ShareChannelListener privateChatStatus) {
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContentType(ShareContentType.ALL);
        builder.setTitle(title);
        builder.setText(content);
        builder.setImageUrl(imageUrl);
        builder.setTargetUrl(targetUrl);
        // The bundled default share icon is decoded into a new Bitmap on every call, in addition
        // to the optional imageUrl.
        builder.setImage(BitmapFactory.decodeResource(BaseApplication.companion.getChannel().getResources(), R.drawable.ui_standard_default_share_icon));
        ShareContent shareContent = builder.build();
        ShareService shareService = ShareService.instance;
        // privateChatStatus passes unchanged to the panel as its listener, and dialogTitle goes
        // only to the panel factory.
        shareService.shareWithPanel(activity, shareContent, privateChatStatus, new CommonSharePanelFactory(dialogTitle));
    }

    @Override
    public void shareContent(@NotNull Activity activity, @NotNull ShareContent content) {
        ShareService.instance.shareContent(activity, content);
    }

    @Override
    public void shareImage(@NotNull Activity activity, @Nullable Bitmap bitmap, @Nullable String imageUrl, @NotNull ShareChannel channel, @Nullable ShareReporter shareReporter) {
        // Returns without sharing when there is neither a bitmap nor a non-blank URL. For example,
        // bitmap null and imageUrl "  " both fail, so the method stops here.
        if (bitmap == null && (imageUrl == null || StringsKt.isBlank(imageUrl))) {
            return;
        }
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContentType(ShareContentType.IMAGE);
        builder.setLayout(ShareLayout.NORMAL);
        builder.setChannel(channel);
        builder.setReporter(shareReporter);
        ShareContent shareContent = builder.build();
        // A recycled bitmap counts as no bitmap, so the else branch uses imageUrl instead. That
        // URL may be blank if the bitmap was only recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (channel == ShareChannel.QQ || channel == ShareChannel.QZONE) {
                // QQ and QZone take the image as a local file path
                File imageFile = StorageUtils.instance.getImageFile("tmp_share_img_to_QQ.jpeg");
                OutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(imageFile));
                    // JPEG at quality 100, the highest setting, so the file keeps as much detail
                    // as JPEG allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    // The path is set only after the write and flush succeed. If they fail, the
                    // error is logged and the content is still shared with no image set.
                    shareContent.setImageUrl(imageFile.getAbsolutePath());
                } catch (Throwable th) {
                    Logger.e("ShareService", "save img to local error!", th);
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            // A failure to close is rethrown unchanged as an unchecked exception
                            // through sneakyThrow.
                            throw sneakyThrow(e);
                        }
                    }
                }
            } else {
                shareContent.setImage(bitmap);
            }
        } else {
            shareContent.setImageUrl(imageUrl);
        }
        ShareService shareService = ShareService.instance;
        shareService.shareContent(activity, shareContent);
    }

    @Override
    public void shareMiniProgram(@NotNull Context context, @NotNull WxMiniShareParams wxMiniProgramInfo, @Nullable Function0<Boolean> callback) {
        // Without WeChat installed, only a short toast is shown and nothing is shared.
        if (!AppInstallChecker.instance.isWeChatInstalled()) {
            ToastUtil.INSTANCE.showShortRes(R.string.share_toast_weixin_not_install);
        } else {
            // mask 4: the third argument takes its default value
            ShareService.shareWXMiniProgram$default(ShareService.instance, context, wxMiniProgramInfo, null, 4, null);
        }
    }

    @Override
    public void showAskFirendsSharePanel(@NotNull Activity activity, @NotNull String title, @NotNull String desc, @Nullable String imageUrl, @NotNull String targetUrl, int count, @Nullable MiniProgramShareAction miniProgramShareAction) {
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setContentType(ShareContentType.ALL);
        builder.setTitle(title);
        builder.setText(desc);
        builder.setImageUrl(imageUrl);
        builder.setTargetUrl(targetUrl);
        ShareExtras shareExtras = new ShareExtras();
        // The count goes to the ask-friends panel inside ShareExtras, boxed as an Integer.
        shareExtras.setCount(Integer.valueOf(count));
        builder.setExtraParams(shareExtras);
        builder.setImage(BitmapFactory.decodeResource(BaseApplication.companion.getChannel().getResources(), R.drawable.ui_standard_default_share_icon));
        ShareContent shareContent = builder.build();
        ShareService shareService = ShareService.instance;
        // miniProgramShareAction takes the listener slot that privateChatStatus fills in
        // shareCommonUrlContentPanel.
        shareService.shareWithPanel(activity, shareContent, miniProgramShareAction, new AskFriendsSharePanel());
    }

    @Override
    public void showDefaultSharePanel(@NotNull Activity activity, @NotNull ShareContent content, @Nullable MiniProgramShareAction miniProgramShareAction) {
        // The caller's content is shared as built, and no default icon is added.
        ShareService.instance.shareWithPanel(activity, content, miniProgramShareAction, new DefaultSharePanelFactory());
    }

    @Override
    public void showImageShareActivity(@NotNull Context context, @NotNull Bitmap bitmap, @Nullable JSONObject params) throws IOException {
        // The bitmap and optional params go straight to the poster activity without passing
        // through ShareService.
        SharePosterActivity.Companion.startWithBitmap(context, bitmap, params);
    }

    @Override
    public void showImageShareActivityWithReq(@NotNull Context context, @NotNull PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req, @Nullable JSONObject params) {
        SharePosterActivity.Companion.startWithRequest(context, req, params);
    }

    // Rethrows a checked exception unchanged from a method that doesn't declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
