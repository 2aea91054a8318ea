/*
 * Dagger factory for TakePhotoUploader that builds the object with its no-argument constructor and
 * then fills its cache and context fields through ManagerMembersInjector. Each value is taken from
 * its provider at the moment get() runs.
 */
package app.classroom.di;

import android.content.Context;

import app.page.data.PageDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<TakePhotoUploader> {
  public final Provider<PageDataStore> cacheProvider;

  public final Provider<Context> contextProvider;

  public ManagerFactory(Provider<PageDataStore> cacheProvider, Provider<Context> contextProvider) {
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TakePhotoUploader get() {
    // Construction and field injection are separate steps, so calling newInstance alone performs
    // no injection; get() is the path that sets both repo and context before returning.
    TakePhotoUploader instance = newInstance();
    ManagerMembersInjector.injectCache(instance, cacheProvider.get());
    ManagerMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ManagerFactory create(Provider<PageDataStore> cacheProvider,
      Provider<Context> contextProvider) {
    return new ManagerFactory(cacheProvider, contextProvider);
  }

  public static TakePhotoUploader newInstance() {
    return new TakePhotoUploader();
  }
}
