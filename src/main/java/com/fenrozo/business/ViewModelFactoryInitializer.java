/*
 * Produces a ViewModelProvider.Factory that builds the requested view model class by reflection,
 * through a public constructor that takes a FollowListFetcher. Each create call receives a fresh
 * fetcher. The shared instance is what the classmate list activity uses as its factory producer.
 * Any reflection failure reaches the caller as the original exception rather than a wrapped one.
 */
package com.fenrozo.business;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.follow2.FollowListFetcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryInitializer extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  /**
   * The single shared producer that the classmate list activity reads in its constructor.
   */
  public static final ViewModelFactoryInitializer instance = new ViewModelFactoryInitializer();

  @Override
  @NotNull
  public final ViewModelProvider.Factory invoke() {
    return new ViewModelProvider.Factory() {
      @Override
      @NotNull
      public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        try {
          // getConstructor finds only a public constructor whose only parameter is
          // FollowListFetcher. A class without one throws NoSuchMethodException, which is rethrown
          // as is.
          return modelClass.getConstructor(FollowListFetcher.class).newInstance(new FollowListFetcher());
        } catch (Throwable throwable) {
          // rethrow always throws, so this throw never runs. It only lets create end without a
          // return value.
          throw rethrow(throwable);
        }
      }
    };
  }

  // Rethrows the reflection failure unchanged, checked or not
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
    // The cast to E is erased at run time, so it cannot fail, and the original exception object is
    // thrown.
    throw (E) throwable;
  }

  public ViewModelFactoryInitializer() {
    // Passes an arity of 0 to Kotlin's Lambda, which matches invoke taking no arguments.
    super(0);
  }
}
