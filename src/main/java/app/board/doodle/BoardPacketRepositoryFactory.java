/*
 * Dagger factory that builds a BoardPacketRepository from a ServiceFactory provider. get reads the
 * provider on each call and creates a new repository every time; create and provideRepository are
 * static entry points for the same construction.
 */
package app.board.doodle;

import app.network3.ServiceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoardPacketRepositoryFactory implements Factory<BoardPacketRepository> {
    public final Provider<ServiceFactory> retrofitProvider;

    public BoardPacketRepositoryFactory(Provider<ServiceFactory> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BoardPacketRepositoryFactory create(Provider<ServiceFactory> retrofit) {
        return new BoardPacketRepositoryFactory(retrofit);
    }

    public static BoardPacketRepository provideRepository(ServiceFactory stubFactory) {
        return new BoardPacketRepository(stubFactory);
    }

    @Override
    public BoardPacketRepository get() {
        return provideRepository(this.retrofitProvider.get());
    }
}
