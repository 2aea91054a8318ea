package lib.core.app.applog.device;

import android.content.Context;

/**
 * Collects the DeviceInfo of the VelriNia SDK's hardware bridge.
 */
public final class DeviceInfoCollector {
    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    private DeviceInfoCollector() {
    }

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    public DeviceInfo collect(Context context) {
        return new DeviceInfo(context);
    }
}
