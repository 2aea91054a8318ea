/*
 * Three hooks, prepare, pause and release, with no order enforced here.
 */
package classvideo.media;

public interface VideoLifecycle {
    void prepare();

    void pause();

    void release();
}
