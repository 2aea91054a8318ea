package app.webview.cache;

import android.content.Context;

import com.cyrerio.photosearchbiz.questioncard.webview.QuestionItemWebView;

import app.util4.AppLogger;
import app.util4.ElapsedTimer;
import app.plugin.g_2;
import app.plugin.i_2;
import webx.container.factory.e;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WebXHelper {
    @NotNull
    public static final WebXHelper INSTANCE = new WebXHelper();

    /**
     * Order matters: registering WebXWebViewBackup must come before the configure step that looks
     * it up by the same name. Start and elapsed time share the key init_webx_time.
     */
    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ElapsedTimer.markStart("init_webx_time");

        //监控
        k.i.k1.k.a.j.a.a(new WebXMonitorAdapter());

        //初始化WebX主平台
        i_2.a(context.getApplicationContext());

        //注册备份WebX
        i_2.a("WebXWebViewBackup", e.class, new WebXBackupConfig());

        //配置备份容器中的 QuestionItemWebView
        ((k.i.k1.r.b.b.a) g_2.a("WebXWebViewBackup", e.class).a(k.i.k1.r.b.b.b.d.a()))
                .a(1, false, QuestionItemWebView.class);

        long initFinishTime = ElapsedTimer.getElapsedTime("init_webx_time");

        AppLogger.INSTANCE.logDebug("RenderTag_WebXHelper", "WebXHelper init duration:" + initFinishTime);
    }
}
