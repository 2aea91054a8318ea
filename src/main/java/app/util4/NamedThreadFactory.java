/*
 * Creates non-daemon threads with predictable names and an Android process priority. Each factory
 * numbers its threads from 1 under a prefix fixed at construction. Factories given an empty tag
 * draw a unique prefix from a shared static counter, so the first thread of the first two untagged
 * factories is named Auto-1-1 and Auto-2-1. The thread group is chosen once in the constructor and
 * reused.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCounter = new AtomicInteger(1);
    public final AtomicInteger threadCounter;
    public final ThreadGroup group;
    public final String namePrefix;
    public final int priority;

    static {
        new Companion(null);
    }

    /**
     * 线程工厂构造函数
     *
     * @param factoryTag 工厂标签，用于生成线程名称前缀
     * @param priority   线程优先级
     */
    public NamedThreadFactory(@NotNull String factoryTag, int priority) {
        Intrinsics.checkNotNullParameter(factoryTag, "factoryTag");
        this.priority = priority;
        this.threadCounter = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        if (securityManager != null) {
            // The group comes from the security manager when one is installed, otherwise from the
            // thread that builds the factory, not from the one that later calls newThread.
            group = securityManager.getThreadGroup();
        } else {
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
            group = currentThread.getThreadGroup();
        }
        boolean hasTag;
        if (factoryTag.length() > 0) {
            hasTag = true;
        } else {
            hasTag = false;
        }

        if (!hasTag) {
            factoryTag = "Auto-" + poolCounter.getAndIncrement();
        }

        this.namePrefix = factoryTag;
    }

    @Override
    @NotNull
    @SuppressLint({"NewThread"})
    public Thread newThread(@NotNull final Runnable r) {
        /** 创建新线程
         * @param r 线程任务
         * @return 新创建的线程
         */
        Intrinsics.checkNotNullParameter(r, "r");
        int threadNumber = this.threadCounter.getAndIncrement();
        // Process.setThreadPriority 只作用于调用它的线程，因此在新线程内部设置优先级
        Thread thread = new Thread(this.group, () -> {
            Process.setThreadPriority(this.priority);
            r.run();
        }, namePrefix + "-" + threadNumber, 0);
        // A new Thread inherits daemon status from the thread creating it, so the flag is cleared
        // whatever thread calls newThread.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        return thread;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
