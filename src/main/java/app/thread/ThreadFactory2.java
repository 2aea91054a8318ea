/*
 * An Executor that can also make named threads. HandlerRegistry uses newThread for looper threads
 * and execute for plain background work.
 */
package app.thread;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public interface ThreadFactory2 extends Executor {

    @NotNull
    Thread newThread(@NotNull String threadName, @NotNull Runnable r);
}
