/*
 * Starts the startup data fetch once the device ID is available, logging the ID first.
 */
package app.startup2;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;

import app.common.DidListener;

public final class DeviceIdCallback implements DidListener {

    @Override
    public void onDidReady(@NotNull String deviceId) {
        Logger.d("StartUpManager", "onDeviceIdGet deviceId:" + deviceId);
        StartUpManager.INSTANCE.fetchStartUpData();
    }
}
