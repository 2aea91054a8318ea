package base.cpu.freq;

/**
 * Stand-in for the APM SDK's CPU frequency sampler (served by no registry), which the classroom's device metrics
 * read by reflection (no-arg constructor, then a() and d()). The SDK estimates the CPU load from the cores' frequency
 * files; here no sample is taken: both readings answer -1 (unavailable), which the metrics count as 0.
 */
public final class CpuFreqSampler {
    CpuFreqSampler() {
    }

    /** The CPU usage by frequency: -1, no sample. */
    Double a() {
        return -1.0;
    }

    /** The CPU usage by the second method: -1, no sample. */
    Double d() {
        return -1.0;
    }
}
