/*
 * Read-only view of one impression: key, time span, monitor level, visible ratio and extra JSON.
 */
package app.impression2;

import org.json.JSONObject;

/**
 * Data record for each impression.
 */
public interface ImpressionEvent {
    String getKeyName();

    long getStartTime();

    long getEndTime();

    int getMonitorLevel();

    float getVisibleRatio();

    JSONObject getExtraJson();
}
