package k.i.core;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {
    public static final ConfigHolder instance;

    @NotNull
    public static final q.c.d0.a config;

    @NotNull
    public final q.c.d0.a getConfig() {
        return config;
    }

    static {
        instance = new ConfigHolder();

        // Built once at class load and shared by every caller of getConfig.
        q.c.d0.d opts = new q.c.d0.d(false, true, false, false, false, false, false, null, false, null, null, 2045, null);
        q.c.d0.a json = new q.c.d0.a(opts, null, 2, null);
        config = json;
    }
}
