package base.perf.cpu;

/**
 * Stand-in for the APM SDK's CPU time sampler (served by no registry): the jiffies the app and the whole device have
 * used. No sample is taken here: both answer -1 (unavailable), so the classroom's CPU ratio stays 0.
 */
public final class CpuTimeSampler {
    private CpuTimeSampler() {
    }

    public static long getAppCpuTime() {
        return -1L;
    }

    public static long getTotalCpuTime() {
        return -1L;
    }
}
