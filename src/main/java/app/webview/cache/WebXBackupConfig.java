/*
 * Adds the container factory and extendable interceptor plugins to a container builder when the
 * subscriber's plugin type is the event container factory. WebXHelper.init registers it under the
 * backup key.
 */
package app.webview.cache;

import app.plugin.Container;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;
import webx.intercept.extendable.ExtendableInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WebXBackupConfig extends Container.Subscriber {
    @Override
    public void onEvent(@NotNull Container.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Only the EventContainerFactory type gets the two builder entries; every other type gets none.
        if (Intrinsics.areEqual(EventContainerFactory.class, this.getPluginType())) {

            builder.addPlugin(ContainerFactory.class);
            builder.addPlugin(ExtendableInterceptor.class);

        }

    }
}
