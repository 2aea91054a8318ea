/*
 * Dagger factory for the stateless EnvelopeApiRepository. create returns the shared InstanceHolder
 * factory, made on first use, while each get or newInstance call builds a new repository.
 */
package envelope.network;

import dagger.internal.Factory;

public final class EnvelopeApiRepositoryFactory implements Factory<EnvelopeApiRepository> {
    @Override
    public EnvelopeApiRepository get() {
        return newInstance();
    }

    public static EnvelopeApiRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnvelopeApiRepository newInstance() {
        return new EnvelopeApiRepository();
    }

    public static final class InstanceHolder {
        public static final EnvelopeApiRepositoryFactory INSTANCE = new EnvelopeApiRepositoryFactory();
    }
}
