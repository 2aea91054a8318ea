/*
 * Holds the camera API level choices and a focus flag that always returns true.
 */
package app.bralarix.capture;

public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public enum ApiLevel {
        DEFAULT, API1, API2
    }

    public final boolean isUsingDiffFocus() {
        return true;
    }
}
