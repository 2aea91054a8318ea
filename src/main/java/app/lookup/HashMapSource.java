/*
 * MapSource whose lookup ignores the key and returns a new, empty HashMap on each call.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class HashMapSource implements MapSource {

    public HashMapSource() {
    }

    @Override
    public Map<String, String> lookup(String key) {
        return new HashMap<>();
    }
}
