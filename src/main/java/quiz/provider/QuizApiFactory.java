package quiz.provider;

import app.network3.ServiceFactory;

public final class QuizApiFactory implements l.c.d<QuizApi> {
  public final o.b.a<ServiceFactory> retrofitProvider;

  public QuizApiFactory(o.b.a<ServiceFactory> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static QuizApiFactory create(o.b.a<ServiceFactory> retrofitProvider) {
    return new QuizApiFactory(retrofitProvider);
  }

  public static QuizApi newInstance(ServiceFactory retrofit) {
    return new QuizApi(retrofit);
  }

  @Override
  public QuizApi get() {
    // Reads the provider on every call, so each get() builds a new QuizApi.
    return newInstance(retrofitProvider.get());
  }
}
