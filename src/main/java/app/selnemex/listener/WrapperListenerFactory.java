/*
 * Dagger factory for WrapperListener. A single shared factory sits in ListenerHolder and is
 * created when getInstance first loads that class. get() and newWrapperListener each construct a
 * new listener.
 */
package app.selnemex.listener;

import dagger.internal.Factory;

public final class WrapperListenerFactory implements Factory<WrapperListener> {
    public static WrapperListenerFactory getInstance() {
        return ListenerHolder.instance;
    }

    public static WrapperListener newWrapperListener() {
        return new WrapperListener();
    }

    @Override
    public WrapperListener get() {
        return newWrapperListener();
    }

    public static final class ListenerHolder {
        public static final WrapperListenerFactory instance = new WrapperListenerFactory();
    }
}
