/*
 * Factory for FeatureConfig: get forwards to proxyProvideBusiness, which returns the settings
 * object from ComponentModule.provideBusiness. ComponentImpl.getSettings calls the proxy, and a
 * null result throws NullPointerException via checkNotNull.
 */
package app.di.component;

import app.classroom.featureconfig.FeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBusinessFactory implements Factory<FeatureConfig> {
    public ProvideBusinessFactory() {
    }

    @Override
    public FeatureConfig get() {
        return proxyProvideBusiness();
    }

    public static FeatureConfig proxyProvideBusiness() {
        return Preconditions.checkNotNull(ComponentModule.INSTANCE.provideBusiness(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
