// Stand-in under its shrunk name for the resource-update SDK's (geckox; no registry serves it) client
// settings and their builder (c.b(context) starts one). Setters as app.gecko.GeckoUpdater calls them:
// a(long) timeout, b(String) device id, c(String) access key, b(String...) channels, a(String[]) buckets,
// a(File) cache directory, a(boolean) whether to check on start, a(k.i.w.t.a) event reporter, a(String)
// server base url, a() builds.
package k.i.w;

import android.content.Context;

import java.io.File;

public final class c {
    public final Context context;
    public final long timeout;
    public final String deviceId;
    public final String accessKey;
    public final String[] channels;
    public final String[] buckets;
    public final File cacheDir;
    public final boolean checkOnStart;
    public final k.i.w.t.a eventReporter;
    public final String baseUrl;

    private c(Builder b) {
        context = b.context;
        timeout = b.timeout;
        deviceId = b.deviceId;
        accessKey = b.accessKey;
        channels = b.channels;
        buckets = b.buckets;
        cacheDir = b.cacheDir;
        checkOnStart = b.checkOnStart;
        eventReporter = b.eventReporter;
        baseUrl = b.baseUrl;
    }

    public static Builder b(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private long timeout;
        private String deviceId;
        private String accessKey;
        private String[] channels = new String[0];
        private String[] buckets = new String[0];
        private File cacheDir;
        private boolean checkOnStart;
        private k.i.w.t.a eventReporter;
        private String baseUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder a(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder b(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder c(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder b(String... channels) {
            this.channels = channels;
            return this;
        }

        public Builder a(String[] buckets) {
            this.buckets = buckets;
            return this;
        }

        public Builder a(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder a(boolean checkOnStart) {
            this.checkOnStart = checkOnStart;
            return this;
        }

        public Builder a(k.i.w.t.a eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public Builder a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public c a() {
            return new c(this);
        }
    }
}
