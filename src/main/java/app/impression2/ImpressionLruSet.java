package app.impression2;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.LruCache;

/**
 * A map-backed set that removes its least recently used entry when full.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ImpressionLruSet<K> extends LruCache<K, Object> {

    /**
     * A shared placeholder value, since only keys matter. By default each entry counts as one
     * toward maxSize.
     */
    public static final Object PRESENT = new Object();

    /**
     * @param maxSize specifies how many items the set can hold before it starts
     *                removing entries. Must be greater than zero.
     */
    public ImpressionLruSet(int maxSize) {
        super(maxSize);
    }

    /**
     * Adding an existing key refreshes its recency instead of duplicating it.
     */
    public void add(K instance) {
        put(instance, PRESENT);
    }
}
