/*
 * Once device and install ids are reported, tells AppLogMonitor the device is ready; neither id
 * value is read.
 */
package com.fenrozo.business.main.init;

import app.common.DidAndIidListener;
import app.core.main.launch.startup.AppLogMonitor;

import org.jetbrains.annotations.NotNull;

public final class FeelGoodIdListener implements DidAndIidListener {
    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        AppLogMonitor.INSTANCE.onDeviceReady();
    }
}
