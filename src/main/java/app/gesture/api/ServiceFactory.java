package app.gesture.api;

import dagger.internal.Factory;

/**
 * get() returns a new GestureBannerDecoder on every call. Only this factory is a shared instance.
 */
public final class ServiceFactory implements Factory<GestureBannerDecoder> {
	public static ServiceFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static final class SingletonHolder {
		public static final ServiceFactory INSTANCE = new ServiceFactory();
	}

	public static GestureBannerDecoder createInstance() {
		return new GestureBannerDecoder();
	}

	@Override
	public GestureBannerDecoder get() {
		return createInstance();
	}
}
