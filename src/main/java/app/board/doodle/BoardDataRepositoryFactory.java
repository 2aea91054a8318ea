package app.board.doodle;

import app.network3.ServiceFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory with no caching of its own: every get() builds a new BoardDataRepository for
 * the room id and ServiceFactory the providers supply.
 */
public final class BoardDataRepositoryFactory implements Factory<BoardDataRepository> {
    public final Provider<String> roomIdProvider;
    public final Provider<ServiceFactory> retrofitProvider;

    public BoardDataRepositoryFactory(Provider<String> roomIdProvider, Provider<ServiceFactory> retrofitProvider) {
        this.roomIdProvider = roomIdProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static BoardDataRepositoryFactory create(Provider<String> roomIdProvider, Provider<ServiceFactory> retrofitProvider) {
        return new BoardDataRepositoryFactory(roomIdProvider, retrofitProvider);
    }

    public static BoardDataRepository newInstance(String roomId, ServiceFactory retrofit) {
        return new BoardDataRepository(roomId, retrofit);
    }

    @Override
    public BoardDataRepository get() {
        return newInstance(roomIdProvider.get(), retrofitProvider.get());
    }
}
