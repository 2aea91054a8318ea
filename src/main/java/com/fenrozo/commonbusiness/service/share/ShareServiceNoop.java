/*
 * Implements IShareService with empty methods. Nothing is shared or shown, and no callback,
 * listener, reporter or mini-program action passed in is ever called.
 */
package com.fenrozo.commonbusiness.service.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import k.c0.c.m.miniprogram.MiniProgramShareAction;
import k.c0.c.m.miniprogram.WxMiniShareParams;
import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import lib.social.share.sdk.core.api.callback.ShareReporter;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ShareServiceNoop implements IShareService {
    @Override
    public void init(@NotNull Application application) {
    }

    @Override
    public void shareAfterStudyRoom(@NotNull FragmentActivity activity, @NotNull PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp content, @NotNull String nickName, @NotNull String avatar) {
    }

    @Override
    public void shareCommonUrlContentPanel(@NotNull Activity activity, @NotNull CharSequence dialogTitle, @NotNull String title, @NotNull String content, @Nullable String sourceIcon, @NotNull String targetUrl, @Nullable ShareChannelListener callback) {
    }

    @Override
    public void shareContent(@NotNull Activity activity, @NotNull ShareContent content) {
    }

    @Override
    public void shareImage(@NotNull Activity activity, @Nullable Bitmap bitmap, @Nullable String prefer, @NotNull ShareChannel channel, @Nullable ShareReporter reporter) {
    }

    @Override
    public void shareMiniProgram(@NotNull Context context, @NotNull WxMiniShareParams wxMiniProgramInfo, @Nullable Function0<Boolean> shareCallback) {
    }

    @Override
    public void showAskFirendsSharePanel(@NotNull Activity activity, @NotNull String title, @NotNull String desc, @Nullable String thumbUrl, @NotNull String targetUrl, int count, @Nullable MiniProgramShareAction miniShareAction) {
    }

    @Override
    public void showDefaultSharePanel(@NotNull Activity activity, @NotNull ShareContent content, @Nullable MiniProgramShareAction miniShareAction) {
    }

    @Override
    public void showImageShareActivity(@NotNull Context context, @NotNull Bitmap bitmap, @Nullable JSONObject extra) {
    }

    @Override
    public void showImageShareActivityWithReq(@NotNull Context context, @NotNull PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req, @Nullable JSONObject extra) {
    }
}
