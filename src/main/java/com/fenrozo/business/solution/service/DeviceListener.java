/*
 * Waits until the device and install IDs are ready, then forces a settings refresh and registers
 * the shared AppSettingsListener, so setting updates reach the search sample manager.
 */
package com.fenrozo.business.solution.service;

import app.common.DidAndIidListener;
import app.settings3.SettingsRegistry;

import org.jetbrains.annotations.NotNull;

public final class DeviceListener implements DidAndIidListener {

    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        SettingsRegistry.refresh(true);
        SettingsRegistry.register(AppSettingsListener.instance, true);
    }
}
