// Stand-in for the resource-update SDK's (Gecko; no registry serves it) install settings: keeps what it
// is given; GeckoSdk takes the built settings.
package sdk.gecko.config;

import android.app.Application;
import android.util.Pair;

import java.io.File;

public final class GeckoBuilder {
    public final Application application;
    public String accessKey;
    public long timeout;
    public String region;
    public String deviceId;
    public File cacheDir;
    public String[] channels = new String[0];
    public Pair<String, GeckoEnv>[] buckets;

    public GeckoBuilder(Application application) {
        this.application = application;
    }

    public GeckoBuilder setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public GeckoBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public GeckoBuilder setRegion(String region) {
        this.region = region;
        return this;
    }

    public GeckoBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public GeckoBuilder setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir == null ? null : new File(cacheDir);
        return this;
    }

    public GeckoBuilder setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public GeckoBuilder setChannels(String... channels) {
        this.channels = channels;
        return this;
    }

    public GeckoBuilder setBuckets(Pair<String, GeckoEnv>[] buckets) {
        this.buckets = buckets;
        return this;
    }

    public GeckoBuilder build() {
        return this;
    }
}
