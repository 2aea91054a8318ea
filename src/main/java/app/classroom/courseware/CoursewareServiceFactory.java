/*
 * Dagger factory producing a CoursewareRepository: get() takes a ServiceFactory from the provider
 * on each call and hands it to newInstance, while create() only wraps the provider for later use.
 */
package app.classroom.courseware;

import app.network3.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursewareServiceFactory implements Factory<CoursewareRepository> {
  public final Provider<ServiceFactory> serviceProvider;

  public CoursewareServiceFactory(Provider<ServiceFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CoursewareRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static CoursewareServiceFactory create(Provider<ServiceFactory> serviceProvider) {
    return new CoursewareServiceFactory(serviceProvider);
  }

  public static CoursewareRepository newInstance(ServiceFactory service) {
    return new CoursewareRepository(service);
  }
}
