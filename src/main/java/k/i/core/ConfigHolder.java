package k.i.core;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;

public final class ConfigHolder {
    public static final ConfigHolder instance;

    @NotNull
    public static final Json config;

    @NotNull
    public final Json getConfig() {
        return config;
    }

    static {
        instance = new ConfigHolder();

        // Built once at class load and shared by every caller of getConfig.
        JsonConfiguration opts = new JsonConfiguration(false, true, false, false, false, false, false, null, false, null, null, 2045, null);
        Json json = new Json(opts, null, 2, null);
        config = json;
    }
}
