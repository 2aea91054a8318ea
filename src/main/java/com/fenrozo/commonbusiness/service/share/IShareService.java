/*
 * Declares sharing entry points. init takes the Application, and the other methods share content
 * or show panels from an Activity or Context. The content can be a ShareContent, a URL with title
 * and text, a Bitmap on a chosen ShareChannel, mini-program parameters, a poster request, or
 * study-room exit info with a nickname and avatar. Callbacks such as ShareChannelListener,
 * ShareReporter, MiniProgramShareAction and the Boolean Function0 may be null.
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

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface IShareService {
    void init(@NotNull Application application);

    void shareAfterStudyRoom(@NotNull FragmentActivity activity, @NotNull PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp content, @NotNull String nickName, @NotNull String avatar);

    /**
     * dialogTitle is a CharSequence, so it can carry styled text, while title, content and
     * targetUrl are plain Strings.
     */
    void shareCommonUrlContentPanel(@NotNull Activity activity, @NotNull CharSequence dialogTitle, @NotNull String title, @NotNull String content, @Nullable String sourceIcon, @NotNull String targetUrl, @Nullable ShareChannelListener callback);

    void shareContent(@NotNull Activity activity, @NotNull ShareContent content);

    /**
     * The Bitmap and prefer may be null, but a ShareChannel must always be given.
     */
    void shareImage(@NotNull Activity activity, @Nullable Bitmap shareImage, @Nullable String prefer, @NotNull ShareChannel channel, @Nullable ShareReporter reporter);

    /**
     * shareCallback may be null, so implementations must check it before invoking it for its
     * Boolean.
     */
    void shareMiniProgram(@NotNull Context context, @NotNull WxMiniShareParams wxMiniProgramInfo, @Nullable Function0<Boolean> shareCallback);

    void showAskFirendsSharePanel(@NotNull Activity activity, @NotNull String title, @NotNull String desc, @Nullable String thumbUrl, @NotNull String targetUrl, int count, @Nullable MiniProgramShareAction miniShareAction);

    void showDefaultSharePanel(@NotNull Activity activity, @NotNull ShareContent content, @Nullable MiniProgramShareAction miniShareAction);

    /**
     * This is the only method here that declares IOException, so callers going through the
     * interface must catch or rethrow it.
     */
    void showImageShareActivity(@NotNull Context context, @NotNull Bitmap bitmap, @Nullable JSONObject extra) throws IOException;

    /**
     * Unlike showImageShareActivity, this takes a poster request instead of a Bitmap and declares
     * no checked exception.
     */
    void showImageShareActivityWithReq(@NotNull Context context, @NotNull PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req, @Nullable JSONObject extra);
}
