// Stand-in for the JS-bridge SDK's (no registry serves it) late settings and their builder, with the values
// JsBridgeWrapper gives them: a(int) the app id, b(String) the app version, c(String) the device id,
// a(String) the access key, a(boolean) whether bridge calls are checked against the auth rules.
package k.i.x0.b;

public class BridgeLazyConfig {
    public int aid;
    public String appVersion;
    public String deviceId;
    public String accessKey;
    public boolean authEnabled;

    public static class Builder {
        private final BridgeLazyConfig config = new BridgeLazyConfig();

        public Builder a(int aid) {
            config.aid = aid;
            return this;
        }

        public Builder b(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder c(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder a(String accessKey) {
            config.accessKey = accessKey;
            return this;
        }

        public Builder a(boolean authEnabled) {
            config.authEnabled = authEnabled;
            return this;
        }

        public BridgeLazyConfig build() {
            return config;
        }
    }
}
