/*
 * Dagger factory for PageManagerImpl. Each get() takes a fresh FsmSubscriber from the provider and
 * passes it to newInstance, which builds a new manager. The static create and newInstance let
 * callers build the factory, or a manager directly, without going through get().
 */
package app.page;

import app.classroom.fsm.field.FsmSubscriber;
import javax.inject.Provider;

public final class PageManagerFactory implements dagger.internal.Factory<PageManagerImpl> {
    public final Provider<FsmSubscriber> provider;

    public PageManagerFactory(Provider<FsmSubscriber> provider) {
        this.provider = provider;
    }

    public static PageManagerFactory create(Provider<FsmSubscriber> provider) {
        return new PageManagerFactory(provider);
    }

    public static PageManagerImpl newInstance(FsmSubscriber fsmManager) {
        return new PageManagerImpl(fsmManager);
    }

    @Override
    public PageManagerImpl get() {
        return newInstance(provider.get());
    }
}
