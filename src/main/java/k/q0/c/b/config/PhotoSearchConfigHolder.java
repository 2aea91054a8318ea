/*
 * Holds one process-wide PhotoSearchConfig in a static field. getConfig() throws
 * UninitializedPropertyAccessException until setConfig has been called.
 */
package k.q0.c.b.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoSearchConfigHolder {
    public static PhotoSearchConfig photoSearchConfig;
    @NotNull
    public static final PhotoSearchConfigHolder INSTANCE = new PhotoSearchConfigHolder();

    @NotNull
    public final PhotoSearchConfig getConfig() {
        PhotoSearchConfig config = photoSearchConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoSearchConfig");
            // 上一行总会抛出异常
            throw null;
        }
        return config;
    }

    public final void setConfig(@NotNull PhotoSearchConfig photoSearchConfig) {
        // No null check or one-time guard: each call replaces the stored config, but values
        // already cached in PhotoSearch keep the earlier config.
        PhotoSearchConfigHolder.photoSearchConfig = photoSearchConfig;
    }
}
