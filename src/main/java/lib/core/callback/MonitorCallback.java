package lib.core.callback;

/**
 * Receives the VelriNia SDK's monitor events (service name with metric, category and extra JSON,
 * each may be null); the app's TeldalixInitializer hands them on to SdkMonitor.
 */
public interface MonitorCallback {
    void monitor(String serviceName, String metricJson, String categoryJson, String extraJson);
}
