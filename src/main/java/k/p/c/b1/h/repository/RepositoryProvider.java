/*
 * Supplies dependency-injection instances of HandUpRepositoryImpl. The provider is a lazily
 * created singleton, but each get builds a new repository and with it a new API client.
 */
package k.p.c.b1.h.repository;

import dagger.internal.Factory;

public final class RepositoryProvider implements Factory<HandUpRepositoryImpl> {
    
    public static RepositoryProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    public static HandUpRepositoryImpl newInstance() {
        return new HandUpRepositoryImpl();
    }
    
    @Override
    public HandUpRepositoryImpl get() {
        return newInstance();
    }
    
    public static final class Holder {
        public static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }
}
