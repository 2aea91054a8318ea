/*
 * Waits until the device id and install id are known, then starts the push service on the IO
 * executor, which keeps the start call off the thread that delivered the ids.
 */
package push;

import com.bytedance.common.utility.Logger;

import app.common.DidAndIidListener;
import app.common.AppExecutors;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdListener implements DidAndIidListener {
    @Override
    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(installId, "installId");
        Logger.i("PushSdkInitHelper", "initPushSDKDeferred, onDeviceIdGet");
        AppExecutors.INSTANCE.getIoExecutor().execute(new DeviceIdTask(deviceId, installId));
    }
}
