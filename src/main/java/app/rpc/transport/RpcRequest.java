/*
 * Describes one outgoing call: its target URL, priority, timeouts, cache and auth flags, and a
 * RequestConfig. Values are gathered on the Builder. Its build() works out the final URL from url,
 * the config's host and path, then copies every setting into the request.
 */
package app.rpc.transport;

import rpc.core.ConfigBuilder;
import rpc.core.ConfigBuilder.RequestConfig;
import app.rpc.core.util.RpcStrings;

public class RpcRequest {

    /**
     * Holds the URL worked out by Builder.build, not the raw url that was given to the builder.
     */
    public String url;

    public int priority;

    public long connectTimeout;

    public long writeTimeout;

    public long readTimeout;

    public boolean noCache;

    public boolean needsAuth;

    public RequestConfig config;

    /**
     * The builder's separate url and path are not kept here; only the joined newPath is.
     */
    public RpcRequest(Builder builder, String newPath) {
        this.url = newPath;
        this.priority = builder.priority;
        this.noCache = builder.noCache;
        this.needsAuth = builder.needsAuth;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.config = builder.config;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public int getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isNeedsAuth() {
        return needsAuth;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public static Builder newBuilder(int priority) {
        return new Builder(priority);
    }

    public static class Builder {

        public String url;
        public int priority;
        public String path;

        /**
         * Timeouts stay at 0 unless they are set, and the builder does no range check on them.
         */
        public long connectTimeout;

        public long readTimeout;

        public long writeTimeout;

        public boolean noCache;

        public boolean needsAuth;

        public RequestConfig config;

        /**
         * A default RequestConfig is built up front, so build() can always call config.getHost()
         * even when setConfig is never called.
         */
        public Builder(int priority) {
            this.priority = priority;
            this.config = new ConfigBuilder().build();
        }

        /**
         * A null config is ignored and the previous one, the default at first, is kept.
         */
        public Builder setConfig(RequestConfig config) {
            if (config != null) {
                this.config = config;
            }
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return self();
        }

        public Builder setPath(String path) {
            this.path = path;
            return self();
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return self();
        }

        public Builder setNeedsAuth(boolean needAuth) {
            this.needsAuth = needAuth;
            return self();
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return self();
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return self();
        }

        public Builder setNoCache(boolean noCache) {
            this.noCache = noCache;
            return self();
        }

        /**
         * The config's host is applied to url first through buildUrl, and path is then joined onto
         * that corrected URL. joinPath therefore always receives the host-adjusted value.
         */
        public RpcRequest build() {
            // 总入口校正 host
            String correctHost = RpcStrings.buildUrl(url, this.config.getHost(), true);

            String newPath = RpcStrings.joinPath(path, correctHost);
            return new RpcRequest(this, newPath);
        }

        /**
         * Returns the builder itself so that each setter can be chained.
         */
        public final Builder self() {
            return this;
        }
    }
}
