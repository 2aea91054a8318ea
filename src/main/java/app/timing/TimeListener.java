/*
 * Callback that receives a time value and a force flag on each tick.
 */
package app.timing;

public interface TimeListener {
    void onTick(long time, boolean force);
}
