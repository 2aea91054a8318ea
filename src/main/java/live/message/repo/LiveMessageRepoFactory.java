/*
 * Dagger factory that returns a new LiveMessageRepo on every get(); the factory itself is a single
 * instance held in a lazily loaded holder class.
 */
package live.message.repo;

import dagger.internal.Factory;

public final class LiveMessageRepoFactory implements Factory<LiveMessageRepo> {

    public static final class Holder {
        public static final LiveMessageRepoFactory instance = new LiveMessageRepoFactory();
    }

    public static LiveMessageRepoFactory getInstance() {
        return Holder.instance;
    }

    public static LiveMessageRepo createRepo() {
        return new LiveMessageRepo();
    }

    @Override
    public LiveMessageRepo get() {
        return createRepo();
    }
}
