/*
 * Dagger factory for GestureRepositoryImpl. The holder class creates one shared factory lazily,
 * but each get builds a new repository, and with it a new API service.
 */
package app.gesture.api;

import dagger.internal.Factory;

public final class GestureRepositoryFactory implements Factory<GestureRepositoryImpl> {
	public static GestureRepositoryFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static final class SingletonHolder {
		public static final GestureRepositoryFactory INSTANCE = new GestureRepositoryFactory();
	}

	public static GestureRepositoryImpl createInstance() {
		return new GestureRepositoryImpl();
	}

	@Override
	public GestureRepositoryImpl get() {
		return createInstance();
	}
}
