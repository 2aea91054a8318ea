/*
 * Device id callback from SettingAction that calls SettingsHelper.setEnabled(false) and ignores
 * the id value.
 */
package com.fenrozo.business.main.init;

import app.common.DidListener;
import lib.sdk.settings.core.api.SettingsHelper;

import org.jetbrains.annotations.NotNull;

public final class SettingListener implements DidListener {
    @Override
    public void onDidReady(@NotNull String deviceId) {
        SettingsHelper.setEnabled(false);
    }
}
