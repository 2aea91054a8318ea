package bytedance.device.sdk.core;

/**
 * Supplies the DeviceContext that getInstance stores as the process-wide instance.
 */
public interface IPolicy {
    DeviceContext makeDeviceContext();
}
