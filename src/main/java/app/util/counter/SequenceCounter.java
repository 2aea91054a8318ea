/*
 * A process-wide counter that hands out increasing long ids from static state shared by every
 * caller.
 */
package app.util.counter;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class SequenceCounter {
    public static final SequenceCounter instance = new SequenceCounter();
    @NotNull
    public static AtomicLong counter;

    static {
        counter = new AtomicLong(0L);
    }

    public final void reset() {
        // Swaps in a fresh counter at zero, so the next nextId returns 1, then 2.
        counter = new AtomicLong(0L);
    }

    public final long nextId() {
        // An atomic increment-then-read, so concurrent callers each get a distinct value; past
        // Long.MAX_VALUE the value wraps to Long.MIN_VALUE.
        return counter.incrementAndGet();
    }
}
