package board.core;

import app.network3.ServiceFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the board's packet sender (the LoadCallback through which the doodle views
 * submit the student's strokes): each get builds a new BoardPacketSender over the ServiceFactory
 * the provider supplies at that moment.
 */
public final class BoardModelFactory implements Factory<BoardPacketSender> {
    public final Provider<ServiceFactory> retrofitProvider;

    public BoardModelFactory(Provider<ServiceFactory> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static BoardModelFactory create(Provider<ServiceFactory> retrofitProvider) {
        return new BoardModelFactory(retrofitProvider);
    }

    public static BoardPacketSender newInstance(ServiceFactory retrofit) {
        return new BoardPacketSender(retrofit);
    }

    @Override
    public BoardPacketSender get() {
        return newInstance(retrofitProvider.get());
    }
}
