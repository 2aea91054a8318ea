/*
 * Hands out the shared ThreadPoolScheduler.instance through the static getConfig accessor and
 * holds no state of its own.
 */
package app.speech.query;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.scheduler.ThreadPoolScheduler;

public final class ConfigHolder {
    static {
        new ConfigHolder();
    }

    @JvmStatic
    @NotNull
    public static final ThreadPoolScheduler getConfig() {
        return ThreadPoolScheduler.instance;
    }
}
