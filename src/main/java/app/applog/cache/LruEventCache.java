package app.applog.cache;

import java.util.LinkedList;
import java.util.List;

/**
 * The newest events of one business event, at most capacity of them: adding to a full cache drops
 * the oldest. MemCacheManager keeps one per (business, event) and shrinks them all when the
 * caches together grow too big.
 */
public final class LruEventCache<T> {
    private final LinkedList<T> items = new LinkedList<>();
    private int capacity;

    public LruEventCache(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(T item) {
        items.addLast(item);
        while (items.size() > capacity) {
            items.removeFirst();
        }
    }

    /** The cached events, oldest first. */
    public synchronized List<T> getItems() {
        return new LinkedList<>(items);
    }

    public int getCapacity() {
        return capacity;
    }

    public synchronized boolean isFull() {
        return items.size() >= capacity;
    }

    /** Cuts the capacity to the given share of itself, dropping the oldest events; returns the size left. */
    public synchronized int shrink(double ratio) {
        capacity = (int) (capacity * ratio);
        while (items.size() > capacity) {
            items.removeFirst();
        }
        return items.size();
    }
}
