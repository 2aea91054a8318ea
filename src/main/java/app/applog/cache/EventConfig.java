package app.applog.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One event of a business's event list: its name and its config JSON (null when the event has no
 * config object). Equal name and config make equal keys, so the same event of two businesses
 * shares one entry in EventConfigManager.eventBusinesses.
 */
public final class EventConfig {
    @NonNull
    private final String eventName;
    @Nullable
    private final String configJson;

    public EventConfig(@NonNull String eventName, @Nullable String configJson) {
        this.eventName = eventName;
        this.configJson = configJson;
    }

    @NonNull
    public String getEventName() {
        return eventName;
    }

    @Nullable
    public String getConfigJson() {
        return configJson;
    }

    /** The event name, the key the params digest sorts on. */
    @NonNull
    public String getKey() {
        return eventName;
    }

    /** The config JSON, the content the params digest hashes. */
    @Nullable
    public String getContent() {
        return configJson;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventConfig)) {
            return false;
        }
        EventConfig config = (EventConfig) other;
        return eventName.equals(config.eventName)
                && (configJson == null ? config.configJson == null : configJson.equals(config.configJson));
    }

    @Override
    public int hashCode() {
        return 31 * eventName.hashCode() + (configJson != null ? configJson.hashCode() : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "EventConfig(eventName=" + eventName + ", configJson=" + configJson + ")";
    }
}
