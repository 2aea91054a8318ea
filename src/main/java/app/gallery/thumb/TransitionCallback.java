/*
 * Callbacks for a transition's start, progress and end, plus a cancellation query.
 */
package app.gallery.thumb;

public interface TransitionCallback {

    void onStart();

    void onProgress(float progress);

    void onEnd();

    boolean isCancelled();
}
