/*
 * Dagger factory that returns a new ChatLifecycleImpl from each get call. The factory itself is a
 * single instance held in Holder.
 */
package app.chat.lifecycle;

import dagger.internal.Factory;

public final class ChatLifecycleImplProvider implements Factory<ChatLifecycleImpl> {

    /**
     * Holder defers creating INSTANCE until getInstance first reads it.
     */
    public static final class Holder {

        public static final ChatLifecycleImplProvider INSTANCE
                = new ChatLifecycleImplProvider();
    }

    public static ChatLifecycleImplProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ChatLifecycleImpl get() {
        return newInstance();
    }

    public static ChatLifecycleImpl newInstance() {
        return new ChatLifecycleImpl();
    }
}
