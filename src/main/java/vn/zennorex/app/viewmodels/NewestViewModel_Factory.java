/*
 * Produces NewestViewModel for Dagger by reading a Service from the stored provider on get() and
 * handing it to newInstance, which invokes the constructor directly.
 */
package vn.zennorex.app.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.zennorex.app.network.Service;

public final class NewestViewModel_Factory implements Factory<NewestViewModel> {
  private final Provider<Service> serviceProvider;

  public NewestViewModel_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewestViewModel get() {
    // Because nothing is cached, repeated get() calls return distinct view model objects.
    return newInstance(serviceProvider.get());
  }

  public static NewestViewModel_Factory create(Provider<Service> serviceProvider) {
    return new NewestViewModel_Factory(serviceProvider);
  }

  public static NewestViewModel newInstance(Service service) {
    return new NewestViewModel(service);
  }
}
