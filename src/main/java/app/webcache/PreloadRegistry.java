/*
 * Static registry of preload keys: addKey inserts into a shared HashSet while holding that set's
 * own lock, because HashSet itself does no locking, and duplicates collapse into one entry.
 */
package app.webcache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadRegistry {
    public static final Set<String> preloadKeys = new HashSet();

    public static final List<Object> pendingObjects = new ArrayList<Object>();

    static {
        // created but never stored
        new ConcurrentHashMap<>();
    }

    public static void addKey(String key){
        synchronized (preloadKeys){
            preloadKeys.add(key);
        }
    }
}
