package k.i.core;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.EmptyModule;
import kotlinx.serialization.UpdateMode;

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
        // ignoreUnknownKeys on, every other option at its default (the defaults spelled out: Java cannot call the
        // Kotlin default-arguments constructor)
        JsonConfiguration opts = new JsonConfiguration(true, true, false, false, false, false, false, "    ", false, "type", UpdateMode.OVERWRITE);
        Json json = new Json(opts, EmptyModule.INSTANCE);
        config = json;
    }
}
