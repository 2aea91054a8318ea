/*
 * Dagger factory that returns a new LiveSceneProvider on every get and needs no inputs.
 * getInstance hands out one shared factory from a nested holder class, which creates it when first
 * loaded.
 */
package k.p.c.ballot;

import dagger.internal.Factory;

public final class LiveSceneProviderFactory implements Factory<LiveSceneProvider> {
    public static LiveSceneProviderFactory getInstance() {
        return LiveSceneProviderFactory.Holder.INSTANCE;
    }

    public static LiveSceneProvider createLiveSceneProvider() {
        return new LiveSceneProvider();
    }

    @Override
    public LiveSceneProvider get() {
        return createLiveSceneProvider();
    }

    public static final class Holder {
        public static final LiveSceneProviderFactory INSTANCE = new LiveSceneProviderFactory();
    }
}
