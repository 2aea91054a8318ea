/*
 * Snapshot of CPU, memory and network readings plus abnormality flags. HeartbeatReporter routes
 * each snapshot by isAbnormal and logs its getter values as JSON.
 */
package app.monitor3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportData {
    public double cpuUsage;
    @NotNull
    public AbnormalFlags abnormalFlags = new AbnormalFlags();
    public int freeMemory;
    public int usedMemory;
    public int totalMemory;
    /**
     * An absent network reading keeps -1, while the other absent numbers default to 0.
     */
    public int networkRate = -1;

    /**
     * Each null argument leaves its field at the default: ReportData(0.3, null, null, 512, 1024)
     * gives cpuUsage 0.3, freeMemory 0, networkRate -1, usedMemory 512 and totalMemory 1024. The
     * parameter order puts networkRate before usedMemory.
     */
    public ReportData(@Nullable Double cpuUsage, @Nullable Integer freeMemory, @Nullable Integer networkRate, @Nullable Integer usedMemory, @Nullable Integer totalMemory) {
        if (cpuUsage != null) {
            this.cpuUsage = cpuUsage;
        }

        if (freeMemory != null) {
            this.freeMemory = freeMemory;
        }

        if (usedMemory != null) {
            this.usedMemory = usedMemory;
        }

        if (totalMemory != null) {
            this.totalMemory = totalMemory;
        }

        if (networkRate != null) {
            this.networkRate = networkRate;
        }

    }

    public final double getCpuUsagePercent() {
        // Treats cpuUsage as a fraction: 0.25 gives 25.0.
        return cpuUsage * 100;
    }

    public final int getFreeMemory() {
        return freeMemory;
    }

    public final boolean isAbnormal() {
        // A new instance starts with all four flags false, so it is not abnormal until one is set.
        return abnormalFlags.isNetworkSlow() || abnormalFlags.isCpuHigh() || abnormalFlags.isFrameDropping() || abnormalFlags.isMemoryLow();
    }

    public final int getNetworkRate() {
        return networkRate;
    }

    public final int getTotalMemory() {
        return totalMemory;
    }

    public final int getUsedMemory() {
        return usedMemory;
    }
}
