package k.i.x0.b;

/**
 * Stand-in for the JS-bridge SDK's late settings (no registry serves the SDK): the app id, app
 * version, device id and access key the SDK sends its auth server, and whether pages' domains are
 * checked. Its Builder takes them as a(int), b(String), c(String), a(String), a(boolean).
 */
public final class BridgeLazyConfig {
    public final int appId;
    public final String appVersion;
    public final String deviceId;
    public final String accessKey;
    public final boolean authEnabled;

    BridgeLazyConfig(Builder builder) {
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.deviceId = builder.deviceId;
        this.accessKey = builder.accessKey;
        this.authEnabled = builder.authEnabled;
    }

    public static final class Builder {
        private int appId;
        private String appVersion;
        private String deviceId;
        private String accessKey;
        private boolean authEnabled = true;

        public Builder a(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder b(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder c(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder a(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder a(boolean authEnabled) {
            this.authEnabled = authEnabled;
            return this;
        }

        public BridgeLazyConfig build() {
            return new BridgeLazyConfig(this);
        }
    }
}
