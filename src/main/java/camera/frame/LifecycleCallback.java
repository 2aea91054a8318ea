/*
 * Two hooks, one called on an open event and one on a close event.
 */
package camera.frame;

public interface LifecycleCallback {
    void onOpen();

    void onClose();
}
