/*
 * Builds the IO thread pool that ThreadUtils2 creates lazily the first time getIoExecutor() is
 * called. It does this as a zero-argument Kotlin function object whose single shared INSTANCE is
 * handed to LazyKt.lazy.
 */
package app.common4;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util4.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IoExecutorFactory extends Lambda<FallbackThreadPool> implements Function0<FallbackThreadPool> {
    public static final IoExecutorFactory INSTANCE = new IoExecutorFactory();

    @Override
    @NotNull
    public final FallbackThreadPool invoke() {
        // The core and maximum sizes are both POOL_SIZE * 2, so on a 4-core device POOL_SIZE is 8
        // and the pool gets 16 threads. The LinkedBlockingQueue has no capacity bound, so extra
        // tasks wait in the queue.
        return new FallbackThreadPool(ThreadUtils2.POOL_SIZE * 2,
                ThreadUtils2.POOL_SIZE * 2,
                30L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory("thread-net", 0));
    }

    public IoExecutorFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
