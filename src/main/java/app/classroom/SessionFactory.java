/*
 * Dagger factory that builds a new StreamManager around the RtcController its provider supplies on
 * each get call. newInstance builds one from a controller already in hand.
 */
package app.classroom;

import app.rtc.engine.RtcController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<StreamManager> {
    public final Provider<RtcController> provider;

    public SessionFactory(Provider<RtcController> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Provider<RtcController> provider) {
        return new SessionFactory(provider);
    }

    public static StreamManager newInstance(RtcController rtcController) {
        return new StreamManager(rtcController);
    }

    @Override
    public StreamManager get() {
        return newInstance(this.provider.get());
    }
}
