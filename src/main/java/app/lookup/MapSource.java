/*
 * Contract for getting a string-to-string map for a given key.
 */
package app.lookup;

import java.util.Map;

public interface MapSource {
    Map<String, String> lookup(String key);
}
