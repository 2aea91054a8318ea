package rpc.core;

/**
 * Builds the per-request settings an app.rpc.transport.RpcRequest carries. Its builder starts
 * from build() of a fresh ConfigBuilder, whose host is empty, so the request url stays as given
 * until a config with a host is set.
 */
public class ConfigBuilder {
    public String host = "";

    public ConfigBuilder setHost(String host) {
        this.host = host == null ? "" : host;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(host);
    }

    public static class RequestConfig {
        public final String host;

        public RequestConfig(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }
    }
}
