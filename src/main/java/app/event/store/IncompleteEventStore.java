/*
 * Keeps list-item events in a concurrent map keyed by string. It answers each query by scanning
 * every entry and collecting the events whose list type and key name both match.
 */
package app.event.store;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger2;
import sdk.event.ListItemEvent;

public class IncompleteEventStore implements IncompleteEventQuery {
    public final Map<String, ListItemEvent> events = new ConcurrentHashMap<>();

    @Override
    @NonNull public List<ListItemEvent> findIncomplete(int listType, String keyName) {
        Logger2.Logger2.debug("IMPEMM", "getIncompleteEvent " + listType + " " + keyName);
        // A fresh list is built on each call, so callers may change it. It is empty when nothing
        // matches, and its order follows the map's unspecified iteration order.
        List<ListItemEvent> item = new ArrayList<>();
        for (Map.Entry<String, ListItemEvent> e : events.entrySet()) {
            if (e != null && e.getValue() != null &&
                e.getValue().getListType() == listType && e.getValue().getKeyName().equals(keyName)) {
                item.add(e.getValue());
            }
        }
        return item;
    }
}
