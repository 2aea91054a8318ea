/*
 * Callback interface with a single onFinish hook.
 */
package courseware.image.monitor;

public interface ProducerLifecycle {
    void onFinish();
}
