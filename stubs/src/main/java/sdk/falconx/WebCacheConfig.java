// Stand-in for the offline web-resource SDK's handler config (falconx; no registry serves it): keeps what
// its builder was given; the WebResourceHandler stand-in reads the interceptors.
package sdk.falconx;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import sdk.falconx.log.WebLogListener;

public final class WebCacheConfig {
    public final Context context;
    public final String accessKey;
    public final String bucket;
    public final String region;
    public final List<Pattern> urlPatterns;
    public final List<Uri> cacheUri;
    public final String deviceId;
    public final List<WebResourceInterceptor> interceptors;
    public final boolean verbose;
    public final WebLogListener logListener;

    private WebCacheConfig(Builder b) {
        context = b.context;
        accessKey = b.accessKey;
        bucket = b.bucket;
        region = b.region;
        urlPatterns = b.urlPatterns;
        cacheUri = b.cacheUri;
        deviceId = b.deviceId;
        interceptors = b.interceptors;
        verbose = b.verbose;
        logListener = b.logListener;
    }

    public static final class Builder {
        private final Context context;
        private String accessKey;
        private String bucket;
        private String region;
        private List<Pattern> urlPatterns = Collections.emptyList();
        private List<Uri> cacheUri = Collections.emptyList();
        private String deviceId;
        private List<WebResourceInterceptor> interceptors = Collections.emptyList();
        private boolean verbose;
        private WebLogListener logListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setBucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setUrlPatterns(List<Pattern> urlPatterns) {
            this.urlPatterns = urlPatterns;
            return this;
        }

        public Builder setCacheUri(List<Uri> cacheUri) {
            this.cacheUri = cacheUri;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setInterceptor(List<WebResourceInterceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setLogListener(WebLogListener logListener) {
            this.logListener = logListener;
            return this;
        }

        public WebCacheConfig build() {
            return new WebCacheConfig(this);
        }
    }
}
