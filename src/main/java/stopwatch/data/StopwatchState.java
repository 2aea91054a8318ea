/*
 * The two states a StopwatchData can carry: on and off.
 */
package stopwatch.data;

public enum StopwatchState {
    STOPWATCH_STATE_ON,
    STOPWATCH_STATE_OFF
}
