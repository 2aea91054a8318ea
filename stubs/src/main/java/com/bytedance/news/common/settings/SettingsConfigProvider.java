// Stands in for the settings SDK's config provider service (com.bytedance.news.common.settings, no registry
// serves it): the app's SettingsConfigProviderImpl hands the SDK its config through it.
package com.bytedance.news.common.settings;

import app.settings3.SettingsConfig;
import app.settings3.SettingsHolder;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    SettingsHolder getLazyConfig();
}
