/*
 * Exposes one shared IncompleteEventStore to callers, typed as the query interface.
 */
package app.event.store;

import androidx.annotation.NonNull;

public class EventStoreProvider {
    public static final IncompleteEventQuery store = new IncompleteEventStore();
    @NonNull public static IncompleteEventQuery getStore() {
        return store;
    }
}
