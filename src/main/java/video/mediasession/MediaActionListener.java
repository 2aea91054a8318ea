/*
 * Callbacks for media-session transport commands: pause, play, and skipping next or previous.
 */
package video.mediasession;

public interface MediaActionListener {
    void onPause();
    void onPlay();
    void onSkipToNext();
    void onSkipToPrevious();

}
