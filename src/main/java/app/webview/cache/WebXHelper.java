/*
 * Sets up the web container framework with the application context. It registers a monitor
 * listener, initializes the main container, registers the backup container with WebXBackupConfig,
 * and calls openContainer for QuestionItemWebView on it. The backup component is fetched right
 * after it is registered, so that registration must come first. The time between the start mark
 * and the end is logged at debug level.
 */
package app.webview.cache;

import android.content.Context;

import com.cyrerio.photosearchbiz.questioncard.webview.QuestionItemWebView;

import app.util4.AppLogger;
import app.util4.ElapsedTimer;
import app.plugin.ComponentRegistry;
import app.plugin.Container;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;
import webx.container.factory2.ContainerFactoryContract;
import webx.monitor.MonitorRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WebXHelper {
    @NotNull
    public static final WebXHelper INSTANCE = new WebXHelper();

    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ElapsedTimer.markStart("init_webx_time");

        //监控
        MonitorRegistry.register(new WebXMonitorAdapter());

        //初始化WebX主平台
        Container.init(context.getApplicationContext());

        //注册备份WebX
        Container.register("WebXWebViewBackup", EventContainerFactory.class, new WebXBackupConfig());

        //配置备份容器中的 QuestionItemWebView
        ((ContainerFactoryContract) ComponentRegistry.getComponent("WebXWebViewBackup", EventContainerFactory.class).create(ContainerFactory.ContainerClassHolder.getContainerClass()))
                .openContainer(1, false, QuestionItemWebView.class);

        long initFinishTime = ElapsedTimer.getElapsedTime("init_webx_time");

        AppLogger.INSTANCE.logDebug("RenderTag_WebXHelper", "WebXHelper init duration:" + initFinishTime);
    }
}
