/*
 * Dagger factory that builds a new PhotoUploader on every get(), each from the ServiceFactory the
 * provider returns at that moment. The static create and newInstance let callers build the
 * factory, or an uploader directly, without a Provider.
 */
package app.page;

import app.network3.ServiceFactory;
import javax.inject.Provider;

public final class PageSessionFactory implements dagger.internal.Factory<PhotoUploader> {
    public final Provider<ServiceFactory> provider;

    public PageSessionFactory(Provider<ServiceFactory> provider) {
        this.provider = provider;
    }

    public static PageSessionFactory create(Provider<ServiceFactory> provider) {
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
