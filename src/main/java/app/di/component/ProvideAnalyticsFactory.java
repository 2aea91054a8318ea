/*
 * Factory for UserConfig: get and the static proxy both return ComponentModule.provideAnalytics,
 * the account info. checkNotNull turns a null into a NullPointerException that carries the given
 * message.
 */
package app.di.component;

import classroom.user.UserConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<UserConfig> {
    public ProvideAnalyticsFactory() {
    }

    @Override
    public UserConfig get() {
        return proxyProvideAnalytics();
    }

    public static UserConfig proxyProvideAnalytics() {
        return Preconditions.checkNotNull(ComponentModule.INSTANCE.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
