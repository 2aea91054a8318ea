/*
 * Handles a successfully loaded thumbnail for a mini-program share. The image loader invokes it
 * with the bitmap, and it forwards that bitmap to ShareService.sendWXMiniProgram along with the
 * captured context and share parameters. The optional condition decides whether anything is sent.
 * A recycled bitmap is replaced by the app icon bitmap.
 */
package app.share.panel;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;

import app.common.ViewContextKt;
import k.c0.c.m.miniprogram.WxMiniShareParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShareBitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final Function0<Boolean> $condition;
    public final Context $context;
    public final WxMiniShareParams $info;

    @Override
    public Unit invoke(Bitmap bitmap) {
        onLoadSuccess(bitmap);
        return Unit.INSTANCE;
    }

    public ShareBitmapCallback(Function0<Boolean> function0, Context context, WxMiniShareParams wxMiniShareParams) {
        super(1);
        this.$condition = function0;
        this.$context = context;
        this.$info = wxMiniShareParams;
    }

    public final void onLoadSuccess(@NotNull Bitmap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.i("module-share", Intrinsics.stringPlus("shareWXMiniProgram onLoadSuccess: ", Thread.currentThread()));
        Function0<Boolean> function0 = this.$condition;
        // A null condition means the share is sent unconditionally. When the condition returns
        // false, nothing is sent and nothing is logged beyond the load message.
        if (function0 == null || function0.invoke().booleanValue()) {
            if (!it.isRecycled()) {
                ShareService.instance.sendWXMiniProgram(this.$context, this.$info, it);
            } else {
                // A recycled bitmap cannot be sent, fall back to the app icon
                ShareService.instance.sendWXMiniProgram(this.$context, this.$info, ViewContextKt.getAppBitmap(this.$info.getIconRes()));
            }
        }
    }
}
