/*
 * Callback that receives the latest stored settings after an update.
 */
package app.settings3;

import app.settings3.api.SettingsData;

public interface SettingsUpdateListener {

    /**
     * 当Settings更新时会回调此方法
     * @param settings - 最新的settings
     */
    void onSettingsUpdated(SettingsData settings);
}
