package lib.core.app.applog.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.applog.cache.EventStoreTask;
import app.log.Logger2;
import app.thread.HandlerRegistry;
import kotlin.Pair;
import lib.core.callback.DataCallback;

/**
 * The VelriNia SDK's second event manager, beside EventConfigManager: it keeps the plain event
 * lists of each package (business name and version), "store events" as a JSON array of event
 * names whose app-log events are stored, and "run events" as a JSON array of event names that run
 * the business. A logged event on a store list is stored (EventStoreTask, on the database thread);
 * a recorded event on a run list runs each business that lists it through the DataCallback, with
 * {"event_name", "params"} as input, as EventConfigManager does for its config run events.
 */
public final class PrivateChatStatus {
    public static final PrivateChatStatus INSTANCE = new PrivateChatStatus();

    private static final Map<Pair<String, String>, Set<String>> storeEvents = new ConcurrentHashMap<>();
    private static final Map<Pair<String, String>, Set<String>> runEvents = new ConcurrentHashMap<>();

    @Nullable
    private static volatile DataCallback dataCallback;

    public final void setDataCallback(@Nullable DataCallback callback) {
        dataCallback = callback;
    }

    /**
     * Registers the lists of a package; a null or unreadable list leaves that kind unregistered.
     * packageInfo is the package's own description and is not needed for the lists.
     */
    public final void reportEvent(@NotNull String businessName, @NotNull String version, @Nullable String storeEventsJson, @Nullable String runEventsJson) {
        Pair<String, String> business = new Pair<>(businessName, version);
        put(storeEvents, business, storeEventsJson);
        put(runEvents, business, runEventsJson);
    }

    /**
     * The update after start: the same as reportEvent.
     */
    public final void reportEventLog(@NotNull String businessName, @NotNull String version, @Nullable String storeEventsJson, @Nullable String runEventsJson) {
        reportEvent(businessName, version, storeEventsJson, runEventsJson);
    }

    public final void removeEvents(@NotNull String businessName, @NotNull String version) {
        Pair<String, String> business = new Pair<>(businessName, version);
        storeEvents.remove(business);
        runEvents.remove(business);
    }

    public final void recordEvent(@NotNull String eventName, @Nullable String params) {
        DataCallback callback = dataCallback;
        if (callback == null) {
            return;
        }
        for (Map.Entry<Pair<String, String>, Set<String>> entry : runEvents.entrySet()) {
            if (entry.getValue().contains(eventName)) {
                try {
                    JSONObject input = new JSONObject();
                    input.put("event_name", eventName);
                    if (params != null) {
                        try {
                            input.put("params", new JSONObject(params));
                        } catch (JSONException notAnObject) {
                            input.put("params", params);
                        }
                    }
                    callback.runBusinessFromAppLog(entry.getKey().getFirst(), entry.getKey().getSecond(), input);
                } catch (JSONException e) {
                    Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
                }
            }
        }
    }

    public final void onEventLogged(@NotNull String eventName, @Nullable String params) {
        for (Set<String> names : storeEvents.values()) {
            if (names.contains(eventName)) {
                HandlerRegistry.INSTANCE.post("feature-sdk--database-thread", new EventStoreTask(eventName, params));
                return;
            }
        }
    }

    private static void put(Map<Pair<String, String>, Set<String>> lists, Pair<String, String> business, @Nullable String json) {
        if (json == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            Set<String> names = Collections.newSetFromMap(new ConcurrentHashMap<>());
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
            lists.put(business, names);
        } catch (JSONException e) {
            Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
        }
    }
}
