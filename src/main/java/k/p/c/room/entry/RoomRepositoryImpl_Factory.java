package k.p.c.room.entry;

import app.network3.ServiceFactory;

import inject.provider.d;

/**
 * Builds a new RoomRepositoryImpl on every get(), reading both providers each time. No instance is
 * cached here.
 */
public final class RoomRepositoryImpl_Factory implements d<RoomRepositoryImpl> {
    public final o.b.a<ServiceFactory> retrofitProvider;
    public final o.b.a<String> sourceProvider;

    public RoomRepositoryImpl_Factory(o.b.a<ServiceFactory> retrofitProvider, o.b.a<String> sourceProvider) {
        this.retrofitProvider = retrofitProvider;
        this.sourceProvider = sourceProvider;
    }

    public static RoomRepositoryImpl_Factory create(o.b.a<ServiceFactory> retrofitProvider, o.b.a<String> sourceProvider) {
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
