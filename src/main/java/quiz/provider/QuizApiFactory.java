/*
 * Dagger factory that builds a new QuizApi from the ServiceFactory provider on each get(). It
 * never caches an instance, so sharing depends on the provider's binding.
 */
package quiz.provider;

import app.network3.ServiceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuizApiFactory implements Factory<QuizApi> {
  public final Provider<ServiceFactory> retrofitProvider;

  public QuizApiFactory(Provider<ServiceFactory> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static QuizApiFactory create(Provider<ServiceFactory> retrofitProvider) {
    return new QuizApiFactory(retrofitProvider);
  }

  public static QuizApi newInstance(ServiceFactory retrofit) {
    return new QuizApi(retrofit);
  }

  @Override
  public QuizApi get() {
    // The provider is read anew on every call.
    return newInstance(retrofitProvider.get());
  }
}
