/*
 * Static setters that write a PageDataStore into TakePhotoUploader.repo and a Context into
 * TakePhotoUploader.context; ManagerFactory calls both right after constructing the instance.
 */
package app.classroom.di;

import android.content.Context;

import app.page.data.PageDataStore;

public final class ManagerMembersInjector implements l.b<TakePhotoUploader> {

  public ManagerMembersInjector() {

  }

  public static void injectCache(TakePhotoUploader instance, PageDataStore cache) {
    instance.repo = cache;
  }

  public static void injectContext(TakePhotoUploader instance, Context context) {
    instance.context = context;
  }
}
