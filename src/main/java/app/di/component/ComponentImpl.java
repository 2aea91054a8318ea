/*
 * Implements AppComponent without caching anything: each accessor calls a static proxy in a
 * Provide*Factory class, which asks ComponentModule and null-checks the answer, so every value
 * reflects ClassroomConfig at call time. Accessor names and returned objects differ; for example,
 * getAnalytics yields the network client from provideSettings.
 */
package app.di.component;

import android.content.Context;

import app.classroom.featureconfig.FeatureConfig;
import app.network3.ServiceFactory;
import classroom.user.UserConfig;

public final class ComponentImpl implements AppComponent {

    public ComponentImpl() {
    }

    public static AppComponent createComponent() {
        return new ComponentBuilder().build();
    }

    @Override
    public ServiceFactory getAnalytics() {
        return ProvideSettingsFactory.proxyProvideSettings();
    }

    @Override
    public Context getContext() {
        return ProvideContextFactory.proxyProvideContext();
    }

    @Override
    public FeatureConfig getSettings() {
        return ProvideBusinessFactory.proxyProvideBusiness();
    }

    @Override
    public UserConfig getBusiness() {
        return ProvideAnalyticsFactory.proxyProvideAnalytics();
    }

    public static final class ComponentBuilder {
        public ComponentBuilder() {
        }

        /**
         * There are no modules or arguments to set, so build just returns a fresh instance.
         */
        public AppComponent build() {
            return new ComponentImpl();
        }

    }

}
