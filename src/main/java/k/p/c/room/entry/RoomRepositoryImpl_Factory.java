/*
 * Builds RoomRepositoryImpl objects for injection from a ServiceFactory provider and a source
 * string provider. Each get() reads both providers and constructs a new repository, so this
 * factory keeps no instance; newInstance builds one from given values and create only stores the
 * providers.
 */
package k.p.c.room.entry;

import app.network3.ServiceFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomRepositoryImpl_Factory implements Factory<RoomRepositoryImpl> {
    public final Provider<ServiceFactory> retrofitProvider;
    public final Provider<String> sourceProvider;

    public RoomRepositoryImpl_Factory(Provider<ServiceFactory> retrofitProvider, Provider<String> sourceProvider) {
        this.retrofitProvider = retrofitProvider;
        this.sourceProvider = sourceProvider;
    }

    public static RoomRepositoryImpl_Factory create(Provider<ServiceFactory> retrofitProvider, Provider<String> sourceProvider) {
        return new RoomRepositoryImpl_Factory(retrofitProvider, sourceProvider);
    }

    public static RoomRepositoryImpl newInstance(ServiceFactory retrofit, String source) {
        return new RoomRepositoryImpl(retrofit, source);
    }

    @Override
    public RoomRepositoryImpl get() {
        return newInstance(this.retrofitProvider.get(), this.sourceProvider.get());
    }
}
