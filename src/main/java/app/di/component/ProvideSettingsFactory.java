/*
 * Factory for ServiceFactory: the static proxy returns the network client from
 * ComponentModule.provideSettings and backs ComponentImpl.getAnalytics. checkNotNull throws
 * NullPointerException with the message if the client is null.
 */
package app.di.component;

import app.network3.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<ServiceFactory> {
    public ProvideSettingsFactory() {
    }

    @Override
    public ServiceFactory get() {
        return proxyProvideSettings();
    }

    public static ServiceFactory proxyProvideSettings() {
        return Preconditions.checkNotNull(ComponentModule.INSTANCE.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
