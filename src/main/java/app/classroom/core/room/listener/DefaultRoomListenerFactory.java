package app.classroom.core.room.listener;

/**
 * Dagger factory of the default room listener; each get() makes a new one (it holds no state).
 */
public final class DefaultRoomListenerFactory implements dagger.internal.Factory<DefaultRoomListener> {
    public static DefaultRoomListenerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DefaultRoomListener newInstance() {
        return new DefaultRoomListener();
    }

    @Override
    public DefaultRoomListener get() {
        return newInstance();
    }

    public static final class Holder {
        public static final DefaultRoomListenerFactory INSTANCE = new DefaultRoomListenerFactory();
    }
}
