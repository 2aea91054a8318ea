package app.sdk.sampling.config;

/**
 * Stand-in for the APM SDK's sampling settings (performance monitoring, served by no registry):
 * the real ones come from the monitor server; with none, nothing is sampled (0).
 */
public final class SampleSettings {
    private static final SampleSettings INSTANCE = new SampleSettings();

    private SampleSettings() {
    }

    public static SampleSettings getInstance() {
        return INSTANCE;
    }

    public int getSampleValue(boolean isLog, String name) {
        return 0;
    }
}
