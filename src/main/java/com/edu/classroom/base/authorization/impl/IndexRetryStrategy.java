/*
 * Produces retry delays that double with each attempt, using a per-instance attempt counter
 * created lazily through CounterInitializer. Each nextRetryInterval call advances the counter, and
 * clear resets it so the next delay starts again at one second.
 */
package com.edu.classroom.base.authorization.impl;

import com.edu.classroom.base.authorization.RetryStrategy;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class IndexRetryStrategy implements RetryStrategy {
    /**
     * Upper bound in seconds, since the capped value is multiplied by 1000 only afterwards.
     */
    public final long maxRetryInterval;

    /**
     * The counter is built on the first getCounter call and reused for the life of this strategy.
     */
    public final Lazy counter$delegate = LazyKt.lazy(CounterInitializer.INSTANCE);
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IndexRetryStrategy.class), "counter", "getCounter()Ljava/util/concurrent/atomic/AtomicInteger;"))};

    public IndexRetryStrategy(long maxRetryInterval) {
        this.maxRetryInterval = maxRetryInterval;
    }

    @Override // com.edu.classroom.base.authorization.RetryStrategy
    public void clear() {
        getCounter().set(0);
    }

    /**
     * With maxRetryInterval 10, successive calls return 1000, 2000, 4000, 8000, and then 10000 on
     * every later call until clear is called.
     */
    @Override // com.edu.classroom.base.authorization.RetryStrategy
    public long nextRetryInterval() {
        // 2^attempt seconds, capped at maxRetryInterval, in milliseconds
        return (long) RangesKt.coerceAtMost((float) Math.pow(2.0f, getCounter().getAndIncrement()), this.maxRetryInterval) * 1000;
    }

    private final AtomicInteger getCounter() {
        Lazy lazy = this.counter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AtomicInteger) lazy.getValue();
    }
}
