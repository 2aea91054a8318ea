/*
 * Receives a gesture count and action type; GestureControllerImpl sends -1 when no action was
 * detected.
 */
package k.p.c.gesture;

public interface GestureCountListener {

    void onGestureCounted(int gestureCount, int gestureType);
}
