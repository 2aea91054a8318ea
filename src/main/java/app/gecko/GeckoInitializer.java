/*
 * Installs the Gecko SDK from the classroom config. It fills a GeckoBuilder with access key,
 * timeout, region, device id, the two channels and a single bucket, then passes the built result
 * to GeckoSdk.install.
 */
package app.gecko;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import classroom.config.ClassroomConfig;
import classroom.config.GeckoConfig;
import sdk.gecko.config.GeckoBuilder;
import sdk.gecko.config.GeckoEnv;
import sdk.gecko.core.GeckoSdk;

/**
 * 初始化Gecko SDK
 */
public final class GeckoInitializer {

    public static final GeckoInitializer instance = new GeckoInitializer();

    public void initialize(@NotNull ClassroomConfig classroomConfig) {
        Context context = classroomConfig.getAppContext();
        // Nothing is installed when the app context is not an Application, because GeckoBuilder is
        // constructed from one.
        Application app = context instanceof Application ? (Application) context : null;
        if (app != null) {
            GeckoConfig config = classroomConfig.getGeckoConfig();
            // The single bucket pairs the configured bucket name with LOCAL_TEST when isBoe is
            // set, and with PROD otherwise.
            Pair<String, GeckoEnv> bucket = new Pair<>(config.getBucket(), classroomConfig.getNetworkConfig().isBoe() ? GeckoEnv.LOCAL_TEST : GeckoEnv.PROD);
            GeckoBuilder builder = new GeckoBuilder(app);
            builder.setAccessKey(config.getAccessKey());
            builder.setTimeout(config.getTimeout());
            builder.setRegion(config.getRegion());
            builder.setDeviceId(classroomConfig.getAppProperty().getDeviceIdProvider().invoke());
            builder.setCacheDir(config.getCacheDir());
            builder.setChannels("normal", "high");
            builder.setBuckets(new Pair[]{bucket});
            // Points the cache at SchemeHandler's directory, the same path that ResLoaderFactory
            // and warmUp hand to their loaders.
            builder.setCacheDir(new File(SchemeHandler.instance.getCacheDir()));
            GeckoSdk.install(context, builder.build());
        }
    }
}
