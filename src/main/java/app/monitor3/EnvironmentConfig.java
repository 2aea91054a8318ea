/*
 * Process-wide static settings reached through the Companion accessor object, plus the
 * QualityLevel values that HeartbeatReporter uses to pick an adapter.
 */
package app.monitor3;

public final class EnvironmentConfig {

    public static boolean defaultEnabled = true;
    public static int intervalSeconds;
    public static boolean enabled;
    public static final ConfigAccessor Companion = new ConfigAccessor();

    public enum QualityLevel {

        HIGH_STANDARD,

        NORMAL_STANDARD,

        LOW_STANDARD
    }

    public static final class ConfigAccessor {
        public ConfigAccessor() {
        }

        /**
         * Reads defaultEnabled, which starts true and is written by setEnabled.
         */
        public final boolean isEnabled() {
            return defaultEnabled;
        }

        public final void setEnabled(boolean z) {
            defaultEnabled = z;
        }

        /**
         * Reads the separate enabled field, which starts false.
         */
        public final boolean isDefaultEnabled() {
            return EnvironmentConfig.enabled;
        }

        public final int getIntervalSeconds() {
            return EnvironmentConfig.intervalSeconds;
        }

        public final void setIntervalSeconds(int i) {
            EnvironmentConfig.intervalSeconds = i;
        }
    }
}
