/*
 * Four kinds of change a GestureState can report; new states start at ON_OFF.
 */
package k.p.c.gesture.model;

public enum GestureEvent {
  ON_OFF, STATISTICS_UPDATED, GESTURE_MATCH, GESTURE_NOT_MATCH;
}
