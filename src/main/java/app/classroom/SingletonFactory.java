/*
 * Stateless Dagger factory for MicOrderPoller. create returns one shared factory, held lazily by
 * the nested Holder class, while get builds a new poller per call.
 */
package app.classroom;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<MicOrderPoller> {

    public static final class Holder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    public static SingletonFactory create() {
        return Holder.INSTANCE;
    }

    public static MicOrderPoller newInstance() {
        return new MicOrderPoller();
    }

    @Override
    public MicOrderPoller get() {
        return newInstance();
    }
}
