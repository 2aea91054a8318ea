/*
 * Dagger factory that returns a new VoteRepository, and so a new VoteApi, on every get(). Its one
 * shared instance sits in a holder class that the JVM initializes on first getInstance() use.
 */
package k.p.c.e1.vote.repo;

import dagger.internal.Factory;

public final class VoteRepositoryFactory implements Factory<VoteRepository> {
    @Override
    public VoteRepository get() {
        return newInstance();
    }

    public static VoteRepositoryFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VoteRepository newInstance() {
        return new VoteRepository();
    }

    public static final class InstanceHolder {
        public static final VoteRepositoryFactory INSTANCE = new VoteRepositoryFactory();
    }
}
