/*
 * Sets up the web container once, timing the whole sequence under one timer key and logging the
 * elapsed time. It initializes the container with the application context and registers a monitor
 * listener and a subscriber for EventContainerFactory. It then creates a factory through the
 * registered component and opens a container for HDWebView.
 */
package app.webview;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.web.v2.HDWebView;

import app.albedor.DurationTimer;
import app.plugin.Container;
import app.plugin.ComponentRegistry;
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
		// Uses the same key as getElapsed below, so the logged duration covers every step in
		// between.
		DurationTimer.markStart("webViewWebx");
		Container.init(context.getApplicationContext());
		MonitorRegistry.register(new WebXMonitorListener());
		Container.register(EventContainerFactory.class, new WebXServiceRegistrar());
		ContainerFactoryContract container = (ContainerFactoryContract) ComponentRegistry.getComponent(EventContainerFactory.class).create(ContainerFactory.ContainerClassHolder.getContainerClass());
		container.openContainer(1, false, HDWebView.class);
		Logger.d("WebXHelper", "WebXHelper init duration:" + DurationTimer.getElapsed("webViewWebx"));
	}
}
