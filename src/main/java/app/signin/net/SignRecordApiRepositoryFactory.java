/*
 * Dagger factory that constructs a new SignRecordApiRepository on each get(). getInstance()
 * returns one shared factory, created lazily when Holder is first loaded.
 */
package app.signin.net;

import dagger.internal.Factory;

public final class SignRecordApiRepositoryFactory implements Factory<SignRecordApiRepository> {
    public SignRecordApiRepositoryFactory() {
    }

    public static final class Holder {
        public static final SignRecordApiRepositoryFactory INSTANCE = new SignRecordApiRepositoryFactory();
    }

    public static SignRecordApiRepositoryFactory getInstance() {
        return SignRecordApiRepositoryFactory.Holder.INSTANCE;
    }

    /**
     * Static path used by get(), and callable directly outside Dagger.
     */
    public static SignRecordApiRepository createRepository() {
        return new SignRecordApiRepository();
    }

    @Override
    public SignRecordApiRepository get() {
        return createRepository();
    }
}
