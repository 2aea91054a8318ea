/*
 * Dagger factory that builds a fresh UserListMetaDecoder on every get() or create() call; Holder
 * holds the one shared factory, initialized by the JVM on the first getInstance call.
 */
package app.classroom.decode;

import dagger.internal.Factory;

public final class TimelineProvider implements Factory<UserListMetaDecoder> {
    public static TimelineProvider getInstance() {
        return TimelineProvider.Holder.INSTANCE;
    }

    @Override
    public UserListMetaDecoder get() {
        return TimelineProvider.create();
    }

    public static UserListMetaDecoder create() {
        return new UserListMetaDecoder();
    }

    public static final class Holder {
        public static final TimelineProvider INSTANCE = new TimelineProvider();
    }
}
