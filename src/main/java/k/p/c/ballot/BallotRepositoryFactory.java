/*
 * Dagger factory that builds a new BallotRepository on each get. getInstance returns one shared
 * factory held in a nested class, created when that class first loads.
 */
package k.p.c.ballot;

import dagger.internal.Factory;

public final class BallotRepositoryFactory implements Factory<BallotRepository> {
    public static BallotRepositoryFactory getInstance() {
        return BallotRepositoryFactory.Holder.INSTANCE;
    }

    public static BallotRepository createBallotRepository() {
        return new BallotRepository();
    }

    @Override
    public BallotRepository get() {
        return createBallotRepository();
    }

    public static final class Holder {
        public static final BallotRepositoryFactory INSTANCE = new BallotRepositoryFactory();
    }
}
