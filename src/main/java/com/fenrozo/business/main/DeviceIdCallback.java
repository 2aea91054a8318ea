/*
 * When the device id becomes ready, sets up the update dialog and then runs an update check with
 * default arguments. The id itself is not read.
 */
package com.fenrozo.business.main;

import app.common.DidListener;
import app.startup.UpdateManager;

import org.jetbrains.annotations.NotNull;

public final class DeviceIdCallback implements DidListener {
    @Override
    public void onDidReady(@NotNull String deviceId) {
        UpdateManager.INSTANCE.setupUpdateDialog();
        UpdateManager.checkForUpdate$default(UpdateManager.INSTANCE, false, 1, null);
    }
}
