/*
 * Dagger factory that returns a new SignStatisticDecoder on every get(). The nested Holder creates
 * the one shared factory lazily, when getInstance() is first called.
 */
package app.signin.fsm;

import dagger.internal.Factory;

public final class SignFsmModelFactory implements Factory<SignStatisticDecoder> {
    public SignFsmModelFactory() {
    }

    public static final class Holder {
        public static final SignFsmModelFactory INSTANCE = new SignFsmModelFactory();
    }

    public static SignFsmModelFactory getInstance() {
        return SignFsmModelFactory.Holder.INSTANCE;
    }

    public static SignStatisticDecoder createModel() {
        return new SignStatisticDecoder();
    }

    @Override
    public SignStatisticDecoder get() {
        return createModel();
    }
}
