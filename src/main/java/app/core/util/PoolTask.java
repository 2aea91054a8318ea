/*
 * Base class for Runnable tasks that submit themselves to one of two shared static executors. One
 * is an unbounded cached pool and the other is a pool capped at five threads; both name their
 * threads through NamedThreadFactory.
 */
package app.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PoolTask implements Runnable {
    public static final ExecutorService cachedPool = Executors
            .newCachedThreadPool(new NamedThreadFactory("CJThreadIncubator-cached", true));

    public static final ExecutorService fixedPool = Executors
            .newFixedThreadPool(5, new NamedThreadFactory("CJThreadIncubator-fixed", true));

    static {
        // The counter is created but never stored.
        new AtomicInteger();
    }

    /**
     * Fixed at construction; the no-argument constructor picks the cached pool.
     */
    public final boolean useFixedPool;

    public PoolTask() {
        this(false);
    }

    /**
     * The Future from submit is discarded, so an exception thrown by run is kept in that Future
     * and not reported anywhere.
     */
    public void execute() {
        if (this.useFixedPool) {
            fixedPool.submit(this);
        } else {
            cachedPool.submit(this);
        }
    }

    public PoolTask(boolean useFixedPool) {
        this.useFixedPool = useFixedPool;
    }
}
