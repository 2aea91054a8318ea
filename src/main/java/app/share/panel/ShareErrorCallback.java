/*
 * Handles a failed thumbnail load for a mini-program share. The image loader invokes it with an
 * error message, which is logged together with a Throwable carrying that message. The share still
 * goes out through ShareService.sendWXMiniProgram, using the app icon bitmap as thumbnail. The
 * same optional condition as on the success path decides whether anything is sent.
 */
package app.share.panel;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.common.ViewContextKt;
import k.c0.c.m.miniprogram.WxMiniShareParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShareErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0<Boolean> $condition;
    public final Context $context;
    public final WxMiniShareParams $info;

    @Override
    public Unit invoke(String str) {
        onLoadFailed(str);
        return Unit.INSTANCE;
    }

    public ShareErrorCallback(Function0<Boolean> function0, Context context, WxMiniShareParams wxMiniShareParams) {
        super(1);
        this.$condition = function0;
        this.$context = context;
        this.$info = wxMiniShareParams;
    }

    public final void onLoadFailed(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.e("module-share", Intrinsics.stringPlus("shareWXMiniProgram onLoadSuccess: " + Thread.currentThread() + ", err: ", it), new Throwable(Intrinsics.stringPlus("shareWXMiniProgram onLoadFailed: ", it)));
        // A null condition sends unconditionally. A false result drops the share, so in that case
        // a failed load never reaches the platform.
        Function0<Boolean> function0 = this.$condition;
        // On load failure the app icon is sent as thumbnail
        if (function0 == null || function0.invoke().booleanValue()) {
            ShareService.instance.sendWXMiniProgram(this.$context, this.$info, ViewContextKt.getAppBitmap(this.$info.getIconRes()));
        }
    }
}
