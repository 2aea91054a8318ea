/*
 * Contract for finding stored list-item events that match both a list type and a key name.
 */
package app.event.store;

import androidx.annotation.NonNull;

import java.util.List;

import sdk.event.ListItemEvent;

public interface IncompleteEventQuery {
    @NonNull List<ListItemEvent> findIncomplete(int listType, String keyName);
}
