/*
 * Dagger factory for BoardPresenter2. Each get() builds a new presenter and injects a repo taken
 * fresh from the provider.
 */
package board.core;

import app.board.doodle.BoardRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoardPresenterFactory implements Factory<BoardPresenter2> {
    public final Provider<BoardRemoteSource> repoProvider;

    public BoardPresenterFactory(Provider<BoardRemoteSource> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public BoardPresenter2 get() {
        BoardPresenter2 newInstance = newInstance();
        BoardPresenterMembersInjector.injectRepo(newInstance, this.repoProvider.get());
        return newInstance;
    }

    /**
     * Only stores the provider; no presenter is built until get() is called.
     */
    public static BoardPresenterFactory create(Provider<BoardRemoteSource> repoProvider) {
        return new BoardPresenterFactory(repoProvider);
    }

    public static BoardPresenter2 newInstance() {
        return new BoardPresenter2();
    }
}
