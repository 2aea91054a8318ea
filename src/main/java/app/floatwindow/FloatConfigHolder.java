/*
 * Holds one process-wide default FloatConfig in a public, non-final static field, so any code can
 * read or replace it.
 */
package app.floatwindow;

import org.jetbrains.annotations.NotNull;

import app.floatwindow.config.FloatConfig;

public final class FloatConfigHolder {

    public final static FloatConfigHolder INSTANCE = new FloatConfigHolder();

    @NotNull
    public static FloatConfig defaultConfig = new FloatConfig(null, null, null, 7, null);

    @NotNull
    public final FloatConfig getDefaultConfig () {
        return defaultConfig;
    }
}
