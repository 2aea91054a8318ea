// Stands in for ILocalSettings of the settings SDK (com.bytedance.news.common.settings), which no
// registry serves: the marker that a settings interface keeps its values on the device only
// (IndividualSettingsManager.getSettings tells these apart from ISettings by it).
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
