/*
 * Device id callback from PreinstallAction that starts PreinstallChannelManager; the device id
 * itself is not passed on.
 */
package com.fenrozo.business.main.init;

import app.common.DidListener;
import lib.app.core.launch.preinstall.PreinstallChannelManager;

import org.jetbrains.annotations.NotNull;

public final class PreinstallListener implements DidListener {
    @Override
    public void onDidReady(@NotNull String deviceId) {
        PreinstallChannelManager.INSTANCE.start();
    }
}
