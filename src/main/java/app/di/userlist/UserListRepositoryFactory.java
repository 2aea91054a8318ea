/*
 * Dagger factory for UserListRepository: each get() takes one ServiceFactory and one room id from
 * its providers and builds a new repository with them.
 */
package app.di.userlist;

import app.network3.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListRepositoryFactory implements Factory<UserListRepository> {
    public final Provider<ServiceFactory> retrofitProvider;
    public final Provider<String> roomIdProvider;

    public UserListRepositoryFactory(Provider<ServiceFactory> retrofitProvider, Provider<String> roomIdProvider) {
        this.retrofitProvider = retrofitProvider;
        this.roomIdProvider = roomIdProvider;
    }

    @Override
    public UserListRepository get() {
        // The room id is read at construction time, so a repository keeps the id it was given even
        // if the provider later returns a different one.
        return newInstance(retrofitProvider.get(), roomIdProvider.get());
    }

    public static UserListRepositoryFactory create(Provider<ServiceFactory> retrofitProvider,
                                                   Provider<String> roomIdProvider) {
        return new UserListRepositoryFactory(retrofitProvider, roomIdProvider);
    }

    /**
     * Builds a repository from values given directly, skipping both providers.
     */
    public static UserListRepository newInstance(ServiceFactory retrofit, String roomId) {
        return new UserListRepository(retrofit, roomId);
    }
}
