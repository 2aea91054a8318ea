/*
 * Keeps one looper thread per name and hands out its Handler, creating the thread on first
 * request. getHandler returns at once when handlersByName already holds the name. Otherwise it
 * creates and starts the thread once under the threadsByName monitor, then waits on lock until
 * HandlerLooperRunnable publishes the handler. setWorkerFactory must be called before execute or
 * before the first getHandler for a new name: workerFactory starts out null, and both throw in
 * that case.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlerRegistry {

    public static ThreadFactory2 workerFactory;

    public final void setWorkerFactory(@Nullable ThreadFactory2 factory) {
        // A null factory falls back to the shared single-thread ExecutorThreadFactory.
        workerFactory = factory != null ? factory : ExecutorThreadFactory.INSTANCE;
    }

    public final void execute(@NotNull Runnable r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        ThreadFactory2 factory = workerFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workerInstance");
            throw null;
        }

        factory.execute(r);
    }

    public final void post(@NotNull String threadName, @NotNull Runnable block) {
        Intrinsics.checkParameterIsNotNull(threadName, "threadName");
        Intrinsics.checkParameterIsNotNull(block, "block");
        // Goes through getHandler, so the first post to a name creates that thread and blocks
        // until its handler exists.
        Handler handler = this.getHandler(threadName);
        if (handler != null) {
            handler.post(block);
        }

    }

    public final boolean isMainThread() {
        // Compares the current thread's looper with the main looper, so this is true only on the
        // main thread.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    @Nullable
    public final Handler getHandler(@NotNull String threadName) {
        Intrinsics.checkParameterIsNotNull(threadName, "threadName");
        if (handlersByName.get(threadName) != null) {
            return handlersByName.get(threadName);
        } else {
            // The check and the put both run under the map's monitor, so concurrent first calls
            // for one name start only one thread.
            synchronized (threadsByName) {
                if (threadsByName.get(threadName) == null) {
                    ThreadFactory2 factory = workerFactory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workerInstance");
                        throw null;
                    }

                    Thread thread = factory.newThread(threadName, new HandlerLooperRunnable(threadName));
                    threadsByName.put(threadName, thread);
                    Thread started = threadsByName.get(threadName);
                    if (started != null) {
                        started.start();
                    }
                }
            }

            synchronized (lock) {
                // Blocks until the looper thread has published its handler.
                while (handlersByName.get(threadName) == null) {
                    try {
                        // wait releases the lock, which lets the looper thread enter it to publish
                        // and notify. The loop re-checks because notifyAll also wakes callers
                        // waiting on other names.
                        lock.wait();
                    } catch (InterruptedException e) {
                        // The InterruptedException is rethrown unchecked, so getHandler does not
                        // have to declare it.
                        throw sneakyThrow(e);
                    }
                }
            }

            Handler handler = handlersByName.get(threadName);
            if (handler == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            return handler;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    /**
     * Monitor shared with HandlerLooperRunnable for publishing handlers and waiting on them.
     */
    public static final Object lock;

    /**
     * Handlers by thread name; an entry appears once that thread's looper is prepared.
     */
    public static final ConcurrentHashMap<String, Handler> handlersByName;

    /**
     * Threads by name, written only while holding this map's own monitor.
     */
    public static final ConcurrentHashMap<String, Thread> threadsByName;

    static {
        lock = new Object();
        handlersByName = new ConcurrentHashMap<String, Handler>();
        threadsByName = new ConcurrentHashMap<String, Thread>();
    }
}
