/*
 * Collects touch samples as JSON objects in one static list shared across threads, with a static
 * lock guarding every add.
 */
package eltato.core;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchRecorder {

    public static ReentrantLock lock = new ReentrantLock();
    /**
     * LinkedList is not synchronized, so any code reading this list must also hold lock.
     */
    public static List<JSONObject> touchEvents = new LinkedList<>();


    public static void recordTouch(long timestamp, float force, float majorRadius, int phase, float x, float y) {
        JSONObject event = new JSONObject();

        try {
            event.put("timestamp", timestamp);
            // JSONObject rejects NaN or infinite numbers with JSONException, and then the sample
            // is logged and dropped.
            event.put("force", force);
            event.put("majorRadius", majorRadius);
            event.put("phase", phase);
            event.put("x", x);
            event.put("y", y);
        } catch (JSONException e) {
            LogKt.logException(e);
            return;
        }

        try {
            // If the thread is interrupted while it waits, the sample is thrown away instead of
            // added.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            return;
        }
        try {
            touchEvents.add(event);
        } finally {
            lock.unlock();
        }
    }

}
