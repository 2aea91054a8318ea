/*
 * Subscriber registered for EventContainerFactory in WebXHelper.init. When the builder event
 * arrives for that plugin type, it adds the ContainerFactory and ExtendableInterceptor plugins.
 */
package app.webview;

import app.plugin.Container;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;
import webx.intercept.extendable.ExtendableInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WebXServiceRegistrar extends Container.Subscriber {
	@Override
	public void onEvent(@NotNull Container.Builder builder) {
		Intrinsics.checkNotNullParameter(builder, "builder");
		// Events for any other plugin type leave the builder unchanged.
		if (Intrinsics.areEqual(EventContainerFactory.class, this.getPluginType())) {
			builder.addPlugin(ContainerFactory.class);
			builder.addPlugin(ExtendableInterceptor.class);
		}

	}
}
