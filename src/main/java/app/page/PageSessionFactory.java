package app.page;

import app.network3.ServiceFactory;

/**
 * get() builds a new PhotoUploader on each call from the provider's current ServiceFactory.
 */
public final class PageSessionFactory implements dagger.internal.Factory<PhotoUploader> {
    public final o.b.a<ServiceFactory> provider;

    public PageSessionFactory(o.b.a<ServiceFactory> provider) {
        this.provider = provider;
    }

    public static PageSessionFactory create(o.b.a<ServiceFactory> provider) {
        return new PageSessionFactory(provider);
    }

    public static PhotoUploader newInstance(ServiceFactory serviceFactory) {
        return new PhotoUploader(serviceFactory);
    }

    @Override
    public PhotoUploader get() {
        return newInstance(provider.get());
    }
}
