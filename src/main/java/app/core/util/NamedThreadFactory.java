/*
 * Thread factory that names each thread as the prefix, a dash and a number. An atomic counter
 * numbers the threads, so concurrent calls never share a number.
 */
package app.core.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public String namePrefix;
    public AtomicInteger threadNumber = new AtomicInteger();
    // When false, created threads are forced to non-daemon with normal priority.
    public boolean daemon;

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 0 and incrementAndGet returns the new value, so the first thread
        // is "prefix-1" and the second is "prefix-2".
        String nameSuffix = String.valueOf(this.threadNumber.incrementAndGet());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.namePrefix);
        stringBuilder.append("-");
        stringBuilder.append(nameSuffix);
        Thread thread = new Thread(runnable, stringBuilder.toString());
        // With daemon true, the thread keeps the daemon flag and priority it inherited from the
        // creating thread; nothing here sets it to daemon.
        if (!this.daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }
}
