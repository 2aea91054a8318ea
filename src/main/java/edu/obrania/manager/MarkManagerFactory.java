/*
 * Dagger factory that hands out a new MarkManager on every get, through a singleton factory
 * instance.
 */
package edu.obrania.manager;

import dagger.internal.Factory;

public final class MarkManagerFactory implements Factory<MarkManager> {
    public static MarkManagerFactory getInstance() {
        // The nested Holder class creates the factory only when getInstance first touches it.
        return MarkManagerFactory.Holder.INSTANCE;
    }

    public static MarkManager createMarkManager() {
        return new MarkManager();
    }

    @Override
    public MarkManager get() {
        return createMarkManager();
    }

    public static final class Holder {
        public static final MarkManagerFactory INSTANCE = new MarkManagerFactory();
    }
}
