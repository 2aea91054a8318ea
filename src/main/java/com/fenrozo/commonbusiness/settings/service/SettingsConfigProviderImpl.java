/*
 * Lazily builds and caches two settings objects on first request. Both getters lock this same
 * instance, so concurrent callers wait for one build and then share its result. getConfig
 * assembles a SettingsConfig from the application context, a SettingsFetcher as requester, a
 * StorageFactory and defaults created from the BaseApplication instance. getLazyConfig builds a
 * SettingsHolder keyed by the app's update version code.
 */
package com.fenrozo.commonbusiness.settings.service;

import androidx.annotation.Keep;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.fenrozo.common.utility.context.BaseApplication;

import app.settings.SettingsFetcher;
import app.settings.StorageFactory;
import app.settings3.SettingsConfig;
import app.settings3.SettingsHolder;
import app.settings3.defaults.SettingsDefaults;

import org.jetbrains.annotations.NotNull;

@Keep
public final class SettingsConfigProviderImpl implements SettingsConfigProvider {

    /**
     * Null until the first getConfig call, then returned unchanged on every later call.
     */
    public SettingsConfig config;

    public SettingsHolder lazyConfig;

    @NotNull
    @Override
    public synchronized SettingsConfig getConfig() {
        if (null == config) {
            SettingsConfig.Builder configBuilder = new SettingsConfig.Builder();
            configBuilder.setContext(BaseApplication.Companion.getInstance().getAppContext().getContext());
            configBuilder.setRequester(new SettingsFetcher());
            configBuilder.setStorageFactory(new StorageFactory());
            configBuilder.setDefaults(SettingsDefaults.create(BaseApplication.Companion.getInstance()));
            config = configBuilder.build();
        }
        return config;
    }

    @NotNull
    @Override
    public synchronized SettingsHolder getLazyConfig() {
        if(null == lazyConfig) {
            SettingsHolder.Builder lazyConfigBuilder = new SettingsHolder.Builder();
            // The update version code becomes a decimal string id, so 1234 gives "1234".
            lazyConfigBuilder.setSettingsId(String
                .valueOf(BaseApplication.Companion.getInstance().getAppContext().getUpdateVersionCode()));
            lazyConfig = lazyConfigBuilder.build();
        }
        return lazyConfig;
    }
}
