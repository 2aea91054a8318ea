package crash.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the event body of the crash SDK's "ensure" reports (served by no registry): one
 * event built from a stack frame and a message, with custom data and filter data added by the
 * caller. It only carries the data; EventReporter sends nothing (no crash server).
 */
public final class EventBody {
    public final StackTraceElement frame;
    public final String message;
    public final String type;
    public final String threadName;
    public final boolean isCore;
    public final String ensureType;
    public final String eventName;
    public final Map<String, String> customData = new LinkedHashMap<>();
    public final Map<String, String> filterData = new LinkedHashMap<>();

    private EventBody(StackTraceElement frame, String message, String type, String threadName, boolean isCore,
                      String ensureType, String eventName) {
        this.frame = frame;
        this.message = message;
        this.type = type;
        this.threadName = threadName;
        this.isCore = isCore;
        this.ensureType = ensureType;
        this.eventName = eventName;
    }

    public static EventBody wrapEnsure(StackTraceElement frame, String message, String type, String threadName,
                                       boolean isCore, String ensureType, String eventName) {
        return new EventBody(frame, message, type, threadName, isCore, ensureType, eventName);
    }

    public EventBody addCustomData(String key, String value) {
        customData.put(key, value);
        return this;
    }

    public EventBody addFilterData(String key, String value) {
        filterData.put(key, value);
        return this;
    }
}
