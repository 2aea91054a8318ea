/*
 * Event carrying a string eventId and an optional string-to-string map. The constructor sets only
 * the id, so map stays null until setMap runs.
 */
package com.velvalix.frame.jalvonia.event;

import java.util.Map;

public class UmengEvent {
    public String eventId;
    public Map<String, String> map;

    public UmengEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
