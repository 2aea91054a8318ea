// Stand-in for the resource-update SDK (Gecko; no registry serves it; it fetches offline packages from
// its server): install keeps the settings and fetches nothing, so no package is ever downloaded.
package sdk.gecko.core;

import android.content.Context;

import sdk.gecko.config.GeckoBuilder;

public final class GeckoSdk {
    private static volatile GeckoBuilder settings;

    private GeckoSdk() {
    }

    public static void install(Context context, GeckoBuilder config) {
        settings = config;
    }
}
