package bytedance.device.sdk.core;

/**
 * Thrown by getService when no fetcher is registered for the requested name.
 */
public class NoSupportedFeatureException extends Exception {
    public NoSupportedFeatureException() {
        super("the rom is not support the feature, please invoke 'FeatureUtils.isSupported' at first");
    }
}
