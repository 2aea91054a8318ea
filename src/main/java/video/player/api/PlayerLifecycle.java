package video.player.api;

/**
 * A player or recorder that can be stopped and then let go (the classroom's audio recorder, AudioRecorderHolder).
 */
public interface PlayerLifecycle {
    void stop();

    void release();
}
