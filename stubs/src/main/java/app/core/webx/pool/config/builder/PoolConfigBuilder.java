package app.core.webx.pool.config.builder;

import app.core.webx.pool.creator.WebViewCreator;

/**
 * Stand-in for the WebX SDK's pool configuration builder
 * (app.core.webx.pool.config.builder.PoolConfigBuilder, not served by any registry): a pool's
 * creator, size and whether it fills itself ahead of use.
 */
public class PoolConfigBuilder {

    private WebViewCreator creator;
    private int size;
    private boolean preload;

    public PoolConfigBuilder setCreator(WebViewCreator creator) {
        this.creator = creator;
        return this;
    }

    public PoolConfigBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public PoolConfigBuilder setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public PoolConfig build() {
        return new PoolConfig(creator, size, preload);
    }

    public static class PoolConfig {
        public final WebViewCreator creator;
        public final int size;
        public final boolean preload;

        public PoolConfig(WebViewCreator creator, int size, boolean preload) {
            this.creator = creator;
            this.size = size;
            this.preload = preload;
        }
    }
}
