package common.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A set of objects held weakly (ActivityTracker keeps activities and listeners in it, so it must
 * not keep them alive). Iteration runs over a snapshot: an element may be added or removed while
 * the loop calls back, and an element already collected comes out as null, which callers skip.
 */
public class ObjectContainer<E> implements Iterable<E> {
    private final Set<E> items = Collections.newSetFromMap(new WeakHashMap<E, Boolean>());

    public synchronized boolean add(E item) {
        return items.add(item);
    }

    public synchronized boolean remove(E item) {
        return items.remove(item);
    }

    public synchronized boolean contains(E item) {
        return items.contains(item);
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized Iterator<E> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
