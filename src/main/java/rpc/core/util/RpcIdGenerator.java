package rpc.core.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out invocation ids from min to max, starting again at min after max.
 */
public class RpcIdGenerator {
    private final int min;
    private final int max;
    private final AtomicInteger next;

    public RpcIdGenerator(int min, int max) {
        this.min = min;
        this.max = max;
        this.next = new AtomicInteger(min);
    }

    public int nextId() {
        while (true) {
            int id = next.get();
            int following = id >= max ? min : id + 1;
            if (next.compareAndSet(id, following)) {
                return id;
            }
        }
    }
}
