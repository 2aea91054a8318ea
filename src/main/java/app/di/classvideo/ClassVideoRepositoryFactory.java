/*
 * Dagger factory for ClassVideoRepository: each get() takes one ServiceFactory from the provider
 * and constructs a new repository with it.
 */
package app.di.classvideo;

import app.network3.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassVideoRepositoryFactory implements Factory<ClassVideoRepository> {
    public final Provider<ServiceFactory> retrofitProvider;

    public ClassVideoRepositoryFactory(Provider<ServiceFactory> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ClassVideoRepository get() {
        return newInstance(retrofitProvider.get());
    }

    public static ClassVideoRepositoryFactory create(Provider<ServiceFactory> retrofitProvider) {
        return new ClassVideoRepositoryFactory(retrofitProvider);
    }

    /**
     * Builds a repository directly from a given ServiceFactory, skipping the provider lookup.
     */
    public static ClassVideoRepository newInstance(ServiceFactory retrofit) {
        return new ClassVideoRepository(retrofit);
    }
}
