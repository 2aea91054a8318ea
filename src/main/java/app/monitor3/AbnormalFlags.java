/*
 * Holds four abnormality flags for a ReportData, all false until set. ReportData.isAbnormal is
 * true when any one of them is set, and HeartbeatReporter then routes the report to its strong
 * listeners.
 */
package app.monitor3;

public final class AbnormalFlags {
    public boolean memoryLow;
    public boolean cpuHigh;
    public boolean frameDropping;
    public boolean networkSlow;

    public final boolean isMemoryLow() {
        return memoryLow;
    }

    public final boolean isCpuHigh() {
        return cpuHigh;
    }

    public final boolean isNetworkSlow() {
        return networkSlow;
    }

    public final boolean isFrameDropping() {
        return frameDropping;
    }
}
