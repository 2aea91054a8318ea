package app.chat.lifecycle;

/**
 * Two-step lifecycle contract: init sets up, release tears down.
 */
public interface ChatLifecycle {

    void init();

    void release();
}
