// Stands in for ISettings of the settings SDK (com.bytedance.news.common.settings), which no
// registry serves: the marker that a settings interface is served from the server's settings
// (IndividualSettingsManager.getSettings tells these apart from ILocalSettings by it).
package com.bytedance.news.common.settings.api.annotation;

public interface ISettings {
}
