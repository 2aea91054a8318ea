/*
 * Holds a base URL, three timeouts and the enabled and debug flags as final fields copied from a
 * Builder. The constructor is package-private, so code outside rpc.core can only get instances
 * through Builder.build. Each timeout defaults to 15000 and enabled defaults to true, so a setting
 * left unset keeps that value. The base URL stays null unless it is set or build fills it.
 */
package rpc.core;

/**
 * The settings of the RPC client: the host the calls go to, the timeouts and whether requests are
 * sent. Built once through Builder and handed to ServiceFactory.init.
 */
public class RpcOptions {
    private final String baseUrl;
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;
    private final boolean enabled;
    private final boolean debug;

    /**
     * Copies the builder's current values, so changes made to the builder after build never reach
     * options that were already built.
     */
    RpcOptions(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.enabled = builder.enabled;
        this.debug = builder.debug;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String baseUrl;
        /**
         * Timeouts pass through unchanged, with no check for zero or negative values.
         */
        private long connectTimeout = 15000;
        private long readTimeout = 15000;
        private long writeTimeout = 15000;
        private boolean enabled = true;
        private boolean debug;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** The host alone, as "api.example.com" or "https://api.example.com/". */
        public Builder setHost(String host) {
            if (host != null && !host.contains("://")) {
                host = "https://" + host;
            }
            this.baseUrl = host;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * A base URL left unset is taken from the first given options that has one.
         */
        public RpcOptions build(RpcOptions... defaults) {
            // Only a null baseUrl is filled, so an empty string counts as set. A null defaults
            // array and null entries are skipped, and if no default has a base URL it stays null.
            if (baseUrl == null && defaults != null) {
                for (RpcOptions options : defaults) {
                    if (options != null && options.getBaseUrl() != null) {
                        // The value is written into the builder, so a later build of the same
                        // builder keeps it even when given different defaults.
                        baseUrl = options.getBaseUrl();
                        break;
                    }
                }
            }
            return new RpcOptions(this);
        }
    }
}
