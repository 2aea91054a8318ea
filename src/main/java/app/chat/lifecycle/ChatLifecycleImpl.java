package app.chat.lifecycle;

import javax.inject.Inject;

/**
 * Injectable lifecycle implementation whose init and release both do nothing, so calling them in
 * any order is harmless.
 */
public final class ChatLifecycleImpl implements ChatLifecycle {

    @Inject
    public ChatLifecycleImpl() {
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
        // Empty.
    }
}
