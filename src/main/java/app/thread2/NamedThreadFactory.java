/*
 * Creates threads through the JDK default factory and renames each one to a fixed prefix plus a
 * running counter.
 */
package app.thread2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory factory;

    public final String namePrefix;

    public final AtomicInteger threadCount;

    public NamedThreadFactory(@NotNull String baseName) {
        Intrinsics.checkParameterIsNotNull(baseName, "baseName");
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        Intrinsics.checkNotNullExpressionValue(defaultThreadFactory, "Executors.defaultThreadFactory()");
        this.factory = defaultThreadFactory;
        this.namePrefix = baseName;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    @NotNull
    public Thread newThread(@NotNull Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        Thread thread = this.factory.newThread(runnable);
        Intrinsics.checkNotNullExpressionValue(thread, "thread");
        // The counter starts at 0, and getAndIncrement gives each call its own number even when
        // callers run concurrently. A base name of worker therefore yields worker-0, worker-1 and
        // so on, and all other thread settings come from the default factory.
        thread.setName(this.namePrefix + '-' + this.threadCount.getAndIncrement());
        return thread;
    }
}
