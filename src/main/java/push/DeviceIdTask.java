/*
 * Runnable that carries both ids to PushSdkInitHelper.startPushService, which is synchronized, so
 * starts from several tasks run one at a time.
 */
package push;

/* 启动推送Service*/
public final class DeviceIdTask implements Runnable {
    public final String deviceId;
    public final String installId;

    public DeviceIdTask(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }

    @Override
    public final void run() {
        PushSdkInitHelper.INSTANCE.startPushService(this.deviceId, this.installId);
    }
}
