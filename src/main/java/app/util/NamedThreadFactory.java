/*
 * Creates non-daemon threads named prefix-N, where N counts up from 1 per factory, each running
 * its task at the Android thread priority given to the factory. The prefix is the given tag, or
 * Auto- plus a number from a process-wide counter when the tag is empty.
 */
package app.util;

import android.annotation.SuppressLint;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {

    @NotNull
    public static final AtomicInteger poolNumber;
    public final int priority;
    public final AtomicInteger threadNumber;
    public final ThreadGroup group;
    public final String namePrefix;

    @Override
    @SuppressLint({"NewThread"})
    @NotNull
    public Thread newThread(@NotNull Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        // A stack size of 0 leaves the size to the platform default.
        byte stackSize = 0;
        int threadIndex = this.threadNumber.getAndIncrement();
        // 优先级在新线程内设置
        Thread  thread = new Thread(this.group, () -> {
            // Process.setThreadPriority(int) changes the priority of the calling thread, so it has
            // to run inside the new thread before the task starts.
            android.os.Process.setThreadPriority(this.priority);
            r.run();
        }, this.namePrefix + "-" + threadIndex, (long)stackSize);

        // A new thread inherits daemon status from the thread that creates it, so this clears it
        // when the caller is a daemon.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        return thread;
    }

    public NamedThreadFactory(@NotNull String factoryTag, int priority) {
        Intrinsics.checkNotNullParameter(factoryTag, "factoryTag");
        this.priority = priority;
        this.threadNumber = new AtomicInteger(1);
        ThreadGroup threadGroup;
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            threadGroup = securityManager.getThreadGroup();
        } else {
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
            threadGroup = currentThread.getThreadGroup();
        }

        this.group = threadGroup;
        // Example: the first factory built with an empty tag gets prefix Auto-1, and its threads
        // are named Auto-1-1, Auto-1-2 and so on.
        this.namePrefix = factoryTag.length() > 0 ? factoryTag : "Auto-" + poolNumber.getAndIncrement();
    }

    static {
        new app.util.NamedThreadFactory.Companion((DefaultConstructorMarker)null);
        poolNumber = new AtomicInteger(1);
    }

    public static final class Companion {
        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
