/*
 * Static accessor returning the single shared ThreadPoolScheduler instance, for callers that need
 * the pool scheduler.
 */
package app.scheduler;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class SchedulerHolder {
    static {
        new SchedulerHolder();
    }

    @JvmStatic
    @NotNull
    public static final ThreadPoolScheduler getScheduler() {
        return ThreadPoolScheduler.instance;
    }
}
