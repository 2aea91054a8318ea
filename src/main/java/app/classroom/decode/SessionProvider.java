/*
 * Dagger factory that returns a new CameraMicrophoneStateDecoder on each get() or create(); the
 * single factory object sits in Holder and is built when getInstance first loads that nested
 * class.
 */
package app.classroom.decode;

import dagger.internal.Factory;

public final class SessionProvider implements Factory<CameraMicrophoneStateDecoder> {
    public static SessionProvider getInstance() {
        return SessionProvider.Holder.INSTANCE;
    }

    @Override
    public CameraMicrophoneStateDecoder get() {
        return SessionProvider.create();
    }

    public static CameraMicrophoneStateDecoder create() {
        return new CameraMicrophoneStateDecoder();
    }

    public static final class Holder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
